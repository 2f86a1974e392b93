/*
 * The getter reads introTutorials on every access, so both names always refer to the same value.
 */
package viewmodels

/** The onboarding pages of TutorialActivity: IntroViewModel's list under the name it reads. */
class TutorialViewModel : IntroViewModel() {
    val tutorials get() = introTutorials
}
