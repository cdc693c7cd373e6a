/*
 * Does for framework android.app fragments what AndroidXFragmentCallbacks does for AndroidX ones:
 * forwards created and started as names and resumed and paused as ViewEvent snapshots to a
 * FragmentCoordinator. In addition it can skip one fragment class, given directly or fetched
 * through reflection from ExcludedFragmentClassProvider, and checks it at the top of every
 * callback before anything is built. The system-component flag here comes from ViewUtils.isCustom
 * instead of a package prefix.
 */
package com.soltefen.mobile.capture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.util.ExcludedFragmentClassProvider;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.NameUtils;

import java.lang.ref.WeakReference;

/**
 * Framework {@link FragmentManager.FragmentLifecycleCallbacks}.
 */
@SuppressLint("NewApi")
public class PlainFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Keep
    public PlainFragmentCallbacks(FragmentCoordinator coordinator, Class<?> fragmentClass) {
        this.coordinator = coordinator;
        this.fragmentClass = fragmentClass;
    }

    public PlainFragmentCallbacks(FragmentCoordinator coordinator,boolean useReflection) {
        this.coordinator = coordinator;
        try {
            // The reflective call's result is cast to Class; any failure there, a cast error
            // included, leaves the field null so nothing is excluded. With useReflection false
            // nothing is excluded either.
            fragmentClass = useReflection? (Class<?>) ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ExcludedFragmentClassProvider.class): null;
        } catch (Throwable t) {
            this.fragmentClass = null;
        }
    }

    public final FragmentCoordinator coordinator;
    /**
     * Must stay non-final while the second constructor assigns it in both the try and the catch,
     * which Java does not allow for a final field.
     */
    public Class<?> fragmentClass;


    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        // The exclusion check comes first so no name or event is computed for a skipped fragment.
        if ((fragment == null) || isExcludedFragment(fragment)) {
            return;
        }
        coordinator.notifyFragmentCreated(NameUtils.getName(fragment));
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        if ((fragment == null) || isExcludedFragment(fragment)) {
            return;
        }
        final ViewEvent fragmentEvent = buildFragmentEvent(fragment);
        if (fragmentEvent != null) {
            coordinator.notifyFragmentResumed(fragmentEvent);
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if ((fragment == null) || isExcludedFragment(fragment)) {
            return;
        }
        final ViewEvent fragmentEvent = buildFragmentEvent(fragment);
        if (fragmentEvent != null) {
            coordinator.notifyFragmentPaused(NameUtils.getName(fragment), fragmentEvent);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        if ((fragment == null) || isExcludedFragment(fragment)) {
            return;
        }
        coordinator.notifyFragmentStarted(NameUtils.getName(fragment));
    }

    @Override
    public String toString() {
        return "Acme Plain Fragment Lifecycle Callbacks";
    }

    public static ViewEvent buildFragmentEvent(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        Activity parent = null;
        if (fragment.getActivity() != null) {
            parent = fragment.getActivity();
        }
        // For a detached fragment the activity class, parent name and decor view are all null, yet
        // an event is still returned.
        final Class<? extends Activity> activity = parent != null ? parent.getClass() : null;
        final View originalView = fragment.getView();
        final View decorView = getDecorView(fragment);
        Dialog dlg = null;
        if (fragment instanceof DialogFragment) {
            dlg = ((DialogFragment) fragment).getDialog();
        }
        final int flutterViewId = getFlutterViewId(fragment);
        final ViewEvent viewEvent = new ViewEvent(activity, NameUtils.getName(fragment), NameUtils.getName((Object) parent), decorView, originalView);
        // Weak so the event does not keep the dialog alive; it wraps null for fragments that are
        // not DialogFragments.
        viewEvent.dialogRef = new WeakReference<>(dlg);
        viewEvent.properties.put("flutterViewId", flutterViewId);
        // Negated: true when ViewUtils does not consider the fragment custom.
        viewEvent.properties.put("isSystemComponent", !ViewUtils.isCustom(fragment));
        return viewEvent;
    }

    public static int getFlutterViewId(Fragment fragment) {
        // Stays -1 unless the fragment implements the fullscreen Flutter view interface and
        // reports a positive id; an id of 0 still yields -1.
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

    public final boolean isExcludedFragment(Fragment fragment) {
        try {
            // isInstance also matches subclasses; with no class set, or if the check throws, the
            // fragment counts as not excluded.
            return fragmentClass != null && fragmentClass.isInstance(fragment);
        } catch (Throwable t) {
            return false;
        }
    }

}
