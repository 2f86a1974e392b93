/*
 * Pages tutorial images for TutorialActivity, one picture per IntroTutorial entry.
 * onCreateViewHolder inflates item_viewpager through data binding, and each holder resizes its
 * picture once when it is created. onBindViewHolder then loads the image for that position, but
 * only while the activity is not finishing. The list is held as passed in and never changed here,
 * so the page count equals its size.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PictureBindingBase
import utils.AppUtils as ImageLoader
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.models.IntroTutorial
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.TutorialActivity

class TutorialPagerAdapter(
    private val activity: TutorialActivity,
    listTutorial: List<IntroTutorial>,
) : RecyclerView.Adapter<TutorialPagerAdapter.TutorialViewHolder>() {

    /**
     * Stored as given, so the caller must not change the list without notifying the adapter.
     */
    private val tutorials = listTutorial

    inner class TutorialViewHolder(private val binding: PictureBindingBase) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Runs once per holder at creation, so recycled holders keep this 1080 by 960 sizing.
            SoundPlayerHelper.resizeView(
                binding.picture,
                1080,
                960
            )
        }

        fun getBinding(): PictureBindingBase = binding
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        // Loading is skipped while the activity is finishing, which leaves that page's picture
        // unchanged.
        if (!activity.isFinishing) {
            ImageLoader.loadImage(
                activity,
                holder.getBinding().picture,
                tutorials[position].image,
            )
        }
    }

    override fun getItemCount(): Int = tutorials.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TutorialViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: PictureBindingBase = DataBindingUtil.inflate(
            inflater,
            R.layout.item_viewpager,
            parent,
            false
        )
        return TutorialViewHolder(binding)
    }
}
