/*
 * Builds the flash list from the flash_names string array, one item per name with its index as
 * type, and publishes it through LiveData. Selection replaces the list with updated copies.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseViewModel
import com.melbeto.findmyphone.whistle.clapeverywhere.models.FlashLightModel

/** The twelve FlashlightController patterns in type order (position == type); types 0 to 3 are free. */
class FlashViewModel : BaseViewModel() {
    private val flashData = MutableLiveData<List<FlashLightModel>>(emptyList())
    val flashItems: LiveData<List<FlashLightModel>> = flashData

    fun loadFlashes(context: Context) {
        val names = context.resources.getStringArray(R.array.flash_names)
        // Types below FREE_COUNT pass false (for example type 3), and type 4 onward passes true.
        flashData.value = names.mapIndexed { type, name -> FlashLightModel(type, name, type >= FREE_COUNT) }
    }

    /** Marks the item at [position] selected and every other one not. */
    fun setSelectedIndex(position: Int) {
        // A new list of copies is set so observers see a change; a position outside the list
        // leaves nothing selected.
        flashData.value = flashData.value.orEmpty().mapIndexed { index, item ->
            item.copy(isSelected = index == position)
        }
    }

    private companion object {
        const val FREE_COUNT = 4
    }
}
