/*
 * Lets the user pick a flashlight pattern from a two-column grid, turn the flash setting on or
 * off, and save both on Done, with ads and VIP gating around those steps. onViewCreatedStart sets
 * the ad unit order, and setupViews loads the list, the native ad and the adapter. setupDeferred
 * then watches the flash list and the results from the VIP screen, and setupData wires the
 * buttons. The shared fields carry state across these steps: typeFlash and isFlashOn hold what
 * Done will save, and selectedPosition holds a VIP item waiting for purchase. Back leaves without
 * saving.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import config.AbGroup
import config.AdRemoteConfig
import listener.ShowCallback as InterstitialAdCallback
import ads.callbacks.NativeAdListener
import app.databinding.FragmentFlashBinding
import app.dialog.PremiumDialog
import app.ui.adapters.FlashLightAdapter
import utils.AppUtils
import utils.Prefs as PrefsHelper
import utils.ToastHelper
import views.ViewVisibilityHelper
import viewmodel.FlashViewModel
import app.vibrate.SoundPlayerHelper
import ads.fullscreen.IapCache
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlashFragment : BaseFragment<FragmentFlashBinding>() {
    private var adapter: FlashLightAdapter? = null
    private var isFlashOn = false
    private val viewModel: FlashViewModel by viewModels()
    private var isFirstLoad = true
    /**
     * Read once when the fragment is built, defaulting to 0; only the Done path writes it back to
     * TYPE_FLASH.
     */
    private var typeFlash = PrefsHelper.getInt("TYPE_FLASH", 0)
    /**
     * Stays -1 until selectFlashItem records a tapped VIP position; onBecomeVipChanged reads it.
     */
    private var selectedPosition: Int = -1
    /**
     * Fixed for the fragment's life; it picks the shimmer layout, whether a native ad loads and
     * whether the interstitial is enabled.
     */
    private val isCtrSpam = AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM


    override fun getLayoutId(): Int
        = R.layout.fragment_flash


    override fun onViewCreatedStart() {

        if (isAdEnabled()) {
            // The A/B test decides which ad unit is tried first
            if (AdRemoteConfig.instance.isAltAdIds) {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_2"
                    )
                )
                initNativeAdWithKeys(
                    arrayOf(
                        "YOUR_NATIVE_AD_UNIT_ID_1",
                        "YOUR_NATIVE_AD_UNIT_ID_2"
                    )
                )
            } else {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_1"
                    )
                )
                initNativeAdWithKeys(
                    arrayOf(
                        "YOUR_NATIVE_AD_UNIT_ID_2",
                        "YOUR_NATIVE_AD_UNIT_ID_1"
                    )
                )
            }
        } else {
            initInterstitialAd("", "", "")
            initNativeAd("", "", "")
        }
    }

    override fun setupViews() {

        if (isCtrSpam) {
            ViewVisibilityHelper.hide(binding.shimmerAds150Item.rootLayout)
            ViewVisibilityHelper.show(binding.cardShimmerAds.rootLayout)
        } else {
            ViewVisibilityHelper.hide(binding.cardShimmerAds.rootLayout)
            ViewVisibilityHelper.show(binding.shimmerAds150Item.rootLayout)
        }

        loadAds()

        viewModel.loadFlashes(mContext)
        // KEY_FLASH defaults to true, so the switch starts checked until Done has saved false.
        isFlashOn = PrefsHelper.getBoolean("KEY_FLASH", true)
        binding.swFlash.isChecked = isFlashOn
        AppUtils.loadImage(mContext, binding.imgBanner, R.drawable.img_banner_flash)

        binding.toolbar.tvTitle.text = getString(R.string.txt_title_flash_light)

        ViewVisibilityHelper.show(binding.toolbar.llDone)

        // A tap applies at once for a VIP device, when VIP is enabled, or for any non-VIP item;
        // typeFlash takes the item's typeFlashLight, not its position.
        adapter = FlashLightAdapter { position, item ->
            if (IapCache.getVipDevice() || IapCache.getEnableVip()) {
                viewModel.setSelectedIndex(position)
                typeFlash = item.typeFlashLight
            } else {
                if (item.isVip) {
                    // mContext must be a MainActivity here or the cast throws. The chosen item
                    // is not applied yet: it is passed to selectFlashItem, and the selection
                    // follows only when the VIP result comes back.
                    PremiumDialog((mContext as MainActivity)) {
                        selectFlashItem(position)
                    }.show()
                } else {
                    viewModel.setSelectedIndex(position)
                    typeFlash = item.typeFlashLight
                }
            }
        }

        binding.rvFlash.apply {
            adapter = this@FlashFragment.adapter
            // Two columns, so for example six flashes fill three rows.
            layoutManager = GridLayoutManager(context, 2)
        }
    }

    private fun loadAds() {
        // Only getVipDevice is checked here, not getEnableVip; with no network the native
        // container is hidden and nothing loads.
        if (!AppUtils.isNetworkAvailable(context) || IapCache.getVipDevice()) {
            ViewVisibilityHelper.hide(binding.llNative)
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // In the CTR_SPAM group the native ad goes into lnAds; the shimmer hides once it
            // shows, and the whole container hides on failure. Other groups hide both at once.
            if (isCtrSpam) {
                loadNativeAd(
                    binding.lnAds,
                    tagName ?: "",
                    object : NativeAdListener {
                        override fun onShown() {
                            ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                        }

                        override fun onFailed() {
                            ViewVisibilityHelper.hide(binding.llNative)
                        }
                    }
                )
            } else {
                ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                ViewVisibilityHelper.hide(binding.llNative)
            }
        }
    }


    override fun setupDeferred() {
        viewModel.flashItems.observe(viewLifecycleOwner) { list ->
            adapter?.updateData(list)
            // isFirstLoad lets the saved typeFlash become the selection only on the first
            // non-empty list; later emissions only refresh the adapter data.
            if (list.size > 0 && isFirstLoad) {
                isFirstLoad = false
                viewModel.setSelectedIndex(typeFlash)
            }
        }
        // A true result is handled once and its key removed; a false result is ignored and left in
        // place.
        getNavResultLiveData("IS_BECOME_VIP")?.observe(viewLifecycleOwner) {
            onBecomeVipChanged(it)
        }
        getNavResultLiveData("IS_BACK_VIP")?.observe(viewLifecycleOwner) {
            onBackVipChanged(it)
        }
    }

    private fun onBecomeVipChanged(result: Any?) {
        // The cast throws if the result is null or not a Boolean.
        if (result as Boolean) {
            removeNavResult("IS_BECOME_VIP")
            CoroutineScope(Dispatchers.Main).launch {
                // Applies the position saved by selectFlashItem and stores that same position in
                // typeFlash, so a later Done saves it under TYPE_FLASH.
                viewModel.setSelectedIndex(selectedPosition)
                typeFlash = selectedPosition
            }
        }
    }

    private fun onBackVipChanged(result: Any?) {
        if (result as Boolean) {
            removeNavResult("IS_BACK_VIP")
            CoroutineScope(Dispatchers.Main).launch {
                // The VIP tap never changed typeFlash, so this puts the selection back where it
                // was before the dialog.
                viewModel.setSelectedIndex(typeFlash)
            }
        }
    }

    override fun setupData() {
        binding.toolbar.llDone.setOnClickListener { onDoneClicked(it) }
        binding.toolbar.llBack.setOnClickListener { onBackClicked(it) }
        binding.swFlash.setOnCheckedChangeListener { btn, isChecked -> onFlashToggled(btn, isChecked) }
    }

    private fun onDoneClicked(view: View) {

        if (!SoundPlayerHelper.isClickAllowed()) return
        // The interstitial is enabled only for the CTR_SPAM group, with a 7000 ms delay set before
        // each attempt.
        setInterstitialAdEnabled(isCtrSpam)
        setInterstitialAdDelay(7000L)
        showInterstitialAdIfAllowed(
            1,
            object : InterstitialAdCallback {
                override fun onResult(isAdShown: Boolean) {
                    if (isAdShown) {
                        resetAdManager()
                    }

                    // When an ad was shown and clicks are not allowed, nothing is saved and the
                    // fragment stays; with no ad shown it always goes on.
                    if (!SoundPlayerHelper.isClickAllowed() && isAdShown) return

                    // After 100 ms the flashlight preview stops, both settings are saved and the
                    // fragment pops back.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            adapter?.stopFlashlight(mContext)
                            PrefsHelper.putBoolean("KEY_FLASH", isFlashOn)
                            PrefsHelper.putInt("TYPE_FLASH", typeFlash)
                            onBackFragment()
                        }, 100
                    )
                }
            } )
    }

    private fun onBackClicked(view: View) {
        showAdThenExit()
    }

    private fun onFlashToggled(btn: CompoundButton?, isChecked: Boolean) {
        isFlashOn = isChecked
    }

    private fun selectFlashItem(position: Int) {

        // Offline, only a toast shows and selectedPosition keeps its old value.
        if (AppUtils.isNetworkAvailable(mContext)) {
            selectedPosition = position

            // The running preview is stopped before leaving for the VIP screen, which is opened
            // with true.
            adapter?.stopFlashlight(mContext)

            val action = FlashFragmentDirections.actionToVipFragment(true)
            navigateToDirectionsIfAt(R.id.flashFragment, action)
        } else {
            ToastHelper.showToast(getString(R.string.network_not_available))
        }

    }

    override fun onViewReady(view: View) {
    }

    override fun setupListeners() {
        ViewVisibilityHelper.resize(binding.imgBanner, 1080, 399)
        ViewVisibilityHelper.resize(binding.toolbar.imgBack, 64)
    }

    /**
     * Public and used by the back button; same ad steps as Done but through showFullAd, and it
     * exits without writing KEY_FLASH or TYPE_FLASH, so the next open reads the last saved values.
     */
    fun showAdThenExit() {

        if (!SoundPlayerHelper.isClickAllowed()) return
        setInterstitialAdEnabled(isCtrSpam)
        setInterstitialAdDelay(7000L)
        showFullAd(object : InterstitialAdCallback {
            override fun onResult(isAdShown: Boolean) {
                if (isAdShown) {
                    resetAdManager()
                }

                if (!SoundPlayerHelper.isClickAllowed() && isAdShown) return

                Handler(Looper.getMainLooper()).postDelayed({
                    adapter?.stopFlashlight(mContext)
                    onBackFragment()
                }, 100)
            }
        })
    }


    override fun onDestroyView() {
        // Releases the native ad loaded under tagName in loadAds before the base class tears the
        // view down.
        dismissNativeAd(tagName)
        super.onDestroyView()
    }

}
