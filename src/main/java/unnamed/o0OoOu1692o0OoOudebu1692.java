package unnamed;

/**
 * Resource under the name RoundedCornersTransformation uses.
 */
public interface o0OoOu1692o0OoOudebu1692<Z> extends Resource<Z> {
}
