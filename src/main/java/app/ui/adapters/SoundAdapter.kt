/*
 * Lists alarm sounds as selectable rows with an icon and plays the selected one as a preview. The
 * base adapter calls decorateBinding to size the views, bindItem to fill them, and bindClick to
 * attach the tap handler. A tap reaches the constructor callback only when
 * SoundPlayerHelper.isClickAllowed returns true. The caller then updates the selection and passes
 * the list back through updateData. One shared mediaPlayer field holds the current preview, and
 * binding a selected row stops it and creates a new player. The host calls stopSound to silence
 * the preview.
 */
package app.ui.adapters

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import ads.fullscreen.IapCache as IapUtils
import app.databinding.ItemSoundBinding
import views.ViewVisibilityHelper
import utils.AppUtils as ImageLoader
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.models.SoundModel

class SoundAdapter(
    onClickItem: (Int, SoundModel) -> Unit
) : BaseBindingAdapter<SoundModel>() {

    private val clickListener = onClickItem
    /**
     * Holds only the latest player; stopSound must run before playSound replaces it, or the old
     * player keeps playing unreferenced.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun getLayoutResId(): Int = R.layout.item_view_type_select

    override fun decorateBinding(binding: ViewDataBinding) {
        if (binding is ItemSoundBinding) {
            ViewVisibilityHelper.resize(binding.imgVip, 64)
            ViewVisibilityHelper.resize(
                binding.imgSound,
                200
            )
        }
    }

    override fun bindClick(
        binding: ViewDataBinding, obj: SoundModel, position: Int, itemView: View
    ) {
        getContext() ?: return

        if (binding is ItemSoundBinding) {
            binding.rootLayout.setOnClickListener { onItemClick(position, obj, it) }
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: SoundModel, position: Int) {
        val context = getContext() ?: return

        if (binding is ItemSoundBinding) {
            binding.tvName.isSelected = true
            binding.tvName.text = item.nameSound
            // The badge is hidden on VIP devices; otherwise it is visible only for models with
            // isVip set.
            if (IapUtils.getVipDevice()) {
                ViewVisibilityHelper.hide(binding.imgVip)
            } else if (item.isVip) {
                ViewVisibilityHelper.show(binding.imgVip)
            } else {
                ViewVisibilityHelper.hide(binding.imgVip)
            }
            ImageLoader.loadImage(
                context, binding.imgSound, item.icon
            )
            binding.llSound.isSelected = item.isSelected
            // Any rebind of the selected row, such as one caused by scrolling, restarts its sound
            // from the beginning.
            if (item.isSelected) {
                stopSound()
                playSound(context, item.raw)
            }
        }
    }

    fun updateData(newData: List<SoundModel>) {
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, item: SoundModel, view: View) {
        // Taps are dropped whenever the shared helper refuses them, so the callback may see fewer
        // clicks than the user made.
        if (!SoundPlayerHelper.isClickAllowed()) return
        clickListener(position, item)
    }

    fun stopSound() {
        try {
            // An IllegalStateException from stop or release is swallowed, so calling this on a
            // player in an unusable state does not crash.
            mediaPlayer?.apply {
                stop()
                release()
            }
        } catch (_: IllegalStateException) {
        }
    }

    private fun playSound(context: Context, raw: Int) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and the safe call
        // then skips start.
        mediaPlayer = MediaPlayer.create(context, raw)
        mediaPlayer?.start()
    }
}
