// Stand-in for the system's external-storage documents provider (a host part, authority
// com.android.externalstorage.documents), for runs and tests under Robolectric. It serves the
// files under Environment.getExternalStorageDirectory() with the document ids the real provider
// uses ("primary:<relative path>"), for the tree and document calls that DocumentFile and
// DocumentsContract make: query (one document or its children), create, delete, open.
//
// It extends ContentProvider, not DocumentsProvider: Robolectric's ContentResolver sends
// query(uri, projection, selection, args, sort) to the provider's 5-argument query, which
// DocumentsProvider declares final and rejects ("Pre-Android-O query format not supported").
//
// Access: Robolectric answers checkCallingOrSelfUriPermission with PERMISSION_GRANTED for any
// URI (its activity manager is a null proxy), so that check cannot tell a picked tree from any
// other. What Robolectric does keep is the list of grants the app persisted with
// ContentResolver.takePersistableUriPermission (getPersistedUriPermissions). As the real system
// denies a tree URI the app holds no grant for, this provider throws SecurityException for a tree
// whose document id is not covered by a persisted read grant. DocumentFile.canRead() then finds
// no mime type (false) before the folder picker's result is persisted, and true after it.
package com.android.externalstorage

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

class ExternalStorageProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Everything before ':' is dropped, so any root id maps to the external storage directory; the
     * real provider resolves each root to its own volume and rejects an unknown one.
     */
    private fun file(id: String) = File(Environment.getExternalStorageDirectory(), id.substringAfter(':'))

    private fun isChild(parentId: String, id: String): Boolean {
        val parent = file(parentId).path
        val path = file(id).path
        return path == parent || path.startsWith("$parent/")
    }

    /** The document id of a tree URI that a persisted read grant covers; SecurityException otherwise. */
    private fun grantedId(uri: Uri): String {
        val tree = DocumentsContract.getTreeDocumentId(uri)
        val id = DocumentsContract.getDocumentId(uri)
        val granted = context!!.contentResolver.persistedUriPermissions.any {
            it.isReadPermission && it.uri.authority == uri.authority &&
                DocumentsContract.isTreeUri(it.uri) && isChild(DocumentsContract.getTreeDocumentId(it.uri), tree)
        }
        if (!granted || !isChild(tree, id)) throw SecurityException("Permission Denial: no grant for $uri")
        return id
    }

    private fun mimeType(f: File) = if (f.isDirectory) Document.MIME_TYPE_DIR
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(f.extension) ?: "application/octet-stream"

    private fun addRow(cursor: MatrixCursor, id: String) {
        val f = file(id)
        if (!f.exists()) throw FileNotFoundException("Missing file for $id at $f")
        // These flags ignore write access and leave out rename, which the system provider offers,
        // with delete and write or create, only for writable files.
        val flags = (if (f.isDirectory) Document.FLAG_DIR_SUPPORTS_CREATE else Document.FLAG_SUPPORTS_WRITE) or
            Document.FLAG_SUPPORTS_DELETE
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, f.name)
            .add(Document.COLUMN_MIME_TYPE, mimeType(f)).add(Document.COLUMN_FLAGS, flags)
            .add(Document.COLUMN_SIZE, f.length()).add(Document.COLUMN_LAST_MODIFIED, f.lastModified())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? {
        val id = grantedId(uri)
        val cursor = MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED))
        try {
            if (uri.lastPathSegment == "children") {
                val prefix = if (id.endsWith(":")) id else "$id/"
                file(id).listFiles()?.forEach { addRow(cursor, prefix + it.name) }
            } else {
                addRow(cursor, id)
            }
        } catch (e: FileNotFoundException) {
            return null // as DocumentsProvider.query answers a missing document
        }
        return cursor
    }

    /** DocumentsContract.createDocument / deleteDocument arrive here. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val uri = extras?.getParcelable<Uri>("uri") ?: return super.call(method, arg, extras)
        val id = grantedId(uri)
        when (method) {
            "android:createDocument" -> {
                val childId = (if (id.endsWith(":")) id else "$id/") + extras.getString(Document.COLUMN_DISPLAY_NAME)
                val f = file(childId)
                // An existing name makes mkdir or createNewFile return false, so the call fails
                // here; the system provider instead picks a free name such as "name (1)".
                val made = if (extras.getString(Document.COLUMN_MIME_TYPE) == Document.MIME_TYPE_DIR) f.mkdir() else f.createNewFile()
                if (!made) throw IllegalStateException("Failed to create $f")
                return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, childId)) }
            }
            "android:deleteDocument" -> {
                if (!file(id).deleteRecursively()) throw IllegalStateException("Failed to delete $id")
                return Bundle()
            }
        }
        return super.call(method, arg, extras)
    }

    /** ContentResolver.openInputStream / openOutputStream(uri, "w" | "wt" | ...) arrive here. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(grantedId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = mimeType(file(DocumentsContract.getDocumentId(uri)))

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("Insert not supported")

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = throw UnsupportedOperationException("Delete not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        throw UnsupportedOperationException("Update not supported")
}
