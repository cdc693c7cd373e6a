/*
 * Binds views from the drawer layout to typed fields so callers avoid repeated lookups. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by ID, stops
 * at the first one that is absent and throws with that ID's resource name, and otherwise passes
 * every view to the constructor. The root itself must be a DrawerLayout and is stored twice.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.helpers.CustomTextView;
import com.brinora.ResourceIds.Ids;
import com.brinora.ResourceIds.LayoutIds;
import com.google.android.material.appbar.AppBarLayout;

public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the same object as drawer, because bind casts the root view for both parameters.
   */
  @NonNull
  public final DrawerLayout drawerContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final FrameLayout navContainer;

  @NonNull
  public final CustomTextView ageText;

  @NonNull
  public final CustomTextView locationText;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Arguments are stored in order with no checks; the first becomes the value that both getRoot
   * and getDrawer return.
   */
  public DrawerLayoutBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DrawerLayout drawerContent, @NonNull TextView title,
      @NonNull CustomTextView nameText, @NonNull CustomTextView subtitleText,
      @NonNull FrameLayout navContainer, @NonNull CustomTextView ageText,
      @NonNull CustomTextView locationText, @NonNull FrameLayout adContainer,
      @NonNull CustomTextView statusText, @NonNull LinearLayout bottomBar) {
    this.drawer = rootView;
    this.appBar = appBar;
    this.drawerContent = drawerContent;
    this.title = title;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.navContainer = navContainer;
    this.ageText = ageText;
    this.locationText = locationText;
    this.adContainer = adContainer;
    this.statusText = statusText;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return drawer;
  }

  @NonNull
  public DrawerLayout getDrawer() {
    return drawer;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the result is detached until a caller adds its root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.drawerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on break the code after this block reports the ID that was
    // missing.
    missingId: {
      id = Ids.drawerAppBar;
      AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only after the app bar was found; a root that is not a DrawerLayout fails here
      // with ClassCastException rather than the missing-view message.
      DrawerLayout drawerContent = (DrawerLayout) rootView;

      id = Ids.drawerTitle;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.drawerNameText;
      // Casts assume each ID names a view of the declared type; a different type throws
      // ClassCastException, which is not caught.
      CustomTextView nameText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = Ids.drawerSubtitleText;
      CustomTextView subtitleText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.drawerNavContainer;
      FrameLayout navContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = Ids.drawerAgeText;
      CustomTextView ageText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = Ids.drawerLocationText;
      CustomTextView locationText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = Ids.drawerAdContainer;
      FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = Ids.drawerStatusText;
      CustomTextView statusText = (CustomTextView) ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = Ids.drawerBottomBar;
      LinearLayout bottomBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Every lookup succeeded, so all constructor arguments are non-null, as their annotations
      // require.
      return new DrawerLayoutBinding((DrawerLayout) rootView, appBar, drawerContent, title,
          nameText, subtitleText, navContainer, ageText, locationText, adContainer, statusText,
          bottomBar);
    }
    // Reached only through a break; id still holds the last ID tried, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
