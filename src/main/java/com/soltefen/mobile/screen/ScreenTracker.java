package com.soltefen.mobile.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.GlassboxDisplayable;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.Page;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Screen Tracker
 */
public class ScreenTracker implements Screen, WindowCallbacks.ScreenListener , WindowCallbacks.ConfigListener {

    public static ScreenTracker instance;
    public static final Logger logger = LogFactory.getLogger(ScreenTracker.class);
    public static final Page emptyPage = new Page( null, -1);
    public volatile boolean inBackground;
    public volatile boolean pendingDialog;
    /**
     * Copy-on-write, so listeners can be added while a notification loop is iterating.
     */
    public final List<WindowCallbacks.AppStateListener> backgroundListeners = new CopyOnWriteArrayList<>();
    public final Deque<HookTarget> viewStack = new ArrayDeque<>();
    public final HookTarget defaultElement = new ViewElementFactory.NullViewElement();
    public volatile List<Page> fragments = Collections.synchronizedList(new ArrayList<>());
    // set through toggleTransitioning, cleared by onResumeEnd and onTransitionReset
    public final AtomicBoolean transitioning = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public boolean suppressed = false;
    public final AtomicReference<String> currentScreenName = new AtomicReference<>();

    public static synchronized ScreenTracker getInstance() {
        if (instance == null) {
            instance = new ScreenTracker();
        }

        return instance;
    }

    public final void notifyBackground() {
        for (WindowCallbacks.AppStateListener listener : backgroundListeners) {
            listener.onBackground(this);
        }
    }

    public synchronized void popElement() {
        if (!viewStack.isEmpty()) {
            HookTarget element = viewStack.pop();
            logger.log('d', "Removed view element from stack: %s", element);
        }
    }

    public void enterBackground() {
        inBackground = true;
        notifyBackground();
    }

    public final boolean consumeBackground() {
        // Read and clear are two separate volatile steps, so two concurrent callers can both see
        // true.
        boolean wasInBackground = inBackground;
        inBackground = false;
        return wasInBackground;
    }

    @Override
    public void onScreenStarted(String newScreenName) {
        // noop
    }

    @Override
    public void onConfigRefreshed() {
        // nop
    }

    @Override
    public void onScreenStopped(String screenName) {
        // nop
    }

    @Override
    public void onScreenDestroyed(String screenName) {
        // nop
    }

    public final Page createPage(String fragmentName, ViewEvent viewEvent) {
        return new Page(fragmentName, viewEvent.getFlutterViewId());
    }

    public void onFragmentAdded(String fragmentName, ViewEvent viewEvent) {
        // nop
    }

    @Override
    public void onConfigFailed() {
        transitioning.set(false);
    }

    public void addFragment(String pageName, ViewEvent viewEvent) {
        // Only a Boolean TRUE property skips the fragment; a missing or non-Boolean value lets it
        // be added.
        Object isSystemComponent = viewEvent.getProperty("isSystemComponent");
        if (Boolean.TRUE.equals(isSystemComponent)) {
            logger.log('w' , "Fragment %s wont be added to currFragmentData as it is a system fragment" , pageName);
            return;
        }
        final Page curr = createPage(pageName , viewEvent);
        fragments.add(curr);
    }

    public void removeFragment(String pageName, ViewEvent viewEvent) {
        final Page curr = createPage(pageName , viewEvent);
        // Removal depends on Page equality, since a new Page is built from the name and the view
        // event's Flutter view id.
        fragments.remove( curr );
    }

    @Override
    public ScreenType getScreenType() {
        // Background takes precedence over whatever element is on top of the stack.
        return inBackground ? ScreenType.Background : getTopElement().getInstrumentation();
    }

    /**
     * Rejects null elements and elements whose view is missing or not attached to a window, so the
     * stack only receives elements that report ready.
     */
    public final boolean canPush(HookTarget element) {
        if (element == null) {
            logger.log('e', "ViewElement push to stack aborted, Element is NULL OR not");
            return false;
        }

        if (!element.isReady()) {
            String rootState = element.getView() == null ? "NULL" : "NOT attached to Window";
            logger.log('e', "ViewElement: %s push to stack aborted, Elements RootView is %s!",
                    element, rootState);
            return false;
        }

        return true;
    }

    public synchronized void pushElement(HookTarget newElement) {
        if (!canPush(newElement)) {
            return;
        }

        // containsElement is true only when the element is absent, so an element already on the
        // stack is never pushed twice.
        if (containsElement(newElement)) {
            viewStack.push(newElement);
            logger.log('d', "Added new element to the view stack: %s", newElement);
        }

        // The flag is raised even when the element was already present, because the type is read
        // from the current top element.
        ScreenType type = getScreenType();
        if (type.equals(ScreenType.Dialog) || type.equals(ScreenType.Activity)) {
            pendingDialog = true;
        }
    }

    @SuppressLint("NewApi")
    public final HookTarget findElement(HookTarget element){
        if(CollectionUtils.isEmpty(viewStack)){
            return null;
        }
        return viewStack.stream().
                filter(e -> e != null && e.equals(element)).
                findFirst().
                orElse(null);
    }

    // true when the element is not yet in the stack
    public final boolean containsElement(HookTarget element){
        return findElement(element) == null;
    }

    /**
     * Pushes the given {@link HookTarget} if it doesn't exist in the stack.
     * Otherwise the element already exists will be returned
     * @param newElement the candidate element to be Push
     * @return if exists - the element that already exists or the new element if doesn't
     */
    public synchronized HookTarget pushElementIfAbsent(HookTarget newElement){
        HookTarget existingElement = findElement(newElement);
        if(existingElement == null){
            viewStack.push(newElement);
            logger.log('d', "Added new element to the view stack: %s", newElement);
            return newElement;
        }
        logger.log('d', "Element exists in viewStack returning: %s" , existingElement);
        return existingElement;
    }

    public boolean updateScreenName(String screenName) {
        String oldScreenName = currentScreenName.get();
        // Holds only if no other thread changed the name between the read and the swap; otherwise
        // false is returned and the name is left unchanged.
        return currentScreenName.compareAndSet(oldScreenName, screenName);
    }

    @Override
    public void onConfigLoaded(ServiceLocator services) {
        transitioning.set(false);
    }

    // was a change in transitioning value detected?
    public boolean toggleTransitioning(boolean value) {
        // Succeeds only on an actual flip. For example, calling it with true while the flag is
        // already true returns false and leaves the flag set.
        return transitioning.compareAndSet(!value, value);
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    // activity changes lead to a clear up of mapped fragments.
    // returns true if the activity changed OR the previous activity was suppressed
    public boolean handleActivityChange(Activity activityCandidate) {
        // The background state is consumed and listeners are notified even when the candidate is
        // null.
        boolean wasInBackground = consumeBackground();
        if (wasInBackground) {
            notifyForeground();
        }

        if (activityCandidate == null) {
            return false;
        }

        // Fragments are cleared for any non-null activity, even when the result is false.
        fragments.clear();
        // Compared against the stack's current top activity, so the new activity should not be
        // pushed before this check.
        return isSuppressed() || !activityCandidate.equals(getTopActivity());
    }

    public void addBackgroundListener(WindowCallbacks.AppStateListener listener) {
        if (listener != null) {
            logger.log('i', "New OnAppBackground listener %s added", listener);
            backgroundListeners.add(listener);
        }
    }

    public final void notifyForeground() {
        for (WindowCallbacks.AppStateListener listener : backgroundListeners) {
            listener.onForeground(this);
        }
    }

    /**
     * Detaches the singleton, so the next getInstance call builds a fresh tracker. This needs an
     * existing instance to clear.
     */
    public static synchronized void reset() {
        // clear instance state
        instance.viewStack.clear();
        instance.backgroundListeners.clear();
        instance.fragments.clear();
        instance.setPaused(false);
        instance = null;
    }

    public synchronized void removeElement(int elementId) {
        // Matches by hash code rather than equals. After a match on a touchable element the scan
        // goes on, so further matches can be removed too; the first non-touchable match stops it.
        for (Iterator<HookTarget> iterator = viewStack.iterator(); iterator.hasNext(); ) {
            HookTarget element = iterator.next();
            if (element.hashCode() == elementId) {
                iterator.remove();
                logger.log('d', "Removed view element from stack: %s", element);
                // Because of this break, a run of touchable matches ends at the first
                // non-touchable match.
                if (!element.isTouchable()) {
                    break;
                }
            }
        }
    }

    /**
     * The current screen name.
     */
    public String getCurrentScreenName() {
        return currentScreenName.get();
    }

    /**
     * @return the 1st {@link Activity} found from the top of the
     * {@link ScreenTracker#viewStack}.
     * This value can be NULL in case that no {@link Activity} was found
     */
    public synchronized Activity getTopActivity() {
        // Iteration runs from the top of the stack down, so the most recently pushed element that
        // has an activity wins.
        for (HookTarget element : viewStack) {
            if (element.getActivity() != null) {
                return element.getActivity();
            }
        }
        return null;
    }

    /**
     * Returns the name of the activity found by {@link ScreenTracker#getTopActivity()}.
     * If the top activity implements the interface {@link GlassboxDisplayable}
     * then the method {@link GlassboxDisplayable#displayName()} will return the name,
     * otherwise the top activity simple class name will be returned.
     *
     * @return null if the top activity is null, otherwise
     * the activity name
     * @see ScreenTracker#getTopActivity()
     */
    public synchronized String getActivityName() {
        String name;
        Activity activity = getTopActivity();
        if (activity != null) {
            name = null;
            // check if Activity includes name
            if (activity instanceof GlassboxDisplayable) {
                name = ((GlassboxDisplayable) activity).displayName();
            }

            // Also covers a displayName that returns null or an empty string.
            if (TextUtils.isEmpty(name)) {
                // we take the activity simple class name
                name = activity.getClass().getSimpleName();
            }
        } else {
            name = null;
        }
        return name;
    }

    public synchronized View getRootView() {
        Activity activity = getTopActivity();
        return activity != null ? ViewUtils.getRootView(activity.getWindow()) : null;
    }

    /**
     * @return the latest added added Android component. For example in an incase
     * that a Fragment is above activity, fragment will be returned, if a dialog
     * is opened after a fragment then the dialog will be returned. Elements that are
     * not ready are dropped; the default element is returned if the stack is empty.
     */
    public synchronized HookTarget getTopElement() {
        // Elements that are no longer ready are popped here and the lookup repeats, so a call can
        // shrink the stack; an empty stack yields the shared default element instead of null.
        HookTarget element = viewStack.peek();
        if (element == null) {
            return defaultElement;
        } else if (!element.isReady()) {
            viewStack.pop(); // Drop invalid element
            return getTopElement();
        }
        return element;
    }

    /**
     * The Page's name.
     */
    public String getCurrentPageName() {
        return getCurrentPage().getPageName();
    }

    /**
     * The fragments.
     */
    public List<Page> getPages() {
        // Returns the live synchronized list, not a copy.
        return fragments;
    }

    /**
     * The fragment that was last added, or the empty page
     * if no fragment was added.
     */
    public Page getCurrentPage() {
        // Falls back to the shared emptyPage, which has a null name and id -1.
        return CollectionUtils.lastOrDefault(fragments, emptyPage);
    }

    /**
     * @return all hooked and touchable elements of the stack
     */
    public synchronized List<HookTarget> getActiveElements() {
        List<HookTarget> elements = new ArrayList<>();
        for (HookTarget potentialActiveElement : viewStack) {
            if (potentialActiveElement.isHooked() && potentialActiveElement.isTouchable()) {
                elements.add(potentialActiveElement);
            }
        }

        return elements;
    }

    /**
     * @return A {@link Collection} of {@link HookTarget} which are hooked in reversed order.
     */
    public synchronized Collection<HookTarget> getRenderableStack() {

        Deque<HookTarget> displayableStack = new ArrayDeque<>();
        // The stack iterates from the most recent element down; pushing each onto a new deque
        // reverses that, so the result runs from the deepest kept element to the top one.
        Iterator<HookTarget> it = viewStack.iterator();
        while (it.hasNext()) {
            HookTarget element = it.next();
            // Unhooked elements are dropped from the live stack itself, not just left out of the
            // result.
            if (!element.isHooked()) {
                it.remove();
            }else {
                displayableStack.push(element);
                // The first hooked element that is not active is still included, but nothing
                // beneath it is.
                if (!element.isActive()) {
                    break;
                }
            }
        }

        return displayableStack;
    }

    /**
     * @return A {@link Collection} of the hooked {@link HookTarget} elements of the stack
     */
    public synchronized Collection<HookTarget> getVisibleElements() {

        List<HookTarget> displayables = new ArrayList<>();
        for (HookTarget element : viewStack) {
            if (!element.isHooked()) {
                continue;
            }

            displayables.add(element);
        }

        return displayables;
    }

    public boolean consumeDialogFlag() {
        // One-shot: the first reader after a push gets true, and later reads get false until the
        // next Dialog or Activity push.
        boolean ret = pendingDialog;
        pendingDialog = false;
        return ret;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public String describeStack() {
        Collection<HookTarget> elements = getRenderableStack();
        // For example, two elements of types A and B render as "[ A , B , ]".
        StringBuilder stringBuilder = new StringBuilder(100).append("[");
        for (HookTarget displayedElement : elements) {
            stringBuilder.append(" ").
                    append(displayedElement.getPluginType()).
                    append(" ,");
        }

        stringBuilder.append(" ]");
        return stringBuilder.toString();
    }

    public synchronized void replaceStack(Collection<HookTarget> elements) {
        viewStack.clear();
        // Keeps the iteration order of the given collection, so its first element becomes the top
        // of the stack.
        viewStack.addAll(elements);
        logger.log('d', "Setting new view stack: %s", elements);
    }

    public boolean hasNoScreenName() {
        return TextUtils.isEmpty(getCurrentScreenName());
    }

    public boolean isOverlay() {
        ScreenType screenType = getScreenType();
        return screenType == ScreenType.Dialog || screenType == ScreenType.Popup || screenType == ScreenType.FloatingWindow;
    }

    public boolean isTransitioning() {
        return transitioning.get();
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public boolean isPaused() {
        return paused.get();
    }

    public boolean setPaused(boolean newValue) {
        // As with transitioning, returns false when the flag already had the requested value.
        return paused.compareAndSet(!newValue, newValue);
    }

    public boolean hasElements() {
        return !viewStack.isEmpty();
    }
}
