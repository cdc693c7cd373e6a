/*
 * onClick calls setChanged first, because notifyObservers skips observers otherwise, and then
 * hands each observer the clicked view.
 */
package unnamed;

import android.view.View;

import java.util.Observable;

/**
 * View model of the branch screens (our_branches, fragment_branch_locator): the layouts hand it the
 * clicks of their buttons, and it passes the clicked view on to its observers (BranchLocatorFragment
 * retries on its retry button).
 */
public class BranchObservable extends Observable {

    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }
}
