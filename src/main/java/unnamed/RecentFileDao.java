package unnamed;

/**
 * Room access to the RecentFile table (RecentFileDaoImpl is the generated form).
 */
public interface RecentFileDao {
    void insert(RecentFile recentFile);
}
