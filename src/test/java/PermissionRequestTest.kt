/*
 * Checks the storage permission request MainActivity makes at startup, and the manifest checks
 * reqPermission runs while PermissionConfig.checkMode is true. setUp swaps the global interceptor
 * for a DefaultPermissionInterceptor subclass. It records the granted list when every permission
 * was granted, and it rewraps each callback in PermissionCallback(resultCallback), so every
 * outcome appends a result code to codes. Tests answer the system request or call reqPermission by
 * reflection, then assert codes, the recorded list or the thrown exception.
 */
import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.os.Build
import app.fileutil.PermissionCallback
import app.fileutil.ResultCallback
import app.permission.PermissionConfig
import app.permission.PermissionUtils
import com.miromex.archive.subwaysurf.MainActivity
import interceptor.DefaultPermissionInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.xmlpull.v1.XmlPullParser
import permission.PermissionRequestCallback
import java.lang.reflect.InvocationTargetException

/** Issue 5: the storage permission request made at start, and the checks of reqPermission. */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {
    /**
     * The two permissions the startup request must contain, compared as a set so their order does
     * not matter.
     */
    private val storage = setOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    /**
     * Result codes in order of delivery. A new list is made for every test instance.
     */
    private val codes = mutableListOf<Int>()
    private var reported: List<String>? = null

    // MainActivity's own ResultCallback does nothing, so the interceptor hands results to this one.
    private val resultCallback = object : ResultCallback {
        override fun onResult(resultCode: Int, msg: String) {
            codes += resultCode
        }
    }

    @Before
    fun setUp() {
        // PermissionConfig is static and shared by all tests, so both fields are reset before each
        // one. Otherwise a checkMode of true left by one test would apply to the next.
        PermissionConfig.checkMode = null
        PermissionConfig.interceptor = object : DefaultPermissionInterceptor() {
            override fun grantedPermissions(
                activity: Activity?, requested: List<String>, granted: List<String>, all: Boolean,
                callback: PermissionRequestCallback
            ) {
                // reported stays null unless the all flag was true.
                if (all) reported = granted
                super.grantedPermissions(activity, requested, granted, all, PermissionCallback(resultCallback))
            }

            override fun requestPermissions(activity: Activity?, callback: PermissionRequestCallback, permissions: List<String>) =
                super.requestPermissions(activity, PermissionCallback(resultCallback), permissions)
        }
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Starts the app and answers its system request with [result] for every permission. */
    private fun answerStartRequest(result: Int) {
        val activity = start()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(storage, request.requestedPermissions.toSet())
        // Answers both permissions alike. 0 is PERMISSION_GRANTED, which should give code 1, and
        // -1 is PERMISSION_DENIED, which should give code 0.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { result })
    }

    private fun request(activity: MainActivity, vararg permissions: String) = try {
        // reqPermission is private, so it is called by reflection. Reflection wraps anything it
        // throws in InvocationTargetException, and the cause is rethrown so assertThrows sees the
        // real exception type.
        MainActivity::class.java.getDeclaredMethod("reqPermission", ResultCallback::class.java, Array<String>::class.java)
            .apply { isAccessible = true }.invoke(activity, resultCallback, permissions)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }

    @Test
    fun grantingTheStartRequestGivesCode1() {
        answerStartRequest(0)
        assertEquals(listOf(1), codes)
    }

    @Test
    fun denyingTheStartRequestGivesCode0() {
        answerStartRequest(-1)
        assertEquals(listOf(0), codes)
    }

    @Test
    fun alreadyGrantedMakesNoRequestAndReportsAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage.toTypedArray())
        // With both already granted, no system request is made. The interceptor reports both as
        // granted and code 1 follows.
        assertNull(shadowOf(start()).lastRequestedPermission)
        assertEquals(storage, reported?.toSet())
        assertEquals(listOf(1), codes)
    }

    @Test
    fun checkModePassesOnTheAppManifest() {
        PermissionConfig.checkMode = true
        val activity = start()
        // Turning checks on still lets the startup request through unchanged.
        assertEquals(storage, shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet())
        // the checks read the app's own manifest, not another apk's
        val parser = PermissionUtils.getManifestParser(activity)!!
        // Skips to the first start tag, the manifest root, whose package attribute must be this
        // app's own.
        while (parser.next() != XmlPullParser.START_TAG) continue
        assertEquals(activity.packageName, parser.getAttributeValue(null, "package"))
    }

    @Test
    fun permissionMissingFromManifestPermissionsThrows() {
        PermissionConfig.checkMode = true
        val activity = start()
        val sdk = Build.VERSION.SDK_INT
        // this check runs on SDK 32 and lower only
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            // INTERNET is declared but is not a dangerous permission, so the request fails with
            // IllegalArgumentException.
            val e = assertThrows(IllegalArgumentException::class.java) { request(activity, INTERNET) }
            assertTrue(e.message!!.contains("$INTERNET is not a dangerous permission"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun permissionNotInTheManifestThrows() {
        PermissionConfig.checkMode = true
        // CAMERA is not declared in the manifest. The error message contains the exact
        // uses-permission line that would declare it.
        val e = assertThrows(IllegalStateException::class.java) { request(start(), CAMERA) }
        assertTrue(e.message!!.contains("<uses-permission android:name=\"$CAMERA\" />"))
    }
}
