/*
 * Narrows the runtime mapper's two lookups, one by a single root view and one by a view array, to
 * the app's DataBindingComponent type. Each override casts the runtime component and forwards it
 * to the abstract overload that a concrete subclass implements. A null component passes through
 * unchanged, while a component of another type makes the cast throw ClassCastException.
 * collectDependencies returns an empty list, so this mapper adds no dependent mappers.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Base of the app's data-binder mapper: the layout-to-binding lookup of the data-binding runtime,
 * typed with the app's DataBindingComponent. DataBindingUtil calls the runtime's methods, which pass
 * the call on to these.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        return getDataBinder((DataBindingComponent) component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        return getDataBinder((DataBindingComponent) component, views, layoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
