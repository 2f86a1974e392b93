// Stand-in for the remote-config ad values (config.AdRemoteConfig): answers its defaults (default
// group, ad-unit ids in their first order, no keys).
package config

class AdRemoteConfig private constructor() {

    val abTestKey: String = ""
    val openAdKey: String = ""
    val adGroup: AbGroup = AbGroup.DEFAULT
    val isAltAdIds: Boolean = false

    companion object {
        val instance = AdRemoteConfig()
    }
}
