// Stand-in for the ad-consent (UMP) wrapper (ads.ConsentManager). Consent is not required here:
// it counts as obtained, no form is shown, and a request answers CONSENT.
package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper

object ConsentManager {

    enum class ConsentResult { CONSENT, DO_NOT_CONSENT, LOAD_ERROR, IGNORE }

    fun isConsentObtained(): Boolean = true

    fun loadConsentForm() {}

    fun requestConsent(activity: Activity, isDebug: Boolean, onResult: (ConsentResult) -> Unit) {
        Handler(Looper.getMainLooper()).post { onResult(ConsentResult.CONSENT) }
    }
}
