// Stand-in for the ad SDK's banner size (adsize.BannerSize).
package adsize

enum class BannerSize { HEIGHT_ADAPTIVE_BANNER }
