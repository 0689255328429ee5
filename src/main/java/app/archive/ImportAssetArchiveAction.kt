/*
 * Restores a bundled profile archive into a user-picked document tree. It first deletes the tree's
 * existing Players entry, then opens the asset zip named after archiveName and writes each entry
 * into the folder through FileUtils.writeZipEntry. The outcome goes to the UI thread as a
 * MessageTask: 1 when the loop finishes or is skipped, or 2 when reading or writing throws.
 */
package app.archive

import android.content.Context
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.fileutil.FileUtils
import java.io.InputStream
import java.util.zip.ZipInputStream

class ImportAssetArchiveAction (
    private val restoreFragment : LocalArchiveFragment,
    private val context: Context,
    private val archiveName: String?,
    private val folder: DocumentFile?) : () -> Unit {

    override fun invoke() {
        // remove the Players entry already in the game folder
        val files = folder?.findFile("Players")
        Log.i("Sam.Reed", "files : ${files?.uri}")
        // Deleting first keeps the written entries from mixing with an older Players tree. The
        // deleteDocument result is only logged, so a failed delete does not stop the import.
        if (files != null) {
            val uri = files.uri
            if (uri != null) {
                Log.i(
                    "Sam.Reed",
                    "delete the profile already in package : ${
                        DocumentsContract.deleteDocument(context.contentResolver, uri)
                    }"
                )
            }
        }

        val assets = context.assets
        var inputStream: InputStream? = null
        if (assets != null) {
            inputStream = assets.open("archive/211298/$archiveName.zip")
        }
        // which starts at 1 and stays 1 when the asset stream or the folder is null, so a null
        // folder still reports 1 without writing anything.
        var which = 1
        if (inputStream != null && folder != null) {
            val contentResolver = context.contentResolver
            try {
                ZipInputStream(inputStream).use { zipInputStream ->
                    // Reads until nextEntry returns null; an error stops the loop, so later entries
                    // are not written, and the failure is posted instead.
                    while (true) {
                        val nextEntry = zipInputStream.nextEntry ?: break
                        FileUtils.writeZipEntry(contentResolver, zipInputStream, nextEntry, folder)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                which = 2
            }
        }

        val activity = restoreFragment.mActivity
        activity?.runOnUiThread(MessageTask(activity,restoreFragment,which))

    }
}
