/*
 * Process-wide permission settings held in static fields and shared by every request.
 */
package app.permission;

import interceptor.DefaultPermissionInterceptor;

/**
 * Settings kept for every permission request. Java fields (platform types), so callers may test
 * them for null and then use them as non-null values.
 */
public class PermissionConfig {
    /**
     * Static and unset here, so null until some code assigns it.
     */
    public static DefaultPermissionInterceptor interceptor;

    /** Whether the request checks throw; null until it is first worked out. */
    public static Boolean checkMode;
}
