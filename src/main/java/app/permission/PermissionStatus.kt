/*
 * Reports whether the app holds every permission of a list; an empty list counts as granted, since
 * all is true on no elements.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionStatus {
    /** True when every permission of the list is granted to the app. */
    fun isGranted(context: Context, permissions: List<String>) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
