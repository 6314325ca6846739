package unnamed;

/**
 * The Document table's access.
 */
public interface DocumentDao {
    void insert(DocumentRecord record);
}
