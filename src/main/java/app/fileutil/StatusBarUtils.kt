/*
 * Sets the window's status bar colour and picks light or dark status bar icons.
 */
package app.fileutil

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /**
     * alpha 0..255 darkens the colour; 0 keeps it as given.
     */
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int) {
        // alpha / 255f is the share of black mixed in: white with alpha 128 becomes about
        // 0xFF7F7F7F, and 255 gives pure black.
        activity.window.statusBarColor = ColorUtils.blendARGB(color, Color.BLACK, alpha / 255f)
    }

    /**
     * dark = true gives dark text on a light status bar.
     */
    fun setTextMode(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = dark
    }
}
