package com.melbeto.findmyphone.whistle.clapeverywhere

import android.app.Application
import utils.Prefs

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
    }
}
