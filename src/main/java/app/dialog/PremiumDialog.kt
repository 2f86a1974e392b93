/*
 * Offers the premium upgrade. The done button runs onClickOk and closes the dialog, while llClose
 * only closes it without calling back.
 */
package app.dialog

import android.app.Activity
import app.databinding.PremiumDialogBinding as DialogPremiumBinding
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import views.ViewVisibilityHelper.resize

class PremiumDialog(
    mActivity: Activity,
    private val onClickOk: () -> Unit,
) : BaseDialog<DialogPremiumBinding>(mActivity) {
    private var activity: Activity = mActivity

    override fun getLayoutId(): Int = R.layout.dialog_premium
    override fun setupViews() {
        setupWindow()
    }

    override fun setupImages() {
        resize(binding.imgPremium, 324, 286)
        resize(binding.imgClose, 64)
    }

    override fun setupListeners() {
        binding.apply {
            btnDone.setOnClickListener {
                onClickOk()
                dismiss()
            }
            // This path never invokes onClickOk, so closing here is not reported to the caller.
            llClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun show() {
        // Skipped when the activity is finishing or destroyed, since its window cannot host the
        // dialog.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }
}
