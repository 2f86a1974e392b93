package config

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import java.util.function.Supplier

/** Device facts the app adapts to. */
class AppConfig private constructor() {

    /**
     * True on devices whose maker keeps a separate autostart list that can stop the listening
     * service. With [onlyIfSupported], only when that list's screen can be opened here.
     */
    fun isAutoStartRequired(context: Context, onlyIfSupported: Boolean): Boolean {
        val intents = autoStartIntents()
        if (intents.isEmpty()) return false
        return !onlyIfSupported || intents.any { canOpen(context, it) }
    }

    /** The maker's autostart screen, if this device has one that opens. */
    fun autoStartIntent(context: Context): Intent? = autoStartIntents().firstOrNull { canOpen(context, it) }

    private fun canOpen(context: Context, intent: Intent): Boolean =
        context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null

    private fun autoStartIntents(): List<Intent> {
        val maker = Build.MANUFACTURER.lowercase()
        return AUTO_START_SCREENS.filterKeys { maker.contains(it) }.values.flatten().map { (pkg, cls) ->
            Intent().setComponent(ComponentName(pkg, cls)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object {
        private val instance by lazy { AppConfig() }
        val shared: Supplier<AppConfig> = Supplier { instance }

        private val AUTO_START_SCREENS = mapOf(
            "xiaomi" to listOf("com.miui.securitycenter" to "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            "redmi" to listOf("com.miui.securitycenter" to "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            "oppo" to listOf(
                "com.coloros.safecenter" to "com.coloros.safecenter.permission.startup.StartupAppListActivity",
                "com.coloros.safecenter" to "com.coloros.safecenter.startupapp.StartupAppListActivity"
            ),
            "vivo" to listOf(
                "com.vivo.permissionmanager" to "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
                "com.iqoo.secure" to "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
            ),
            "huawei" to listOf("com.huawei.systemmanager" to "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            "honor" to listOf("com.huawei.systemmanager" to "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            "letv" to listOf("com.letv.android.letvsafe" to "com.letv.android.letvsafe.AutobootManageActivity"),
            "asus" to listOf("com.asus.mobilemanager" to "com.asus.mobilemanager.entry.FunctionActivity")
        )
    }
}
