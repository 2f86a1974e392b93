/*
 * Shows a download animation with no controls, so it stays up until the code that showed it calls
 * dismiss.
 */
package app.dialog

import android.app.Activity
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import app.databinding.LoadingDownloadBinding as DialogDownloadBinding
import base.BaseDialog
import views.ViewVisibilityHelper.resize

class DownloadDialog(
    mActivity: Activity,
) : BaseDialog<DialogDownloadBinding>(mActivity) {
    private val activity: Activity = mActivity

    override fun getLayoutId(): Int = R.layout.dialog_download

    override fun setupViews() {
        setupWindow()
    }

    override fun setupImages() {
        resize(binding.lavDownload, 200)
    }

    override fun setupListeners() {

    }


    override fun show() {
        // Showing is skipped for a finishing or destroyed activity, whose window can no longer
        // host the dialog.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }


}
