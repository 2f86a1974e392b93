/*
 * Shows a loading animation styled with ThemeDialogAds. Both show and dismiss are guarded, so
 * repeated or late calls do nothing.
 */
package app.dialog

import android.app.Activity
import app.databinding.LoadingAdBaseBinding as DialogLoadingAdBinding
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import views.ViewVisibilityHelper.resize

class LoadingAdDialog(private val activity: Activity) :
    BaseDialog<DialogLoadingAdBinding>(activity, R.style.ThemeDialogAds) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_loading_ad
    }

    override fun setupViews() {
        setupWindow()
    }

    override fun setupImages() {
        resize(binding.lottieLoadingAd, 700)
    }

    override fun setupListeners() {

    }

    override fun show() {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // A second show while the dialog is already visible returns early instead of showing
        // again.
        if (isShowing) return
        super.show()
    }

    override fun dismiss() {
        // Dismiss is ignored after the activity has finished or been destroyed, and when the
        // dialog is not showing, so extra calls have no effect.
        if (activity.isDestroyed || activity.isFinishing || !isShowing) return
        super.dismiss()
    }
}
