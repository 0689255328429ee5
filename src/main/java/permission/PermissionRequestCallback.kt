/*
 * Callback through which DefaultPermissionInterceptor delivers one outcome per request result.
 */
package permission

/**
 * Result of a permission request: onGranted with the granted list (all = every requested one),
 * onDenied with the denied list (never = at least one may no longer be asked for).
 */
interface PermissionRequestCallback {
    fun onGranted(permissions: List<String>?, all: Boolean)
    fun onDenied(permissions: List<String>?, never: Boolean)
}
