/*
 * Relays AndroidX fragment lifecycle callbacks to a FragmentCoordinator, sending created and
 * started as the fragment's name and resumed and paused as a ViewEvent snapshot. The snapshot
 * bundles the host activity class and name, the activity's decor view, the fragment's own view, a
 * weak reference to the dialog of a DialogFragment, a Flutter view id and a flag telling whether
 * the class sits under the fragment library's root package. The static helpers use no state except
 * the package prefix computed once when the class loads, so they can be called without an
 * instance.
 */
package com.soltefen.mobile.capture;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.util.NameUtils;

import java.lang.ref.WeakReference;

/**
 * AndroidX {@link FragmentManager.FragmentLifecycleCallbacks}.
 */

public class AndroidXFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentCoordinator coordinator;
    /**
     * Root segment of the fragment library package, e.g. "androidx" from "androidx.fragment.app";
     * it stays null if the class loader reports no Package, and then isAppFragment is false for
     * every class.
     */
    public static String packagePrefix;

    static {
        final Package pkg = Fragment.class.getPackage();
        if (pkg != null) {
            final String[] names = pkg.getName().split("\\.");
            if (names.length > 0) {
                packagePrefix = names[0];
            }
        }
    }

    public AndroidXFragmentCallbacks(FragmentCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        if (fragment == null) {
            return;
        }
        coordinator.notifyFragmentCreated(NameUtils.getName(fragment));
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Resume and pause send a full snapshot, while create and start send only the name,
        // matching the FragmentListener signatures.
        final ViewEvent fragmentEvent = buildFragmentEvent(fragment);
        if (fragmentEvent != null) {
            coordinator.notifyFragmentResumed(fragmentEvent);
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        final ViewEvent fragmentEvent = buildFragmentEvent(fragment);
        if (fragmentEvent != null) {
            // The name is passed separately even though the coordinator can also read it from the
            // event.
            coordinator.notifyFragmentPaused(NameUtils.getName(fragment), fragmentEvent);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        coordinator.notifyFragmentStarted(NameUtils.getName(fragment));
    }

    @Override
    public String toString() {
        return "Acme androidX Fragment Lifecycle Callbacks";
    }

    /**
     * True when the class lives under the root package of the fragment library.
     */
    public static boolean isAppFragment(Class<? extends Fragment> fragment) {
        // Plain prefix match on the fully qualified name: with the prefix "androidx",
        // androidx.navigation.fragment.NavHostFragment gives true and app.ui.HomeFragment gives
        // false.
        return (packagePrefix != null && fragment.getName().startsWith(packagePrefix));
    }

    public static ViewEvent buildFragmentEvent(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        FragmentActivity parent = null;
        if (fragment.getActivity() != null) {
            parent = fragment.getActivity();
        }
        // The activity class stays null for a detached fragment; the event is still built, with a
        // null parent name and decor view.
        final Class<? extends android.app.Activity> activity = parent != null ? parent.getClass() : null;
        final View originalView = fragment.getView();
        final View decorView = getDecorView(fragment);
        Dialog dlg = null;
        if (fragment instanceof DialogFragment) {
            dlg = ((DialogFragment) fragment).getDialog();
        }
        final int flutterViewId = getFlutterViewId(fragment);
        final ViewEvent viewEvent = new ViewEvent(activity, NameUtils.getName(fragment), NameUtils.getName((Object) parent), decorView, originalView);
        // The dialog is held weakly so the event does not keep it alive; for fragments that are
        // not DialogFragments the reference wraps null.
        viewEvent.dialogRef = new WeakReference<>(dlg);
        viewEvent.properties.put("flutterViewId", flutterViewId);
        // Stored under isSystemComponent: true when the fragment class comes from the library
        // package rather than the app.
        viewEvent.properties.put("isSystemComponent", isAppFragment(fragment.getClass()));
        return viewEvent;
    }

    public static int getFlutterViewId(Fragment fragment) {
        // -1 means no Flutter view; ids of zero or below from the interface are also reported as
        // -1.
        int flutterViewId = -1;
        if (fragment instanceof GlassboxFullscreenFlutterView) {
            final int id = ((GlassboxFullscreenFlutterView) fragment).flutterViewId();
            if (id > 0) {
                flutterViewId = id;
            }
        }
        return flutterViewId;
    }

    public static View getDecorView(Fragment fragment) {
        View decorView = null;
        // A fragment not attached to an activity has no window, so null is returned.
        if (fragment.getActivity() == null)
            return decorView;

        Window window = null;
        if (fragment.getActivity() != null) {
            window = (fragment.getActivity().getWindow());
        }

        if (window != null) {
            decorView = window.getDecorView();
        }
        return decorView;
    }
}
