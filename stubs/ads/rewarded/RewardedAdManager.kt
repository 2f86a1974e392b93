// Stand-in for the ad SDK's rewarded-ad manager (ads.rewarded.RewardedAdManager). Nothing loads.
package ads.rewarded

class RewardedAdManager private constructor(private val ids: List<String>) {

    fun release() {}

    companion object {
        fun create(id1: String, id2: String, id3: String): RewardedAdManager =
            RewardedAdManager(listOf(id1, id2, id3))
    }
}
