// Stand-in for the ad SDK's full-screen state listener (listener.LoadingListener): true while a
// full-screen ad is showing.
package listener

interface LoadingListener {
    fun onLoadingChanged(isLoading: Boolean)
}
