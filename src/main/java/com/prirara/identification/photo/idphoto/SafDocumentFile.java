/*
 * Wraps one Storage Access Framework document Uri together with a Context. Metadata queries go to
 * DocumentFileUtils, while create, list, rename and delete call DocumentsContract directly and
 * turn exceptions into null, false or an empty array. Every child it creates or lists is a new
 * SafDocumentFile with this object as its parent, sharing the same Context.
 */
package com.prirara.identification.photo.idphoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * SAF モード用 DocumentFile 実装 ( ContentResolver 経由)
 */
@t94(21)
public class SafDocumentFile extends DocumentFileBase {

    public Context context;
    /**
     * Not final, because renameTo swaps in the Uri the provider returns, so later calls reach the
     * renamed document.
     */
    public Uri uri;

    public SafDocumentFile(@Nullable DocumentFileBase parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    @Nullable
    public DocumentFileBase createFile(String mimeType, String displayName) {
        // A null Uri, from a provider refusal or a caught exception, yields null instead of a
        // wrapper.
        Uri result = createDocumentUri(context, uri, mimeType, displayName);
        return (result != null) ? new SafDocumentFile(this, context, result) : null;
    }

    @Override
    @Nullable
    public DocumentFileBase createDirectory(String displayName) {
        Uri result = createDocumentUri(context, uri, Document.MIME_TYPE_DIR, displayName);
        return (result != null) ? new SafDocumentFile(this, context, result) : null;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    @Nullable
    public String getName() {
        return DocumentFileUtils.getName(context, uri);
    }

    @Override
    @Nullable
    public String getType() {
        return DocumentFileUtils.getType(context, uri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentFileUtils.isDirectory(context, uri);
    }

    @Override
    public boolean isFile() {
        return DocumentFileUtils.isFile(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentFileUtils.isVirtual(context, uri);
    }

    @Override
    public boolean exists() {
        return DocumentFileUtils.exists(context, uri);
    }

    @Override
    public boolean canRead() {
        return DocumentFileUtils.canRead(context, uri);
    }

    @Override
    public boolean canWrite() {
        return DocumentFileUtils.canWrite(context, uri);
    }

    @Override
    public long lastModified() {
        return DocumentFileUtils.lastModified(context, uri);
    }

    @Override
    public long length() {
        return DocumentFileUtils.length(context, uri);
    }

    @Override
    public DocumentFileBase[] listFiles() {
        ContentResolver resolver = context.getContentResolver();
        // getDocumentId runs outside the try, so a Uri without a document ID throws here rather
        // than returning an empty array. Child Uris are built under the same tree as uri.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList<Uri> results = new ArrayList<>();

        Cursor c = null;
        try {
            // Only the ID column is requested. A null cursor or a provider failure is swallowed by
            // the catch, keeping whatever IDs were gathered, possibly none.
            c = resolver.query(childrenUri, new String[]{Document.COLUMN_DOCUMENT_ID}, null, null, null);
            while (c.moveToNext()) {
                final String documentId = c.getString(0);
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                results.add(documentUri);
            }
        } catch (Exception e) {
        } finally {
            // Closes the cursor even after a failure, and tolerates a null cursor.
            closeQuietly(c);
        }

        // An empty or failed query gives a zero-length array, never null.
        Uri[] result = results.toArray(new Uri[results.size()]);
        DocumentFileBase[] resultFiles = new DocumentFileBase[result.length];
        for (int i = 0; i < result.length; i++) {
            resultFiles[i] = new SafDocumentFile(this, context, result[i]);
        }
        return resultFiles;
    }

    @Override
    public boolean renameTo(String displayName) {
        try {
            // The provider may return a new Uri for the renamed document, so it replaces the
            // stored one.
            Uri result = DocumentsContract.renameDocument(context.getContentResolver(), uri, displayName);
            if (result != null) {
                uri = result;
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    public static Uri createDocumentUri(Context context, Uri parentDocumentUri, String mimeType, String displayName) {
        try {
            return DocumentsContract.createDocument(context.getContentResolver(), parentDocumentUri, mimeType, displayName);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Runtime exceptions from close are rethrown; only checked exceptions are discarded.
     */
    public static void closeQuietly(@Nullable AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }
}
