/*
 * Home screen that starts and stops AudioClassificationService from a bell control, keeps the bell
 * image and caption in step with whether that service is running, and sends the user to the flash,
 * sound, theme, vibrate, how-to, setting and VIP screens. Activation needs the record-audio
 * permission, overlay permission and notification permission; when any is missing, the user goes
 * to the permission screen instead. The ctrSpam flag, read once from remote config, picks which of
 * two native ad containers is shown and filled; offline or VIP devices get no ads. Flash, sound
 * and vibrate switches are stored as booleans in Prefs.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import config.AbGroup
import config.AdRemoteConfig
import ads.fullscreen.IapCache
import ads.fullscreen.AdSession
import android.Manifest
import android.annotation.SuppressLint
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import args.HomeFragmentArgs
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.models.LogEvents
import com.melbeto.findmyphone.whistle.clapeverywhere.service.AudioClassificationService
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import app.databinding.FragmentHomeBinding
import app.dialog.BecomeVipDialog
import app.dialog.FixClapDialog
import app.dialog.PermissionDialog
import app.dialog.RateAppDialog
import views.ViewVisibilityHelper.hide
import views.ViewVisibilityHelper.show
import views.ViewVisibilityHelper.resize as resizeSquare
import views.ViewVisibilityHelper.resize as resizeView
import helpers.ServiceHelper
import app.vibrate.SoundPlayerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.callbacks.NativeAdListener as AdHideCallback
import utils.Prefs
import androidx.core.content.ContextCompat
import utils.AppUtils
import utils.ToastHelper
import utils.AppUtils.loadImage as setImage

/**
 * Keeps the new FixClapDialog in the activity's permissionDialog field before showing it, so the
 * activity holds a reference to the dialog. Assumes the fragment's mContext is a MainActivity; any
 * other context fails at the cast.
 */
private fun showFixClapDialog(fragment: HomeFragment, view: View) {
    (fragment.mContext as MainActivity).permissionDialog =
        FixClapDialog(fragment.mContext as MainActivity)
    (fragment.mContext as MainActivity).permissionDialog?.show()
}

/**
 * The BaseFragment hooks overridden here split the work: setupViews sets initial state and handles
 * navigation arguments, setupData wires clicks and switches, setupListeners sizes views, and
 * onViewCreatedStart prepares ad keys.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Evaluated once when the fragment instance is created, so a remote-config change only affects
     * fragment instances created afterward. True selects nativeLayout1 and adsLayout1; false
     * selects nativeLayout and adsLayout.
     */
    private var ctrSpam = AdRemoteConfig.instance.adGroup == AbGroup.CTR_SPAM

    /**
     * Works as a toggle based on the live service state rather than a stored flag. If the service
     * is running it is stopped; otherwise it is started only when all three permissions are
     * present.
     */
    private fun onActivateClicked() {
        val mainActivity = mContext as MainActivity
        if (ServiceHelper.isRunning(
                mContext,
                AudioClassificationService::class.java
            )
        ) {
            setDeactivatedState(mainActivity)
        } else {
            if (mainActivity.hasPermission(Manifest.permission.RECORD_AUDIO) &&
                Settings.canDrawOverlays(mainActivity) &&
                mainActivity.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                mainActivity.logEvent(LogEvents.OPEN_ACTIVE_CLAP)
                setActivatedState(mainActivity)
            } else {
                // When any permission is missing, the service is not started; the user is sent to
                // the permission screen instead.
                navigateToActionIfAt(
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_permissionFragment
                )
            }
        }
    }

    /**
     * Each open*Settings method shares one pattern: the SoundPlayerHelper click gate can drop the
     * tap entirely, otherwise a generic home-click event and a screen-specific event are logged
     * before navigating.
     */
    private fun openFlashSettings() {
        if (!SoundPlayerHelper.isClickAllowed()) return
        sendLog(LogEvents.TEST_CLICK_HOME)
        sendLog(LogEvents.OPEN_FLASH)
        navigateToActionIfAt(
            R.id.homeFragment,
            R.id.action_homeFragment_to_flashFragment
        )
    }

    private fun openSoundSettings() {
        if (!SoundPlayerHelper.isClickAllowed()) return
        sendLog(LogEvents.TEST_CLICK_HOME)
        sendLog(LogEvents.OPEN_SOUND)
        navigateToActionIfAt(
            R.id.homeFragment,
            R.id.action_homeFragment_to_soundFragment
        )
    }

    private fun openThemeSettings() {
        if (!SoundPlayerHelper.isClickAllowed()) return
        sendLog(LogEvents.TEST_CLICK_HOME)
        sendLog(LogEvents.OPEN_THEME)
        navigateToActionIfAt(
            R.id.homeFragment,
            R.id.action_homeFragment_to_themeFragment
        )
    }

    private fun openVibrateSettings() {
        if (!SoundPlayerHelper.isClickAllowed()) return

        sendLog(LogEvents.TEST_CLICK_HOME)
        sendLog(LogEvents.OPEN_VIBRATE)

        navigateToActionIfAt(R.id.homeFragment, R.id.action_homeFragment_to_vibrateFragment)
    }


    /**
     * When offline or premium, both containers are hidden and no ad request is made.
     */
    private fun loadNativeAds() {
        if (!AppUtils.isNetworkAvailable(context)) {
            hide(binding.nativeLayout)
            hide(binding.nativeLayout1)
            return
        }
        if (IapCache.getVipDevice()) {
            hide(binding.nativeLayout)
            hide(binding.nativeLayout1)
            return
        }
        // Runs on lifecycleScope, so the block is tied to the fragment's lifecycle and runs on the
        // main thread, where the binding views can be touched.
        lifecycleScope.launch(Dispatchers.Main) {
            // The activity flag is cleared right after the reset, so AdSession is reset only once
            // per time the activity sets isPermissionsGranted.
            if ((activity as MainActivity).isPermissionsGranted) {
                AdSession.get().reset()
                (activity as MainActivity).isPermissionsGranted = false
            }

            // In both branches, a failed load hides the whole container, while a shown ad hides
            // only that container's shimmer placeholder. A null tagName is passed as an empty tag.
            if (ctrSpam) {
                loadNativeAd(binding.adsLayout1, tagName ?: "", object : AdHideCallback {
                    override fun onFailed() {
                        hide(binding.nativeLayout1)
                    }

                    override fun onShown() {
                        hide(binding.exitDialogShimmer1)
                    }
                })
            } else {
                loadAltNativeAd(binding.adsLayout, tagName ?: "", object : AdHideCallback {
                    override fun onFailed() {
                        hide(binding.nativeLayout)
                    }

                    override fun onShown() {
                        hide(binding.exitDialogShimmer)
                    }
                })
            }
        }
    }

    /**
     * The bell image and caption change before the service start call. Callers must have checked
     * the three permissions first, as onActivateClicked and setupViews do.
     */
    private fun setActivatedState(mainActivity: MainActivity) {
        setImage(mainActivity.applicationContext, binding.bellImage, R.drawable.ic_activate_bell)
        binding.clickText.text = mContext.getString(R.string.click_to_deactivate)

        ServiceHelper.start(
            mainActivity, AudioClassificationService::class.java
        )
        Prefs.getBoolean("IS_SHOW_DIALOG_ACTIVE", false)
    }

    /**
     * Mirrors setActivatedState, but uses mContext rather than the activity to stop the service.
     */
    private fun setDeactivatedState(mainActivity: MainActivity) {
        setImage(mainActivity.applicationContext, binding.bellImage, R.drawable.ic_un_activate_bell)
        binding.clickText.text =
            mContext.getString(R.string.click_to_activate)
        ServiceHelper.stop(
            mContext, AudioClassificationService::class.java
        )
    }

    override fun setupViews() {
        // This visibility choice matches the container that loadNativeAds fills for the same
        // ctrSpam value.
        if (ctrSpam) {
            hide(binding.nativeLayout)
            show(binding.nativeLayout1)
        } else {
            hide(binding.nativeLayout1)
            show(binding.nativeLayout)
        }
        if (!Prefs.getBoolean("KEY_SHOW_CASE", false)) {
            Prefs.getBoolean("IS_SHOW_DIALOG_PERMISSION", false)
        }
        // For VIP devices only nativeLayout is hidden here; loadNativeAds then hides both
        // containers for VIP devices.
        if (IapCache.getVipDevice()) {
            hide(binding.nativeLayout)
        }

        loadNativeAds()
        hide(binding.viewCustomBinding.rlParent)
        show(binding.soundAndThemeLayout)
        show(binding.flashAndVibrateLayout)
        setImage(mContext, binding.rateImage, R.drawable.ic_banner_rate)
        setImage(mContext, binding.fixBugImage, R.drawable.ic_banner_fix_clap)
        setImage(mContext, binding.premiumImage, R.drawable.ic_banner_home_premium)
        setImage(mContext, binding.bellBackgroundImage, R.drawable.ic_bg_bell)
        setImage(mContext, binding.bellImage, R.drawable.ic_un_activate_bell)
        setImage(mContext, binding.bannerHowToUseImage, R.drawable.ic_banner_how_to_use)
        val mainActivity = mContext as MainActivity
        mainActivity.checkAppUpdate()
        // The delegate is local, so the arguments are read again on each setupViews call; that is
        // why the keys are removed from arguments below once handled.
        val navArgs by navArgs<HomeFragmentArgs>()
        // A startService argument activates the service only when all three permissions are
        // already granted; otherwise the bell stays inactive and nothing else happens.
        if (navArgs.startService && !mainActivity.isFinishing) {
            if (mainActivity.hasPermission(Manifest.permission.RECORD_AUDIO) && Settings.canDrawOverlays(
                    mainActivity
                ) && mainActivity.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                mainActivity.logEvent(LogEvents.REQUEST_PERMISSION_SUCCESS)
                setActivatedState(mainActivity)
            }
            // Removing the key means a later setupViews call, for example after returning to this
            // screen, does not repeat the activation.
            arguments?.remove("startService")
        }
        // A resetService request has an effect only if the service is already running; a stopped
        // service is left stopped.
        if (navArgs.resetService && !mainActivity.isFinishing) {
            if (ServiceHelper.isRunning(mContext, AudioClassificationService::class.java)) {
                // Restart the service: stop it, wait a second, then start it again if still permitted.
                CoroutineScope(Dispatchers.Main).launch {
                    setDeactivatedState(mainActivity)
                    delay(1000)
                    if (mainActivity.hasPermission(Manifest.permission.RECORD_AUDIO) && Settings.canDrawOverlays(
                            mainActivity
                        ) && mainActivity.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
                    ) {
                        setActivatedState(mainActivity)
                    }
                }
            }
            arguments?.remove("resetService")
        }
        // Resyncs the bell with the real service state after the argument handling above. Only the
        // running branch sets the caption colour; the stopped branch keeps whatever colour the
        // caption already has.
        if (ServiceHelper.isRunning(
                mContext,
                AudioClassificationService::class.java
            )
        ) {
            setImage(mainActivity, binding.bellImage, R.drawable.ic_activate_bell)
            binding.clickText.text = mainActivity.getString(R.string.click_to_deactivate)
            binding.clickText.setTextColor(
                ContextCompat.getColor(
                    mainActivity,
                    R.color.color_text
                )
            )
        } else {
            setImage(mainActivity, binding.bellImage, R.drawable.ic_un_activate_bell)
            binding.clickText.text = mainActivity.getString(R.string.click_to_activate)
        }
        // The dialog appears whenever this flag is false, which is its default. Its button goes
        // through onActivateClicked, so it follows the same permission check as tapping the bell.
        if (!Prefs.getBoolean("IS_SHOW_DIALOG_PERMISSION", false)) {
            PermissionDialog(
                context = mainActivity,
                onClick = { onActivateClicked() },
            ).show()
        }
        // The rate banner defaults to visible when the key has never been written; its image and
        // both texts are shown or hidden together.
        if (Prefs.getBoolean("IS_SHOW_API_RATE", true)) {
            show(binding.rateImage)
            show(binding.rateUsText)
            show(binding.rateAppText)
        } else {
            hide(binding.rateImage)
            hide(binding.rateUsText)
            hide(binding.rateAppText)
        }
        // SHOW_RATE defaults to false, so the rating request only starts from here once that key
        // has been stored as true.
        if (Prefs.getBoolean("SHOW_RATE", false)) {
            requestAppRating()
        }
    }

    override fun setupDeferred() {

    }

    @SuppressLint("WrongConstant")
    override fun setupData() {
        // The bell background, bell image and caption are three tap targets that all run the same
        // toggle.
        binding.bellBackgroundImage.setOnClickListener { view ->
            onActivateClicked()
        }
        binding.bellImage.setOnClickListener { view ->
            onActivateClicked()
        }
        binding.clickText.setOnClickListener { view ->
            onActivateClicked()
        }
        binding.howLayout.setOnClickListener { view ->
            sendLog(LogEvents.OPEN_USING)
            navigateToActionIfAt(
                R.id.homeFragment,
                R.id.action_homeFragment_to_usingFragment
            )
        }
        // Each switch's state is loaded from Prefs, defaulting to on, before its listener is
        // attached. As a result, setting isChecked here does not write the value back.
        CoroutineScope(Dispatchers.Main).launch {
            binding.flashSwitch.isChecked = Prefs.getBoolean("KEY_FLASH", true)
            binding.vibrateSwitch.isChecked = Prefs.getBoolean("KEY_VIBRATE", true)
            binding.soundSwitch.isChecked = Prefs.getBoolean("KEY_SOUND", true)
            (mContext as MainActivity).getMaxVolume()
            binding.vibrateText.isSelected = true
            binding.textView.isSelected = true
            binding.soundText.isSelected = true
            // Each switch listener stores exactly the new checked state under its key; the early
            // return only skips the write of false.
            binding.flashSwitch.setOnCheckedChangeListener { compoundButton, switchOn ->
                if (switchOn) {
                    Prefs.putBoolean("KEY_FLASH", true)
                    return@setOnCheckedChangeListener
                }
                Prefs.putBoolean("KEY_FLASH", false)
            }
            binding.soundSwitch.setOnCheckedChangeListener { compoundButton, switchOn ->
                if (switchOn) {
                    Prefs.putBoolean("KEY_SOUND", true)
                    return@setOnCheckedChangeListener
                }
                Prefs.putBoolean("KEY_SOUND", false)
            }
            binding.vibrateSwitch.setOnCheckedChangeListener { compoundButton, switchOn ->
                if (switchOn) {
                    Prefs.putBoolean("KEY_VIBRATE", true)
                    return@setOnCheckedChangeListener
                }
                Prefs.putBoolean("KEY_VIBRATE", false)
            }

        }

        binding.settingLayout.setOnClickListener { view ->
            navigateToActionIfAt(
                R.id.homeFragment,
                R.id.action_homeFragment_to_settingFragment
            )
        }
        // The VIP entry and the premium banner behave the same. Offline, they show a toast. Online
        // on a VIP device, they show BecomeVipDialog. Online otherwise, they open the VIP screen.
        binding.vipLayout.setOnClickListener { view ->
            if (AppUtils.isNetworkAvailable(mContext)) {
                if (IapCache.getVipDevice()) {
                    BecomeVipDialog(mContext as MainActivity, { }, true).show()
                    return@setOnClickListener
                }
                navigateToActionIfAt(R.id.homeFragment, R.id.action_homeFragment_to_vipFragment)
                return@setOnClickListener
            }
            ToastHelper.showToast(getString(R.string.network_not_available))
        }

        binding.premiumImage.setOnClickListener { view ->
            if (AppUtils.isNetworkAvailable(mContext)) {
                if (IapCache.getVipDevice()) {
                    BecomeVipDialog(mContext as MainActivity, { }, true).show()
                    return@setOnClickListener
                }
                navigateToActionIfAt(R.id.homeFragment, R.id.action_homeFragment_to_vipFragment)
                return@setOnClickListener
            }
            ToastHelper.showToast(getString(R.string.network_not_available))
        }
        // The dialog receives requestAppRating as its rateApp callback, the same request that
        // setupViews makes when SHOW_RATE is true.
        binding.rateImage.setOnClickListener { view ->
            RateAppDialog(
                mContext as MainActivity,
                rateApp = { requestAppRating() }
            ).show()
        }
        binding.vibrateLayout.setOnClickListener { view ->
            openVibrateSettings()
        }
        binding.flashlightLayout.setOnClickListener { view ->
            openFlashSettings()
        }
        binding.soundLayout.setOnClickListener { view ->
            openSoundSettings()
        }
        binding.themeLayout.setOnClickListener { view ->
            openThemeSettings()
        }
        // These tiles in viewCustomBinding reuse the same open*Settings handlers as the main
        // layout, so the click gate and logging are shared. Their parent rlParent is hidden in
        // setupViews.
        binding.viewCustomBinding.clVibrate.setOnClickListener { view ->
            openVibrateSettings()
        }
        binding.viewCustomBinding.clTheme.setOnClickListener { view ->
            openThemeSettings()
        }
        binding.viewCustomBinding.clFlashlight.setOnClickListener { view ->
            openFlashSettings()
        }
        binding.viewCustomBinding.clSound.setOnClickListener { view ->
            openSoundSettings()
        }

        // The fix-clap banner is routed through the top-level helper, which stores the dialog on
        // the activity.
        binding.fixBugImage.setOnClickListener { view ->
            showFixClapDialog(this, view)
        }

    }

  override fun setupListeners() {
    // Both aliases point to the same ViewVisibilityHelper.resize. Two-argument calls pass a width
    // and a height; one-argument calls pass a single size.
    resizeView(binding.logoTextImage, 480, 48)
    resizeSquare(binding.settingImage, 64)
    resizeSquare(binding.vipImage, 64)
    resizeSquare(binding.bellBackgroundImage, 379)
    resizeSquare(binding.bellImage, 243)
    resizeView(binding.bannerHowToUseImage, 960, 292)
    resizeSquare(binding.howImage, 64)
    resizeView(binding.flashBackgroundImage, 460, 269)
    resizeView(binding.vibrateBackgroundImage, 460, 269)
    resizeView(binding.soundBackgroundImage, 460, 269)
    resizeView(binding.themeBackgroundImage, 460, 269)
    resizeSquare(binding.flashImage, 130)
    resizeSquare(binding.vibrateImage, 130)
    resizeSquare(binding.soundImage, 130)
    resizeSquare(binding.themeImage, 130)
    resizeView(binding.rateImage, 968, 272)
    resizeView(binding.fixBugImage, 968, 272)
    resizeView(binding.premiumImage, 968, 272)
    resizeSquare(binding.expandFlashImage, 64)
    resizeSquare(binding.expandVibrateImage, 64)
    resizeSquare(binding.expandSoundImage, 64)
    resizeSquare(binding.expandThemeImage, 64)
    resizeView(binding.viewCustomBinding.clTheme, 458, 409)
    resizeView(binding.viewCustomBinding.clSound, 458, 466)
    resizeView(binding.viewCustomBinding.clVibrate, 458, 466)
    resizeView(binding.viewCustomBinding.clFlashlight, 458, 409)
}

    override fun onViewReady(view: View) = Unit

    override fun onViewCreatedStart() {
        // Two native ad keys are registered, and isAltAdIds only swaps their order: true puts the
        // first key first, false puts the second key first.
        if (isAdEnabled()) {
            if (AdRemoteConfig.instance.isAltAdIds) {
                val adId = "YOUR_NATIVE_AD_UNIT_ID_1"
                val adIdAlt = "YOUR_NATIVE_AD_UNIT_ID_2"
                initNativeAdWithKeys(arrayOf(adId, adIdAlt))
            } else {
                val adId = "YOUR_NATIVE_AD_UNIT_ID_2"
                val adIdAlt = "YOUR_NATIVE_AD_UNIT_ID_1"
                initNativeAdWithKeys(arrayOf(adId, adIdAlt))
            }
        }

    }

    override fun onDestroyView() {
        // The native ad registered under this fragment's tag is dismissed before the base class
        // tears down the view.
        dismissNativeAd(tagName)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_home
}
