/*
 * Waits for the remote config fetch to end and runs the given callback after success, failure or
 * skip alike. Only on success does it first pass the A/B test key and open-ad unit ID from
 * AdRemoteConfig on.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import bazooka.optimizeEcpm.openad.OpenAdEcpm
import config.AdRemoteConfig
import config.RemoteConfigManager
import ads.FirebaseHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class ConfigFetchCallback(private val callback: () -> Unit) :
    RemoteConfigManager.FetchListener {
    override fun onFetchSuccess(config: FirebaseRemoteConfig) {
        FirebaseHelper.instance.setAbTest(AdRemoteConfig.instance.abTestKey)
        OpenAdEcpm.getInstance().setAdUnitId(AdRemoteConfig.instance.openAdKey)
        callback()
    }

    override fun onFetchFailed() = callback()

    override fun onFetchSkipped() = callback()
}
