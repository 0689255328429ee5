/*
 * Restores a backup zip from local storage into a user-picked document tree and reports progress
 * through ImportResultTask on the UI thread. It deletes the tree's Players entry, then streams
 * each zip entry into the folder with FileUtils.writeZipEntry. It ends with ImportResultTask
 * carrying 0 on success, 2 if any entry throws, or 0 without writing anything when the folder is
 * null.
 */
package app.archive

import android.content.Context
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.fileutil.FileUtils
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream

class ImportProfileFromArchive (
    private val backup: ArchiveBackupFragment,
    private val context: Context,
    private val archiveFile: File?,
    private val folder: DocumentFile?
    ) : () -> Unit {

    override fun invoke() {
        val startActivity = backup.mActivity
        // The start state is posted before any work; the end state is the result, or the failure
        // when unzipping throws.
        startActivity?.runOnUiThread(ImportResultTask(backup, startActivity, 1))

        // remove the Players entry already in the game folder
        val files = folder?.findFile("Players")
        Log.i("Sam.Reed", "files : ${files?.uri}")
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
        Log.i("Sam.Reed", "delete the profile already in package : ${archiveFile?.absoluteFile}")

        val inputStream = FileInputStream(archiveFile)
        var which = 0
        if (folder != null) {
            val contentResolver = context.contentResolver
            try {
                ZipInputStream(inputStream).use { zipInputStream ->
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

        // mActivity is read again rather than reusing the activity from the start, so the result
        // goes to whatever activity the fragment holds once the unzip ends; if that is null,
        // nothing is posted.
        val endActivity = backup.mActivity
        endActivity?.runOnUiThread(ImportResultTask(backup, endActivity, which))
    }
}
