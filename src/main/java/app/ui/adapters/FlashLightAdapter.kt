/*
 * Shows flashlight modes as checkbox rows and previews the selected mode on the device torch. The
 * base adapter drives each row through decorateBinding for fixed sizes, bindItem for content, and
 * bindClick for the tap handler. Taps are passed straight to the constructor callback with the row
 * position and model, so the caller decides the new selection and pushes it back through
 * updateData. All rows share the single flashlightController field, so only the most recently
 * started preview is tracked. The host can call stopFlashlight to end the preview, for example
 * when leaving the screen.
 */
package app.ui.adapters

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import ads.fullscreen.IapCache as IapUtils
import app.databinding.ItemCheckBinding
import views.ViewVisibilityHelper
import app.vibrate.FlashlightController
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.models.FlashLightModel

class FlashLightAdapter(
    onClickItem: (Int, FlashLightModel) -> Unit
) : BaseBindingAdapter<FlashLightModel>() {

    private val clickListener = onClickItem
    /**
     * Replaced on every start; bindItem stops the old controller first so its torch is reset
     * before the reference is lost.
     */
    private var flashlightController: FlashlightController? = null

    override fun getLayoutResId(): Int = R.layout.item_view_type_checkbox

    override fun decorateBinding(binding: ViewDataBinding) {
        if (binding is ItemCheckBinding) {
            ViewVisibilityHelper.resize(binding.imgCheck, 50)
            ViewVisibilityHelper.resize(binding.imgVip, 64)
        }
    }

    override fun bindClick(
        binding: ViewDataBinding,
        obj: FlashLightModel,
        position: Int,
        itemView: View
    ) {
        // Without a context no listener is attached, so the row ignores taps until it is bound
        // again.
        getContext() ?: return
        if (binding is ItemCheckBinding) {
            binding.rootLayout.setOnClickListener {
                onItemClick(position, obj, it)
            }
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: FlashLightModel, position: Int) {
        val context = getContext() ?: return
        if (binding is ItemCheckBinding) {
            binding.tvName.isSelected = true
            binding.tvName.text = item.nameFlashLight
            // A VIP device never sees the badge; otherwise it appears only for items flagged
            // isVip.
            if (IapUtils.getVipDevice()) {
                ViewVisibilityHelper.hide(binding.imgVip)
            } else if (item.isVip) {
                ViewVisibilityHelper.show(binding.imgVip)
            } else {
                ViewVisibilityHelper.hide(binding.imgVip)
            }
            binding.rootLayout.isSelected = item.isSelected
            // Any bind of a selected row restarts the preview, including rebinds triggered by
            // scrolling or updateData.
            if (item.isSelected) {
                stopFlashlight(context)
                startFlashlight(context, item.typeFlashLight)
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row, so a selected model in newData starts its
     * preview once it is bound.
     */
    fun updateData(newData: List<FlashLightModel>) {
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, item: FlashLightModel, view: View) {
        clickListener(position, item)
    }

    /**
     * Resets the torch before stopping the controller; does nothing if no preview was ever
     * started.
     */
    fun stopFlashlight(context: Context) {
        flashlightController?.resetTorch(context)
        flashlightController?.stop()
    }

    private fun startFlashlight(context: Context, typeFlash: Int) {
        flashlightController = FlashlightController(context)
        flashlightController?.flashWithType(5, typeFlash)
    }
}
