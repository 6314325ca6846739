/*
 * Opens the system folder picker at the primary storage Android/data tree and asks for read,
 * write, persistable and prefix grants; the chosen tree comes back to the calling activity under
 * the given request code. Also turns a StorageDocument into a java.io.File. A file URI maps
 * straight to its path. A content URI is copied byte for byte into the app cache directory under
 * the document's name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DocumentTreeUtils {
	public static void startForRoot(Activity context, int requestCode) {
		// The percent-escaped path is primary:Android/data, and it is used only to supply the
		// picker's initial URI.
		String privatePath = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
		StorageDocument documentFile = StorageDocument.fromTreeUri(context, Uri.parse(privatePath));
		Log.d("TAG", "startForRoot: documentFile = " + documentFile.getPath());
		Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
		i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
				| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
				| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
		i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentFile.getUri());
		context.startActivityForResult(i, requestCode);
	}
	public static File toFile(StorageDocument file,Context context) {
		if(file == null)return null;
		File asFile=null;
		if (file.getUri().getScheme().equals("file")) {
			asFile = new File(file.getUri().getPath());
		} else if (file.getUri().getScheme().equals("content")) {
			try {
				final String fileName = file.getName();
				Uri result = file.getUri();

				final File cacheFile = new File(context.getCacheDir()
						.getAbsolutePath(), fileName);
				String cacheDirPath = context.getCacheDir().getCanonicalPath();
				// A name such as "../x" resolves outside the cache directory and is rejected; the
				// trailing separator also rejects the cache directory itself.
				if (!cacheFile.getCanonicalPath().startsWith(cacheDirPath + File.separator)) {
					throw new IOException("Invalid file name: " + fileName);
				}

				try (InputStream inputStream = context.getContentResolver()
						.openInputStream(result);
					FileOutputStream fos = new FileOutputStream(cacheFile)) {
					int bytesRead = 0;
					final byte[] buffer = new byte[1024];
					while ((bytesRead = inputStream.read(buffer)) > 0) {
						fos.write(buffer, 0, bytesRead);
					}
					// The copied file is returned even if closing the streams fails
					asFile = cacheFile;
				}
			} catch (Exception e) {
				// Any failure here, such as a bad name, a stream that cannot open or a read error,
				// leaves asFile null.
				Log.w("ggg", "error" + e.getMessage());
				e.printStackTrace();
			}

		}
		// Null for null input, for schemes other than file or content, or when the copy failed.
		return asFile;
	}
}
