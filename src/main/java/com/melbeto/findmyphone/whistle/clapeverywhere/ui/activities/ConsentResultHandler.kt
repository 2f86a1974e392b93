/*
 * Turns a consent result into the activity's next step. IGNORE goes straight to the tutorial.
 * Consent, refusal or a load error go on to load the open ad, and any other result does nothing.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import ads.ConsentManager

internal class ConsentResultHandler(private val activity: TutorialActivity) :
    (ConsentManager.ConsentResult) -> Unit {
    override fun invoke(result: ConsentManager.ConsentResult) {
        when (result) {
            ConsentManager.ConsentResult.IGNORE -> activity.showTutorial()
            ConsentManager.ConsentResult.DO_NOT_CONSENT,
            ConsentManager.ConsentResult.CONSENT,
            ConsentManager.ConsentResult.LOAD_ERROR,
            -> activity.loadOpenAd()

            else -> {}
        }
    }
}
