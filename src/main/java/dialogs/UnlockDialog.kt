/*
 * Binds the watch-video layout into a dialog whose two buttons each dismiss it and hand control
 * back to one of the caller's callbacks.
 */
package dialogs

import android.app.Activity
import base.BaseDialog
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import databinding.DialogWatchVideoBinding

/** Offers the two ways to unlock a VIP theme: watch a rewarded video, or go VIP. */
class UnlockDialog(
    private val activity: Activity,
    private val onVipClicked: () -> Unit,
    private val onAdClicked: () -> Unit,
) : BaseDialog<DialogWatchVideoBinding>(activity) {

    override fun getLayoutId(): Int = R.layout.dialog_watch_video

    override fun setupViews() {
        setupWindow()
    }

    override fun setupImages() {}

    override fun setupListeners() {
        binding.btnGoVip.setOnClickListener {
            // Dismissing first means that whatever the callback opens appears with this dialog
            // already gone.
            dismiss()
            onVipClicked()
        }
        binding.btnWatchVideo.setOnClickListener {
            dismiss()
            onAdClicked()
        }
    }

    override fun show() {
        // A finishing or destroyed activity can no longer host a window, so the call is dropped.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }
}
