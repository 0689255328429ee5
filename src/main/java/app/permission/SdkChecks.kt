/*
 * Each check is true on that Android release and every later one, comparing Build.VERSION.SDK_INT
 * with the release's code.
 */
package app.permission

import android.os.Build

object SdkChecks {
    fun isAndroid8() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isAndroid10() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAndroid11() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isAndroid12() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
