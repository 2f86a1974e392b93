// Stand-in for the app-open ad library's show listener (bazooka.optimizeEcpm.openad.OpenAdShowListener).
package bazooka.optimizeEcpm.openad

interface OpenAdShowListener {
    fun onAdDismissed()
    fun onAdShowFailed()
    fun onAdShowed()
    fun onPaidEvent(value: Long, currencyCode: String)
}
