/*
 * Helpers for permission checks: copying an array into an ArrayList, and finding the app's own
 * manifest among the loaded apks.
 */
package app.permission

import android.content.Context
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import java.io.IOException

object PermissionUtils {
    fun <T> asArrayList(array: Array<T>): ArrayList<T> = arrayListOf(*array)

    /**
     * A parser over the app's own AndroidManifest.xml: the one, among the apks loaded in the
     * app's AssetManager (cookies 1, 2, ...), whose manifest package is the app's. Null if none.
     */
    fun getManifestParser(context: Context): XmlResourceParser? {
        for (cookie in 1..16) {
            val parser = try {
                context.assets.openXmlResourceParser(cookie, "AndroidManifest.xml")
            } catch (e: IOException) {
                continue
            }
            // Advances to the first start tag, the manifest root, whose package attribute names
            // the apk.
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            val isApp = parser.getAttributeValue(null, "package") == context.packageName
            parser.close()
            if (isApp) {
                // The probing parser was advanced and closed, so a fresh one is opened and
                // returned at the document start.
                return context.assets.openXmlResourceParser(cookie, "AndroidManifest.xml")
            }
        }
        return null
    }
}
