/*
 * Runs the first-run screen: it fetches remote config, gets ad consent, tries an app-open ad, then
 * shows a paged tutorial with a native ad before opening SplashActivity. startFlow hands off to
 * loadOpenAd, which reaches showTutorial directly, after showOpenAd, or when its 10 second timeout
 * fires. showTutorial then builds the pager through setupTutorialViews. The A/B group in
 * AdRemoteConfig picks which Next button, shimmer placeholder and native ad layout are used.
 * tutorialOpened comes from the IS_OPENED_TUTORIAL preference that openSplash writes; it sends VIP
 * devices straight to the splash and makes others skip banners and land on the last page.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import bazooka.optimizeEcpm.openad.OpenAdLoadListener
import bazooka.optimizeEcpm.openad.OpenAdShowListener
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import ads.AdViewFactory
import ads.ConsentManager
import ads.fullscreen.IapCache
import app.ui.adapters.TutorialPagerAdapter
import ads.size.AdSize as NativeAdHeight
import ads.callbacks.NativeAdListener as AdLoadCallback
import listener.ShowCallback as AdResultCallback
import config.AbGroup
import config.AdRemoteConfig
import config.OpenAdStatus
import config.RemoteConfigManager
import config.TimeoutTimer
import app.databinding.TutorialActivityBaseBinding
import app.dialog.LoadingAdDialog
import listener.DialogTouchListener as OnViewTouchListener
import utils.Prefs as AppPrefs
import utils.AppUtils
import utils.TaskScheduler
import utils.setTouchListener
import utils.DebugLog
import viewmodels.TutorialViewModel
import views.ViewVisibilityHelper
import app.vibrate.SoundPlayerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TutorialActivity : BaseActivity(), OnViewTouchListener {

    /**
     * Created on first access, so the ViewModel is only requested once setupTutorialViews reads
     * its tutorials list.
     */
    private val viewModel: TutorialViewModel by lazy {
        ViewModelProvider(this)[TutorialViewModel::class.java]
    }
    /**
     * Limits the open-ad wait in loadOpenAd. Both load outcomes cancel it, and so does onDestroy.
     */
    private val timeoutTimer = TimeoutTimer.create()
    /**
     * Internal so that NativeAdLoadCallback can reach the shimmer and ad views. It is assigned in
     * onCreate before startFlow runs.
     */
    internal lateinit var binding: TutorialActivityBaseBinding
    private lateinit var tutorialAdapter: TutorialPagerAdapter
    private var loadingDialog: LoadingAdDialog? = null
    /**
     * True once the tutorial has been finished before. It decides whether banners load and whether
     * the pager starts on its last page.
     */
    private var tutorialOpened = false
    /**
     * VIP state captured in loadOpenAd and handed to OpenAdEcpm.
     */
    private var isVip = false

    /**
     * showTutorial overwrites this value from the stored preference each time it runs.
     */
    fun setTutorialOpened(tutorialOpened: Boolean) {
        this.tutorialOpened = tutorialOpened
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initBeforeCreate()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        loadingDialog = LoadingAdDialog(this)
        Glide.with(this).load(R.drawable.img_open_tut).into(binding.imgOpenTut)
        // Started last because the flow's callbacks use binding and loadingDialog, which must
        // already exist.
        startFlow()
    }

    /**
     * The callback runs once the fetch ends, whatever the outcome, because ConfigFetchCallback
     * forwards success, failure and skip alike.
     */
    private fun fetchConfig(callback: () -> Unit) {
        RemoteConfigManager.instance.fetch(
            context = this,
            listener = ConfigFetchCallback(callback)
        )
    }

    /**
     * Moves one page forward until the last page, then goes to showAdBeforeFinish. When
     * SoundPlayerHelper.isClickAllowed() is false a page-advancing click does nothing.
     */
    private fun onNextClicked() {
        // With three pages: at index 1, 2 < 3, so the pager moves to index 2. At index 2, 3 < 3
        // fails and the finish path runs.
        if (binding.vpTutorial.currentItem + 1 < tutorialAdapter.itemCount) {
            if (!SoundPlayerHelper.isClickAllowed())
                return
            binding.vpTutorial.currentItem = binding.vpTutorial.currentItem + 1
        } else {
            showAdBeforeFinish()
        }
    }

    private fun showAdBeforeFinish() {
        if (!SoundPlayerHelper.isClickAllowed())
            return
        // In the CTR_SPAM group, the visible Next (tvNext2) is disabled and a 7000 ms timeout
        // starts before the interstitial. Other groups open the splash straight away.
        if (AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM) {
            binding.tvNext2.isEnabled = false
            setLoading(true)
            startTimeout(7000)
            // The interstitial's result decides the rest; true first marks the interstitial as
            // closed.
            showInterstitial(object : AdResultCallback {
                override fun onResult(result: Boolean) {
                    if (result) {
                        onInterstitialClosed()
                    }
                    // If an interstitial was shown and clicks are currently blocked, this returns
                    // without re-enabling tvNext2 or opening the splash. Otherwise the button is
                    // re-enabled and the splash opens.
                    if (!SoundPlayerHelper.isClickAllowed() && result) return
                    binding.tvNext2.isEnabled = true
                    openSplash()
                }
            })
        } else {
            openSplash()
        }
    }

    /**
     * Remote config is fetched before consent is checked. With consent already stored, the open ad
     * loads at once. Otherwise the consent form is requested and ConsentResultHandler chooses the
     * next step.
     */
    private fun startFlow() {
        fetchConfig {
            if (ConsentManager.isConsentObtained()) {
                loadOpenAd()
            } else {
                ConsentManager.loadConsentForm()
                ConsentManager.requestConsent(this, true, ConsentResultHandler(this))
            }
        }
    }

    /**
     * Takes one of three paths. A ready ad is shown at once, an online non-VIP device starts a
     * load behind the loading dialog, and anything else goes straight to the tutorial. The VIP
     * check in the load branch reads IapCache again rather than isVip.
     */
    internal fun loadOpenAd() {
        isVip = IapCache.getVipDevice()
        OpenAdEcpm.getInstance().setAutoLoad(false)
        OpenAdEcpm.getInstance().setVipDevice(isVip)
        // Each outcome closes the loading dialog and cancels timeoutTimer before moving on. A
        // failure goes to the tutorial, and a finished load goes to showOpenAd.
        OpenAdEcpm.getInstance().setLoadListener(object : OpenAdLoadListener {
            override fun onAdFailedToLoad() {
                DebugLog.log(getLogTag(), "OpenAdEcpm FAILED TO LOAD")
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                timeoutTimer.cancel()
                showTutorial()
            }

            override fun onAdLoaded() {
                DebugLog.log(getLogTag(), "OpenAdEcpm LOADED > SHOW OPEN")
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                timeoutTimer.cancel()
                showOpenAd()
            }

            override fun onAdStartLoad() {
                DebugLog.log(getLogTag(), "OpenAdEcpm Start Load")
            }
        })
        // Availability is checked first, so an ad that is already ready is shown without a new
        // load.
        if (OpenAdEcpm.getInstance().isAdAvailable()) {
            DebugLog.log(getLogTag(), "Open availability")
            showOpenAd()
        } else if (AppUtils.isNetworkAvailable(this) && !IapCache.getVipDevice()) {
            DebugLog.log(getLogTag(), "load open")
            OpenAdEcpm.getInstance().loadAd()
            // Showing the dialog and starting the timer are posted through runOnUiThread. The
            // dialog is skipped if it is already showing or the activity is finishing.
            runOnUiThread {
                if (loadingDialog != null && !loadingDialog!!.isShowing && !isFinishing) {
                    loadingDialog!!.show()
                }
                // Give the open ad 10 seconds to load before falling back
                timeoutTimer.start(10000)
                // On timeout, an ad that is still missing is abandoned: the load is stopped and
                // the load listener cleared before falling back to the tutorial. If the ad did
                // arrive, it is shown.
                timeoutTimer.onFinish {
                    if (!OpenAdEcpm.getInstance().isAdAvailable()) {
                        DebugLog.log(
                            getLogTag(),
                            "OpenAdEcpm timeout "
                        )
                        OpenAdEcpm.getInstance().stopLoad()
                        OpenAdEcpm.getInstance().setLoadListener(null)
                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                            loadingDialog!!.dismiss()
                        }
                        showTutorial()
                    } else {
                        DebugLog.log(getLogTag(), "OpenAdEcpm timeout 11111")
                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                            loadingDialog!!.dismiss()
                        }
                        showOpenAd()
                    }
                }
            }
        } else {
            DebugLog.log(getLogTag(), "show tut")
            showTutorial()
        }
    }


    /**
     * Sets up the tutorial in this order: visibility for the A/B group, ad keys, banners, the
     * native ad, click handling, then the pager.
     */
    private fun setupTutorialViews() {

        // CTR_SPAM shows tvNext2 with the card shimmer, and other groups show tvNext with the 150
        // item shimmer. Each branch sets all four views.
        if (AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM) {
            ViewVisibilityHelper.hide(binding.tvNext)
            ViewVisibilityHelper.show(binding.tvNext2)
            ViewVisibilityHelper.hide(binding.shimmerAds150Item.rootLayout)
            ViewVisibilityHelper.show(binding.cardShimmerAds.rootLayout)
        } else {
            ViewVisibilityHelper.show(binding.tvNext)
            ViewVisibilityHelper.hide(binding.tvNext2)
            ViewVisibilityHelper.show(binding.shimmerAds150Item.rootLayout)
            ViewVisibilityHelper.hide(binding.cardShimmerAds.rootLayout)
        }
        binding.imgOpenTut.visibility = View.GONE
        // Starts another open-ad load and replaces loadOpenAd's listener. Later load results are
        // then only tracked, not shown.
        preloadOpenAd()

        // isAdsEnabled and isAltAdIds pick one of two key sets for interstitial and native ads.
        // With ads disabled, the banner and open-ad keys are replaced by empty strings.
        if (isAdsEnabled) {
            if (AdRemoteConfig.instance.isAltAdIds) {
                setInterstitialAdKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002"
                    )
                )
                setNativeAdKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000003",
                        "ca-app-pub-0000000000000000/0000000004"
                    )
                )
            } else {
                setInterstitialAdKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000001"
                    )
                )
                setNativeAdKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000004",
                        "ca-app-pub-0000000000000000/0000000003"
                    )
                )
            }
        } else {
            setBannerAdKeys("", "", "")
            setOpenAdKeys("", "", "")
        }

        // Banners load only on a first pass through the tutorial.
        if (!tutorialOpened) {
            loadBannerAds()
        }
        showNative()
        setupClickListeners()

        // The adapter and the page-change callback read the same viewModel.tutorials list, so
        // their positions line up.
        tutorialAdapter = TutorialPagerAdapter(this, viewModel.tutorials)
        binding.vpTutorial.adapter = tutorialAdapter
        binding.vpTutorial.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpTutorial.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvTitle.text = getString(viewModel.tutorials[position].title)
                binding.tvContent.text = getString(viewModel.tutorials[position].content)
                // With three tutorials, positions 0 and 1 show the Next text. Position 2 switches
                // tvNext to the continue text and tvNext2 to the get-started text.
                if (position < viewModel.tutorials.size - 1) {
                    binding.tvNext.text = getString(R.string.text_next)
                    binding.tvNext2.text = getString(R.string.text_next)
                } else {
                    binding.tvNext.text = getString(R.string.text_continue)
                    binding.tvNext2.text = getString(R.string.get_started)
                }
            }
        })
        binding.dotsIndicator.setViewPager2(binding.vpTutorial)
        // itemCount is one past the last index, and ViewPager2 clamps it to the last page. A
        // returning user therefore lands there, and the next click finishes.
        if (tutorialOpened) {
            binding.vpTutorial.currentItem = tutorialAdapter.itemCount
        }
    }

    /**
     * Its listener only records open-ad status events through trackOpenAdStatus before the load
     * starts.
     */
    private fun preloadOpenAd() {
        OpenAdEcpm.getInstance().setLoadListener(object : OpenAdLoadListener {
            override fun onAdFailedToLoad() {
                trackOpenAdStatus(OpenAdStatus.AOA_LOADED_FAILED)
            }

            override fun onAdLoaded() {
                trackOpenAdStatus(OpenAdStatus.AOA_LOADED_SUCCESS)
            }

            override fun onAdStartLoad() {
                trackOpenAdStatus(OpenAdStatus.AOA_START_LOAD)
            }

        })
        OpenAdEcpm.getInstance().loadAd()
    }

    private fun setupClickListeners() {
        setTouchListener(binding.tvNext, this)
        setTouchListener(binding.tvNext2, this)
    }

    /**
     * Runs on the IO dispatcher. It stores IS_OPENED_TUTORIAL before starting SplashActivity, so
     * showTutorial sees the flag on a later launch.
     */
    private fun openSplash() {
        lifecycleScope.launch(Dispatchers.IO) {
            AppPrefs.putBoolean("IS_OPENED_TUTORIAL", true)
            val intent = Intent(this@TutorialActivity, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

    /**
     * Offline or VIP devices get no native ad: the shimmer stops and rlAds is hidden. Otherwise
     * showNativeAd is called on the IO dispatcher, with NativeAdLoadCallback driving the
     * placeholder.
     */
    private fun showNative() {
        if (!AppUtils.isNetworkAvailable(this) || IapCache.getVipDevice()) {
            binding.shimmerFrame.stopShimmer()
            ViewVisibilityHelper.hide(binding.rlAds)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                showNativeAd(
                    binding.lnAds,
                    getNativeAdKey(),
                    NativeAdLoadCallback(this@TutorialActivity)
                )
            }
        }
    }

    /**
     * Runs on TaskScheduler and checks network and VIP state again, reporting failure to the
     * callback if either rules the ad out. With consent stored, the ad is shown directly through
     * NativeAdListener. Otherwise consent is requested and NativeAdConsentHandler shows the ad
     * afterwards.
     */
    private fun loadNativeAd(
        view: LinearLayout,
        keyNative: String,
        nativeAdView: NativeAdView,
        callback: AdLoadCallback?
    ) {
        TaskScheduler.get().execute {
            if (!AppUtils.isNetworkAvailable(this) || IapCache.getVipDevice()) {
                callback?.onFailed()
                return@execute
            }
            if (ConsentManager.isConsentObtained()) {
                nativeAdManager?.showNative(
                    this,
                    view,
                    "",
                    NativeAdHeight.HEIGHT_300DP,
                    NativeAdListener(callback),
                    keyNative
                )
            } else {
                ConsentManager.requestConsent(
                    this,
                    true,
                    NativeAdConsentHandler(this, view, nativeAdView, keyNative, callback)
                )
            }
        }
    }

    /**
     * Removes the native ad under the current key, closes any open loading dialog and cancels
     * timeoutTimer before the base class tears down.
     */
    override fun onDestroy() {
        nativeAdManager?.dismiss(getNativeAdKey())
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        timeoutTimer.cancel()
        super.onDestroy()
    }

    /**
     * Both Next buttons lead to onNextClicked. A null view or any other id is ignored.
     */
    override fun onTouch(v: View?, event: MotionEvent) {
        when (v?.id) {
            R.id.tvNext, R.id.tvNext2 -> {
                onNextClicked()
            }
        }
    }

    /**
     * The showing flag is reset and prepareShow called before checking availability. The tutorial
     * follows on dismissal, on a show failure, or when no ad is available.
     */
    private fun showOpenAd() {
        OpenAdEcpm.getInstance().setShowingAd(false)
        OpenAdEcpm.getInstance().prepareShow()
        if (OpenAdEcpm.getInstance().isAdAvailable()) {
            DebugLog.log(getLogTag(), "OpenAdEcpm AVAILABLE > SHOW OPEN")
            // Dismissal and a failed show both continue to the tutorial, and paid events go to
            // trackPaidEvent.
            OpenAdEcpm.getInstance().setShowListener(object : OpenAdShowListener {
                override fun onAdDismissed() {
                    showTutorial()
                    DebugLog.log(getLogTag(), "OpenAdEcpm LOADED > SHOW close")
                }

                override fun onAdShowFailed() {
                    DebugLog.log(getLogTag(), "OpenAdEcpm LOADED > SHOW fail")
                    showTutorial()
                }

                override fun onAdShowed() {
                    DebugLog.log(getLogTag(), "OpenAdEcpm LOADED > SHOW done")
                }

                override fun onPaidEvent(value: Long, currencyCode: String) {
                    trackPaidEvent(value, currencyCode)
                }
            })
            // An activity already registered with OpenAdEcpm is kept; this one is set only when
            // none is registered.
            if (OpenAdEcpm.getInstance().getCurrentActivity() == null) {
                OpenAdEcpm.getInstance().setCurrentActivity(this)
            }
            DebugLog.log(getLogTag(), "current Activity = " + OpenAdEcpm.getInstance().getCurrentActivity())
            OpenAdEcpm.getInstance().showAd()
        } else {
            DebugLog.log(getLogTag(), "OpenAdEcpm is not AVAILABLE >dont SHOW OPEN")
            showTutorial()
        }
    }

    /**
     * The preference is read blocking on the calling thread, and a null result counts as not
     * opened. Only a VIP device that finished the tutorial before goes straight to SplashActivity;
     * every other case builds the tutorial views.
     */
    internal fun showTutorial() {
        tutorialOpened =
            runBlocking { AppPrefs.getBoolean("IS_OPENED_TUTORIAL") ?: false }
        if (IapCache.getVipDevice()) {
            if (tutorialOpened) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            } else {
                setupTutorialViews()
            }
        } else {
            setupTutorialViews()
        }
    }

    /**
     * CTR_SPAM uses the 200dp top-right AdMob view and other groups use the 150dp right one. Both
     * then go through loadNativeAd.
     */
    fun showNativeAd(view: LinearLayout, keyNative: String, callback: AdLoadCallback?) {
        if (AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM) {
            val adView = AdViewFactory.getAdMobView200dpTopRight(this)
            loadNativeAd(view, keyNative, adView, callback)
        } else {
            val adView = AdViewFactory.getAdMobView150dpRight(this)
            loadNativeAd(view, keyNative, adView, callback)
        }
    }
}
