/*
 * Shows two grids of themes, default and incoming, and decides for each tap whether a theme opens
 * for editing at once, first goes through a three-second download dialog, or must be unlocked
 * through the VIP screen or a rewarded ad. setupViews builds both adapters and list decorations
 * and asks the main activity's view model to load both lists. setupDeferred feeds the view model's
 * LiveData into the adapters and watches the IS_BECOME_VIP navigation result. Both lists share
 * selectedTheme, the loading dialog and one adTimeout, so a rewarded-ad attempt from either list
 * uses the same timer and dialog.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeListBaseBinding
import app.databinding.HeaderBindingBase
import app.dialog.DownloadDialog
import app.dialog.LoadingAdDialog
import dialogs.UnlockDialog
import app.ui.adapters.ThemeAdapter
import app.ui.adapters.ThemeSelectAdapter
import app.vibrate.SoundPlayerHelper
import ads.fullscreen.IapCache
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import rewarded.RewardAdCallback
import bannerads.BannerAdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.TaskScheduler
import utils.AppUtils
import utils.ToastHelper
import views.ViewVisibilityHelper
import listener.ShowCallback as InterstitialAdListener
import ads.callbacks.NativeAdListener
import config.AdRemoteConfig
import config.TimeoutTimer
import config.AbGroup

class ThemeFragment : BaseFragment<ThemeListBaseBinding>() {
    /**
     * Built in setupViews; nullable so the observers in setupDeferred use ?. and skip an update if
     * no adapter has been built yet.
     */
    private var themeAdapter: ThemeAdapter? = null
    /**
     * Adapter for rvThemeImcoming, the incoming list, built in setupViews like themeAdapter.
     */
    private var incomingThemeAdapter: ThemeSelectAdapter? = null
    /**
     * Shown by onAdStarted during a rewarded ad; closed by every other ad outcome, by the timeout
     * and by onDestroy.
     */
    private var loadingDialog: LoadingAdDialog? = null
    /**
     * Last theme tapped in either list, kept so that an IS_BECOME_VIP result can start the
     * download for it after the VIP screen returns.
     */
    private var selectedTheme: ThemeModel? = null
    override fun getLayoutId(): Int = R.layout.fragment_theme

    /**
     * One timer for both lists: each rewarded-ad attempt restarts it at 10000 ms and sets its
     * onFinish action again.
     */
    private var adTimeout = TimeoutTimer.create()
    /**
     * Read once when the fragment is constructed; it chooses whether a native ad loads, which
     * shimmer placeholder shows and whether the back interstitial is enabled.
     */
    private val isCtrSpam = AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM

    /**
     * With no network or on a VIP device the whole native container hides and nothing is
     * requested. Otherwise a native ad is requested only in the CTR_SPAM group; every other group
     * hides both the shimmer and the container.
     */
    private fun loadAds() {
        if (!AppUtils.isNetworkAvailable(context) || IapCache.getVipDevice()) {
            ViewVisibilityHelper.hide(binding.llNative)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            if (isCtrSpam) {
                loadNativeAd(binding.lnAds, tagName ?: "", object : NativeAdListener {
                    // On show only the shimmer hides, so the container stays visible with the ad
                    // in it; on failure the whole container hides.
                    override fun onShown() {
                        ViewVisibilityHelper.hide(binding.shimmerAds)
                    }

                    override fun onFailed() {
                        ViewVisibilityHelper.hide(binding.llNative)
                    }
                })
            } else {
                ViewVisibilityHelper.hide(binding.shimmerAds)
                ViewVisibilityHelper.hide(binding.llNative)
            }
        }
    }


    /**
     * Dismisses only while the dialog is showing, so the many ad callbacks and onDestroy can all
     * call it, even more than once.
     */
    private fun closeLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Shows the download dialog for 3000 ms, then records the theme id as downloaded in the view
     * model, records it as a VIP theme too when isFromVip is true, and opens the editor. isFromVip
     * is true only after a rewarded ad or an IS_BECOME_VIP result.
     */
    private fun showDownloadDialog(
        mainActivity: MainActivity,
        model: ThemeModel,
        isFromVip: Boolean = false
    ) {
        val downloadDialog = DownloadDialog(mainActivity)

        // The fragment's scope: leaving the screen during the wait closes the dialog, and the
        // steps after the wait do not run.
        lifecycleScope.launch {
            downloadDialog.show()
            try {
                delay(3000)
            } finally {
                downloadDialog.dismiss()
            }
            // Reached only when the delay completed; the view model is updated before
            // navigateToDetail runs.
            mainActivity.mainViewModel.updateDownloadTheme(model.id)
            if (isFromVip) {
                mainActivity.mainViewModel.updateVipTheme(model.id)
            }
            navigateToDetail(model)
        }
    }

    // The rewarded ad is shown through the banner slot: a load that does not fill is its error.
    private fun RewardAdCallback.asBannerListener() = object : BannerAdListener() {
        // Routes a failed load into the callback's own onAdError, so it gets the same busy toast,
        // banner release, dialog close and timer cancel.
        override fun onAdFailedToLoad() = onAdError()
    }

    /**
     * Passes the tapped model as the argument of the edit-theme action, together with
     * R.id.themeFragment, to navigateToDirectionsIfAt.
     */
    private fun navigateToDetail(model: ThemeModel) {
        navigateToDirectionsIfAt(
            R.id.themeFragment,
            ThemeFragmentDirections.actionToEditThemeFragment(model)
        )
    }

    fun onBackClicked() {
        // While SoundPlayerHelper.isClickAllowed() is false, a back tap returns at once: it shows no
        // interstitial and does not navigate back.
        if (!SoundPlayerHelper.isClickAllowed()) return
        // The interstitial is enabled only in the CTR_SPAM group; 7000 ms is the delay value
        // handed to the ad base.
        setInterstitialAdEnabled(isCtrSpam)
        setInterstitialAdDelay(7000L)
        showFullAd(object : InterstitialAdListener {
            // After a watched ad the ad manager is reset. Back navigation is posted 100 ms later
            // on the main looper when the ad was not watched or clicks are allowed again; a
            // watched ad while clicks are still blocked leaves the user on this screen.
            override fun onResult(isWatched: Boolean) {
                if (isWatched) resetAdManager()
                if (SoundPlayerHelper.isClickAllowed() || !isWatched) {
                    Handler(Looper.getMainLooper()).postDelayed({ onBackFragment() }, 100)
                }
            }
        })
    }

    override fun setupViews() {
        // The CTR_SPAM group shows the 200 shimmer placeholder and hides the 150 one; every other
        // group does the reverse.
        if (isCtrSpam) {
            ViewVisibilityHelper.hide(binding.includeShimmerAds150.root)
            ViewVisibilityHelper.show(binding.includeShimmerAds200.root)
        } else {
            ViewVisibilityHelper.hide(binding.includeShimmerAds200.root)
            ViewVisibilityHelper.show(binding.includeShimmerAds150.root)
        }

        // This cast throws ClassCastException if mContext is not a MainActivity.
        val mainActivity = (mContext as MainActivity)
        // One loading dialog per setupViews call, bound to the activity.
        loadingDialog = LoadingAdDialog(mainActivity)

        mainActivity.mainViewModel.apply {
            // Only starts loading; the lists arrive through defaultThemes and incomingThemes,
            // observed in setupDeferred.
            getDataThemeDefault()
            getDataThemeIncoming()
        }
        loadAds()
        (binding.includeToolbar as HeaderBindingBase).nameText.text = mainActivity.getString(R.string.txt_title_theme)

        // On a VIP device a downloaded theme opens directly and any other goes through the
        // download dialog. Without VIP, a theme with isVip set opens UnlockDialog, and any other
        // follows the same downloaded check. Example: non-VIP device, isVip false, isDownload
        // false leads to the download dialog with isFromVip false.
        themeAdapter = ThemeAdapter { position, model ->
            selectedTheme = model

            if (IapCache.getVipDevice()) {
                if (model.isDownload) {
                    navigateToDetail(model)
                } else {
                    showDownloadDialog(mainActivity, model)
                }
            } else {
                if (model.isVip) {
                    // UnlockDialog offers two ways out: the VIP screen, reached with true as its
                    // argument, or a rewarded ad.
                    UnlockDialog(
                        mContext as MainActivity,
                        onVipClicked = {
                            navigateToDirectionsIfAt(
                                R.id.themeFragment,
                                ThemeFragmentDirections.actionToVipFragment(true)
                            )
                        },
                        onAdClicked = {
                            if (AppUtils.isNetworkAvailable(mainActivity)) {
                                // Only onAdRewarded leads to the download dialog with the unlock
                                // flag. Every other outcome just closes the loading dialog and
                                // cancels adTimeout.
                                showBannerAd(activity, object : RewardAdCallback() {
                                    override fun onAdRewarded() {
                                        closeLoadingDialog()
                                        releaseBannerAd()
                                        adTimeout.cancel()
                                        // Passing true also records the theme as a VIP theme once
                                        // the download dialog ends.
                                        showDownloadDialog(mainActivity, model, true)
                                    }

                                    override fun onAdStarted() {
                                        // Shown only if the dialog exists, is not already showing
                                        // and the activity is not finishing.
                                        if (loadingDialog != null && loadingDialog?.isShowing != true && !mainActivity.isFinishing) {
                                            loadingDialog?.show()
                                        }
                                    }

                                    override fun onAdDismissed() {
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }

                                    override fun onAdError() {
                                        TaskScheduler.get().post {
                                            ToastHelper.showToast(R.string.text_video_system_busy)
                                        }
                                        // Only this path and onAdRewarded release the banner ad;
                                        // dismissed, skipped and closed only close the dialog and
                                        // cancel the timer.
                                        releaseBannerAd()
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }

                                    override fun onAdSkipped() {
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }

                                    override fun onAdClosed() {
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }
                                }.asBannerListener())
                                // A 10-second timeout is started after the ad request. If it
                                // fires, the user sees the same busy toast and the banner ad is
                                // released, but adTimeout is not cancelled here.
                                adTimeout.start(10000L)
                                // The onFinish action is set again on each attempt, right after
                                // start.
                                adTimeout.onFinish {
                                    TaskScheduler.get().post {
                                        ToastHelper.showToast(R.string.text_video_system_busy)
                                    }
                                    releaseBannerAd()
                                    closeLoadingDialog()
                                }
                            } else {
                                ToastHelper.showToast(mainActivity.getString(R.string.network_not_available))
                            }
                        }).show()
                } else {
                    if (model.isDownload) {
                        navigateToDetail(model)
                    } else {
                        showDownloadDialog(mainActivity, model)
                    }
                }
            }
        }
        // Same flow as themeAdapter, but the unlock check also passes when IapCache.getEnableVip()
        // is true. Example: a non-VIP device with that flag set and a theme with isVip true skips
        // UnlockDialog and goes to the download dialog or the editor.
        incomingThemeAdapter = ThemeSelectAdapter { position, model ->
            selectedTheme = model

            if (IapCache.getVipDevice() || IapCache.getEnableVip()) {
                if (model.isDownload) {
                    navigateToDetail(model)
                } else {
                    showDownloadDialog(mainActivity, model)
                }
            } else {
                if (model.isVip) {
                    UnlockDialog(
                        mContext as MainActivity,
                        onVipClicked = {
                            navigateToDirectionsIfAt(
                                R.id.themeFragment,
                                ThemeFragmentDirections.actionToVipFragment(true)
                            )
                        },
                        onAdClicked = {
                            if (AppUtils.isNetworkAvailable(mainActivity)) {
                                // Same callback set and timeout handling as the default list
                                // above.
                                showBannerAd(activity, object : RewardAdCallback() {
                                    override fun onAdRewarded() {
                                        closeLoadingDialog()
                                        releaseBannerAd()
                                        adTimeout.cancel()
                                        showDownloadDialog(mainActivity, model, true)
                                    }

                                    override fun onAdStarted() {
                                        if (loadingDialog != null && loadingDialog?.isShowing != true && !mainActivity.isFinishing) {
                                            loadingDialog?.show()
                                        }
                                    }

                                    override fun onAdDismissed() {
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }

                                    override fun onAdError() {
                                        TaskScheduler.get().post {
                                            ToastHelper.showToast(R.string.text_video_system_busy)
                                        }
                                        releaseBannerAd()
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }

                                    override fun onAdSkipped() {
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }

                                    override fun onAdClosed() {
                                        closeLoadingDialog()
                                        adTimeout.cancel()
                                    }
                                }.asBannerListener())
                                adTimeout.start(10000L)
                                adTimeout.onFinish {
                                    TaskScheduler.get().post {
                                        ToastHelper.showToast(R.string.text_video_system_busy)
                                    }
                                    releaseBannerAd()
                                    closeLoadingDialog()
                                }
                            } else {
                                ToastHelper.showToast(mainActivity.getString(R.string.network_not_available))
                            }
                        }).show()
                } else {
                    if (model.isDownload) {
                        navigateToDetail(model)
                    } else {
                        showDownloadDialog(mainActivity, model)
                    }
                }
            }

        }

        // Half of margin_parent, used both as list padding and as the offset on every side of each
        // item. Example: margin_parent of 16 px gives 8; two neighbours are 16 px apart (8 each)
        // and an edge item sits 8 padding plus 8 offset, also 16 px, from the list border.
        val spacing = mainActivity.resources.getDimensionPixelSize(R.dimen.margin_parent) / 2

        // Padding and decoration are added only when no decoration is attached yet, so a repeated
        // call does not stack a second set of offsets.
        if (binding.rvThemeDefault.itemDecorationCount == 0) {
            binding.rvThemeDefault.apply {
                setPadding(spacing, spacing, spacing, spacing)
                // With clipping off, items scroll into the padding area and are not cut at the
                // padding edge.
                clipToPadding = false
                clipChildren = false
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.set(spacing, spacing, spacing, spacing)
                    }
                })
            }
        }
        // Same spacing setup as the default list, with the same guard.
        if (binding.rvThemeImcoming.itemDecorationCount == 0) {
            binding.rvThemeImcoming.apply {
                setPadding(spacing, spacing, spacing, spacing)
                clipToPadding = false
                clipChildren = false
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.set(spacing, spacing, spacing, spacing)
                    }
                })
            }
        }
        // Both lists use two-column grids; each adapter shows whatever it holds until its observer
        // delivers data.
        binding.rvThemeDefault.adapter = themeAdapter
        binding.rvThemeDefault.layoutManager = GridLayoutManager(binding.rvThemeDefault.context, 2)
        binding.rvThemeImcoming.adapter = incomingThemeAdapter
        binding.rvThemeImcoming.layoutManager =
            GridLayoutManager(binding.rvThemeImcoming.context, 2)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again with the next view.
     */
    override fun setupDeferred() {
        (mContext as MainActivity).apply {
            mainViewModel.defaultThemes.observe(viewLifecycleOwner) { listTheme ->
                themeAdapter?.updateData(listTheme)
            }

            mainViewModel.incomingThemes.observe(viewLifecycleOwner) { listTheme ->
                incomingThemeAdapter?.updateData(listTheme)
            }
        }

        // A null or false result is ignored. On true the result is removed before anything else so
        // it is handled once, then the stored theme is downloaded with the VIP flag; with no theme
        // selected nothing more happens.
        getNavResultLiveData("IS_BECOME_VIP")?.observe(viewLifecycleOwner) { isBecomeVip ->
            if (isBecomeVip == true) {
                removeNavResult("IS_BECOME_VIP")

                selectedTheme?.let {
                    showDownloadDialog(mContext as MainActivity, it, true)
                }
            }
        }
    }

    override fun setupData() {
        (binding.includeToolbar as HeaderBindingBase).llBack.setOnClickListener { onBackClicked() }
    }

    override fun setupListeners() {
        // The toolbar back icon and both section icons are resized to 64.
        ViewVisibilityHelper.resize((binding.includeToolbar as HeaderBindingBase).imgBack, 64)
        ViewVisibilityHelper.resize(binding.imgIconDefault, 64)
        ViewVisibilityHelper.resize(binding.imgIconImcoming, 64)
    }

    override fun onViewReady(view: View) {
    }

    /**
     * With ads disabled, banner and native are set up with empty ids and the method returns before
     * any interstitial setup. Otherwise isAltAdIds chooses the order of each id pair: both
     * branches use the same pairs of ids, in opposite order.
     */
    override fun onViewCreatedStart() {
        if (!isAdEnabled()) {
            initBannerAd("", "", "")
            initNativeAd("", "", "")
            return
        }
        if (AdRemoteConfig.instance.isAltAdIds) {
            initBannerAdWithKeys(
                arrayOf(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_1",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_2"
                )
            )
            initNativeAdWithKeys(
                arrayOf(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_3",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_4"
                )
            )
            initInterstitialAdWithKeys(
                arrayOf(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_5",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_6"
                )
            )
        } else {
            initBannerAdWithKeys(
                arrayOf(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_2",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_1"
                )
            )
            initNativeAdWithKeys(
                arrayOf(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_4",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_3"
                )
            )
            initInterstitialAdWithKeys(
                arrayOf(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_6",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_5"
                )
            )
        }
    }

    /**
     * The loading dialog and the shared timer belong to the fragment, so they are closed and
     * cancelled here, before super.onDestroy.
     */
    override fun onDestroy() {
        closeLoadingDialog()
        adTimeout.cancel()
        super.onDestroy()
    }
    override fun onDestroyView() {
        // The native ad is dismissed with the view, since it lives in the view's layout.
        dismissNativeAd(tagName)
        super.onDestroyView()
    }

}
