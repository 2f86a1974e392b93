/*
 * Asks the user to confirm leaving the app. Exit closes the dialog and then runs onClickExit,
 * while Cancel only closes it. Both buttons report through onTouch, matched by view id.
 */
package app.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.databinding.DialogExitAppBinding
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import listener.DialogTouchListener
import utils.AppUtils.loadImage
import utils.setTouchListener
import views.ViewVisibilityHelper.resize

class ExitAppDialog(
    mActivity: Activity,
    private val onClickExit: () -> Unit,
) : BaseDialog<DialogExitAppBinding>(mActivity),
    DialogTouchListener {
    private var activity: Activity = mActivity
    private fun initExtras() {

    }

    override fun getLayoutId(): Int = R.layout.dialog_exit_app
    override fun setupViews() {
        // With cancel off, a back press or an outside touch does not dismiss the dialog, so the
        // two buttons are the only way out.
        setCancelable(false)
        // The exit picture is loaded into imgExitApp here, and setupImages sizes that same view.
        loadImage(activity, binding.imgExitApp, R.drawable.img_exit_app)

        initExtras()
    }

    override fun setupListeners() {
        setTouchListener(binding.btnCancel, this)
        setTouchListener(binding.btnExit, this)
    }

    override fun setupImages() {
        resize(binding.imgExitApp, 677, 430)
    }

    override fun setupBack() {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun show() {
        // Showing is skipped for an activity that is finishing or destroyed.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }

    override fun onTouch(view: View?, event: MotionEvent) {
        when (view?.id) {
            R.id.btnCancel -> {
                this.dismiss()
            }

            R.id.btnExit -> {
                // The dialog is dismissed before the exit callback, so it is already gone when the
                // caller's exit handling runs.
                this.dismiss()
                onClickExit()
            }
        }
    }
}
