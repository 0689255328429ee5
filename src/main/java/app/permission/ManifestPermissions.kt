/*
 * Each const is compiled into its callers as a literal, and each value is the platform's
 * android.permission name.
 */
package app.permission

/**
 * The dangerous and special permissions that may be requested at run time. The request checks
 * read every String constant declared here.
 */
object ManifestPermissions {
    /**
     * Special access, granted from the all-files access settings screen rather than the runtime
     * dialog, and only from Android 11.
     */
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
    const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    const val ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION"
    const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    /**
     * Added in Android 10, and asked for separately from foreground location.
     */
    const val ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION"
    /**
     * The three Bluetooth permissions exist from Android 12.
     */
    const val BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN"
    const val BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT"
    const val BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE"
    /**
     * Added in Android 12 as special access granted from settings.
     */
    const val SCHEDULE_EXACT_ALARM = "android.permission.SCHEDULE_EXACT_ALARM"
    const val ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION"
    const val BODY_SENSORS = "android.permission.BODY_SENSORS"
    const val ACCEPT_HANDOVER = "android.permission.ACCEPT_HANDOVER"
    /**
     * Granted from the install-unknown-apps settings screen rather than the runtime dialog.
     */
    const val REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES"
    const val ANSWER_PHONE_CALLS = "android.permission.ANSWER_PHONE_CALLS"
    const val READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS"
    const val READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"
    const val NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE"
    const val BIND_NOTIFICATION_LISTENER_SERVICE = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"
}
