/*
 * Collects a name and a phone number. Save passes both trimmed values to onClickSave only when
 * neither is empty, and Cancel just closes the dialog. Taps on either button reach onTouch through
 * DialogTouchListener and are routed by view id.
 */
package app.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.databinding.DialogEditNameBinding as DialogEditBinding
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import listener.DialogTouchListener
import utils.AppUtils.isEmpty as isEmptyText
import utils.setTouchListener
import utils.ToastHelper.showToast

class EditDialog(
    mActivity: Activity,
    private val onClickSave: (String, String) -> Unit,
) : BaseDialog<DialogEditBinding>(mActivity), DialogTouchListener {
    private val activity = mActivity
    override fun getLayoutId(): Int {
        return R.layout.dialog_edit
    }

    override fun setupViews() {}

    override fun setupListeners() {
        setTouchListener(binding.btnCancel, this)
        setTouchListener(binding.btnSave, this)
    }

    override fun setupImages() {}

    /**
     * No dialog is shown for a finishing or destroyed activity.
     */
    override fun show() {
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

            R.id.btnSave -> {
                // Values are trimmed before the empty check, so leading and trailing spaces never
                // reach the callback.
                val name = binding.nameInput.text.toString().trim()
                // The phone number is typed into the email input.
                val numberPhone = binding.emailInput.text.toString().trim()
                // If either value is empty, a toast asks for content and the dialog stays open for
                // correction.
                if (isEmptyText(name) || isEmptyText(numberPhone)) {
                    showToast(activity.getString(R.string.please_enter_content))
                } else {
                    // The dialog closes first, and only then is the saved pair handed to the
                    // caller.
                    dismiss()
                    onClickSave(name, numberPhone)
                }
            }
        }
    }
}
