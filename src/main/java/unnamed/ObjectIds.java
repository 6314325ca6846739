/*
 * Gathers object identifiers in one interface: some are re-exported from BaseObjectIds, and the
 * rest are built from dotted strings.
 */
package unnamed;

public interface ObjectIds {
    ObjectId OID_A = BaseObjectIds.OID_A;
    ObjectId OID_B = BaseObjectIds.OID_B;
    ObjectId OID_C = BaseObjectIds.OID_C;
    ObjectId OID_D = BaseObjectIds.OID_D;
    ObjectId OID_E = BaseObjectIds.OID_E;
    ObjectId OID_F = BaseObjectIds.OID_F;
    ObjectId OID_G = BaseObjectIds.OID_G;

    ObjectId OID_H = BaseObjectIds.OID_H;
    ObjectId OID_I = BaseObjectIds.OID_I;
    ObjectId OID_J = BaseObjectIds.OID_J;

    ObjectId OID_K = BaseObjectIds.OID_K;

    /**
     * Interface fields initialize in textual order, so each base identifier must stay above the
     * constants that call branch on it.
     */
    ObjectId OID_16 = new ObjectId("1.3.6.1.5.5.7.16");
    ObjectId OID_16_2 = ObjectIds.OID_16.branch("2");
    ObjectId OID_16_4 = ObjectIds.OID_16.branch("4");

    /**
     * The four OID_6 branches use the consecutive arcs 30 through 33.
     */
    ObjectId OID_6 = new ObjectId("1.3.6.1.5.5.7.6");
    ObjectId OID_6_30 = ObjectIds.OID_6.branch("30");
    ObjectId OID_6_31 = ObjectIds.OID_6.branch("31");
    ObjectId OID_6_32 = ObjectIds.OID_6.branch("32");
    ObjectId OID_6_33 = ObjectIds.OID_6.branch("33");

    ObjectId OID_9_16_13 = new ObjectId("1.2.840.113549.1.9.16.13");
    ObjectId OID_9_16_13_3 = ObjectIds.OID_9_16_13.branch("3");
}
