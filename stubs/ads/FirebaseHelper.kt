// Stand-in for the analytics helper that tags the A/B test (ads.FirebaseHelper): writes to Logcat.
package ads

import android.util.Log

class FirebaseHelper private constructor() {

    fun setAbTest(key: String) {
        Log.i("FirebaseHelper", "ab_test=$key")
    }

    companion object {
        val instance = FirebaseHelper()
    }
}
