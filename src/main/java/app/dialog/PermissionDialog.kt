/*
 * Shows a non-cancelable permission notice whose only way out is btnExit. Tapping it saves
 * IS_SHOW_DIALOG_PERMISSION as true, runs onClick, then closes the dialog.
 */
package app.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.databinding.DialogPermissionBinding
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import listener.DialogTouchListener
import utils.Prefs.putBoolean
import utils.setTouchListener

class PermissionDialog(
    context: Activity,
    private var onClick: () -> Unit,
) : BaseDialog<DialogPermissionBinding>(context),
    DialogTouchListener {
    private var activity: Activity = context

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission
    }

    override fun setupViews() {
        // With cancel off, back presses and outside touches do not close the dialog, so the button
        // is the only exit.
        setCancelable(false)
    }

    override fun setupListeners() {
        setTouchListener(binding.btnExit, this)
    }

    override fun setupImages() {

    }

    override fun setupBack() {

    }

    override fun show() {
        // Not shown for a finishing or destroyed activity.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }

    override fun onTouch(view: View?, event: MotionEvent) {
        when (view?.id) {
            R.id.btnExit -> {
                putBoolean("IS_SHOW_DIALOG_PERMISSION", true)
                onClick()
                this.dismiss()
            }
        }
    }
}
