package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeListBaseBinding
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.MainThreadHelper
import utils.NetworkHelper
import utils.ToastHelper
import views.ViewVisibilityHelper
import listeners.InterstitialAdListener
import listeners.NativeAdListener
import ads.AdConfig
import ads.AdManager
import ads.AdMode

class ThemeFragment : BaseFragment<ThemeListBaseBinding>() {
    private var themeAdapter: ThemeAdapter? = null
    private var secondThemeAdapter: ThemeSelectAdapter? = null
    private var loadingDialog: LoadingAdDialog? = null
    private var selectedTheme: ThemeModel? = null
    override val layoutId: Int get() = R.layout.fragment_theme

    private var adManager = AdManager.create()
    /**
     * The mode is read once, when the fragment is constructed.
     */
    private val isCtrSpam = AdConfig.instance.mode == AdMode.CTR_SPAM

    private fun loadAds() {
        // Offline devices and VIP devices never show the native ad container.
        if (!NetworkHelper.isConnected(context) || IapCache.vipDevice) {
            ViewVisibilityHelper.hide(binding.llNative)
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // A native ad is loaded only in CTR_SPAM mode. A loaded ad hides just the shimmer,
            // while a failure hides the whole container.
            if (isCtrSpam) {
                loadNativeAd(binding.lnAds, analyticsName, object : NativeAdListener {
                    override fun onAdLoaded() {
                        ViewVisibilityHelper.hide(binding.shimmerAds)
                    }

                    override fun onAdFailed() {
                        ViewVisibilityHelper.hide(binding.llNative)
                    }
                })
            } else {
                ViewVisibilityHelper.hide(binding.shimmerAds)
                ViewVisibilityHelper.hide(binding.llNative)
            }
        }
    }


    private fun closeLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private fun showDownloadDialog(
        mainActivity: MainActivity,
        model: ThemeModel,
        isFromVip: Boolean = false
    ) {
        val downloadDialog = DownloadDialog(mainActivity)

        // This scope is not tied to the fragment's lifecycle, so the three-second wait and the
        // steps after it still run if the view is destroyed during the dialog.
        CoroutineScope(Dispatchers.Main).launch {
            downloadDialog.show()
            // The dialog stays up for a fixed 3000 ms. The theme is marked downloaded only after
            // that wait, and then the detail screen is opened.
            delay(3000)
            downloadDialog.dismiss()
            mainActivity.mainViewModel.markDownloaded(model.id)
            // Only the rewarded-ad path and the IS_BECOME_VIP result pass true. Plain taps on free
            // or already-unlocked themes use the default false.
            if (isFromVip) {
                mainActivity.mainViewModel.markUnlocked(model.id)
            }
            navigateToDetail(model)
        }
    }

    private fun navigateToDetail(model: ThemeModel) {
        navigateToDirectionsIfAt(
            R.id.themeFragment,
            ThemeFragmentDirections.actionToDetail(model)
        )
    }

    fun onBackClicked() {
        // While SoundPlayerHelper.isEnabled is false, a back tap returns at once: it shows no
        // interstitial and does not navigate back.
        if (!SoundPlayerHelper.isEnabled) return
        // The interstitial is enabled only in CTR_SPAM mode. The 7000 ms delay is set before the
        // show request.
        setInterstitialAdEnabled(isCtrSpam)
        setInterstitialAdDelay(7000L)
        showInterstitialAd(object : InterstitialAdListener {
            override fun onCompleted(isWatched: Boolean) {
                if (isWatched) resetAdManager()
                // Navigation back happens when the ad was not watched, or when sound is still
                // enabled afterwards. The 100 ms post runs it on a later main-thread turn, outside
                // this callback.
                if (SoundPlayerHelper.isEnabled || !isWatched) {
                    Handler(Looper.getMainLooper()).postDelayed({ navigateBack() }, 100)
                }
            }
        })
    }

    override fun setupViews() {
        // The shimmer layout shown depends on the same mode as the native ad.
        if (isCtrSpam) {
            ViewVisibilityHelper.hide(binding.shimmer.clParent)
            ViewVisibilityHelper.show(binding.shimmer1.clParent)
        } else {
            ViewVisibilityHelper.hide(binding.shimmer1.clParent)
            ViewVisibilityHelper.show(binding.shimmer.clParent)
        }

        // This cast throws ClassCastException if appContext is not a MainActivity.
        val mainActivity = (appContext as MainActivity)
        loadingDialog = LoadingAdDialog(mainActivity)

        mainActivity.mainViewModel.apply {
            loadThemes()
            loadIncomingThemes()
        }
        loadAds()
        binding.toolbar.tvTitle.text = mainActivity.getString(R.string.txt_title_theme)

        // Default grid taps: VIP devices skip the lock check entirely. Other devices get
        // UnlockDialog for isVip themes and open free ones directly or after the download dialog.
        themeAdapter = ThemeAdapter { position, model ->
            selectedTheme = model

            if (IapCache.vipDevice) {
                if (model.isDownload) {
                    navigateToDetail(model)
                } else {
                    showDownloadDialog(mainActivity, model)
                }
            } else {
                if (model.isVip) {
                    UnlockDialog(
                        appContext as MainActivity,
                        onVipClicked = {
                            navigateToDirectionsIfAt(
                                R.id.themeFragment,
                                ThemeFragmentDirections.actionToVip(true)
                            )
                        },
                        onAdClicked = {
                            if (NetworkHelper.isConnected(mainActivity)) {
                                // Only onAdRewarded leads to the download dialog with the unlock
                                // flag. Every other outcome just closes the loading dialog and
                                // resets adManager.
                                showBannerAd(activity, object : RewardAdCallback() {
                                    override fun onAdRewarded() {
                                        closeLoadingDialog()
                                        releaseBannerAd()
                                        adManager.reset()
                                        showDownloadDialog(mainActivity, model, true)
                                    }

                                    override fun onAdStarted() {
                                        // The loading dialog is shown at most once per ad, and
                                        // never while the activity is finishing, because showing a
                                        // dialog on a finishing activity can fail with a window
                                        // token error.
                                        if (loadingDialog != null && loadingDialog?.isShowing != true && !mainActivity.isFinishing) {
                                            loadingDialog?.show()
                                        }
                                    }

                                    override fun onAdDismissed() {
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }

                                    override fun onAdError() {
                                        // The toast is posted to the main thread, whichever thread
                                        // reports the error.
                                        MainThreadHelper.instance.post {
                                            ToastHelper.showResToast(R.string.text_video_system_busy)
                                        }
                                        releaseBannerAd()
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }

                                    override fun onAdSkipped() {
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }

                                    override fun onAdClosed() {
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }
                                })
                                // A 10-second timeout is started after the ad request. If it
                                // fires, the user sees the same busy toast and the banner ad is
                                // released, but adManager is not reset here.
                                adManager.startTimeout(10000L)
                                adManager.onTimeout {
                                    MainThreadHelper.instance.post {
                                        ToastHelper.showResToast(R.string.text_video_system_busy)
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
        secondThemeAdapter = ThemeSelectAdapter { position, model ->
            selectedTheme = model

            // This is the same flow as the default grid, except that IapCache.enableVip also
            // bypasses the lock here.
            if (IapCache.vipDevice || IapCache.enableVip) {
                if (model.isDownload) {
                    navigateToDetail(model)
                } else {
                    showDownloadDialog(mainActivity, model)
                }
            } else {
                if (model.isVip) {
                    UnlockDialog(
                        appContext as MainActivity,
                        onVipClicked = {
                            navigateToDirectionsIfAt(
                                R.id.themeFragment,
                                ThemeFragmentDirections.actionToVip(true)
                            )
                        },
                        onAdClicked = {
                            if (NetworkHelper.isConnected(mainActivity)) {
                                showBannerAd(activity, object : RewardAdCallback() {
                                    override fun onAdRewarded() {
                                        closeLoadingDialog()
                                        releaseBannerAd()
                                        adManager.reset()
                                        showDownloadDialog(mainActivity, model, true)
                                    }

                                    override fun onAdStarted() {
                                        if (loadingDialog != null && loadingDialog?.isShowing != true && !mainActivity.isFinishing) {
                                            loadingDialog?.show()
                                        }
                                    }

                                    override fun onAdDismissed() {
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }

                                    override fun onAdError() {
                                        MainThreadHelper.instance.post {
                                            ToastHelper.showResToast(R.string.text_video_system_busy)
                                        }
                                        releaseBannerAd()
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }

                                    override fun onAdSkipped() {
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }

                                    override fun onAdClosed() {
                                        closeLoadingDialog()
                                        adManager.reset()
                                    }
                                })
                                adManager.startTimeout(10000L)
                                adManager.onTimeout {
                                    MainThreadHelper.instance.post {
                                        ToastHelper.showResToast(R.string.text_video_system_busy)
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

        // Half of margin_parent is used as both the list padding and the offset on each side of
        // every item. For example, 16 px gives spacing 8, a 16 px gap between neighbours, and 16
        // px from the list edge to an outer item. Integer division drops a half pixel, so 15 px
        // gives 7.
        val spacing = mainActivity.resources.getDimensionPixelSize(R.dimen.margin_parent) / 2

        // This check keeps a single decoration if this block runs again on the same RecyclerView,
        // since each added decoration would add its offsets once more.
        if (binding.rvThemeDefault.itemDecorationCount == 0) {
            binding.rvThemeDefault.apply {
                setPadding(spacing, spacing, spacing, spacing)
                // Items scroll through the padding area instead of being cut off at its edge.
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
        binding.rvThemeDefault.adapter = themeAdapter
        // Both lists use two-column grids.
        binding.rvThemeDefault.layoutManager = GridLayoutManager(binding.rvThemeDefault.context, 2)
        binding.rvThemeImcoming.adapter = secondThemeAdapter
        binding.rvThemeImcoming.layoutManager =
            GridLayoutManager(binding.rvThemeImcoming.context, 2)
    }

    override fun setupDeferred() {
        (appContext as MainActivity).apply {
            // The observers are bound to viewLifecycleOwner, so they stop with the view. The lists
            // come from the loads started in setupViews.
            mainViewModel.defaultThemes.observe(viewLifecycleOwner) { listTheme ->
                themeAdapter?.updateData(listTheme)
            }

            mainViewModel.incomingThemes.observe(viewLifecycleOwner) { listTheme ->
                secondThemeAdapter?.updateData(listTheme)
            }
        }

        // Only a true result acts. It reopens the download flow for the last tapped theme with the
        // unlock flag set. If no theme was tapped yet, nothing happens.
        getNavResultLiveData<Boolean>(this, "IS_BECOME_VIP")?.observe(viewLifecycleOwner) { isBecomeVip ->
            if (isBecomeVip) {
                getNavResult<Boolean>(this, "IS_BECOME_VIP")

                selectedTheme?.let {
                    showDownloadDialog(appContext as MainActivity, it, true)
                }
            }
        }
    }

    override fun setupData() {
        binding.toolbar.llBack.setOnClickListener { onBackClicked() }
    }

    override fun setupListeners() {
        binding.toolbar.imgBack.setClickAnimation(64)
        binding.imgIconDefault.setClickAnimation(64)
        binding.imgIconImcoming.setClickAnimation(64)
    }

    override fun onViewReady(view: View) {
    }

    override fun onViewCreatedStart() {
        // With ads disabled, the helpers get empty arguments and no key lists are set.
        if (!isAdEnabled) {
            initBannerAd("", "", "")
            initNativeAd("", "", "")
            return
        }
        // Both branches pass the same pairs of keys, but in opposite order.
        if (AdConfig.instance.enabled) {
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

    override fun onDestroy() {
        // The loading dialog was created against the activity, so it is closed here rather than
        // left showing after the fragment goes away.
        closeLoadingDialog()
        adManager.reset()
        super.onDestroy()
    }
    override fun onDestroyView() {
        dismissNativeAd(analyticsName)
        super.onDestroyView()
    }

}
