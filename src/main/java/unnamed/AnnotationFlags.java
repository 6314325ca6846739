package unnamed;

/**
 * Reader-wide annotation state: the colour palette of the colour picker (the twelve-per-row
 * palette of ConfigDefaults), and flags set when annotations are added, saved, or wait for a save.
 */
public class AnnotationFlags {
    public static String[] COLORS = ConfigDefaults.COLORS;

    public static boolean hasAnnotations;
    public static boolean saved;
    public static boolean pendingSave;
}
