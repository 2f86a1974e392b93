// Stand-in for the remote-config fetcher (config.RemoteConfigManager). Nothing is fetched: the
// listener hears onFetchSkipped and the defaults stay in force.
package config

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigManager private constructor() {

    interface FetchListener {
        fun onFetchSuccess(config: FirebaseRemoteConfig)
        fun onFetchFailed()
        fun onFetchSkipped()
    }

    fun fetch(context: Context, listener: FetchListener) {
        Handler(Looper.getMainLooper()).post { listener.onFetchSkipped() }
    }

    companion object {
        val instance = RemoteConfigManager()
    }
}
