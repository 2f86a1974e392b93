/*
 * Renders theme cards for picking a theme, with markers for VIP status, missing download and the
 * current selection. Its members match ThemeAdapter: decorateBinding sets fixed view sizes,
 * bindItem sets the marker visibility and loads the thumbnail from pathThumb, and bindClick
 * attaches the tap handler. Each accepted tap reaches the callback supplied to the constructor,
 * but only when SoundPlayerHelper.isClickAllowed permits it. Selection state lives in the models,
 * so the caller must pass an updated list to updateData before the selected marker moves to
 * another card.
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

class ThemeSelectAdapter(
    onClickItem: (Int, ThemeModel) -> Unit
) : BaseBindingAdapter<ThemeModel>() {

    private val clickListener = onClickItem

    /**
     * Returns the base class's type unchanged, so all cards inflate item_view_theme.
     */
    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun getLayoutResId(): Int = R.layout.item_view_theme

    override fun decorateBinding(binding: ViewDataBinding) {
        if (binding is ThemeItemBaseBinding) {
            ViewVisibilityHelper.resize(binding.imgVip, 64)
            ViewVisibilityHelper.resize(binding.imgDownload, 64)
            ViewVisibilityHelper.resize(binding.imgSelected, 64)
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
            // A VIP device hides every badge, and on other devices only models flagged isVip show
            // it.
            if (IapUtils.getVipDevice()) {
                ViewVisibilityHelper.hide(binding.imgVip)
            } else if (item.isVip) {
                ViewVisibilityHelper.show(binding.imgVip)
            } else {
                ViewVisibilityHelper.hide(binding.imgVip)
            }

            // A theme whose isDownload is false keeps its download icon visible.
            if (item.isDownload) {
                ViewVisibilityHelper.hide(binding.imgDownload)
            } else {
                ViewVisibilityHelper.show(binding.imgDownload)
            }

            // The selected marker follows isSelected, so several cards can show it if several
            // models have the flag set.
            if (item.isSelected) {
                ViewVisibilityHelper.show(binding.imgSelected)
            } else {
                ViewVisibilityHelper.hide(binding.imgSelected)
            }
            ImageLoader.loadImage(context, binding.imgBgTheme, item.pathThumb)
        }
    }

    /**
     * Rebuilds the base list from newData and refreshes every card, with no per-item diffing.
     */
    fun updateData(newData: List<ThemeModel>) {
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, item: ThemeModel, view: View) {
        // The shared click check can reject rapid taps, and in that case the callback is not
        // invoked.
        if (!SoundPlayerHelper.isClickAllowed()) return
        clickListener(position, item)
    }
}
