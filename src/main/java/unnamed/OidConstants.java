/*
 * Builds a fixed chain of object identifiers, each extending the previous one.
 */
package unnamed;

public class OidConstants {
    public static final ObjectId ROOT_OID = new ObjectId("1.3.6.1.4.1.3029");
    public static final ObjectId MERGE_OID = ROOT_OID.append("1").append("5");
    public static final ObjectId TRIAL_OID = MERGE_OID.append("1");
}
