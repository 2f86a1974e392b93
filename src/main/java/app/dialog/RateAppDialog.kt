/*
 * Asks for a star rating and acts on it. Only a five-star rating runs rateApp, any lower rating
 * shows a thank-you toast, and both paths close the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import app.databinding.RateDialogBindingBase as DialogRateAppBinding
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import utils.ToastHelper.showToast
import views.ViewVisibilityHelper.resize

class RateAppDialog(
    mActivity: Activity,
    private val rateApp: () -> Unit,
) : BaseDialog<DialogRateAppBinding>(mActivity) {
    private val activity: Activity = mActivity
    /**
     * Starts at 4, so tapping rate without touching the stars takes the toast path.
     */
    private var rating = 4

    override fun getLayoutId(): Int = R.layout.dialog_rate_app
    override fun setupViews() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        // The float rating is truncated with toInt, so 4.5 becomes 4 and does not count as five
        // stars.
        binding.scaleRatingBar.setOnRatingChangeListener { _, rate, _ ->
            rating = rate.toInt()
        }
        binding.tvRateNow.setOnClickListener {
            if (rating == 5) {
                rateApp()
                dismiss()
            } else {
                showToast(R.string.thanks_for_using_our_app)
                dismiss()
            }
        }

        binding.imgClose.setOnClickListener {
            dismiss()
        }
    }

    override fun setupImages() {
        resize(binding.imgClose, 64)
    }

    override fun show() {
        // Not shown for a finishing or destroyed activity.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }
}
