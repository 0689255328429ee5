/*
 * Runs the backup tab: onViewCreated resolves archiveDir, wires the list, the backup button and
 * the row clicks, and fills archiveList from the zips on disk; loadArchiveList later refills that
 * same list in place. From Android 10 on, the game's folder is reached only through the document
 * tree gameTreeUri, whose access comes from the grant onActivityResult persists; older releases
 * restore into playersDir by file path. Copies, deletions and tree imports run on background
 * threads, while the pre-Android-10 restore runs on the calling thread.
 */
package app.archive

import adapter.ArchiveAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import app.fileutil.FileUtils
import app.ui.BaseBindingFragment
import com.miromex.archive.subwaysurf.bean.UserArchiveBean
import dialog.ConfirmDialog
import dialog.PermissionDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import terraria.gamesave.modapk.mod.R
import ui.binding.BackupArchiveBinding

/**
 * Backup tab: lists the zips in the app's archive folder; backs up, renames, deletes and restores them.
 */
class ArchiveBackupFragment : BaseBindingFragment<BackupArchiveBinding>() {
    /**
     * The adapter's data: it is cleared and refilled in place, never reassigned, so the adapter
     * keeps showing it.
     */
    val archiveList = mutableListOf<UserArchiveBean>()
    /**
     * Empty until onViewCreated sets it; the backup folder and restore's zip path are built from
     * it, so they need the view to exist.
     */
    @JvmField
    var archiveDir: String = ""
    /**
     * JvmField makes it a plain public field for Java code; null until something sets it.
     */
    @JvmField
    var progressDialog: Dialog? = null
    private val adapter = ArchiveAdapter(archiveList, 0)
    /**
     * The game's Players folder by file path; in this class only the pre-Android-10 restore uses
     * it.
     */
    private val playersDir = Environment.getExternalStorageDirectory().absolutePath +
            "/Android/data/com.and.games505.TerrariaPaid/Players"
    /**
     * %3A and %2F encode ':' and '/', so the tree's document id is primary:Android/data/ followed
     * by the game's package.
     */
    private val gameTreeUri =
        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.and.games505.TerrariaPaid")

    override fun getLayoutId() = R.layout.fragment_archive_backup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getExternalFilesDir creates the folder.
        archiveDir = requireContext().getExternalFilesDir("archive")!!.absolutePath
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.backupButton?.setOnClickListener(ArchiveButtonClickHandler(this))
        // Only these two ids reach the child click listener, so its else branch is always the
        // import button.
        adapter.addChildClickViewIds(R.id.iv_archive_edit, R.id.btn_import_game)
        adapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.iv_archive_edit) showEditMenu(v, position) else restore(archiveList[position])
        }
        loadArchiveList(archiveDir)
    }

    /**
     * Shows the zips in dir, newest first.
     */
    fun loadArchiveList(dir: String) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        archiveList.clear()
        // listFiles is null for a missing or unreadable dir, which leaves the list empty. Example:
        // old.zip modified before new.zip, plus note.txt, gives rows new then old; the .zip match
        // is case-sensitive and save1.zip shows as save1.
        File(dir).listFiles { f -> f.name.endsWith(".zip") }?.sortedByDescending { it.lastModified() }?.forEach {
            archiveList.add(UserArchiveBean(it.name.removeSuffix(".zip"), it.absolutePath, format.format(Date(it.lastModified()))))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Copies the game's Players through the document tree into archiveDir/profile_<time>/Players,
     * which CopyArchiveAction zips into profile_<time>.zip.
     */
    fun backUpOnAndroidQ(context: Context) {
        val gameFolder = DocumentFile.fromTreeUri(context, gameTreeUri)
        // Without read access nothing is copied: the permission dialog offers the folder picker
        // and the method returns.
        if (gameFolder?.canRead() != true) {
            PermissionDialog.create(context, true, PickDataFolderLauncher(this)).show()
            return
        }
        val players = gameFolder.findFile("Players")
        // A game folder with no Players child goes to MessageTask with code 0, and no backup is
        // made.
        if (players == null) {
            MessageTask(context, this, 0).run()
        } else {
            // Fourteen digits to the second, so two backups started in the same second get the
            // same name; the fixed locale keeps the digits independent of the device setting.
            val dateTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
            thread(block = CopyArchiveAction(context.contentResolver, players, "$archiveDir/profile_$dateTime", this))
        }
    }

    /**
     * Matching is by substring and every occurrence in a name is replaced, so each file in
     * archiveDir holding the old name takes the new one.
     */
    fun renameMatchingFiles(old: String, new: String) {
        File(archiveDir).listFiles()?.filter { it.name.contains(old) }?.forEach {
            it.renameTo(File(it.parentFile, it.name.replace(old, new)))
        }
    }

    private fun showEditMenu(anchor: View, position: Int) {
        val context = requireContext()
        val bean = archiveList[position]
        val content = View.inflate(context, R.layout.archive_popup_edit, null)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.findViewById<View>(R.id.tv_edit_archive_name).setOnClickListener {
            popup.dismiss()
            val dialog = ConfirmDialog.create(context, 6)
            dialog.setTitle(getString(R.string.edit_archive_name))
            dialog.listener = RenameArchiveDialogCallback(context, adapter, position, this, bean)
            dialog.show()
        }
        content.findViewById<View>(R.id.tv_delete_archive).setOnClickListener {
            popup.dismiss()
            val dialog = ConfirmDialog.create(context, 4)
            dialog.setTitle(getString(R.string.delete_archive))
            dialog.setMessage(bean.archiveFilename)
            dialog.listener = object : ConfirmDialog.ButtonListener {
                override fun onButtonClick(dialog: ConfirmDialog, code: Int) {
                    // Deletion runs only for button code 3, on a background thread;
                    // archiveFilename must be non-null here or !! throws.
                    if (code == 3) thread(block = DeleteMatchingFiles(this@ArchiveBackupFragment, bean.archiveFilename!!))
                }
            }
            dialog.show()
        }
        popup.showAsDropDown(anchor)
    }

    /**
     * Replaces the game's Players with the backup's entries.
     */
    private fun restore(bean: UserArchiveBean) {
        val context = context ?: return
        val zip = "$archiveDir/${bean.archiveFilename}.zip"
        // The install check comes first on every release, so without the game neither route
        // touches any file.
        if (!FileUtils.isPackageInstalled("com.and.games505.TerrariaPaid", context)) {
            FileUtils.showWarmPrompt(
                context, getString(R.string.game_install_tips),
                ArchiveButtonClickHandler.GameInstallDialogCallback(context)
            ).show()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val gameFolder = DocumentFile.fromTreeUri(context, gameTreeUri)
            // With read access the import runs on a background thread; otherwise only the
            // permission dialog is shown.
            if (gameFolder?.canRead() == true) {
                thread(block = ImportProfileFromArchive(this, context, File(zip), gameFolder))
            } else {
                PermissionDialog.create(context, true, PickDataFolderFragmentLauncher(this)).show()
            }
        } else {
            // Pre-Android-10 route, on the calling thread: Players is deleted whole before the
            // unzip, so no old file survives next to the restored ones.
            val activity = requireActivity()
            ImportResultTask(this, activity, 1).run()
            // ZipProfilesAction's backups hold the files of Players itself.
            FileUtils.deleteRecursively(File(playersDir))
            FileUtils.unzip(zip, playersDir)
            ImportResultTask(this, activity, 0).run()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val pickedFolderUri = intent?.data
        // Only request 102 with RESULT_OK and a returned URI is kept; any other result persists
        // nothing.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && pickedFolderUri != null) {
            // A persisted grant survives restarts, and the canRead checks above depend on it.
            hostContext?.applicationContext?.contentResolver?.takePersistableUriPermission(
                pickedFolderUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }
}
