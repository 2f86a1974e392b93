// Stand-in for the app-open ad library's load listener (bazooka.optimizeEcpm.openad.OpenAdLoadListener).
package bazooka.optimizeEcpm.openad

interface OpenAdLoadListener {
    fun onAdFailedToLoad()
    fun onAdLoaded()
    fun onAdStartLoad()
}
