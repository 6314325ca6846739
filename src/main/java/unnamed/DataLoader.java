package unnamed;

/**
 * ModelLoader under the name AssetUriLoader uses, where handles is called canHandle.
 */
public interface DataLoader<Model, Data> extends ModelLoader<Model, Data> {
    boolean canHandle(Model model);

    @Override
    default boolean handles(Model model) {
        return canHandle(model);
    }
}
