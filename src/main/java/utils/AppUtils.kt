/*
 * Small shared helpers: a connectivity check through ConnectivityManager, and image loading into
 * views through Glide from a resource id or a path. It also covers drawable lookup, conversion of
 * a drawable to a bitmap and a null-or-empty text test.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

object AppUtils {
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing connectivity service gives false rather than throwing.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No active network, or no capabilities for it, also gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun loadImage(context: Context, imageView: ImageView, @DrawableRes resId: Int) {
        Glide.with(context).load(resId).into(imageView)
    }

    /** Loads from a path or URI, e.g. file:///android_asset/theme/theme_0.webp. */
    fun loadImage(context: Context, imageView: ImageView, path: String?) {
        Glide.with(context).load(path).into(imageView)
    }

    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)

    fun drawableToBitmap(drawable: Drawable?): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables without a size, such as a plain colour whose intrinsic width is -1, get 1 px
        // in that direction instead; for example, -1 × 40 gives a 1 × 40 bitmap.
        val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 1
        val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A null drawable skips drawing and yields a blank 1 × 1 bitmap.
        drawable?.run {
            val canvas = Canvas(bitmap)
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
        return bitmap
    }

    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
