/*
 * hide uses GONE, so the view also gives up its layout space.
 */
package views

import android.content.res.Resources
import android.view.View

/** Visibility and screen-ratio sizing: sizes are given in pixels of a 1080-px-wide design. */
object ViewVisibilityHelper {
    private const val DESIGN_WIDTH = 1080f

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Sets width and height (square when [height] is left out) scaled to this screen's width. */
    fun resize(view: View, width: Int, height: Int = width) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // A view that has no layout params yet is left unchanged.
        view.layoutParams?.let { params ->
            params.width = (screenWidth * width / DESIGN_WIDTH).toInt()
            params.height = (screenWidth * height / DESIGN_WIDTH).toInt()
            view.layoutParams = params
        }
    }
}
