// Stand-in for the remote-config value reader (app.config.AppConfig): nothing is fetched, so it
// answers its default, an empty string.
package app.config

object AppConfig {
    fun getConfigValue(): String = ""
}
