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
     * Copies the children of folder, recursively, into the directory file.
     */
    fun copyDocumentToFile(resolver: ContentResolver, folder: DocumentFile?, file: File?): Boolean {
        if (folder == null || file == null || !(file.isDirectory || file.mkdirs())) return false
        for (child in folder.listFiles()) {
            val target = File(file, child.name ?: continue)
            if (child.isDirectory) {
                if (!copyDocumentToFile(resolver, child, target)) return false
            } else {
                val input = resolver.openInputStream(child.uri) ?: return false
                input.use { i -> target.outputStream().use { i.copyTo(it) } }
            }
        }
        return true
    }

    fun deleteDir(file: File) = file.deleteRecursively()
}
