package unnamed;

/**
 * The data-binding component type that some binding classes take in their constructors.
 */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
