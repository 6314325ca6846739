package unnamed;

/**
 * Another name for {@link KeyParameterSpec}.
 */
public class AlgorithmParams extends KeyParameterSpec {

    public AlgorithmParams(String name, int id, ObjectId oid) {
        super(name, id, oid);
    }
}
