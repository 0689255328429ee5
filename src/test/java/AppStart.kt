/*
 * Drives one launch of the app under Robolectric: it registers the external-storage documents
 * provider, finds the launcher activity through the package manager, takes it through its full
 * start and makes it visible, then runs pending main-thread work. After that it walks the window's
 * views for text and draws the decor view into a bitmap.
 */
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app in its host, Robolectric, as a device would launch it. Not a test; it
 * asserts nothing. `mvn -B -ntp test -Dtest=AppStart` prints the texts on screen and saves
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h3700dp")
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the device's external-storage documents provider (a host part, see stubs/)
        Robolectric.setupContentProvider(com.android.externalstorage.ExternalStorageProvider::class.java, "com.android.externalstorage.documents")
        // The same query a launcher makes for MAIN and LAUNCHER in this package; first() throws
        // when no activity matches.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val component = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch.setClassName(app, component.name)).setup().visible().get()
        // Idling the main looper runs work posted during start, so the texts and picture show a
        // settled screen.
        shadowOf(activity.mainLooper).idle()
        val root = activity.window.decorView
        printTexts(root)
        // The bitmap takes the decor view's laid-out size, and the tall Config qualifier lets long
        // content fit in one picture.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png (${root.width}x${root.height})")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        // Only texts that are shown and at least partly on screen are printed, in tree order;
        // isShown skips hidden subtrees whole.
        if (view is TextView && view.text.isNotEmpty() && view.getGlobalVisibleRect(Rect())) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
