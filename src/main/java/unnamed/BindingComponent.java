package unnamed;

/**
 * The data-binding component that the app's mappers and generated bindings pass on
 * (androidx.databinding.DataBindingComponent). The app's layouts use no binding adapters, so it
 * declares nothing.
 */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
