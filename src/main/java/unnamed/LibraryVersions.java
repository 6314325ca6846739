package unnamed;

public interface LibraryVersions {
    /**
     * Interface fields are implicitly public, static and final, and they initialise in textual
     * order, so each parent is declared above its children.
     */
    public static final ObjectId ROOT_VERSION = new ObjectId("0.4.0.127.0.7");
    /**
     * A suffix passed to child may itself contain several dot-separated parts, as in 2.2.1 here.
     */
    public static final ObjectId VERSION_2_2_1 = ROOT_VERSION.child("2.2.1");
    public static final ObjectId VERSION_2_2_1_1 = VERSION_2_2_1.child("1");
    public static final ObjectId VERSION_2_2_1_2 = VERSION_2_2_1.child("2");
    public static final ObjectId VERSION_2_2_3 = ROOT_VERSION.child("2.2.3");
    public static final ObjectId VERSION_2_2_3_1 = VERSION_2_2_3.child("1");
    public static final ObjectId VERSION_2_2_3_1_1 = VERSION_2_2_3_1.child("1");
    public static final ObjectId VERSION_2_2_3_2 = VERSION_2_2_3.child("2");
    public static final ObjectId VERSION_2_2_3_2_1 = VERSION_2_2_3_2.child("1");
    public static final ObjectId VERSION_2_2_2 = ROOT_VERSION.child("2.2.2");
    public static final ObjectId VERSION_2_2_2_1 = VERSION_2_2_2.child("1");
    public static final ObjectId VERSION_2_2_2_1_1 = VERSION_2_2_2_1.child("1");
    public static final ObjectId VERSION_2_2_2_1_2 = VERSION_2_2_2_1.child("2");
    public static final ObjectId VERSION_2_2_2_1_3 = VERSION_2_2_2_1.child("3");
    public static final ObjectId VERSION_2_2_2_1_4 = VERSION_2_2_2_1.child("4");
    public static final ObjectId VERSION_2_2_2_1_5 = VERSION_2_2_2_1.child("5");
    public static final ObjectId VERSION_2_2_2_2 = VERSION_2_2_2.child("2");
    /**
     * Declared after VERSION_2_2_2_2 but still a child of VERSION_2_2_2_1; its parent, not its
     * position in the list, decides where it sits in the tree.
     */
    public static final ObjectId VERSION_2_2_2_1_6 = VERSION_2_2_2_1.child("6");
    public static final ObjectId VERSION_2_2_2_2_1 = VERSION_2_2_2_2.child("1");
    public static final ObjectId VERSION_2_2_2_2_2 = VERSION_2_2_2_2.child("2");
    public static final ObjectId VERSION_2_2_2_2_3 = VERSION_2_2_2_2.child("3");
    public static final ObjectId VERSION_2_2_2_2_4 = VERSION_2_2_2_2.child("4");
    public static final ObjectId VERSION_2_2_2_2_5 = VERSION_2_2_2_2.child("5");
    public static final ObjectId VERSION_3_1_2_1 = ROOT_VERSION.child("3.1.2.1");
}
