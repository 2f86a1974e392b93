package app.vibrate

import android.os.SystemClock
import android.view.View
import views.ViewVisibilityHelper

/** Small UI helpers shared by screens, adapters and the alert overlay. */
object SoundPlayerHelper {
    private const val CLICK_INTERVAL_MS = 500L
    private const val LAYOUT_CONFIG_KEY = "layout_config"

    private var lastClickTime = 0L

    /** Click guard: true at most once per [CLICK_INTERVAL_MS], so a double tap acts once. */
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < CLICK_INTERVAL_MS) return false
        lastClickTime = now
        return true
    }

    /** Lays the view out again after its content changed size (e.g. a banner arrived). */
    fun updateLayout(view: View) {
        view.requestLayout()
    }

    /** Sizes the view against the 1080-px design width. */
    fun resizeView(view: View, width: Int, height: Int) {
        ViewVisibilityHelper.resize(view, width, height)
    }

    fun getLayoutConfigKey(): String = LAYOUT_CONFIG_KEY
}
