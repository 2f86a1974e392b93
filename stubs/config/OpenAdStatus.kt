// Stand-in for the app-open ad status values that are tracked (config.OpenAdStatus).
package config

enum class OpenAdStatus { AOA_LOADED_FAILED, AOA_LOADED_SUCCESS, AOA_START_LOAD }
