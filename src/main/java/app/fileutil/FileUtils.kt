package app.fileutil

import android.content.ContentResolver
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils {
    fun getFileByPath(path: String): File? = File(path)

    /**
     * Copies input into file (parent folders are created); listener is unused.
     */
    fun writeFileFromStream(input: InputStream?, file: File?, append: Boolean, listener: Any?) {
        if (input == null || file == null) return
        file.parentFile?.mkdirs()
        input.use { i -> FileOutputStream(file, append).use { i.copyTo(it) } }
    }

    /**
     * Copies the document folder, under its own name and with all it holds, into the directory file.
     */
    fun copyDocumentToFile(resolver: ContentResolver, folder: DocumentFile?, file: File?): Boolean {
        if (folder == null || file == null) return false
        val target = File(file, folder.name ?: return false)
        if (folder.isDirectory) {
            return target.mkdirs() && folder.listFiles().all { copyDocumentToFile(resolver, it, target) }
        }
        val input = resolver.openInputStream(folder.uri) ?: return false
        input.use { i -> target.outputStream().use { i.copyTo(it) } }
        return true
    }

    fun deleteDir(file: File) = file.deleteRecursively()
}
