// Stand-in for the ad SDK's native-ad template keys (ads.fullscreen.AdKeys).
package ads.fullscreen

import android.content.Context

object AdKeys {
    fun nativeKeyA(context: Context): String = "native_a"

    fun nativeKeyB(context: Context): String = "native_b"
}
