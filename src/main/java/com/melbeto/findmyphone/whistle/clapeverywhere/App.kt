package com.melbeto.findmyphone.whistle.clapeverywhere

import android.app.Application
import utils.Prefs

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        Prefs.init(this)
    }

    companion object {
        /** The process's Application, for helpers that run without a screen's context. */
        lateinit var instance: App
            private set
    }
}
