/*
 * Holds the six alert sounds in LiveData for the picker, each with its name, icon and raw audio
 * resource. loadSounds publishes the list from soundList, and selectSound replaces it with copies
 * in which only one item is selected. soundList lives in the companion, so code without a view
 * model can build the same list.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseViewModel
import com.melbeto.findmyphone.whistle.clapeverywhere.models.SoundModel

/** The alert sounds; a sound's type is its list position, saved as TYPE_SOUND. */
class SoundViewModel : BaseViewModel() {
    private val soundsData = MutableLiveData<List<SoundModel>>(emptyList())
    val sounds: LiveData<List<SoundModel>> = soundsData

    fun loadSounds(context: Context) {
        soundsData.value = soundList(context)
    }

    /** Marks the item at [position] selected and every other one not. */
    fun selectSound(position: Int) {
        // Building new copies gives observers a fresh list; a position outside 0 to 5 leaves
        // nothing selected.
        soundsData.value = soundsData.value.orEmpty().mapIndexed { index, item ->
            item.copy(isSelected = index == position)
        }
    }

    /**
     * Each call to soundList builds a new list, with names in the context's current language.
     */
    companion object {
        /** Types 0 to 2 are free, the rest need VIP. MediaClassificationService plays from here. */
        fun soundList(context: Context): List<SoundModel> = listOf(
            SoundModel(0, context.getString(R.string.txt_sound_0), R.drawable.ic_sound_0, R.raw.sound_0, false),
            SoundModel(1, context.getString(R.string.txt_sound_1), R.drawable.ic_sound_1, R.raw.sound_1, false),
            SoundModel(2, context.getString(R.string.txt_sound_2), R.drawable.ic_sound_2, R.raw.sound_2, false),
            SoundModel(3, context.getString(R.string.txt_sound_3), R.drawable.ic_sound_3, R.raw.sound_3, true),
            SoundModel(4, context.getString(R.string.txt_sound_4), R.drawable.ic_sound_4, R.raw.sound_4, true),
            SoundModel(5, context.getString(R.string.txt_sound_5), R.drawable.ic_sound_5, R.raw.sound_5, true)
        )
    }
}
