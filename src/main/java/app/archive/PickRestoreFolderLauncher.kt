/*
 * Launches the system document-tree picker at Constants.OPEN_URI_GAME_PKG_NAME_DIR with read,
 * write, persistable and prefix grant flags. It starts the picker from the restore fragment with
 * request code 102, so that fragment's onActivityResult receives the chosen tree. Any exception
 * while starting is shown as a long toast.
 */
package app.archive

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.widget.Toast

class PickRestoreFolderLauncher (
    private val restoreFragment: LocalArchiveFragment
) : () -> Unit {

    override fun invoke() {

        val uri = Uri.parse(Constants.OPEN_URI_GAME_PKG_NAME_DIR)
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            restoreFragment.startActivityForResult(intent, 102)
        } catch (e: Exception) {
            Toast.makeText(restoreFragment.context, e.message.toString(), Toast.LENGTH_LONG).show()
        }

    }

}
