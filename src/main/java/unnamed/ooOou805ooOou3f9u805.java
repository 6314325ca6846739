package unnamed;

/**
 * Another name of androidx.databinding.DataBindingComponent, taken by one generated binding.
 */
public interface ooOou805ooOou3f9u805 extends androidx.databinding.DataBindingComponent {
}
