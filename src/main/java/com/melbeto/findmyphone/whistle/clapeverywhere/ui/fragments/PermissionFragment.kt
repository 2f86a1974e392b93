/*
 * Walks the user through granting three permissions (recording audio, drawing over other apps, and
 * posting notifications), then moves on to the home screen once all three grant flags are true.
 * setupViews registers the fragment as the host activity's PermissionListener and calls
 * updatePermissionLayouts, which hides the row of each permission already held and seeds the
 * flags. Tapping a row starts the activity's permission launcher, or opens the system overlay
 * settings screen. Results come back through onAudioGranted, onNotificationGranted and
 * onActivityResult; each sets its flag and switch, then calls navigateIfAllGranted. onResume
 * rechecks every state, which covers grants made in system settings. The back button tries an
 * interstitial ad before popping.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import config.AdRemoteConfig
import listener.ShowCallback as AdCallback
import app.callback.PermissionListener
import utils.AppUtils
import app.databinding.FragmentPermissionBinding
import views.ViewVisibilityHelper
import views.ViewVisibilityHelper.resize as resizeView
import views.ViewVisibilityHelper.resize as resizeViewByRatio
import app.vibrate.SoundPlayerHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity

class PermissionFragment : BaseFragment<FragmentPermissionBinding>(), PermissionListener {

    /**
     * Matched in onActivityResult to pick out the return from the overlay settings screen; results
     * with any other request code are ignored here.
     */
    private val overlayRequestCode = 101
    /**
     * Grant flags read only by navigateIfAllGranted; navigation waits until every one of them is
     * true at the same moment.
     */
    private var audioGranted = false
    private var overlayGranted = false
    private var notificationGranted = false

    override fun getLayoutId(): Int =
        R.layout.fragment_permission

    fun showAdThenBack() {
        // isClickAllowed() drops repeated taps before any ad state is changed.
        if (!SoundPlayerHelper.isClickAllowed()) return

        setInterstitialAdEnabled(true)
        setInterstitialAdDelay(7000)

        showFullAd(object : AdCallback {
            override fun onResult(success: Boolean) {
                // The ad manager is reset only after an ad was actually shown.
                if (success) resetAdManager()
                // A failed ad always leads to the pop; after a shown ad, the pop is skipped while
                // isClickAllowed() still refuses.
                if (!SoundPlayerHelper.isClickAllowed() && success) return
                // The pop is posted to the main looper and runs 100 ms later, not directly inside
                // the ad callback.
                Handler(Looper.getMainLooper()).postDelayed({ onBackFragment() }, 100)
            }
        })
    }

    override fun setupViews() {

        (mContext as MainActivity).setListeners(this)

        binding.toolbar.nameText.text =
            getString(R.string.request_permission)

        AppUtils.loadImage(mContext, binding.imgPermission, R.drawable.ic_banner_permission)

        // Also seeds the flags, so on Android versions before 13 notificationGranted starts out
        // true.
        updatePermissionLayouts()
    }

    override fun setupDeferred() {}

    override fun setupData() {

        binding.clPermissionAudio.setOnClickListener { onAudioClick(it) }
        binding.clPermissionDisplay.setOnClickListener { onOverlayClick(it) }
        binding.clPermissionNotification.setOnClickListener { onNotificationClick(it) }

        binding.toolbar.llBack.setOnClickListener { onBackClick(it) }
    }

    override fun setupListeners() {

        resizeView(binding.toolbar.imgBack, 64)
        resizeViewByRatio(binding.imgPermission, 663, 496)
        resizeView(binding.swAudio, 90)
        resizeView(binding.swCamera, 90)
        resizeView(binding.swDisplay, 90)
        resizeView(binding.swNotification, 90)
    }

    private fun onAudioClick(view: View) {

        requestAudioPermission()
    }

    private fun onOverlayClick(view: View) {

        requestOverlayPermission()
    }

    private fun onNotificationClick(view: View) {

        requestNotificationPermission()
    }

    private fun onBackClick(view: View) {

        showAdThenBack()
    }

    override fun onViewCreatedStart() {

        // Both branches pass the same two keys; isAltAdIds only swaps their order.
        if (isAdEnabled()) {
            // The preferred ad unit is tried first
            if (AdRemoteConfig.instance.isAltAdIds) {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                    )
                )
            } else {
                initInterstitialAdWithKeys(
                    arrayOf(
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000001",
                    )
                )
            }
        }
    }

    private fun navigateIfAllGranted() {

        if (audioGranted && overlayGranted && notificationGranted) {

            navigateToNext()
        }
    }

    private fun requestAudioPermission() {

        val activity = mContext as MainActivity
        // Skips the launch when the activity is going away; the same guard appears in each request
        // method.
        if (activity.isFinishing || activity.isDestroyed) return

        activity.requestPermissionAudio.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun requestOverlayPermission() {

        val activity = mContext as MainActivity
        if (activity.isFinishing || activity.isDestroyed) return

        // If overlay drawing is already allowed, nothing happens. The package URI makes the
        // settings screen open on this app's own toggle, and the outcome is read in
        // onActivityResult under overlayRequestCode.
        if (!Settings.canDrawOverlays(activity)) {

            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)

            intent.data = Uri.parse("package:${mContext.packageName}")

            @Suppress("deprecation")
            startActivityForResult(intent, overlayRequestCode)
        }
    }

    private fun requestNotificationPermission() {

        // Below API 33 (TIRAMISU) there is nothing to request; updatePermissionLayouts has already
        // hidden this row and set the flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        val activity = mContext as MainActivity
        if (activity.isFinishing || activity.isDestroyed) return

        activity.requestPermissionNotify.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    // Shows the switch when granted, otherwise the "allow" label
    private fun setPermissionState(
        switchImage: ImageView,
        granted: Boolean,
        allowText: TextView
    ) {

        if (granted) {

            ViewVisibilityHelper.show(switchImage)
            ViewVisibilityHelper.hide(allowText)

        } else {

            ViewVisibilityHelper.show(allowText)
            ViewVisibilityHelper.hide(switchImage)
        }
    }

    /**
     * Updates switches and flags, but unlike updatePermissionLayouts it never hides or shows the
     * rows. Below Android 13 it leaves notificationGranted as it was.
     */
    private fun refreshPermissionStates() {

        if ((mContext as MainActivity).hasPermission(Manifest.permission.RECORD_AUDIO)) {

            setPermissionState(binding.swAudio, true, binding.tvAllowAudio)
            audioGranted = true

        } else {

            setPermissionState(binding.swAudio, false, binding.tvAllowAudio)
            audioGranted = false
        }

        if (Settings.canDrawOverlays(mContext as MainActivity)) {

            setPermissionState(binding.swDisplay, true, binding.tvAllowDisplay)
            overlayGranted = true

        } else {

            setPermissionState(binding.swDisplay, false, binding.tvAllowDisplay)
            overlayGranted = false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if ((mContext as MainActivity).hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {

                setPermissionState(binding.swNotification, true, binding.tvAllowNotification)
                notificationGranted = true

            } else {

                setPermissionState(binding.swNotification, false, binding.tvAllowNotification)
                notificationGranted = false
            }
        }
    }

    /**
     * Rows for permissions already held are hidden outright; missing ones stay visible for the
     * user to tap.
     */
    private fun updatePermissionLayouts() {

        if ((mContext as MainActivity).hasPermission(Manifest.permission.RECORD_AUDIO)) {

            ViewVisibilityHelper.hide(binding.clPermissionAudio)
            audioGranted = true

        } else {

            ViewVisibilityHelper.show(binding.clPermissionAudio)
            audioGranted = false
        }


        if (Settings.canDrawOverlays(mContext as MainActivity)) {

            ViewVisibilityHelper.hide(binding.clPermissionDisplay)
            overlayGranted = true

        } else {

            ViewVisibilityHelper.show(binding.clPermissionDisplay)
            overlayGranted = false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((mContext as MainActivity).hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {

                ViewVisibilityHelper.hide(binding.clPermissionNotification)
                notificationGranted = true

            } else {

                ViewVisibilityHelper.show(binding.clPermissionNotification)
                notificationGranted = false
            }

        } else {

            // No runtime notification permission before Android 13
            ViewVisibilityHelper.hide(binding.clPermissionNotification)
            notificationGranted = true
        }
    }

    private fun navigateToNext() {
        // Passes this fragment's destination id along with the action to the home screen and its
        // arguments true and false.
        navigateToDirectionsIfAt(
            R.id.permissionFragment,
            PermissionFragmentDirections.actionToHomeFragment(true, false)
        )
    }

    /**
     * Called by the activity once audio is granted; this may be the last missing grant, so
     * navigation is retried.
     */
    override fun onAudioGranted() {

        setPermissionState(binding.swAudio, true, binding.tvAllowAudio)

        audioGranted = true

        navigateIfAllGranted()
    }

    override fun onNotificationGranted() {

        setPermissionState(binding.swNotification, true, binding.tvAllowNotification)

        notificationGranted = true

        navigateIfAllGranted()
    }

    @Suppress("deprecation")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)

        // If overlay drawing is still refused on return, nothing changes and overlayGranted keeps
        // its old value.
        if (requestCode == overlayRequestCode) {

            if (Settings.canDrawOverlays(mContext as MainActivity)) {

                setPermissionState(binding.swDisplay, true, binding.tvAllowDisplay)

                overlayGranted = true

                navigateIfAllGranted()
            }
        }
    }

    override fun onViewReady(view: View) {}

    override fun onResume() {

        super.onResume()

        // Rechecking on every resume catches permissions the user changed in system settings, and
        // navigateIfAllGranted then moves on if nothing is missing.
        refreshPermissionStates()

        navigateIfAllGranted()
    }
}
