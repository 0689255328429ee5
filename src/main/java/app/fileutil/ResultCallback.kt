/*
 * Two callback interfaces joined so one onResult implementation serves code that calls either
 * method.
 */
package app.fileutil

/**
 * One callback under two names: a ResultCallback is a PermissionResultListener whose
 * onPermissionResult goes to onResult.
 */
interface PermissionResultListener {
    fun onPermissionResult(resultCode: Int, msg: String)
}

interface ResultCallback : PermissionResultListener {
    fun onResult(resultCode: Int, msg: String)

    override fun onPermissionResult(resultCode: Int, msg: String) = onResult(resultCode, msg)
}
