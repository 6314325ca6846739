package unnamed;

public interface SecObjectIds
{
    ObjectId SECG_ARC       = new ObjectId("1.3.132.0");
    ObjectId SECG_1         = SECG_ARC.branch("1");
    ObjectId SECG_2         = SECG_ARC.branch("2");
    ObjectId SECG_3         = SECG_ARC.branch("3");
    ObjectId SECG_4         = SECG_ARC.branch("4");
    ObjectId SECG_5         = SECG_ARC.branch("5");
    ObjectId SECG_6         = SECG_ARC.branch("6");
    ObjectId SECG_7         = SECG_ARC.branch("7");
    ObjectId SECG_8         = SECG_ARC.branch("8");
    ObjectId SECG_9         = SECG_ARC.branch("9");
    ObjectId SECG_10         = SECG_ARC.branch("10");
    /**
     * Branch numbers are not contiguous here: 11 to 14 and 18 to 21 have no constant.
     */
    ObjectId SECG_15        = SECG_ARC.branch("15");
    ObjectId SECG_16        = SECG_ARC.branch("16");
    ObjectId SECG_17        = SECG_ARC.branch("17");
    ObjectId SECG_22        = SECG_ARC.branch("22");
    ObjectId SECG_23        = SECG_ARC.branch("23");
    ObjectId SECG_24        = SECG_ARC.branch("24");
    ObjectId SECG_25        = SECG_ARC.branch("25");
    ObjectId SECG_26        = SECG_ARC.branch("26");
    ObjectId SECG_27        = SECG_ARC.branch("27");
    ObjectId SECG_28        = SECG_ARC.branch("28");
    ObjectId SECG_29        = SECG_ARC.branch("29");
    ObjectId SECG_30        = SECG_ARC.branch("30");
    ObjectId SECG_31        = SECG_ARC.branch("31");
    ObjectId SECG_32        = SECG_ARC.branch("32");
    ObjectId SECG_33        = SECG_ARC.branch("33");
    ObjectId SECG_34        = SECG_ARC.branch("34");
    ObjectId SECG_35        = SECG_ARC.branch("35");
    ObjectId SECG_36        = SECG_ARC.branch("36");
    ObjectId SECG_37        = SECG_ARC.branch("37");
    ObjectId SECG_38        = SECG_ARC.branch("38");
    ObjectId SECG_39        = SECG_ARC.branch("39");
    
    /**
     * These assignments copy references, so the aliases are the same objects as
     * CurveObjectIds.CURVE_1 and CURVE_2.
     */
    ObjectId CURVE_ALIAS_1  = CurveObjectIds.CURVE_1;
    ObjectId CURVE_ALIAS_2  = CurveObjectIds.CURVE_2;

    ObjectId ECC_ARC       = new ObjectId("1.3.132.1");
    /**
     * The ECC branches take two-part suffixes such as "11.0", giving four entries each for 11, 14,
     * 15 and 16.
     */
    ObjectId ECC_11_0       = ECC_ARC.branch("11.0");
    ObjectId ECC_11_1       = ECC_ARC.branch("11.1");
    ObjectId ECC_11_2       = ECC_ARC.branch("11.2");
    ObjectId ECC_11_3       = ECC_ARC.branch("11.3");
    ObjectId ECC_14_0       = ECC_ARC.branch("14.0");
    ObjectId ECC_14_1       = ECC_ARC.branch("14.1");
    ObjectId ECC_14_2       = ECC_ARC.branch("14.2");
    ObjectId ECC_14_3       = ECC_ARC.branch("14.3");
    ObjectId ECC_15_0       = ECC_ARC.branch("15.0");
    ObjectId ECC_15_1       = ECC_ARC.branch("15.1");
    ObjectId ECC_15_2       = ECC_ARC.branch("15.2");
    ObjectId ECC_15_3       = ECC_ARC.branch("15.3");
    ObjectId ECC_16_0       = ECC_ARC.branch("16.0");
    ObjectId ECC_16_1       = ECC_ARC.branch("16.1");
    ObjectId ECC_16_2       = ECC_ARC.branch("16.2");
    ObjectId ECC_16_3       = ECC_ARC.branch("16.3");

}
