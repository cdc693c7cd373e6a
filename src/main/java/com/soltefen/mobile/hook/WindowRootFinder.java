/*
 * Uses reflection to reach the platform's WindowManagerGlobal singleton and turn its root views
 * into resolved window-level objects. A static block looks up the instance method, the mViews
 * field and a field on a decor view class once per class load. The WeakLazy factory then invokes
 * that method, and getRootViews reads mViews from the object it returns. Each root view is passed
 * through an ordered list of resolvers, a decor view resolver first and a popup handler second,
 * and the first non-null result is collected. Reflection failures are mostly logged;
 * SoltefenRuntimeException is raised when the static setup did not complete or when the instance
 * passed in is null.
 */
package com.soltefen.mobile.hook;

import android.os.Build;
import android.view.View;

import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.WeakLazy;
import com.soltefen.mobile.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class WindowRootFinder extends WeakLazy<Object> implements RootViewProvider {

    private static final Logger LOG = LogFactory.getLogger(WindowRootFinder.class);

    /**
     * Looked up once in the static block; any of these can stay null when its own lookup fails,
     * independently of initialized.
     */
    private static Method instanceMethod;
    private static Field viewsField;
    private static Field rootsField;
    private static Class<?> managerClass;
    /**
     * Set true once the WindowManagerGlobal class itself is found, even if some member lookups
     * below fail.
     */
    private static boolean initialized = false;

    static {
        try {
            // If this class lookup fails, every later step is skipped and initialized stays false.
            Class<?> wmgClass = Class.forName(ReflectionUtils.windowManagerGlobalClassName);
            try {
                instanceMethod = wmgClass.getMethod(ReflectionUtils.getInstanceMethodName);
            } catch (Exception e) {
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk", e);
            }

            try {
                // setAccessible lets viewsField.get read the private field in getRootViews.
                viewsField = wmgClass.getDeclaredField("mViews");
                viewsField.setAccessible(true);
            } catch (Exception e) {
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", e);
            }

            try {
                managerClass = Class.forName(ReflectionUtils.decorViewClassName);
                // The class and its field are found in one try block, so a failure on either
                // leaves rootsField null.
                rootsField = managerClass.getDeclaredField(ReflectionUtils.outerThisFieldName);
                rootsField.setAccessible(true);
            } catch (Exception e) {
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", e);
            }

            initialized = true;
        } catch (Exception e) {
            LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", e);

        }
    }

    /**
     * Ordered resolvers tried for each root view; the order decides which one wins when several
     * match.
     */
    private Iterable<ViewTargetResolver> viewHandlers;

    public static void assertReady() throws SoltefenRuntimeException{
        checkInitialized();
    }

    @SuppressWarnings("WeakerAccess")
    public static Method getInstanceMethod() {
        return instanceMethod;
    }


    @SuppressWarnings("WeakerAccess")
    public static Logger getLogger() {
        return LOG;
    }

    /**
     * The factory handed to WeakLazy obtains the singleton by calling the static instance method.
     */
    public WindowRootFinder() {
        super(new WeakLazy.Factory<Object>() {
            @Override
            public Object create() throws SoltefenRuntimeException {
                assertReady();
                Object obj = null;
                try {
                    // A null target is used because the method is static; any failure is logged
                    // and the factory returns null.
                    obj = getInstanceMethod().invoke(null);
                } catch (InvocationTargetException e) {
                    getLogger().log('e', "Invocation target exception when trying to invoke " +
                            "method getInstance for class WindowManagerGlobal");
                } catch (IllegalAccessException e) {
                    getLogger().log('e', "Illegal access exception when trying to invoke method" +
                            " getInstance for class WindowManagerGlobal");
                } catch (Exception e) {
                    getLogger().log('e', "General exception when trying to obtain WindowManagerGlobal object", e);
                }
                return obj;
            }
        });

        // Decor view resolver first, then the version-dependent popup handler from
        // createViewHandler.
        final List<ViewTargetResolver> list = new ArrayList<>();
        list.add(new DecorViewWindowResolver(managerClass, rootsField));
        list.add(createViewHandler());
        viewHandlers = list;
    }

    public static void checkInitialized() throws SoltefenRuntimeException {
        if (!initialized) {
            throw new SoltefenRuntimeException("Failed to initialize WindowManagerGlobal reflection fields");
        }
    }

    @Override
    public List<Object> getRootViews(Object wmglobal) throws SoltefenRuntimeException {
        checkInitialized();
        if (wmglobal == null) {
            throw new SoltefenRuntimeException("Expecting windowManagerGlobal not null");
        }
        List<Object> views = new ArrayList<>();
        try {
            // Reads the private root view storage from the singleton.
            final Object o = viewsField.get(wmglobal);
            if (o == null) {
                LOG.log('w', "WindowManagerGlobal does not hold any reference to any root views at this point");
                // Returns null here, unlike the empty or partly filled list that is returned after
                // other failures below.
                return null;
            }
            // ViewListWrapper accepts either a List or a View array, so both storage forms are
            // iterated the same way.
            for (View view : new ViewListWrapper(o)) {
                LOG.log('d', "current root view class %s hash %d", view.getClass(), view.hashCode());
                for (ViewTargetResolver viewHandler : viewHandlers) {
                    // A resolver that matches but resolves to null does not stop the search; the
                    // next resolver is still tried.
                    if (viewHandler.matches(view)) {
                        // the correct view is DecorView, we need to obtain the window object from this view
                        LOG.log('d', "current root view is indeed a window's DecorView");
                        final Object resolve = viewHandler.resolve(view);
                        if (resolve != null) {
                            views.add(resolve);
                            // Stops at the first non-null result, so each root view adds at most
                            // one entry.
                            break;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // After any caught exception, the entries collected so far are still returned.
            LOG.log('e', "Illegal access exception when trying to obtain mViews field from WindowManagerGlobal");
        } catch (ClassCastException e) {
            LOG.log('e', "ClassCastException when trying to cast mViews field of WindowManagerGlobal to List<View>");
        } catch (Exception e) {
            LOG.log('e', "General exception when trying to obtain Active stack window.", e);
        }

        return views;
    }

    public ViewTargetResolver createViewHandler() {
        // At SDK level 28 and below a reflective popup resolver is tried first; newer levels, or a
        // failed lookup, fall back to PopupDecorMatcher.
        if (Build.VERSION.SDK_INT <= 28) {
            try {
                final Class<?> aClass = Class.forName(ReflectionUtils.popupDecorViewClassName);
                final Field declaredField = aClass.getDeclaredField("this$0");
                declaredField.setAccessible(true);
                return new PopupWindowResolver(aClass, declaredField);
            } catch (Exception ex) {
                LOG.log('e', "failed to init required fields, it might be related to unsupported sdk or a new untested sdk.", (Throwable)ex, new Object[0]);
            }
        }
        return new PopupDecorMatcher();
    }


    /**
     * Adapts the mViews value to Iterable<View>, whether it is a List or a View array.
     */
    public static class ViewListWrapper implements Iterable<View> {

        public List<View> views;

        public ViewListWrapper(Object obj) throws SoltefenRuntimeException{
            if (obj == null) {
                throw new SoltefenRuntimeException("mViews can't be null!");
            }
            if (obj instanceof List) {
                // Unchecked cast: elements are not verified, so a non-View element throws
                // ClassCastException during iteration, which getRootViews catches.
                this.views = (List<View>)obj;
            } else if (obj instanceof View[]) {
                // Arrays.asList wraps the array without copying, so iteration sees the array's
                // current contents.
                this.views = Arrays.asList((View[])obj);
            } else {
                throw new SoltefenRuntimeException(String.format("Expecting either Views [] or List<View>; actual %s", obj.getClass().getSimpleName()));
            }
        }

        @Override
        public Iterator<View> iterator() {
            return this.views.iterator();
        }
    }
}
