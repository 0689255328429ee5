/*
 * Renames matching archive files from oldName to newName on the calling thread, then hands onDone
 * to ListenerTask with 0 on the UI thread.
 */
package app.archive

class ExportArchiveScoped (
    private val backup: ArchiveBackupFragment,
    private val oldName: String,
    private val newName: String,
    private val onDone: () -> Unit
) : () -> Unit {

    override fun invoke() {

        backup.renameMatchingFiles(oldName,newName)
        backup.mActivity?.runOnUiThread(ListenerTask(onDone, 0))
    }
}
