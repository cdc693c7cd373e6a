package unnamed;

/**
 * The view model of the list layout's bindings (ListLayoutBinding.setViewModel).
 */
public class ItemViewModel {
}
