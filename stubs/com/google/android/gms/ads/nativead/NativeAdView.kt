// Stand-in for AdMob's NativeAdView (com.google.android.gms.ads.nativead): an empty frame.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Unlike AdMob's NativeAdView, this frame has no native-ad or asset-view setters.
 */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
