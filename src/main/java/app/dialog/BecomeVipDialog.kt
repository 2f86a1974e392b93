/*
 * Offers or confirms VIP status. The done button runs the caller's onClickOk callback and then
 * closes the dialog.
 */
package app.dialog

import android.app.Activity
import app.databinding.DialogBecomeVipBinding
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import views.ViewVisibilityHelper.resize

class BecomeVipDialog(
    mActivity: Activity,
    private val onClickOk: () -> Unit,
    private var isVip: Boolean = false,
) : BaseDialog<DialogBecomeVipBinding>(mActivity) {
    private var activity: Activity = mActivity

    override fun getLayoutId(): Int = R.layout.dialog_become_vip
    override fun setupViews() {
        setupWindow()

        // Only the VIP case swaps the title text; otherwise the layout's own title stays.
        if (isVip) {
            binding.tvRateTitle.text = context.getString(R.string.you_are_vip_package)
        }
    }
    override fun setupImages() {
        resize(binding.premiumImage, 324, 348)
    }

    override fun setupListeners() {
        binding.btnDone.setOnClickListener {
            onClickOk()
            dismiss()
        }
    }

    override fun show() {
        // A dialog shown for a finishing or destroyed activity can fail with a bad window token,
        // so that case is skipped silently.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }
}
