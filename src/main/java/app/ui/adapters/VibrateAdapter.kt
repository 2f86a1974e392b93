/*
 * Shows vibration patterns as checkbox rows and previews the selected pattern on the device
 * vibrator. The base adapter uses decorateBinding for fixed sizes, bindItem for the name, VIP
 * badge and selection, and bindClick for the tap handler. Taps are forwarded to the constructor
 * callback with no throttling; the caller changes the selection and returns the list through
 * updateData. The single vibrateController field tracks only the latest preview. bindItem cancels
 * the current preview before starting a new one, and the host calls stopVibrate to end it.
 */
package app.ui.adapters

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import ads.fullscreen.IapCache as IapUtils
import app.databinding.ItemCheckBinding
import views.ViewVisibilityHelper
import app.vibrate.VibratorUtils
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.models.VibrateModel

class VibrateAdapter(
    onClickItem: (Int, VibrateModel) -> Unit
) : BaseBindingAdapter<VibrateModel>() {

    private val clickListener = onClickItem
    /**
     * Overwritten on each start; cancelling first in bindItem keeps the replaced pattern from
     * running on unreferenced.
     */
    private var vibrateController: VibratorUtils? = null

    override fun getLayoutResId(): Int = R.layout.item_view_type_checkbox

    override fun decorateBinding(binding: ViewDataBinding) {

        if (binding is ItemCheckBinding) {
            ViewVisibilityHelper.resize(binding.imgCheck, 50)
            ViewVisibilityHelper.resize(binding.imgVip, 64)
        }

    }

    override fun bindClick(binding: ViewDataBinding, obj: VibrateModel, position: Int, itemView: View) {
        getContext() ?: return

        if (binding is ItemCheckBinding) {
            binding.rootLayout.setOnClickListener { onItemClick(position, obj, it) }
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: VibrateModel, position: Int) {
        val context = getContext() ?: return

        if (binding is ItemCheckBinding) {
            binding.tvName.isSelected = true
            binding.tvName.text = item.nameVibrate

            // The badge is hidden on a VIP device; otherwise it shows only when item.isVip is
            // true.
            if (IapUtils.getVipDevice()) {
                ViewVisibilityHelper.hide(binding.imgVip)
            } else if (item.isVip) {
                ViewVisibilityHelper.show(binding.imgVip)
            } else {
                ViewVisibilityHelper.hide(binding.imgVip)
            }
            binding.rootLayout.isSelected = item.isSelected
            // The selected row restarts its pattern on every bind, including rebinds from
            // scrolling.
            if (item.isSelected) {
                stopVibrate()
                startVibrate(context, item.typeVibrate)
            }
        }
    }

    /**
     * Clears the base list, copies in newData and redraws every row, which can start a preview for
     * the selected model.
     */
    fun updateData(newData: List<VibrateModel>) {
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, item: VibrateModel, view: View) {
        clickListener(position, item)
    }

    fun stopVibrate() {
        vibrateController?.cancel()
    }

    /**
     * A new controller is built on each call, and the value 5 is passed through to vibrateByType
     * unchanged.
     */
    fun startVibrate(context: Context, typeVibrate: Int) {
        vibrateController = VibratorUtils(context)
        vibrateController?.vibrateByType(5, typeVibrate)
    }
}
