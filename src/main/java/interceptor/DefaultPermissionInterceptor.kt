/*
 * Default hooks for a permission request: permissions already held go straight to the callback,
 * and the rest go through a one-shot activity-result registration whose answer becomes onGranted
 * or onDenied.
 */
package interceptor

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import permission.PermissionRequestCallback

/**
 * Reports already granted permissions, and makes the system request for the others.
 */
open class DefaultPermissionInterceptor {

    open fun grantedPermissions(
        activity: Activity?, requested: List<String>, granted: List<String>, all: Boolean,
        callback: PermissionRequestCallback
    ) {
        // Forwards granted and all unchanged; activity and requested are not used.
        callback.onGranted(granted, all)
    }

    /**
     * Asks the system for [permissions] through the activity's result registry. All granted:
     * onGranted(permissions, true); else onDenied(denied, never), never when the system will not
     * show a rationale for one of them (denied for good).
     */
    open fun requestPermissions(activity: Activity?, callback: PermissionRequestCallback, permissions: List<String>) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, keyed by the callback's identity hash, ties the
        // launcher to no lifecycle; activity must be a ComponentActivity or the cast throws.
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permission_request#" + System.identityHashCode(callback),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // launcher is declared before the lambda so the lambda can unregister it; a missing
            // result entry counts as denied. Example: [A, B] with {A=true, B=false} gives denied
            // [B].
            val denied = permissions.filter { result[it] != true }
            if (denied.isEmpty()) {
                callback.onGranted(permissions, true)
            } else {
                callback.onDenied(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
