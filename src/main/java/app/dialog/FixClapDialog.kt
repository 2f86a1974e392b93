package app.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import databinding.DialogFixClapBinding
import vibrate.VibrateHelper
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import base.BaseDialog
import listener.DialogTouchListener
import utils.setTouchListener
import extensions.fitView
import extensions.hide
import extensions.resizeView
import extensions.show
import config.AppConfig

class FixClapDialog(mActivity: Activity) : BaseDialog<DialogFixClapBinding>(mActivity),
    DialogTouchListener {
    private var activity: Activity = mActivity
    /**
     * Both flags change only in updatePermissionState; dismissIfGranted closes only when both are
     * true.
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
        // Tapping the battery row does nothing once the allowance is granted.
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
        binding.imgIconFixClap.resizeView(255, 284)
        binding.swBattery.fitView(90)
        binding.swAuto.fitView(90)
    }

    /**
     * Reads the flags from the last updatePermissionState call rather than checking again.
     */
    fun dismissIfGranted() {
        if (isBatteryAllowed && isAutoAllowed) {
            this.dismiss()
        }
    }

    /**
     * Re-checks both permissions and syncs flags and views: the battery switch shows only once
     * allowed, the autostart row only while still required.
     */
    fun updatePermissionState() {
        if (VibrateHelper.isBatteryAllowed(activity)) {
            isBatteryAllowed = true
            binding.tvAllowBattery.hide()
            binding.swBattery.show()
        } else {
            isBatteryAllowed = false
            binding.tvAllowBattery.show()
            binding.swBattery.hide()
        }
        // Autostart counts as allowed once it is no longer required.
        if (AppConfig.shared.get().isAutoStartRequired(activity, true)) {
            isAutoAllowed = false
            binding.clPermissionAuto.show()
        } else {
            isAutoAllowed = true
            binding.clPermissionAuto.hide()
        }
    }

    override fun show() {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        super.show()
    }

    /**
     * The button walks the steps in order: battery allowance first, then autostart, then closing
     * once neither is pending.
     */
    override fun onTouch(view: View?, event: MotionEvent) {
        when (view?.id) {
            R.id.btnSetting -> {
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
