/*
 * Lets the user pick an alert sound from a three-column grid, set its volume, length and on/off
 * switch, and then save or discard those choices when leaving. setupViews loads settings from
 * Prefs into fields and sliders. Slider and switch listeners update only the fields, and only
 * saveAndExit writes them back. Both exit paths go through an interstitial ad gate first. VIP-only
 * sounds lead to the VIP screen, whose outcome comes back as navigation results observed in
 * setupDeferred, while onViewCreatedStart and loadNativeAds set up ads from remote config, network
 * and VIP state.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.models.SoundModel
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import com.google.android.material.slider.Slider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.fullscreen.IapCache
import app.databinding.FragmentSoundBinding
import app.dialog.PremiumDialog
import app.ui.adapters.SoundAdapter
import app.vibrate.SoundPlayerHelper
import utils.Prefs
import utils.ToastHelper
import utils.AppUtils as Utils
import views.ViewVisibilityHelper
import listener.ShowCallback as AdCloseListener
import ads.callbacks.NativeAdListener as AdLoadListener
import viewmodels.SoundViewModel
import config.AdRemoteConfig
import config.AbGroup

class SoundFragment : BaseFragment<FragmentSoundBinding>() {

    /**
     * Created in setupViews, so earlier calls see null and the safe calls on it do nothing.
     */
    private var soundAdapter: SoundAdapter? = null
    /**
     * Mirrors the switch; it starts from KEY_SOUND with a default of true and is stored only by
     * saveAndExit.
     */
    private var soundOn: Boolean = false
    /**
     * Volume committed when a drag on sbVolume ends, so during a drag the device volume can differ
     * from this field.
     */
    private var volume: Int = 0
    /**
     * Length within the 0 to 60 range of sbSoundLength, defaulting to 30 when nothing is stored.
     */
    private var soundLength: Int = 0
    private val viewModel: SoundViewModel by viewModels()
    override fun getLayoutId(): Int
        = R.layout.fragment_sound
    /**
     * Makes the stored selection apply only to the first non-empty sound list, so later list
     * updates keep the user's current choice.
     */
    private var firstLoad = true
    /**
     * Read once when the fragment is constructed, defaulting to 0; taps and the VIP result update
     * it, and saveAndExit writes it to TYPE_SOUND.
     */
    private var soundType = Prefs.getInt("TYPE_SOUND", 0)
    /**
     * Position waiting for the VIP screen to report success; it stays -1 until selectSound records
     * a tap.
     */
    private var selectedSound = -1
    /**
     * Evaluated once per fragment instance, so this value decides the layout variant, native ad
     * loading and interstitial enabling for the whole life of the screen.
     */
    private var ctrSpam = AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM


    private fun initSettings() {
        val maxVolume = (mContext as MainActivity).getMaxVolume()
        // The default is half the activity's maximum volume, truncated: a maximum of 15 gives 15 /
        // 2 = 7.
        volume = Prefs.getInt("KEY_VOLUME", maxVolume.toInt() / 2)
        soundLength = Prefs.getInt("KEY_SOUND_LENGTH", 30)
        (mContext as MainActivity).setAudioVolume(volume)
        // Slider needs value to lie between valueFrom and valueTo, so the saved volume is expected
        // not to exceed getMaxVolume and the saved length not to exceed 60.
        binding.run {
            sbVolume.run {
                valueFrom = 0F
                valueTo = maxVolume
                value = volume.toFloat()
            }
            sbSoundLength.run {
                valueFrom = 0F
                valueTo = 60F
                value = soundLength.toFloat()
            }
        }
    }



    /**
     * Native ads are attempted only with a network and on a non-VIP device; otherwise the native
     * container is hidden at once.
     */
    private fun loadNativeAds() {
        if (Utils.isNetworkAvailable(context) && !IapCache.getVipDevice()) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Only the CTR_SPAM group requests a native ad, falling back to an empty tag when
                // tagName is null; other groups hide both the shimmer placeholder and the
                // container.
                if (ctrSpam)
                    loadNativeAd(binding.lnAds, tagName ?: "", object : AdLoadListener {
                        // A shown ad removes just the shimmer placeholder, while a failed load
                        // removes the whole native block.
                        override fun onShown() {
                            ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                        }

                        override fun onFailed() {
                            ViewVisibilityHelper.hide(binding.llNative)
                        }
                    })
                else {
                    ViewVisibilityHelper.hide(binding.shimmerExitDialog)
                    ViewVisibilityHelper.hide(binding.llNative)
                }
            }
        } else {
            ViewVisibilityHelper.hide(binding.llNative)
        }
    }


    /**
     * Records the tapped position and stops any preview before asking to move from
     * R.id.soundFragment to the VIP screen; the actual selection waits for the IS_BECOME_VIP
     * result.
     */
    private fun selectSound(position: Int) {
        if (Utils.isNetworkAvailable(mContext)) {
            selectedSound = position
            this.soundAdapter?.stopSound()
            navigateToDirectionsIfAt(
                R.id.soundFragment, SoundFragmentDirections.actionToVipFragment(true)
            )
        } else {
            ToastHelper.showToast(getString(R.string.network_not_available))
        }
    }

    override fun setupViews() {
        // Exactly one of the two included layouts is shown, depending on the A/B group.
        if (ctrSpam) {
            ViewVisibilityHelper.hide(binding.includedItemBinding.root)
            ViewVisibilityHelper.show(binding.includedCardBinding.root)
        } else {
            ViewVisibilityHelper.hide(binding.includedCardBinding.root)
            ViewVisibilityHelper.show(binding.includedItemBinding.root)
        }
        if (IapCache.getVipDevice()) {
            ViewVisibilityHelper.hide(binding.llNative)
        }
        loadNativeAds()
        viewModel.loadSounds(mContext)
        soundOn = Prefs.getBoolean("KEY_SOUND", true)
        binding.switchSetting.isChecked = soundOn
        initSettings()
        Utils.loadImage(mContext, binding.imgBannerSound, R.drawable.img_banner_sound)
        binding.includedToolbarBinding.tvTitle.text = getString(R.string.txt_title_sound)
        ViewVisibilityHelper.show(binding.includedToolbarBinding.llDone)
        // A direct selection sets soundType from the item's typeSound, not from the grid position.
        soundAdapter = SoundAdapter { position: Int, item: SoundModel ->
            // VIP sounds open the premium dialog unless the user already has access
            if (!IapCache.getVipDevice() && !IapCache.getVipDevice()) {
                if (item.isVip) {
                    // Confirming the dialog goes through selectSound, which needs a network and
                    // otherwise only shows a toast.
                    PremiumDialog(mContext as MainActivity) { selectSound(position) }.show()
                } else {
                    viewModel.selectSound(position)
                    soundType = item.typeSound
                }
            } else {
                viewModel.selectSound(position)
                soundType = item.typeSound
            }
        }
        binding.rvSound.apply {
            adapter = soundAdapter
            layoutManager = GridLayoutManager(context, 3)
        }

    }

    /**
     * This does nothing while SoundPlayerHelper.isClickAllowed() is false. The interstitial is enabled
     * only for the CTR_SPAM variant.
     */
    fun showAdThenClose() {

        if (!SoundPlayerHelper.isClickAllowed()) return
        setInterstitialAdEnabled(ctrSpam)
        setInterstitialAdDelay(7000L)
        showFullAd(object : AdCloseListener {
            override fun onResult(isAdShown: Boolean) {
                if (isAdShown) {
                    resetAdManager()
                }
                // The screen closes when no ad was shown, or when an ad was shown and clicks are
                // allowed again at that moment; in any other case it stays open.
                if (SoundPlayerHelper.isClickAllowed() || !isAdShown) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        closeAfterAd()
                    }, 100L)
                }
            }
        })

    }

    /**
     * Stops the preview without persisting anything, so edits made on this screen are not saved;
     * the saved volume is put back.
     */
    private fun closeAfterAd() {
        // The restore uses the same half-of-maximum default as initSettings, so both agree when no
        // volume was ever saved.
        this@SoundFragment.soundAdapter?.stopSound()
        (mContext as MainActivity).setAudioVolume(Prefs.getInt("KEY_VOLUME", (mContext as MainActivity).getMaxVolume().toInt() / 2))
        onBackFragment()
    }

    /**
     * Stops the preview first, then applies the volume to the device and stores the four settings
     * before leaving; it runs only from onSaveClicked's ad callback.
     */
    private fun saveAndExit() {
        this@SoundFragment.soundAdapter?.stopSound()
        Prefs.putBoolean("KEY_SOUND", soundOn)
        Prefs.putInt("TYPE_SOUND", soundType)
        (mContext as MainActivity).setAudioVolume(volume)
        Prefs.putInt("KEY_VOLUME", volume)
        Prefs.putInt("KEY_SOUND_LENGTH", soundLength)
        onBackFragment()

    }

    /**
     * This follows the same gating as showAdThenClose but passes ratio = 1, and on close
     * it saves instead of discarding.
     */
    private fun onSaveClicked(view: View) {
        if (!SoundPlayerHelper.isClickAllowed()) return
        setInterstitialAdEnabled(ctrSpam)
        setInterstitialAdDelay(7000L)
        showInterstitialAdIfAllowed(
            ratio = 1,
            listener = object : AdCloseListener {
                override fun onResult(isAdShown: Boolean) {
                    if (isAdShown) {
                        resetAdManager()
                    }
                    if (SoundPlayerHelper.isClickAllowed() || !isAdShown) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            saveAndExit()
                        }, 100L)
                    }
                }
            }
        )

    }

    /**
     * Back always discards the edits, going through the same interstitial gate as saving.
     */
    private fun onBackClicked(view: View) {
        showAdThenClose()
    }

    override fun setupDeferred() {
        viewModel.sounds.observe(viewLifecycleOwner) {
            // Every list update reaches the adapter, but the stored selection is applied only
            // once, on the first non-empty list.
            soundAdapter?.updateData(it)
            if (it.isNotEmpty() && firstLoad) {
                firstLoad = false
                // The saved soundType is passed as the position to highlight.
                viewModel.selectSound(soundType)
            }
        }

        // Sent back by the VIP screen after an upgrade, so the pending VIP sound becomes the
        // selection.
        getNavResultLiveData("IS_BECOME_VIP")
            ?.observe(viewLifecycleOwner) { result ->
                if (result == true) {
                    // Clearing the result before acting keeps it from firing again when the view
                    // is recreated and observes anew.
                    removeNavResult("IS_BECOME_VIP")
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.selectSound(selectedSound)
                        soundType = selectedSound
                    }
                }
            }
        // The user came back from the VIP screen without upgrading, so the unchanged soundType is
        // applied again.
        getNavResultLiveData("IS_BACK_VIP")
            ?.observe(viewLifecycleOwner) { result ->
                if (result == true) {
                    removeNavResult(
                        "IS_BACK_VIP"
                    )
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.selectSound(soundType)
                    }
                }
            }
    }

    override fun setupData() {
        binding.apply {
            includedToolbarBinding.llDone.setOnClickListener { onSaveClicked(it) }
            includedToolbarBinding.llBack.setOnClickListener { onBackClicked(it) }

            // The device volume follows the drag so the preview is heard at the new level, and
            // fromUser skips values set by code such as initSettings.
            sbVolume.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    (mContext as MainActivity).setAudioVolume(value.toInt())
                }
            }

            sbVolume.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {

                }

                override fun onStopTrackingTouch(slider: Slider) {
                    volume = slider.value.toInt()
                }
            })
            sbSoundLength.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {

                }

                // Like volume, the length field is taken only when a drag ends.
                override fun onStopTrackingTouch(slider: Slider) {
                    soundLength = slider.value.toInt()
                }
            })
            // The switch only updates the field; nothing is stored until the user saves.
            switchSetting.setOnCheckedChangeListener { compoundButton, value ->
                soundOn = value
            }

        }
    }

    override fun setupListeners() {
        ViewVisibilityHelper.resize(
            binding.imgBannerSound, 1080, 399
        )
        ViewVisibilityHelper.resize(binding.includedToolbarBinding.imgBack, 64)
    }

    override fun onViewReady(view: View) {

    }


    /**
     * Both branches pass the same pair of interstitial keys and the same pair of native keys, in
     * opposite order, chosen by isAltAdIds.
     */
    override fun onViewCreatedStart() {
        if (isAdEnabled()) {
            if (AdRemoteConfig.instance.isAltAdIds) {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002"
                    )
                )
                initNativeAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004"))
            } else {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000001"
                    )
                )
                initNativeAdWithKeys(arrayOf("ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000003"))
            }
        } else {
            // When ads are disabled, the plain initializers are called instead of the keyed ones.
            initInterstitialAd(
                "", "", ""
            )
            initNativeAd("", "", "")
        }
    }

    /**
     * The native ad under this fragment's tagName is dismissed before super tears down the view.
     */
    override fun onDestroyView() {
        dismissNativeAd(tagName)
        super.onDestroyView()
    }


}
