// Stand-in for the ad SDK's native-ad size (ads.size.AdSize).
package ads.size

enum class AdSize { HEIGHT_300DP }
