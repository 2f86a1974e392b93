/*
 * Holds a fixed, ordered list of four intro pages for a view to read directly. Each page pairs a
 * drawable with a title string and a content string.
 */
package viewmodels

import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseViewModel
import com.melbeto.findmyphone.whistle.clapeverywhere.models.IntroTutorial

open class IntroViewModel : BaseViewModel() {
    /**
     * List order is page order. The list is built once for each view model instance.
     */
    val introTutorials = listOf(
        IntroTutorial(R.drawable.intro_first, R.string.title_fist, R.string.content_fist),
        IntroTutorial(R.drawable.intro_second, R.string.title_second, R.string.content_second),
        IntroTutorial(R.drawable.intro_third, R.string.title_third, R.string.content_third),
        IntroTutorial(R.drawable.intro_four, R.string.title_final, R.string.content_final)
    )
}
