/*
 * Shows theme thumbnails in fixed-size cards, each with VIP, download and selected markers. The
 * base adapter calls decorateBinding once per binding to set sizes, bindItem to choose which
 * markers are visible and load the thumbnail, and bindClick to attach the tap handler. Taps go to
 * the constructor callback only when SoundPlayerHelper.isClickAllowed returns true. The caller
 * then changes the models and hands them back through updateData, which redraws every card. No
 * playback or other state is kept here beyond the list held by the base class.
 */
package app.ui.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import ads.fullscreen.IapCache as IapUtils
import app.databinding.ThemeItemBaseBinding
import views.ViewVisibilityHelper
import utils.AppUtils as ImageLoader
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel

class ThemeAdapter(
    onClickItem: (Int, ThemeModel) -> Unit
) : BaseBindingAdapter<ThemeModel>() {

    private val clickListener = onClickItem

    /**
     * Delegates unchanged, so every row uses the single layout from getLayoutResId.
     */
    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun getLayoutResId(): Int = R.layout.item_view_theme

    override fun decorateBinding(binding: ViewDataBinding) {
        if (binding is ThemeItemBaseBinding) {
            ViewVisibilityHelper.resize(binding.imgVip, 64)
            ViewVisibilityHelper.resize(binding.imgDownload, 64)
            ViewVisibilityHelper.resize(binding.imgSelected, 64)
            // The card is given two separate dimensions, 462 and 669, while the icons each get one
            // value, 64.
            ViewVisibilityHelper.resize(binding.cardView, 462, 669)
        }
    }

    override fun bindClick(
        binding: ViewDataBinding, obj: ThemeModel, position: Int, itemView: View
    ) {
        getContext() ?: return

        if (binding is ThemeItemBaseBinding) {
            binding.clRoot.setOnClickListener { onItemClick(position, obj, it) }
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: ThemeModel, position: Int) {
        val context = getContext() ?: return

        if (binding is ThemeItemBaseBinding) {
            // For example, a VIP model on a VIP device shows no badge, and the same model on
            // another device shows it.
            if (IapUtils.getVipDevice()) {
                ViewVisibilityHelper.hide(binding.imgVip)
            } else if (item.isVip) {
                ViewVisibilityHelper.show(binding.imgVip)
            } else {
                ViewVisibilityHelper.hide(binding.imgVip)
            }

            // The download icon marks themes not yet downloaded and is hidden once isDownload is
            // true.
            if (item.isDownload) {
                ViewVisibilityHelper.hide(binding.imgDownload)
            } else {
                ViewVisibilityHelper.show(binding.imgDownload)
            }

            if (item.isSelected) {
                ViewVisibilityHelper.show(binding.imgSelected)
            } else {
                ViewVisibilityHelper.hide(binding.imgSelected)
            }
            ImageLoader.loadImage(context, binding.imgBgTheme, item.pathThumb)
        }
    }

    /**
     * Clears and refills the base list in place, then redraws all cards.
     */
    fun updateData(newData: List<ThemeModel>) {
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, item: ThemeModel, view: View) {
        // Taps the shared helper rejects are ignored and never reach the callback.
        if (!SoundPlayerHelper.isClickAllowed()) return
        clickListener(position, item)
    }
}
