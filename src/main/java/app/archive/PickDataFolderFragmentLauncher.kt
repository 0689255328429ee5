/*
 * Opens the system folder picker at Constants.OPEN_URI_GAME_PKG_NAME_DIR and asks for read, write,
 * persistable and prefix grants. It starts the picker from the backup fragment with request code
 * 102, so the chosen tree comes back to that fragment's onActivityResult. Any exception while
 * starting is shown as a long toast.
 */
package app.archive

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.widget.Toast

class PickDataFolderFragmentLauncher (
    private val backup: ArchiveBackupFragment
) : () -> Unit {

    override fun invoke() {

        val uri =
            Uri.parse(Constants.OPEN_URI_GAME_PKG_NAME_DIR)
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            backup.startActivityForResult(intent, 102)
        } catch (e: Exception) {
            Toast.makeText(backup.context, e.message.toString(), Toast.LENGTH_LONG).show()
        }

    }

}
