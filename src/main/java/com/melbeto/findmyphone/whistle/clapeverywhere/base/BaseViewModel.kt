package com.melbeto.findmyphone.whistle.clapeverywhere.base

import androidx.lifecycle.ViewModel
import com.melbeto.findmyphone.whistle.clapeverywhere.App
import com.melbeto.findmyphone.whistle.clapeverywhere.databases.AppDatabase
import com.melbeto.findmyphone.whistle.clapeverywhere.databases.ThemeDao

open class BaseViewModel : ViewModel() {
    /** The theme store, the same database the service reads. */
    protected val repository: ThemeDao by lazy {
        AppDatabase.getInstance(App.instance).themeDao()
    }
}
