package unnamed;

/**
 * Another name of FileUtils.
 */
public class FileHelper extends FileUtils {
}
