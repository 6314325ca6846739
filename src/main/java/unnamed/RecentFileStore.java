package unnamed;

/**
 * Another name of AppConfig (the picker's scanned lists, the File tab's rows, the recents' hidden
 * flags).
 */
public class RecentFileStore extends AppConfig {
}
