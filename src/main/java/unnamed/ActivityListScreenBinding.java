/*
 * Binds the activity_list_screen layout: it inflates or accepts a root view, looks up each
 * required child by resource id, and keeps them as final fields for callers. bind walks the
 * children in a fixed order and stops at the first one missing, throwing with that child's
 * resource name. The included layout is bound through IncludeBasicInfoBinding. Both inflate
 * overloads end in bind, so every instance comes from a view tree in which all twelve children
 * were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityListScreenBinding implements BindingRoot
{
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * Binding for the included layout, built from the included view's root by
     * IncludeBasicInfoBinding.bind.
     */
    @NonNull
    public final IncludeBasicInfoBinding includedBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;
    /**
     * The view handed to bind; both getRoot and getRootCoordinator return it.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    
    /**
     * Only stores the views; all lookups and null checks happen in bind.
     */
    public ActivityListScreenBinding(@NonNull final CoordinatorLayout rootView, @NonNull final AppBarLayout appBar, @NonNull final AppCompatButton actionButton, @NonNull final IncludeBasicInfoBinding includedBinding, @NonNull final TextView titleText, @NonNull final FrameLayout frameContainer, @NonNull final RelativeLayout relativeContainer, @NonNull final LinearLayout linearContainer, @NonNull final ProgressBar progressBar, @NonNull final TextView emptyText, @NonNull final RecyclerView recyclerList, @NonNull final TextView headerText, @NonNull final TextView footerText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.relativeContainer = relativeContainer;
        this.linearContainer = linearContainer;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.recyclerList = recyclerList;
        this.headerText = headerText;
        this.footerText = footerText;
    }
    
    /**
     * The order of lookups decides which missing view is reported: app_bar is checked first and
     * footer_text last.
     */
    @NonNull
    public static ActivityListScreenBinding bind(@NonNull final View view) {
        // the id of the view being looked up, reported if it is missing
        int id = R.id.app_bar;
        // A null result from the lookup counts as a missing view and skips straight to the
        // exception at the end.
        final AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.action_button;
            final AppCompatButton actionButton = (AppCompatButton) ViewLookup.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.included_layout;
                // Only the included layout's root is looked up here; its children are resolved
                // inside IncludeBasicInfoBinding.bind.
                final View viewById = ViewLookup.findChildViewById(view, id);
                if (viewById != null) {
                    final IncludeBasicInfoBinding bind = IncludeBasicInfoBinding.bind(viewById);
                    id = R.id.title_text;
                    final TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.frame_container;
                        final FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.relative_container;
                            final RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = R.id.linear_container;
                                final LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.progress_bar;
                                    final ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = R.id.empty_text;
                                        final TextView textView2 = (TextView) ViewLookup.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.recycler_list;
                                            final RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, id);
                                            if (recyclerView != null) {
                                                id = R.id.header_text;
                                                final TextView textView3 = (TextView) ViewLookup.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.footer_text;
                                                    final TextView textView4 = (TextView) ViewLookup.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        // The root itself is cast to CoordinatorLayout, so
                                                        // bind requires the layout's top-level view to be
                                                        // one, and any other type throws ClassCastException.
                                                        return new ActivityListScreenBinding((CoordinatorLayout)view, appBarLayout, actionButton, bind, textView, frameLayout, relativeLayout, linearLayout, progressBar, textView2, recyclerView, textView3, textView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Because id was reassigned before every lookup,
        // it names the first missing view: a layout lacking progress_bar reports that id even if
        // later views are also absent.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static ActivityListScreenBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent, so layout params from the root element are not resolved
        // against any container.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ActivityListScreenBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable2 final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is passed as false so that bind receives the inflated root rather than the
        // parent; attaching, if asked for, happens as a separate step.
        final View inflate = layoutInflater.inflate(R.layout.activity_list_screen, viewGroup, false);
        if (b) {
            // viewGroup must be non-null whenever b is true, since addView is called on it
            // directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Satisfies BindingRoot with the root typed as View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
    
    /**
     * Same root as getRoot, typed as CoordinatorLayout for callers that need that type.
     */
    @NonNull
    public CoordinatorLayout getRootCoordinator() {
        return this.rootView;
    }
}
