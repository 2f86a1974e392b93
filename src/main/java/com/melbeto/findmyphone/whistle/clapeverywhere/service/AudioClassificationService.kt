/*
 * Listens through the microphone, classifies about one second of audio at a time with a TensorFlow
 * Lite audio classifier, and when a clap, whistle or hands label is found raises a full-screen
 * overlay with flashlight, vibration and sound feedback. onCreate starts the foreground
 * notification, applies the stored locale, and sets up the classifier, which starts recording only
 * if the microphone permission is granted. It then creates the feedback components and, with
 * overlay permission, inflates the overlay. A one-thread scheduler calls classifyAudio every
 * second, and the isRecording flag it reads is shared with the main-thread view code: showView
 * pauses detection and goneView resumes it. The overlay binding is one of two generated layouts
 * chosen by the stored theme, so most view methods branch on its runtime type.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.media.AudioRecord
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ads.fullscreen.AdConfig
import ads.fullscreen.IapCache
import adsize.BannerSize
import anim.SpringInterpolator
import bannerads.BannerAdListener
import bannerads.BannerAdsHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.databases.AppDatabase
import com.melbeto.findmyphone.whistle.clapeverywhere.models.LogEvents
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.SplashActivity
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.TutorialActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.ViewFindByPhoneBinding
import app.databinding.ViewFindByPhoneCustomBinding
import app.vibrate.FlashlightController
import helpers.ServiceHelper as ServiceUtils
import app.vibrate.SoundPlayerHelper
import app.vibrate.VibratorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import flow.AdFlow as MediationType
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.support.label.Category
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import org.tensorflow.lite.task.core.BaseOptions
import revenue.AdRevenueTracker
import tracking.EventTracker
import config.AdRemoteConfig
import utils.AppUtils
import utils.DebugLog as LogUtils
import utils.Prefs as PrefsUtils
import utils.ToastHelper as ToastUtils
import views.ViewVisibilityHelper
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AudioClassificationService : Service() {


    /**
     * Tag for logcat output from this service.
     */
    private val TAG = AudioClassificationService::class.simpleName
    private val CHANNEL_ID = "Audio_Class_Channel"
    /**
     * Id under which startForegroundNotification promotes the service; on API 26 onCreate and
     * onStartCommand first use a blank notification with id 1.
     */
    private var NOTIFICATION_ID = 5555

    private lateinit var audioClassifier: AudioClassifier
    private lateinit var tensorAudio: TensorAudio

    /**
     * Model file name passed to AudioClassifier.createFromFileAndOptions, which looks it up among
     * the app's assets.
     */
    private var modelFile = "yamnet.tflite"
    private var numThreads = 2
    /**
     * The classifier itself keeps at most MAX_RESULTS categories per head, each scoring at least
     * SCORE_THRESHOLD. PROBABILITY_THRESHOLD is the second cut applied in classifyAudio before
     * onResult is called.
     */
    private var SCORE_THRESHOLD = 0.3f
    private var MAX_RESULTS = 3
    private var PROBABILITY_THRESHOLD = 0.2

    // Controls whether audio classification runs
    private var isRecording = true

    private var soundPlayerKey = SoundPlayerHelper.getLayoutConfigKey()

    private lateinit var audioRecord: AudioRecord
    /**
     * Created by startRecording and shut down by release; its single thread runs every
     * classifyAudio pass.
     */
    private var executor: ScheduledThreadPoolExecutor? = null

    private lateinit var windowManager: WindowManager
    private lateinit var paramView: WindowManager.LayoutParams
    private lateinit var binding: ViewDataBinding
    /**
     * True once goneView has hidden the overlay and stopped feedback. It keeps releaseControllers
     * from running twice, and showView sets it back to false.
     */
    private var isGone = false

    private var flashlightController: FlashlightController? = null
    private var mediaIntent: Intent? = null
    private var vibratorUtils: VibratorUtils? = null
    /**
     * Length in seconds, read in initComponents with a default of 30. It sets both how long the
     * overlay stays up and how long the flash and vibration run.
     */
    private var soundLength: Int = 0
    /**
     * Main-thread scope that owns the current show-then-hide timer; cancelling it drops a pending
     * automatic hide.
     */
    private var viewScope: CoroutineScope? = null
    private var bannerAdsHelper: BannerAdsHelper? = null
    /**
     * Theme row loaded on the IO thread in initView; it picks the overlay layout and fills its
     * texts and images.
     */
    private var themeModel: ThemeModel? = null

    /**
     * Applies the stored language code, defaulting to "en", to this service's resources, so later
     * getString calls for toasts use that language.
     */
    private fun updateLocale() {
        val languageCode = PrefsUtils.getString("LANGUAGE_CODE", "en")
        val locale = Locale(languageCode)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Builds the banner helper from separate unit ids; only the first three parameters are passed
     * on.
     */
    private fun initAdHelper(
        bannerId: String,
        mediumRectangleId: String?,
        interstitialId: String?,
        useTestAds: Boolean = false
    ) {
        bannerAdsHelper =
            BannerAdsHelper.create(
                bannerId,
                mediumRectangleId,
                interstitialId
            )
    }

    /**
     * Builds the banner helper in mediation mode from the given id array, whose order
     * initComponents chooses.
     */
    private fun initMediationAds(arrId: Array<String>) {
        bannerAdsHelper = BannerAdsHelper.createMediation(
            MediationType.MEDIATION_DROP,
            arrId
        )
    }

    /**
     * Returns early when no overlay was inflated, which also skips all feedback. Otherwise it sets
     * isRecording to false, so classifyAudio passes stop until goneView resumes them, and starts
     * the banner load. It then shows the overlay with an automatic hide after soundLength seconds
     * and begins flash, vibration and sound.
     */
    private fun showView() {
        if (!::binding.isInitialized) return
        isRecording = false
        loadAdsBanner()
        // Dropping the previous scope cancels its pending delay, so an older timer cannot hide a
        // newer showing early.
        viewScope?.cancel()
        viewScope = CoroutineScope(Dispatchers.Main)
        viewScope?.launch {
            if (binding is ViewFindByPhoneBinding) {
                ViewVisibilityHelper.show((binding as ViewFindByPhoneBinding).rootLayout)
            } else if (binding is ViewFindByPhoneCustomBinding) {
                ViewVisibilityHelper.show((binding as ViewFindByPhoneCustomBinding).rootLayout)
            }
            animateBell()

            // time open view
            delay(soundLength * 1000L)
            // Reached only if the scope was not cancelled while waiting; with the default
            // soundLength of 30 the overlay stays up 30 × 1000 = 30000 ms.
            goneView()
        }
        // Runs outside the coroutine on the calling thread, which is the scheduler thread when
        // triggered through classifyAudio and onResult.
        startFeedback()
        // Arms goneView so its next call stops the feedback started just above.
        isGone = false
    }

    /**
     * Hides the overlay and stops feedback, then opens the tutorial when online and not VIP, or
     * the splash screen otherwise. Both open in a fresh, cleared task, since a service context
     * needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    private fun openStartScreen() {
        goneView()
        val intent: Intent
        if (AppUtils.isNetworkAvailable(applicationContext) && !IapCache.getVipDevice()) {
            intent = Intent(applicationContext, TutorialActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else {
            intent = Intent(applicationContext, SplashActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Stored before the activity starts, so the launched screen can already read it.
        PrefsUtils.putBoolean("SHOW_RATE", true)
        startActivity(intent)
    }

    // Starts recording and classifies the audio every second
    private fun startRecording() {
        // Set even when the AudioRecord turns out to be uninitialized; in that case no scheduler
        // exists, so the flag has no effect.
        isRecording = true

        // Check if the AudioRecord is ready to record audio
        if (audioRecord.state == AudioRecord.STATE_INITIALIZED) {

            // Nothing to do if the AudioRecord is already recording
            if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                // Leaving here keeps a second call from creating a second scheduler over the same
                // AudioRecord.
                return
            }

            // Start recording and create the scheduler to collect the recording audio data
            audioRecord.startRecording()
            // The first pass runs at once, then one every 1000 ms; a pass that overruns delays the
            // next rather than overlapping it.
            executor = ScheduledThreadPoolExecutor(1)
            executor?.scheduleAtFixedRate(
                { classifyAudio() },
                0,
                1000,
                TimeUnit.MILLISECONDS
            )
        } else {
            // With no scheduler, classifyAudio never runs and the service only keeps its
            // notification and overlay.
            Log.e(TAG, "Failed to initialize AudioRecord")
        }

    }

    /**
     * The guard covers a classifier setup that failed before audioRecord was assigned. isRecording
     * is cleared first so a concurrent pass bails out at its guard. Then recording stops, the
     * scheduler is interrupted, and the record and classifier are freed before foreground state
     * and the banner helper are torn down.
     */
    private fun release() {
        if (!::audioRecord.isInitialized) return
        isRecording = false
        audioRecord.stop()

        ServiceUtils.stop(applicationContext, AudioClassificationService::class.java)
        executor?.shutdownNow()
        audioRecord.release()
        audioClassifier.close()
        // From API 24 the flag form removes the notification; older releases use the boolean
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        this.stopSelf()

        bannerAdsHelper?.destroy()
    }

    /**
     * Turns the torch off and resets it, cancels vibration and stops the sound service; only
     * goneView calls it, and only when isGone is false.
     */
    private fun releaseControllers() {
        flashlightController?.let {
            it.stop()
            it.resetTorch(applicationContext)
        }
        vibratorUtils?.cancel()
        stopService(mediaIntent)
    }

    // Runs one audio classification pass, called by the scheduler
    private fun classifyAudio() {
        try {
            // A pass is skipped while showView has paused detection or recording has stopped; this
            // logs at error level once per second for as long as the overlay is shown.
            if (!isRecording || audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                Log.e(TAG, "AudioRecord is not recording. State: ${audioRecord.recordingState}")
                return
            }

            // Load the recording data audio record to TensorAudio
            tensorAudio.load(audioRecord)

            // Classify the TensorAudio
            val output = audioClassifier.classify(tensorAudio)

            // filter by probability
            for (classifications in output) {
                for (category in classifications.categories) {
                    // With MAX_RESULTS at 3, a pass can call onResult up to three times per head,
                    // for example for both "Clapping" and "Hands".
                    if (category.score > PROBABILITY_THRESHOLD) {
                        Log.d(TAG, "Category: ${category.label}, Score: ${category.score}")
                        onResult(category, category.score)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, "AudioRecord is ERROR State: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }


    }

    /**
     * Does nothing below API 26. From API 26 it creates a low-importance channel and promotes the
     * service with an ongoing notification whose tap opens the tutorial in a new task. Repeated
     * calls reuse the same channel id and notification id. Any exception is only printed, so a
     * failed promotion goes no further than the stack trace.
     */
    private fun startForegroundNotification(service: Service) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(service, TutorialActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // API 31 and later require a mutability flag on PendingIntents, so
                    // FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT here.
                    PendingIntent.getActivity(this, 200, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val applicationName = service.getString(R.string.app_name)
                val description = service.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_LOW
                val channel =
                    NotificationChannel(CHANNEL_ID, applicationName, importance)
                channel.setDescription(description)
                val notificationManager = service
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                val notificationCompat = NotificationCompat.Builder(service, CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(
                        getDrawableId(
                            applicationContext,
                            "ic_small_notify"
                        )
                    )
                    .setContentTitle(service.getString(R.string.app_name))
                    .setContentText(service.getString(R.string.app_running))
                    .setContentIntent(pendingIntent)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setPriority(NotificationCompat.PRIORITY_LOW).setLargeIcon(
                        AppUtils.drawableToBitmap(
                            AppUtils.getDrawable(
                                service,
                                R.drawable.ic_app
                            )
                        )
                    )
                    .build()
                startForeground(NOTIFICATION_ID, notificationCompat)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Resolves a drawable by name at runtime; getIdentifier returns 0 when no drawable has that
     * name.
     */
    private fun getDrawableId(context: Context, path: String): Int {
        return context.resources.getIdentifier(path, "drawable", context.packageName)
    }

    /**
     * Always re-enables classification and cancels a pending auto-hide, even when the overlay is
     * already gone. Stopping feedback and hiding happen once per showing, guarded by isGone. The
     * banner helper is destroyed on every call.
     */
    private fun goneView() {
        isRecording = true
        viewScope?.cancel()
        if (!isGone) {
            releaseControllers()
            // Runs on the main thread because this method is also reached from the scheduler
            // thread through showView's timer path and from ad callbacks.
            CoroutineScope(Dispatchers.Main).launch {
                if (binding is ViewFindByPhoneBinding) {
                    ViewVisibilityHelper.hide((binding as ViewFindByPhoneBinding).rootLayout)
                } else if (binding is ViewFindByPhoneCustomBinding) {
                    ViewVisibilityHelper.hide((binding as ViewFindByPhoneCustomBinding).rootLayout)
                }
            }
            isGone = true
        }
        bannerAdsHelper?.destroy()
    }


    // Initializes the YAMNet audio classifier and its AudioRecord
    private fun initAudioClassifier() {
        // The two threads are the interpreter threads used by the classifier, separate from the
        // scheduler thread.
        val baseOption = BaseOptions.builder().setNumThreads(numThreads)

        val options = AudioClassifier.AudioClassifierOptions.builder()
            .setScoreThreshold(SCORE_THRESHOLD)
            .setMaxResults(MAX_RESULTS)
            .setBaseOptions(baseOption.build())
            .build()

        try {
            audioClassifier = AudioClassifier.createFromFileAndOptions(
                applicationContext,
                modelFile,
                options
            )

            // Both the input tensor and the AudioRecord are created by the classifier, so their
            // sample rate and buffer size match the model's expected input.
            tensorAudio = audioClassifier.createInputTensorAudio()
            audioRecord = audioClassifier.createAudioRecord()

            // Check if the AudioRecord is ready to record
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED && ::audioClassifier.isInitialized
                && ::tensorAudio.isInitialized && ::audioRecord.isInitialized
            ) {
                startRecording()
            }

        } catch (e: IllegalStateException) {
            showError("Audio Classifier failed to initialize. See error logs for details")
            Log.e(TAG, "TFLite failed to load with error: " + e.message)
            if (::audioRecord.isInitialized) {
                logEvent(
                    LogEvents.ERROR_INIT_AUDIO_RECORD,
                    Bundle().apply {
                        putString(
                            "AUDIO_STATE",
                            audioRecord.state.toString()
                        )
                    })
            }

            FirebaseCrashlytics.getInstance().recordException(e)
            ToastUtils.showToast(getString(R.string.txt_error_message))
        } catch (e: UnsatisfiedLinkError) {
            LogUtils.log(TAG, "UnsatisfiedLinkError: ${e.message}")
            ToastUtils.showToast(getString(R.string.txt_error_message))
        } catch (e: Exception) {
            LogUtils.log(TAG, "Exception: ${e.message}")
            ToastUtils.showToast(getString(R.string.txt_error_message))
        }
    }

    /**
     * Empty hook called from the IllegalStateException branch of initAudioClassifier.
     */
    open fun showError(error: String) {
    }


    /**
     * From API 24, detaching leaves the notification showing while the service stops being
     * foreground. Returning null gives binders no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(true)
        }
        return null
    }

    /**
     * Foreground promotion comes first, before the slower model and database work.
     */
    override fun onCreate() {
        super.onCreate()

        // Only on API 26 exactly, a blank notification with id 1 is posted before the channel
        // notification.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            startForeground(1, Notification())
        }
        startForegroundNotification(this)

        updateLocale()
        initAudioClassifier()
        initComponents()

        // Without overlay permission, binding is never assigned, so showView, loadAdsBanner and
        // onDestroy skip every overlay step.
        if (Settings.canDrawOverlays(applicationContext)) {
            initView()
        }
    }

    /**
     * release runs before the window is removed. windowManager is always set whenever binding is,
     * since initView assigns it first.
     */
    override fun onDestroy() {
        release()
        // The overlay window goes with the service.
        if (::binding.isInitialized) windowManager.removeView(binding.root)
        super.onDestroy()
    }

    /**
     * Same detach as onBind, for clients binding again after onUnbind returned true.
     */
    override fun onRebind(intent: Intent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(true)
        }
    }

    /**
     * Re-promotes on every start request. START_STICKY asks the system to recreate the service
     * after it is killed; the intent, which may then be null, is never read.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            startForeground(1, Notification())
        }
        startForegroundNotification(this)
        return Service.START_STICKY
    }

    /**
     * Re-promotes once clients unbind. Returning true makes the system call onRebind for later
     * bindings.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        startForegroundNotification(this)
        return true
    }

    /**
     * Creates the feedback controllers and the intent for the sound service, and reads
     * soundLength. It then builds the banner helper, in mediation mode when shouldShowAds returns
     * true, with the id order chosen by the remote config flag.
     */
    private fun initComponents() {
        flashlightController = FlashlightController(applicationContext)
        mediaIntent = Intent(applicationContext, MediaClassificationService::class.java)
        vibratorUtils = VibratorUtils(applicationContext)
        soundLength = PrefsUtils.getInt("KEY_SOUND_LENGTH", 30)

        if (shouldShowAds()) {
            if (AdRemoteConfig.instance.isAltAdIds) {
                initMediationAds(
                    arrayOf(
                        "YOUR_AD_UNIT_ID_1",
                        "YOUR_AD_UNIT_ID_2"
                    )
                )
            } else {
                initMediationAds(
                    arrayOf(
                        "YOUR_AD_UNIT_ID_2",
                        "YOUR_AD_UNIT_ID_1"
                    )
                )
            }
        } else {
            initAdHelper(
                "",
                "",
                ""
            )
        }
    }

    /**
     * Open hook; returning true selects the mediation branch in initComponents.
     */
    open fun shouldShowAds(): Boolean {
        return true
    }

    /**
     * Builds a full-screen, translucent, non-focusable overlay window, then loads the stored theme
     * on the IO thread and inflates a layout on the main thread. Because binding is assigned only
     * after that load, detections that happen earlier are ignored by showView's guard.
     */
    private fun initView() {
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Overlay window shown above other apps
        val overlayType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later allow only TYPE_APPLICATION_OVERLAY for app overlays; older
            // releases use the older system window type.
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            overlayType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_SPLIT_TOUCH,
            PixelFormat.TRANSLUCENT
        )
        paramView = params
        params.gravity = Gravity.CENTER
        params.x = WindowManager.LayoutParams.MATCH_PARENT
        params.y = WindowManager.LayoutParams.MATCH_PARENT

        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The theme id defaults to 0L when none is stored.
        CoroutineScope(Dispatchers.IO).launch {
            themeModel =
                AppDatabase.getInstance(applicationContext).themeDao()
                    .getThemeById(PrefsUtils.getLong("ID_THEME", 0L))
            withContext(Dispatchers.Main) {
                val model = themeModel
                // A missing row or the default theme both fall through to the plain layout.
                if (model != null && !model.isDefault) {
                    binding = DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_find_by_phone_custom,
                        null,
                        false
                    )
                    windowManager.addView(binding.root, paramView)

                    (binding as ViewFindByPhoneCustomBinding).apply {
                        AppUtils.loadImage(
                            applicationContext,
                            imgStart,
                            this@AudioClassificationService.themeModel?.pathTheme
                        )

                        titleText.text = this@AudioClassificationService.themeModel?.name
                        descriptionText.text =
                            this@AudioClassificationService.themeModel?.numberPhone


                        // setup image bell and animation by size
                        val sizeTo = 363
                        ViewVisibilityHelper.resize(
                            imgEnd,
                            363,
                            sizeTo
                        )

                        // Either animation view in the custom layout leads to the start screen.
                        animationEnd.setOnClickListener { openStartScreen() }
                        animationStart.setOnClickListener { openStartScreen() }
                    }
                } else {
                    binding = DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_find_by_phone,
                        null,
                        false
                    )
                    windowManager.addView(binding.root, paramView)

                    // The cast is safe here because binding was just inflated from the plain
                    // layout.
                    val phoneBinding = binding as ViewFindByPhoneBinding
                    ViewVisibilityHelper.resize(
                        phoneBinding.imgBgBell,
                        379
                    )

                    val sizeTo = 218
                    ViewVisibilityHelper.resize(
                        phoneBinding.imgBell,
                        288,
                        sizeTo
                    )

                    ViewVisibilityHelper.resize(
                        phoneBinding.imgIcon,
                        100
                    )

                    // The background is applied only when the theme names a drawable, resolved by
                    // name through getDrawableId.
                    themeModel?.let { themeModel ->
                        if (!AppUtils.isEmpty(themeModel.resTheme)) {
                            phoneBinding.rootLayout.setBackgroundResource(
                                getDrawableId(
                                    applicationContext,
                                    themeModel.resTheme
                                )
                            )
                        }
                    }

                    phoneBinding.clickText.setOnClickListener { openStartScreen() }
                }
            }
        }
    }

    // Invoked when the audio classification has a result
    open fun onResult(category: Category, score: Float) {

        LogUtils.log(TAG, "onResult ~ ${category.label}")

        val label = category.label

        if (label == "Hands" || label == "Whistling" || label == "Clapping") {
            logEvent(LogEvents.LISTEN_CLAP_SUCCESS)
            showView()
        }
    }

    /**
     * On the main thread: when online and not VIP, loads a banner into the current layout's lnAds
     * container; otherwise hides that container. A click on the ad hides the overlay, a loaded ad
     * relayouts the root, and paid events are logged as revenue.
     */
    private fun loadAdsBanner() {
        if (!::binding.isInitialized) return
        CoroutineScope(Dispatchers.Main).launch {
            val isShowAds = AppUtils.isNetworkAvailable(applicationContext)
            if (isShowAds && !IapCache.getVipDevice()) {
                if (binding is ViewFindByPhoneBinding) {
                    val phoneBinding = binding as ViewFindByPhoneBinding
                    loadBanner(phoneBinding.lnAds, object : BannerAdListener() {
                        override fun onAdClicked() {
                            goneView()
                        }

                        override fun onAdFailedToLoad() {}

                        override fun onAdLoaded() {
                            SoundPlayerHelper.updateLayout(phoneBinding.rootLayout)
                        }

                        override fun onPaidEvent(value: Long, currencyCode: String) {
                            AdRevenueTracker.logRevenue(value, currencyCode)
                        }
                    })
                } else if (binding is ViewFindByPhoneCustomBinding) {
                    val customBinding = binding as ViewFindByPhoneCustomBinding
                    loadBanner(customBinding.lnAds, object : BannerAdListener() {
                        override fun onAdClicked() {
                            goneView()
                        }

                        override fun onAdFailedToLoad() {}

                        override fun onAdLoaded() {
                            SoundPlayerHelper.updateLayout(customBinding.rootLayout)
                        }

                        override fun onPaidEvent(value: Long, currencyCode: String) {
                            AdRevenueTracker.logRevenue(value, currencyCode)
                        }
                    })
                }
            } else {
                if (binding is ViewFindByPhoneBinding) {
                    ViewVisibilityHelper.hide((binding as ViewFindByPhoneBinding).lnAds)
                } else if (binding is ViewFindByPhoneCustomBinding) {
                    ViewVisibilityHelper.hide((binding as ViewFindByPhoneCustomBinding).lnAds)
                }

            }
        }
    }

    /**
     * Needs a network, a non-VIP device and a built helper. If any is missing, the listener's
     * onAdFailedToLoad is called. When ads are disabled in AdConfig, neither a load nor a listener
     * callback happens.
     */
    fun loadBanner(view: ViewGroup, bannerAdListener: BannerAdListener) {
        val adsHelper = bannerAdsHelper
        val isShowAds = AppUtils.isNetworkAvailable(applicationContext)
        if (isShowAds && !IapCache.getVipDevice() && adsHelper != null) {
            if (AdConfig.get().isEnabled) {
                adsHelper.setListener(bannerAdListener)
                adsHelper.loadBanner(
                    applicationContext,
                    view,
                    BannerSize.HEIGHT_ADAPTIVE_BANNER
                )
            }
        } else {
            bannerAdListener.onAdFailedToLoad()
        }
    }

    /**
     * Flash and vibration run for soundLength seconds, and the sound service starts only when
     * KEY_SOUND is true (default true); releaseControllers stops all three.
     */
    private fun startFeedback() {
        flashlightController?.flash(soundLength)

        vibratorUtils?.vibrateByPreference(soundLength)

        if (PrefsUtils.getBoolean("KEY_SOUND", true)) {
            startService(mediaIntent)
        }
    }

    /**
     * The rotation swings from 30° back to 0° around the horizontal centre of the view's top edge
     * and restarts every 2000 ms until cleared. Only the plain layout's bell is animated.
     */
    private fun animateBell() {
        val anim: Animation = RotateAnimation(
            30f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f
        )
        anim.duration = 2000
        anim.interpolator = SpringInterpolator(2.2f, 0.2f)
        anim.fillAfter = false
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.RESTART
        if (binding is ViewFindByPhoneBinding) {
            (binding as ViewFindByPhoneBinding).imgBell.startAnimation(anim)
        }
    }

    /**
     * Sends the enum constant's name as the event name, with an optional parameter bundle.
     */
    fun logEvent(action: LogEvents, bundle: Bundle? = null) {
        EventTracker.getInstance(applicationContext).logEvent(action.name, bundle)
    }
}
