// Stand-in for the ad SDK's native-ad view templates (ads.AdViewFactory): empty NativeAdViews.
package ads

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAdView

object AdViewFactory {
    fun getAdMobView200dpTopRight(activity: Activity): NativeAdView = NativeAdView(activity)

    fun getAdMobView150dpRight(activity: Activity): NativeAdView = NativeAdView(activity)
}
