/*
 * Stateless helpers that move files: a document folder copied to plain files, a folder zipped, a
 * zip unpacked to files by path or written entry by entry into a document tree, and deletion. Next
 * to them sit app helpers: the installed-package check, the store page, the warning dialog, a
 * throttled click listener, and the image loader that treats each uri as a drawable id. Nothing is
 * shared between calls except each click listener's own last-click time.
 */
package app.fileutil

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import com.lxj.xpopup.interfaces.XPopupImageLoader
import dialog.ConfirmDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import terraria.gamesave.modapk.mod.R

/**
 * File, zip and app helpers; it is also the image viewer's loader (uri is a drawable id).
 */
object FileUtils : XPopupImageLoader {
    fun getFileByPath(path: String): File? = File(path)

    /**
     * Copies input into file (parent folders are created); listener is unused.
     */
    fun writeFileFromStream(input: InputStream?, file: File?, append: Boolean, listener: Any?) {
        if (input == null || file == null) return
        file.parentFile?.mkdirs()
        // append true adds to the end of an existing file and false truncates it; use closes both
        // streams even when the copy throws.
        input.use { i -> FileOutputStream(file, append).use { i.copyTo(it) } }
    }

    /**
     * Copies the document folder, under its own name and with all it holds, into the directory file.
     */
    fun copyDocumentToFile(resolver: ContentResolver, folder: DocumentFile?, file: File?): Boolean {
        // Example: a folder named Players holding a.plr, copied into directory D, gives
        // D/Players/a.plr; a document without a name returns false.
        if (folder == null || file == null) return false
        val target = File(file, folder.name ?: return false)
        if (folder.isDirectory) {
            // all stops at the first child that fails, so a false result can leave a partial copy
            // behind.
            return target.mkdirs() && folder.listFiles().all { copyDocumentToFile(resolver, it, target) }
        }
        // A document the resolver cannot open returns false before the target file is created.
        val input = resolver.openInputStream(folder.uri) ?: return false
        input.use { i -> target.outputStream().use { i.copyTo(it) } }
        return true
    }

    fun deleteDir(file: File) = file.deleteRecursively()

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        // uri must be a drawable id as Int or the cast throws; position is not used.
        imageView.setImageResource(uri as Int)
    }

    /**
     * Runs block on click; a click less than delay ms after the last accepted one is dropped.
     */
    fun setClickListener(view: View, delay: Long, block: (View) -> Unit, flags: Int) {
        // Starting at -delay lets the first click through whatever the clock reads. Example with
        // delay 500: clicks at 1000, 1300 and 1600 ms run, are dropped, run, since 1300 - 1000 <
        // 500 and 1600 - 1000 >= 500. last lives in this closure, so each call keeps its own time;
        // flags is not used.
        var last = -delay
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= delay) {
                last = now
                block(it)
            }
        }
    }

    fun isPackageInstalled(pkg: String, context: Context): Boolean = try {
        // getPackageInfo throws NameNotFoundException for a package it cannot find, which becomes
        // false.
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun showWarmPrompt(context: Context, message: String, listener: ConfirmDialog.ButtonListener?): ConfirmDialog {
        val dialog = ConfirmDialog.create(context, 4)
        dialog.setTitle(context.getString(R.string.warm_prompt))
        dialog.setMessage(message)
        dialog.listener = listener
        return dialog
    }

    /**
     * Opens the store's details page of pkg, or its web page when no store app is there.
     */
    fun openStoreListing(pkg: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no app for the market scheme, the same intent is pointed at the store's web page;
        // if nothing handles that either, startActivity throws ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
        }
        context.startActivity(intent)
    }

    fun unzip(zip: String, dir: String) {
        // Entries are written in zip order under dir, overwriting existing files; entry
        // Players/a.plr with dir D gives D/Players/a.plr, and copyTo stops at the end of the
        // current entry.
        ZipInputStream(FileInputStream(zip)).use { zin ->
            while (true) {
                val entry = zin.nextEntry ?: break
                val out = File(dir, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zin.copyTo(it) }
                }
            }
        }
    }

    fun deleteFile(path: String) = File(path).delete()

    fun deleteRecursively(file: File) = file.deleteRecursively()

    /**
     * Writes the current entry of zipStream under folder, creating its folders as documents;
     * throws IOException when a document can't be created.
     */
    fun writeZipEntry(resolver: ContentResolver, zipStream: InputStream, entry: ZipEntry, folder: DocumentFile) {
        // Empty pieces are dropped, so a folder entry Players/ gives [Players] and doubled slashes
        // are ignored.
        val parts = entry.name.split('/').filter { it.isNotEmpty() }
        var dir = folder
        for (name in if (entry.isDirectory) parts else parts.dropLast(1)) {
            // An existing folder is reused; when creating one fails, the throw comes before
            // anything is written.
            dir = dir.findFile(name) ?: dir.createDirectory(name) ?: throw IOException("Cannot create $name")
        }
        if (entry.isDirectory) return
        // An existing document of that name is reused and written into.
        val doc = dir.findFile(parts.last()) ?: dir.createFile("application/octet-stream", parts.last())
            ?: throw IOException("Cannot create ${entry.name}")
        // zipStream must already be positioned at entry, after getNextEntry; copyTo reads only to
        // that entry's end.
        resolver.openOutputStream(doc.uri)?.use { zipStream.copyTo(it) }
    }

    /**
     * Zips the files under src into dest; entry names are relative to src.
     */
    fun zip(src: String, dest: String) {
        val root = File(src)
        // Only files get entries, so empty folders are not kept. Example: src S holding
        // Players/a.plr gives the single entry Players/a.plr, with / separators on every platform.
        ZipOutputStream(FileOutputStream(dest)).use { zos ->
            root.walkTopDown().filter { it.isFile }.forEach { file ->
                zos.putNextEntry(ZipEntry(file.relativeTo(root).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(zos) }
                zos.closeEntry()
            }
        }
    }
}
