/*
 * Turns permission request outcomes into a listener call: code 1 with an empty message when
 * granted, code 0 when denied, and only a log line when the listener is null.
 */
package app.fileutil

import android.util.Log
import permission.PermissionRequestCallback

class PermissionCallback(val callback: PermissionResultListener?) : PermissionRequestCallback {

    override fun onGranted( permissions: List<String>?,  all: Boolean) {
        Log.i("Jamie.Lee", "all=$all")
        callback?.onPermissionResult(1, "")
    }
    override fun onDenied(permissions: List<String>?, never: Boolean) {
        Log.i("Jamie.Lee", "never=$never")
        callback?.onPermissionResult(0, "")
    }

}
