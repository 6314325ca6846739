package unnamed;

/**
 * The name the split screen uses for GridSpaceItemDecoration.
 */
public class GridSpacingDecoration extends GridSpaceItemDecoration {
    public GridSpacingDecoration(int spanCount, int spacing) {
        super(spanCount, spacing);
    }
}
