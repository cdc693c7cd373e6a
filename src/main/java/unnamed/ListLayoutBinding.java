/*
 * Declares the abstract data-binding class for the list layout, holding its text, progress, list
 * and toolbar views plus a bindable view model. Every static inflate and bind overload ends in a
 * ViewDataBinding helper with the list layout ID, and overloads without a component supply
 * DataBindingUtil's default component. A concrete subclass must implement setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.ResourceIds.LayoutIds;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewModel; null until something assigns it.
   */
  @Bindable
  public ItemViewModel viewModel;

  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
    // The superclass receives the binding component, root and local field count; this class only
    // stores the four views.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, LayoutIds.listLayout, null, false, component);
  }

  public static ListLayoutBinding bind(@NonNull View view) {
    // All the overloads without a component fall back to DataBindingUtil.getDefaultComponent() for the binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is cast to this class.
    return (ListLayoutBinding)bind(component, view, LayoutIds.listLayout);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated two-argument inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed unchanged to inflateInternal.
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, LayoutIds.listLayout, parent, attachToParent, component);
  }

  public abstract void setViewModel(@Nullable ItemViewModel viewModel);

  @Nullable
  public ItemViewModel getViewModel() {
    return viewModel;
  }
}
