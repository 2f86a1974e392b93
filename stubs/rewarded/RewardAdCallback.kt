// Stand-in for the ad SDK's rewarded-ad events (rewarded.RewardAdCallback).
package rewarded

abstract class RewardAdCallback {
    open fun onAdRewarded() {}
    open fun onAdStarted() {}
    open fun onAdDismissed() {}
    open fun onAdError() {}
    open fun onAdSkipped() {}
    open fun onAdClosed() {}
}
