// Stand-in for androidx.viewbinding.ViewBinding (viewbinding runtime, not served here): the interface
// that every view-binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
