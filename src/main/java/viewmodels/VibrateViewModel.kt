/*
 * Builds the vibration list from the vibrate_names string array, one item per name with its index
 * as type, and publishes it through LiveData. selectItem replaces the list with updated copies.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseViewModel
import com.melbeto.findmyphone.whistle.clapeverywhere.models.VibrateModel

/** The twelve VibratorUtils patterns in type order (position == type); types 0 to 3 are free. */
class VibrateViewModel : BaseViewModel() {
    private val vibrateData = MutableLiveData<List<VibrateModel>>(emptyList())
    val vibrateList: LiveData<List<VibrateModel>> = vibrateData

    fun loadVibrates(context: Context) {
        val names = context.resources.getStringArray(R.array.vibrate_names)
        // Types below FREE_COUNT pass false (for example type 3), and type 4 onward passes true.
        vibrateData.value = names.mapIndexed { type, name -> VibrateModel(type, name, type >= FREE_COUNT) }
    }

    /** Marks the item at [position] selected and every other one not. */
    fun selectItem(position: Int) {
        // A new list of copies is set so observers see a change; a position outside the list
        // leaves nothing selected.
        vibrateData.value = vibrateData.value.orEmpty().mapIndexed { index, item ->
            item.copy(isSelected = index == position)
        }
    }

    private companion object {
        const val FREE_COUNT = 4
    }
}
