/*
 * Wraps another FileSource so that each request yields a FileItemImpl built from the request's
 * file name, this factory's name and file, and the request source's name.
 */
package unnamed;

import java.io.File;

public class FileItemFactory implements FileSourceLoader.FileSource {

	private final String fileName;
	private final File file;
	private final FileSourceLoader.FileSource source;

	public FileItemFactory(String fileName, File file, FileSourceLoader.FileSource source) {
		this.fileName = fileName;
		this.file = file;
		this.source = source;
	}
	
	@Override
	public FileSourceLoader create(FileSourceLoader.FileRequest fileRequest) {
		// The wrapped source builds its own loader from the same request, and that loader is
		// passed in last.
		return new FileItemImpl(
		    fileRequest.fileName,
			fileName,
			file,
			fileRequest.source.fileName,
			source.create(fileRequest));
	}

}
