package com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities

import android.app.Dialog
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import android.os.Bundle
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.callback.PermissionListener
import app.dialog.ExitAppDialog
import app.dialog.FixClapDialog
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseActivity
import com.melbeto.findmyphone.whistle.clapeverywhere.models.LogEvents
import tracking.EventTracker
import utils.Prefs
import viewmodels.ThemeViewModel

/**
 * Hosts the screens (nav_graph): the language screen on a first run, home afterwards. Holds what
 * the screens share: permission requests and checks, the theme view model, the media volume.
 */
class MainActivity : BaseActivity() {

    /** The dialog a screen keeps open over the activity (the fix-clap dialog from home). */
    var permissionDialog: Dialog? = null

    /** Set when a permission was just granted; home then starts a new ad session once. */
    var isPermissionsGranted = false

    val mainViewModel: ThemeViewModel by lazy { ViewModelProvider(this)[ThemeViewModel::class.java] }

    private var permissionListener: PermissionListener? = null
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    private val navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val requestPermissionAudio =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                isPermissionsGranted = true
                permissionListener?.onAudioGranted()
            }
        }

    val requestPermissionNotify =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                isPermissionsGranted = true
                permissionListener?.onNotificationGranted()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        initBeforeCreate()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The themes are written to the database once, on the first run.
        if (!Prefs.getBoolean("IS_THEMES_SEEDED", false)) {
            mainViewModel.addDataTheme(this)
            Prefs.putBoolean("IS_THEMES_SEEDED", true)
        }
        // The language screen writes INSTALLED_SYSTEM_LANGUAGE; until then the app starts there.
        val navController = navHost.navController
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        graph.startDestination =
            if (Prefs.getBoolean("INSTALLED_SYSTEM_LANGUAGE", false)) R.id.homeFragment else R.id.languageFragment
        navController.graph = graph
    }

    override fun onResume() {
        super.onResume()
        // Back from the system settings the fix-clap dialog re-checks and closes once all is allowed.
        (permissionDialog as? FixClapDialog)?.takeIf { it.isShowing }?.run {
            updatePermissionState()
            dismissIfGranted()
        }
    }

    override fun onBackPressed() {
        if (navHost.navController.currentDestination?.id == R.id.homeFragment) {
            ExitAppDialog(this) { finish() }.show()
        } else {
            super.onBackPressed()
        }
    }

    /** Notifications need no grant below Android 13. */
    fun hasPermission(permission: String): Boolean {
        if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33) return true
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun setListeners(listener: PermissionListener) {
        permissionListener = listener
    }

    fun logEvent(event: LogEvents) {
        EventTracker.getInstance(this).logEvent(event.name, null)
    }

    /** Asks Play for a published update and, when one is there, starts its flexible flow. */
    fun checkAppUpdate() {
        val manager = AppUpdateManagerFactory.create(this)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                manager.startUpdateFlow(info, this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            }
        }
    }

    fun getMaxVolume(): Float = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()

    /** The alert sound plays on the music stream (MediaClassificationService). */
    fun setAudioVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /** The chosen LANGUAGE_CODE is applied at once, so the next screens are in that language. */
    fun onLanguageSelected() {
        initBeforeCreate()
    }
}
