/*
 * Lets the user pick a vibration pattern from a two-column grid and turn vibration on or off, and
 * writes both choices to PreferenceStore only when Done is pressed. setupViews builds the adapter
 * and starts loading the list, setupDeferred reacts to the loaded list and to results returned
 * from the VIP screen, and setupData wires the toolbar and switch. The fields typeVibrate,
 * vibrateEnabled and selectedPosition carry the pending choice between these callbacks. Done and
 * Back both try an interstitial first and leave the screen only from the ad callback, after a 100
 * ms delay.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.VibrateBinding
import app.dialog.PremiumDialog
import app.ui.adapters.VibrateAdapter
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import utils.AppUtils as ImageLoader
import utils.Prefs as PreferenceStore
import utils.ToastHelper as ToastUtils
import views.ViewVisibilityHelper.hide
import views.ViewVisibilityHelper.show
import views.ViewVisibilityHelper.resize
import listener.ShowCallback as AdCallback
import config.AdRemoteConfig
import config.AbGroup
import ads.callbacks.NativeAdListener as NativeAdCallback
import ads.fullscreen.IapCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodels.VibrateViewModel

class VibrateFragment : BaseFragment<VibrateBinding>() {

    override fun getLayoutId(): Int
        = R.layout.fragment_vibrate

    private val viewModel by viewModels<VibrateViewModel>()
    private var vibrateEnabled = false
    /**
     * Read once when the fragment is constructed, defaulting to 0. It is later passed to
     * selectItem as a list index and is also set from an item's typeVibrate, so the two values
     * need to line up.
     */
    private var typeVibrate = PreferenceStore.getInt("TYPE_VIBRATE", 0)
    private var adapter: VibrateAdapter? = null

    // Restores the saved selection only for the first list that arrives
    private var selectOnLoad = true

    /**
     * Fixed for the fragment's lifetime; it picks the shimmer size, decides whether a native ad
     * loads and enables or disables the interstitial.
     */
    private var ctrSpamEnabled =
        AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM

    /**
     * Stays -1 until a VIP item is confirmed in the premium dialog. It holds that index until the
     * VIP screen reports success.
     */
    private var selectedPosition = -1

    /**
     * Offline users and VIP devices never request a native ad, so the whole container is hidden.
     * Otherwise the shimmer is hidden once the ad shows, and the container is hidden if loading
     * fails.
     */
    private fun loadAds() {
        if (!ImageLoader.isNetworkAvailable(context) || IapCache.getVipDevice()) {
            hide(binding.llNative)
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            if (ctrSpamEnabled) {
                loadNativeAd(
                    binding.lnAds,
                    tagName ?: "",
                    object : NativeAdCallback {
                        override fun onShown() {
                            hide(binding.shimmerExitDialog)
                        }

                        override fun onFailed() {
                            hide(binding.llNative)
                        }
                    },
                )
            } else {
                hide(binding.shimmerExitDialog)
                hide(binding.llNative)
            }
        }
    }

    /**
     * Without a network connection only a toast appears and no position is stored. With one, the
     * index is remembered for the IS_BECOME_VIP result, the preview is stopped and the VIP screen
     * opens with true.
     */
    private fun selectVibrate(position: Int) {
        if (ImageLoader.isNetworkAvailable(mContext)) {
            selectedPosition = position
            adapter?.stopVibrate()
            navigateToDirectionsIfAt(
                R.id.vibrateFragment,
                VibrateFragmentDirections.actionToVipFragment(true),
            )
        } else {
            ToastUtils.showToast(getString(R.string.network_not_available))
        }
    }

    override fun setupViews() {
        if (ctrSpamEnabled) {
            hide(binding.itemShimmerAds150dp.rootLayout)
            show(binding.itemShimmerAds200dp.rootLayout)
        } else {
            hide(binding.itemShimmerAds200dp.rootLayout)
            show(binding.itemShimmerAds150dp.rootLayout)
        }

        loadAds()
        viewModel.loadVibrates(mContext)
        vibrateEnabled = PreferenceStore.getBoolean("KEY_VIBRATE", true)
        binding.swVibrate.isChecked = vibrateEnabled
        ImageLoader.loadImage(mContext, binding.imgBannerVibrate, R.drawable.img_banner_vibrate)

        binding.toolbarNew.tvTitle.text = getString(R.string.txt_title_vibrate)
        show(binding.toolbarNew.llDone)

        // For non-VIP users, tapping a VIP item only opens the dialog and leaves the selection
        // unchanged. Every other tap selects the item and updates typeVibrate at once.
        adapter =
            VibrateAdapter { index, vibrate ->
                if (!IapCache.getVipDevice() && !IapCache.getEnableVip()) {
                    if (vibrate.isVip) {
                        PremiumDialog(
                            mActivity = (mContext) as MainActivity,
                            onClickOk = { selectVibrate(index) },
                        ).show()
                    } else {
                        viewModel.selectItem(index)
                        typeVibrate = vibrate.typeVibrate
                    }
                } else {
                    viewModel.selectItem(index)
                    typeVibrate = vibrate.typeVibrate
                }
            }

        binding.rvVibrate.apply {
            this.adapter = this@VibrateFragment.adapter
            this.layoutManager = GridLayoutManager(context, 2)
        }
    }

    /**
     * isClickAllowed guards against repeated taps. When the callback runs, the save happens if no
     * ad was shown or if clicks are allowed again.
     */
    private fun onDoneClicked(view: View) {
        if (!SoundPlayerHelper.isClickAllowed()) return
        setInterstitialAdEnabled(ctrSpamEnabled)
        setInterstitialAdDelay(7000)
        showInterstitialAdIfAllowed(
            1,
            object : AdCallback {
                override fun onResult(isAdShown: Boolean) {
                    if (isAdShown) {
                        resetAdManager()
                    }
                    if (SoundPlayerHelper.isClickAllowed() || !isAdShown) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            saveAndFinish()
                        }, 100)
                    }
                }
            },
        )
    }

    /**
     * The preview stops before the values are written, so nothing keeps vibrating after the
     * fragment is popped.
     */
    private fun saveAndFinish() {
        adapter?.stopVibrate()
        PreferenceStore.putBoolean("KEY_VIBRATE", vibrateEnabled)
        PreferenceStore.putInt("TYPE_VIBRATE", typeVibrate)
        onBackFragment()
    }

    private fun onBackButtonClicked(view: View) {
        showInterstitialThenBack()
    }

    /**
     * Follows the same ad flow as Done but never writes to PreferenceStore, so switch and
     * selection changes made on this screen are discarded.
     */
    fun showInterstitialThenBack() {
        if (!SoundPlayerHelper.isClickAllowed()) return
        setInterstitialAdEnabled(ctrSpamEnabled)
        setInterstitialAdDelay(7000)
        showFullAd(
            object : AdCallback {
                override fun onResult(isAdShown: Boolean) {
                    if (isAdShown) {
                        resetAdManager()
                    }
                    if (SoundPlayerHelper.isClickAllowed() || !isAdShown) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            adapter?.stopVibrate()
                            onBackFragment()
                        }, 100)
                    }
                }
            },
        )
    }

    override fun setupDeferred() {
        viewModel.vibrateList.observe(viewLifecycleOwner) { list ->
            adapter?.updateData(list)
            // An empty list leaves selectOnLoad set, so the saved choice is applied to the first
            // non-empty list. Later emissions do not override what the user picked.
            if (list.isNotEmpty() && selectOnLoad) {
                selectOnLoad = false
                viewModel.selectItem(typeVibrate)
            }
        }
        getNavResultLiveData("IS_BECOME_VIP")?.observe(viewLifecycleOwner) { isVip ->
            if (isVip == true) {
                // The result is removed before it is acted on, so it is not handled again when the
                // view is recreated and observes again.
                removeNavResult("IS_BECOME_VIP")
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.selectItem(selectedPosition)
                    // After a successful upgrade, the index stored by selectVibrate becomes both
                    // the selected item and the value saved on Done.
                    typeVibrate = selectedPosition
                }
            }
        }
        getNavResultLiveData("IS_BACK_VIP")?.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                removeNavResult("IS_BACK_VIP")
                CoroutineScope(Dispatchers.Main).launch {
                    // Returning from the VIP screen without upgrading puts the selection back on
                    // the last committed typeVibrate.
                    viewModel.selectItem(typeVibrate)
                }
            }
        }
    }

    override fun setupData() {
        binding.toolbarNew.llDone.setOnClickListener { onDoneClicked(it) }
        binding.toolbarNew.llBack.setOnClickListener { onBackButtonClicked(it) }
        // Only the field changes here. The value is persisted in saveAndFinish.
        binding.swVibrate.setOnCheckedChangeListener { _, isChecked ->
            vibrateEnabled = isChecked
        }
    }

    override fun setupListeners() {
        binding.imgBannerVibrate.resizeView(1080, 399)
        resize(binding.toolbarNew.imgBack, 64)
    }

    override fun onViewReady(view: View) {
    }

    override fun onViewCreatedStart() {
        if (!isAdEnabled()) {
            initInterstitialAd("", "", "")
            initNativeAd("", "", "")
        } else {
            // The ad unit order is swapped depending on the remote flag
            if (AdRemoteConfig.instance.isAltAdIds) {
                initInterstitialAdWithKeys(arrayOf("AD_UNIT_ID_INTERSTITIAL_1", "AD_UNIT_ID_INTERSTITIAL_2"))
                initNativeAdWithKeys(arrayOf("AD_UNIT_ID_NATIVE_1", "AD_UNIT_ID_NATIVE_2"))
            } else {
                initInterstitialAdWithKeys(arrayOf("AD_UNIT_ID_INTERSTITIAL_2", "AD_UNIT_ID_INTERSTITIAL_1"))
                initNativeAdWithKeys(arrayOf("AD_UNIT_ID_NATIVE_2", "AD_UNIT_ID_NATIVE_1"))
            }
        }
    }

    /**
     * The native ad tied to tagName is dismissed before super runs, while the binding is still
     * available.
     */
    override fun onDestroyView() {
        dismissNativeAd(tagName)
        super.onDestroyView()
    }
}
