package base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is the binding of [getLayoutId]; on create it runs setupViews,
 * setupImages, setupListeners and setupBack in that order.
 */
abstract class BaseDialog<B : ViewDataBinding>(activity: Activity, @StyleRes themeResId: Int = 0) :
    Dialog(activity, themeResId) {

    val binding: B by lazy {
        DataBindingUtil.inflate<B>(layoutInflater, getLayoutId(), null, false)
    }

    abstract fun getLayoutId(): Int
    abstract fun setupViews()
    abstract fun setupImages()
    abstract fun setupListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setupViews()
        setupImages()
        setupListeners()
        setupBack()
    }

    /** Back closes the dialog. */
    open fun setupBack() {
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /** A transparent window as wide as the screen, so the layout draws its own card. */
    open fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
