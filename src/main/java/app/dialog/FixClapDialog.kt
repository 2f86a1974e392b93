/*
 * Guides the user through two settings, battery allowance and auto start, and records whether each
 * is granted. updatePermissionState reads both from VibrateHelper and AppConfig, stores the
 * results in isBatteryAllowed and isAutoAllowed, and shows or hides the matching views.
 * dismissIfGranted closes the dialog only when both flags are true. The flags change only in
 * updatePermissionState, so call it first for dismissIfGranted to act on current state.
 */
package app.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.databinding.DialogFixClapBinding
import vibrate.VibrateHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import listener.DialogTouchListener
import utils.setTouchListener
import views.ViewVisibilityHelper.resize
import views.ViewVisibilityHelper.hide
import views.ViewVisibilityHelper.show
import config.AppConfig

class FixClapDialog(mActivity: Activity) : BaseDialog<DialogFixClapBinding>(mActivity),
    DialogTouchListener {
    private var activity: Activity = mActivity
    /**
     * Both flags start false, so dismissIfGranted does nothing until updatePermissionState has
     * run.
     */
    private var isAutoAllowed = false
    private var isBatteryAllowed = false
    override fun getLayoutId(): Int {
        return R.layout.dialog_fix_clap
    }

    override fun setupViews() {
        updatePermissionState()
    }

    override fun setupListeners() {
        setTouchListener(binding.btnSetting, this)
        // The battery row asks for the allowance only when it is missing and leaves the dialog
        // open. The auto start row opens its settings and closes the dialog.
        binding.clPermissionBattery.setOnClickListener {
            if (VibrateHelper.isBatteryAllowed(activity).not()) {
                VibrateHelper.requestBatteryAllowance(activity)
            }
        }
        binding.clPermissionAuto.setOnClickListener {
            VibrateHelper.openAutoStartSettings(activity)
            this.dismiss()
        }
    }

    override fun setupBack() {

    }

    override fun setupImages() {
        resize(binding.imgIconFixClap, 255, 284)
        resize(binding.swBattery, 90)
        resize(binding.swAuto, 90)
    }

    fun dismissIfGranted() {
        if (isBatteryAllowed && isAutoAllowed) {
            this.dismiss()
        }
    }

    fun updatePermissionState() {
        if (VibrateHelper.isBatteryAllowed(activity)) {
            isBatteryAllowed = true
            hide(binding.tvAllowBattery)
            show(binding.swBattery)
        } else {
            isBatteryAllowed = false
            show(binding.tvAllowBattery)
            hide(binding.swBattery)
        }
        // A required auto start counts as not yet allowed, so its row is shown.
        if (AppConfig.shared.get().isAutoStartRequired(activity, true)) {
            isAutoAllowed = false
            show(binding.clPermissionAuto)
        } else {
            isAutoAllowed = true
            hide(binding.clPermissionAuto)
        }
    }

    override fun show() {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }

    override fun onTouch(view: View?, event: MotionEvent) {
        when (view?.id) {
            R.id.btnSetting -> {
                // Settings handles one step per tap, battery first. With battery allowed and auto
                // start still required, it opens the auto start settings and closes; with both
                // done, it just closes.
                if (VibrateHelper.isBatteryAllowed(activity).not()) {
                    VibrateHelper.requestBatteryAllowance(activity)
                } else if (AppConfig.shared.get().isAutoStartRequired(activity, true)) {
                    VibrateHelper.openAutoStartSettings(activity)
                    this.dismiss()
                } else {
                    this.dismiss()
                }
            }
        }
    }
}
