// Stand-in for the remote A/B ad group (config.AbGroup). DEFAULT is the group remote config
// answers when nothing was fetched.
package config

enum class AbGroup { DEFAULT, CTR_SPAM }
