package unnamed;

import java.util.Date;

/**
 * A recently opened PDF. The home tab keeps these as JSON in prefs "recent_pdf_file" (a map from
 * path to entry); the fields are also the columns of the Room table RecentFile.
 */
public class RecentFile implements PdfFileInfo {
    public long documentId;
    public String fileThumbnail;
    public String fileName;
    // When the file was last opened or renamed (ms); the home list shows the newest first
    public long time;
    public String filePath;
    public String fileSize;
    public int fileStatus;
    public int filePage;
    public int fileZoom;
    public int fileOffset;

    public RecentFile() {
    }

    public RecentFile(String fileName, String filePath, String fileSize, long time) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.time = time;
    }

    public long getDocumentId() {
        return documentId;
    }

    public String getFileThumbnail() {
        return fileThumbnail;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public int getFilePage() {
        return filePage;
    }

    public int getFileZoom() {
        return fileZoom;
    }

    public int getFileOffset() {
        return fileOffset;
    }

    @Override
    public String getName() {
        return fileName;
    }

    public void setName(String name) {
        this.fileName = name;
    }

    @Override
    public String getPath() {
        return filePath;
    }

    // The full new path of the file (after a rename)
    public void setFolder(String path) {
        this.filePath = path;
    }

    public Date getDate() {
        return new Date(time);
    }

    public void setDate(Date date) {
        this.time = date.getTime();
    }
}
