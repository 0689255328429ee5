/*
 * Handles the rename dialog. On button 3 it reads the trimmed input and rejects an empty name with
 * a toast. It then renames the archive files on a new thread, with ExportArchiveScoped on Android
 * Q and newer or ExportArchiveLegacy on older versions. Each export passes SetArchiveNameAction to
 * ListenerTask on the UI thread after renaming, so the row's TextView and the bean change only
 * after the files are renamed.
 */
package app.archive

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.miromex.archive.subwaysurf.bean.UserArchiveBean
import dialog.ConfirmDialog
import kotlin.concurrent.thread
import terraria.gamesave.modapk.mod.R

class RenameArchiveDialogCallback(
    private val context: Context,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val backup: ArchiveBackupFragment,
    private val archiveBean: UserArchiveBean?
) : ConfirmDialog.ButtonListener {
    override fun onButtonClick(dialog: ConfirmDialog, which: Int) {
        if (which == 3) {
            val newName: String = dialog.input?.text.toString().trim()
            if (TextUtils.isEmpty(newName)) {
                Toast.makeText(context, "请输入存档名称", Toast.LENGTH_SHORT).show()
                return
            }

            //RecyclerView获取holder
            val nameView: TextView? =
                adapter.getViewByPosition(position, R.id.tv_archive_filename) as TextView?

            val oldName: String? = archiveBean?.archiveFilename
            // The row view was looked up by adapter position and may be null; in that case
            // SetArchiveNameAction updates only the bean.
            val onRenameDone : () -> Unit =
                SetArchiveNameAction(nameView,newName,archiveBean)

            //1.修改文件夹名称
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                thread(block = ExportArchiveScoped(backup, oldName!!,newName,onRenameDone))
            } else {
                thread(block = ExportArchiveLegacy(backup, oldName!!,newName,onRenameDone))
            }
        }
    }

    class SetArchiveNameAction(
        private val view: TextView?,
        private val name: String,
        private val bean: UserArchiveBean?
    ) : () -> Unit {
        override fun invoke() {
            //2.修改adapter中当前holder的名称
            view?.text = name
            //3.修改UserArchiveBean对象
            bean?.archiveFilename = name
        }
    }
}
