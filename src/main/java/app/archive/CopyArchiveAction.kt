/*
 * Copies the picked document folder into the local path. Only when the copy succeeds does it zip
 * that path to the same name plus ".zip", delete the unzipped copy so only the archive remains,
 * and post ReloadTask(owner, 0) to the UI thread; a failed copy posts nothing.
 */
package app.archive

import android.content.ContentResolver
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.fileutil.FileUtils
import java.io.File

class CopyArchiveAction(
    private val resolver: ContentResolver,
    private val folder: DocumentFile?,
    private val path: String,
    private val owner: ArchiveBackupFragment
) : () -> Unit {

    override fun invoke() {
        val result  = FileUtils.copyDocumentToFile(resolver,folder,FileUtils.getFileByPath(path))
        Log.i("Sam.Reed","archive copy result : ${result}")
        if (result) {
            val desPath = "${path}.zip"
            FileUtils.zip(path,desPath)
            FileUtils.deleteRecursively(File(path))

            owner.mActivity?.runOnUiThread(ReloadTask(owner, 0))
        }
    }
}
