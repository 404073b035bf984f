// Stand-in for the system's documents provider (the host's part of the Storage Access Framework): it serves one
// plain folder of this machine through the DocumentsContract protocol the app's SafFileSystem speaks. Document ids
// are "root" and "root/<relative path>"; URIs are the tree URIs DocumentsContract builds
// (content://<authority>/tree/<treeId>/document/<docId>[/children]). It answers query (columns document_id,
// _display_name, mime_type, _size, flags, last_modified in the order asked), call("android:createDocument" /
// "android:deleteDocument") and openFile. A plain ContentProvider, so no MANAGE_DOCUMENTS permission is needed.
//
// Settings: the folder is FolderDocumentsProvider.root, else the Java system property localfolder.stub.dir,
// else <java.io.tmpdir>/zalsarel-local-folder. Tests register it with
// Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
// and answer the folder picker with FolderDocumentsProvider.treeUri().
package org.zalsarel.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import java.io.File
import java.io.FileNotFoundException

class FolderDocumentsProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "org.zalsarel.stubs.documents"
        const val ROOT_ID = "root"

        /** The folder served; null for the system property / temp folder default. */
        @JvmStatic
        var root: File? = null

        @JvmStatic
        fun folder(): File = (root ?: File(System.getProperty("localfolder.stub.dir")
            ?: File(System.getProperty("java.io.tmpdir"), "zalsarel-local-folder").path)).also { it.mkdirs() }

        /** The tree URI of the whole folder, as a folder picker (OpenDocumentTree) returns it. */
        @JvmStatic
        fun treeUri(): Uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT_ID)
    }

    override fun onCreate(): Boolean = true

    private fun fileOf(documentId: String): File {
        require(documentId == ROOT_ID || documentId.startsWith("$ROOT_ID/")) { "Unknown document $documentId" }
        val relative = documentId.removePrefix(ROOT_ID).trimStart('/')
        require(relative.split('/').none { it == ".." }) { "Unknown document $documentId" }
        return if (relative.isEmpty()) folder() else File(folder(), relative)
    }

    private fun idOf(file: File): String {
        val relative = file.relativeTo(folder()).path.replace(File.separatorChar, '/')
        return if (relative.isEmpty()) ROOT_ID else "$ROOT_ID/$relative"
    }

    private fun documentIdOf(uri: Uri): String = uri.pathSegments.let { segments ->
        // tree/<treeId>/document/<docId>[/children], or document/<docId>
        when {
            segments.size >= 4 && segments[0] == "tree" && segments[2] == "document" -> segments[3]
            segments.size >= 2 && segments[0] == "tree" -> segments[1]
            segments.size >= 2 && segments[0] == "document" -> segments[1]
            else -> throw IllegalArgumentException("Not a document URI: $uri")
        }
    }

    private fun row(cursor: MatrixCursor, file: File, projection: Array<String>) {
        val directory = file.isDirectory
        cursor.addRow(projection.map { column ->
            when (column) {
                DocumentsContract.Document.COLUMN_DOCUMENT_ID -> idOf(file)
                DocumentsContract.Document.COLUMN_DISPLAY_NAME -> file.name
                DocumentsContract.Document.COLUMN_MIME_TYPE ->
                    if (directory) DocumentsContract.Document.MIME_TYPE_DIR else "application/octet-stream"
                DocumentsContract.Document.COLUMN_SIZE -> if (directory) null else file.length()
                DocumentsContract.Document.COLUMN_FLAGS ->
                    (if (file.canWrite()) DocumentsContract.Document.FLAG_SUPPORTS_WRITE or
                        DocumentsContract.Document.FLAG_SUPPORTS_DELETE else 0) or
                        (if (directory) DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE else 0)
                DocumentsContract.Document.COLUMN_LAST_MODIFIED -> file.lastModified()
                else -> null
            }
        }.toTypedArray())
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
    ): Cursor {
        val columns = projection ?: arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        )
        val cursor = MatrixCursor(columns)
        val file = fileOf(documentIdOf(uri))
        if (uri.pathSegments.lastOrNull() == "children") {
            file.listFiles()?.sortedBy { it.name }?.forEach { row(cursor, it, columns) }
        } else if (file.exists()) {
            row(cursor, file, columns)
        }
        return cursor
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val uri = extras?.getParcelable("uri", Uri::class.java) ?: return super.call(method, arg, extras)
        val file = fileOf(documentIdOf(uri))
        return when (method) {
            "android:createDocument" -> {
                val name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME) ?: "Untitled"
                val directory = extras.getString(DocumentsContract.Document.COLUMN_MIME_TYPE) ==
                    DocumentsContract.Document.MIME_TYPE_DIR
                if (!file.isDirectory) throw FileNotFoundException("Not a folder: $uri")
                // A taken name gets " (n)" before its extension, as the system providers do.
                var target = File(file, name)
                var index = 1
                while (target.exists()) {
                    val base = name.substringBeforeLast('.', name)
                    val extension = name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
                    target = File(file, "$base ($index)$extension")
                    index++
                }
                if (directory) target.mkdirs() else target.createNewFile()
                val treeUri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, DocumentsContract.getTreeDocumentId(uri))
                Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(treeUri, idOf(target))) }
            }
            "android:deleteDocument" -> {
                if (!file.exists() || !file.deleteRecursively()) throw FileNotFoundException("Cannot delete $uri")
                Bundle()
            }
            else -> super.call(method, arg, extras)
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(documentIdOf(uri))
        if (!file.isFile) throw FileNotFoundException("No file: $uri")
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
