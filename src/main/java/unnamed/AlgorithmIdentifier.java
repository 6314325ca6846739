package unnamed;

/**
 * Another name for {@link AlgorithmIdentifier2}.
 */
public class AlgorithmIdentifier extends AlgorithmIdentifier2 {

    public AlgorithmIdentifier(ObjectId algorithm, ParameterSource parameters) {
        super(algorithm, parameters);
    }
}
