/*
 * Deletes every plain file in the fragment's archive directory whose name contains namePart, using
 * a substring test, then posts ReloadTask(backup, 2) to the UI thread. The reload is posted even
 * when the directory is missing or empty, because a null or empty listFiles result only skips the
 * loop.
 */
package app.archive

import app.fileutil.FileUtils
import java.io.File

class DeleteMatchingFiles (
    private val backup: ArchiveBackupFragment,
    private val namePart : String
    ) : () -> Unit {

    override fun invoke() {

        val archiveFile = File(backup.archiveDir)
        val childFiles = archiveFile.listFiles()
        if (childFiles != null && childFiles.size > 0){
            for (childFile in childFiles) {
                if(!childFile.isDirectory) {
                    val fileName = childFile.name
                    if (fileName.contains(namePart)) {
                        if (childFile.isDirectory) {
                            FileUtils.deleteDir(childFile)
                        } else {
                            if (childFile.exists() && childFile.isFile) {
                                childFile.delete()
                            }
                        }
                    }
                }
            }
        }

        backup.mActivity?.runOnUiThread(ReloadTask(backup, 2))
    }
}
