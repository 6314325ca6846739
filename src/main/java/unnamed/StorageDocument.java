/*
 * Wraps a DocumentFile from a granted folder tree so callers can get its URI, display name and URI
 * path. fromTreeUri builds one from a tree URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A document of a granted folder tree (a DocumentFile), with its URI's path.
 */
public class StorageDocument {
    public final DocumentFile document;

    public StorageDocument(DocumentFile document) {
        this.document = document;
    }

    public static StorageDocument fromTreeUri(Context context, Uri treeUri) {
        DocumentFile document = DocumentFile.fromTreeUri(context, treeUri);
        // When DocumentFile.fromTreeUri gives null, this returns null instead of a wrapper around
        // nothing.
        return document == null ? null : new StorageDocument(document);
    }

    public Uri getUri() {
        return document.getUri();
    }

    public String getName() {
        return document.getName();
    }

    public String getPath() {
        // This is the path component of the URI, which for a content URI is not a file system
        // path.
        return document.getUri().getPath();
    }
}
