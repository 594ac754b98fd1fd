/*
 * Uses the system display density and truncates; for example, 10 dp at density 2.75 gives 27.
 */
package app.ui

import android.content.res.Resources

/** Density-independent pixels to pixels on this screen. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
