/*
 * Defines three named parameter sets, one per security level, and builds a BikeEngine from the
 * numbers of each set when it is constructed.
 */
package unnamed;

public class BikeParameters
    implements ParameterSet
{
    public static final BikeParameters BIKE128 = new BikeParameters("bike128", 12323, 142, 134, 256, 5, 3, 128);
    public static final BikeParameters BIKE192 = new BikeParameters("bike192", 24659, 206, 199, 256, 5, 3, 192);
    public static final BikeParameters BIKE256 = new BikeParameters("bike256", 40973, 274, 264, 256, 5, 3, 256);

    public String name;
    public int id;
    public int paramA;
    public int paramB;
    public int paramC;
    public int paramD;
    public int paramE;

    public final int bits;
    public BikeEngine parameters;

    public BikeParameters(String name, int id, int paramA, int paramB, int paramC, int paramD, int paramE, int bits)
    {
        this.name = name;
        this.id = id;
        this.paramA = paramA;
        this.paramB = paramB;
        this.paramC = paramC;
        this.paramD = paramD;
        this.paramE = paramE;
        this.bits = bits;
        // The engine is built once here from the current values, so changing the public fields
        // later does not change it.
        this.parameters = new BikeEngine(id, paramA, paramB, paramC, paramD, paramE);
    }

    public int getPublicKeyLength()
    {
        // Treats id as a bit count and rounds it up to whole bytes: for BIKE128, (12323 + 7) / 8 =
        // 1541.
        return (id + 7) / 8;
    }
}
