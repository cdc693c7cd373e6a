package unnamed;

/**
 * The binding component that the app's data-binder mapper hands to the binding classes it builds.
 */
public interface DataBindingComponent extends BindingComponent {
}
