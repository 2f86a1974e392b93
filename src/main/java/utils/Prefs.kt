/*
 * Typed getters and setters over one SharedPreferences. Every write goes through apply, so readers
 * in the process see it at once while the disk write finishes in the background.
 */
package utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences store: every screen, the service and the purchase cache read and
 * write the same SharedPreferences file. [init] runs once for the process, from the Application.
 */
object Prefs {
    private const val FILE_NAME = "clap_to_find_phone_prefs"

    /**
     * Any read or write before init throws, because this lateinit field is still unset.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        // The application context is kept, so the store never holds on to the activity that called
        // init.
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Saves a value under its own type, so the typed getters read it back. */
    fun save(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** The value stored under [key], or null when none is stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T> load(key: String): T? = prefs.all[key] as T?
}
