/*
 * Needs App.instance to be set before the first call; the resource overload resolves the string
 * and then takes the text path.
 */
package utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.melbeto.findmyphone.whistle.clapeverywhere.App

/** Short toasts on the application context, so callers need no screen. */
object ToastHelper {
    fun showToast(message: String) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int) {
        showToast(App.instance.getString(resId))
    }
}
