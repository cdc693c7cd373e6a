/*
 * Binds the views of one inflated layout to typed, final fields, so callers can reach them without
 * doing their own id lookups. An instance is created through inflate or inflateAndAttach, which
 * inflate the layout and pass its root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind looks up every required view by id in a fixed order and builds a nested
 * binding for the included content. It then either returns a fully populated instance or throws,
 * naming the first id it could not find. Once built, the instance never reassigns its views, and
 * getRoot exposes the layout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.ResourceIds;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and marked non-null, and each is assigned once in the constructor, so an
 * instance built by bind refers to views that existed under the root when bind ran.
 */
public final class ProfileFormBinding implements ViewBinding {
  /**
   * The layout root, which bind receives as a plain View and casts; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeaderText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final CheckBox optionCheckBox;

  @NonNull
  public final TextView labelText;

  /**
   * The text entry and its TextInputLayout are held as separate fields, and bind looks each one up
   * by its own id, so neither is reached through the other.
   */
  @NonNull
  public final EditText entryEdit;

  @NonNull
  public final TextInputLayout entryLayout;

  @NonNull
  public final TextInputLayout entryLayout2;

  /**
   * Four RecyclerView fields; this class only locates them and sets no adapter or layout manager,
   * leaving that to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView listView1;

  @NonNull
  public final RecyclerView listView2;

  @NonNull
  public final RecyclerView listView3;

  @NonNull
  public final RecyclerView listView4;

  /**
   * Held as a binding rather than a view: bind finds the included root by id and passes it to
   * IncludedBinding.bind, so the included views are reached through that binding's own fields.
   */
  @NonNull
  public final IncludedBinding innerContentBinding;

  @NonNull
  public final TextInputLayout fieldLayout1;

  @NonNull
  public final TextInputLayout fieldLayout2;

  @NonNull
  public final TextInputLayout fieldLayout3;

  @NonNull
  public final TextInputLayout fieldLayout4;

  @NonNull
  public final EditText fieldEdit1;

  @NonNull
  public final TextView fieldText1;

  @NonNull
  public final TextInputLayout fieldLayout5;

  @NonNull
  public final EditText fieldEdit2;

  @NonNull
  public final EditText fieldEdit3;

  @NonNull
  public final TextInputLayout fieldLayout6;

  @NonNull
  public final TextInputLayout fieldLayout7;

  @NonNull
  public final EditText fieldEdit4;

  @NonNull
  public final TextInputLayout fieldLayout8;

  @NonNull
  public final EditText fieldEdit5;

  @NonNull
  public final TextInputLayout fieldLayout9;

  @NonNull
  public final EditText fieldEdit6;

  @NonNull
  public final AppCompatButton fieldButton1;

  @NonNull
  public final TextView fieldText2;

  @NonNull
  public final EditText fieldEdit7;

  @NonNull
  public final TextInputLayout fieldLayout10;

  @NonNull
  public final EditText fieldEdit8;

  @NonNull
  public final TextInputLayout fieldLayout11;

  @NonNull
  public final EditText fieldEdit9;

  @NonNull
  public final EditText fieldEdit10;

  @NonNull
  public final EditText fieldEdit11;

  @NonNull
  public final TextInputLayout fieldLayout12;

  @NonNull
  public final EditText fieldEdit12;

  @NonNull
  public final EditText fieldEdit13;

  @NonNull
  public final TextInputLayout fieldLayout13;

  @NonNull
  public final EditText fieldEdit14;

  @NonNull
  public final TextInputLayout fieldLayout14;

  @NonNull
  public final AppCompatButton fieldButton2;

  @NonNull
  public final EditText fieldEdit15;

  /**
   * Found by id from the layout root like any other view; the binding keeps no record of which
   * views sit inside the scroll container.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  /**
   * A second ConstraintLayout, held apart from rootLayout; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final EditText detailEdit1;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final EditText detailEdit2;

  @NonNull
  public final TextInputLayout detailLayout2;

  @NonNull
  public final EditText detailEdit3;

  @NonNull
  public final TextInputLayout detailLayout3;

  @NonNull
  public final EditText detailEdit4;

  @NonNull
  public final TextInputLayout detailLayout4;

  @NonNull
  public final TextView footerText1;

  @NonNull
  public final TextView footerText2;

  public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull TextView subHeaderText, @NonNull TextView captionText,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatButton tertiaryButton, @NonNull CheckBox optionCheckBox,
      @NonNull TextView labelText, @NonNull EditText entryEdit,
      @NonNull TextInputLayout entryLayout, @NonNull TextInputLayout entryLayout2,
      @NonNull RecyclerView listView1, @NonNull RecyclerView listView2,
      @NonNull RecyclerView listView3, @NonNull RecyclerView listView4,
      @NonNull IncludedBinding innerContentBinding, @NonNull TextInputLayout fieldLayout1,
      @NonNull TextInputLayout fieldLayout2, @NonNull TextInputLayout fieldLayout3,
      @NonNull TextInputLayout fieldLayout4, @NonNull EditText fieldEdit1,
      @NonNull TextView fieldText1, @NonNull TextInputLayout fieldLayout5,
      @NonNull EditText fieldEdit2, @NonNull EditText fieldEdit3,
      @NonNull TextInputLayout fieldLayout6, @NonNull TextInputLayout fieldLayout7,
      @NonNull EditText fieldEdit4, @NonNull TextInputLayout fieldLayout8,
      @NonNull EditText fieldEdit5, @NonNull TextInputLayout fieldLayout9,
      @NonNull EditText fieldEdit6, @NonNull AppCompatButton fieldButton1,
      @NonNull TextView fieldText2, @NonNull EditText fieldEdit7,
      @NonNull TextInputLayout fieldLayout10, @NonNull EditText fieldEdit8,
      @NonNull TextInputLayout fieldLayout11, @NonNull EditText fieldEdit9,
      @NonNull EditText fieldEdit10, @NonNull EditText fieldEdit11,
      @NonNull TextInputLayout fieldLayout12, @NonNull EditText fieldEdit12,
      @NonNull EditText fieldEdit13, @NonNull TextInputLayout fieldLayout13,
      @NonNull EditText fieldEdit14, @NonNull TextInputLayout fieldLayout14,
      @NonNull AppCompatButton fieldButton2, @NonNull EditText fieldEdit15,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView infoText1,
      @NonNull TextView infoText2, @NonNull TextView infoText3, @NonNull TextView infoText4,
      @NonNull TextView infoText5, @NonNull TextView infoText6, @NonNull TextView infoText7,
      @NonNull TextView infoText8, @NonNull ConstraintLayout detailsLayout,
      @NonNull EditText detailEdit1, @NonNull TextView detailText, @NonNull EditText detailEdit2,
      @NonNull TextInputLayout detailLayout2, @NonNull EditText detailEdit3,
      @NonNull TextInputLayout detailLayout3, @NonNull EditText detailEdit4,
      @NonNull TextInputLayout detailLayout4, @NonNull TextView footerText1,
      @NonNull TextView footerText2) {
    // The only parameter whose name differs from its field: rootView becomes rootLayout.
    this.rootLayout = rootView;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.captionText = captionText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.optionCheckBox = optionCheckBox;
    this.labelText = labelText;
    this.entryEdit = entryEdit;
    this.entryLayout = entryLayout;
    this.entryLayout2 = entryLayout2;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.listView3 = listView3;
    this.listView4 = listView4;
    // The nested binding is stored as given, and its views are reached through it rather than
    // through fields of this class.
    this.innerContentBinding = innerContentBinding;
    this.fieldLayout1 = fieldLayout1;
    this.fieldLayout2 = fieldLayout2;
    this.fieldLayout3 = fieldLayout3;
    this.fieldLayout4 = fieldLayout4;
    this.fieldEdit1 = fieldEdit1;
    this.fieldText1 = fieldText1;
    this.fieldLayout5 = fieldLayout5;
    this.fieldEdit2 = fieldEdit2;
    this.fieldEdit3 = fieldEdit3;
    this.fieldLayout6 = fieldLayout6;
    this.fieldLayout7 = fieldLayout7;
    this.fieldEdit4 = fieldEdit4;
    this.fieldLayout8 = fieldLayout8;
    this.fieldEdit5 = fieldEdit5;
    this.fieldLayout9 = fieldLayout9;
    this.fieldEdit6 = fieldEdit6;
    this.fieldButton1 = fieldButton1;
    this.fieldText2 = fieldText2;
    this.fieldEdit7 = fieldEdit7;
    this.fieldLayout10 = fieldLayout10;
    this.fieldEdit8 = fieldEdit8;
    this.fieldLayout11 = fieldLayout11;
    this.fieldEdit9 = fieldEdit9;
    this.fieldEdit10 = fieldEdit10;
    this.fieldEdit11 = fieldEdit11;
    this.fieldLayout12 = fieldLayout12;
    this.fieldEdit12 = fieldEdit12;
    this.fieldEdit13 = fieldEdit13;
    this.fieldLayout13 = fieldLayout13;
    this.fieldEdit14 = fieldEdit14;
    this.fieldLayout14 = fieldLayout14;
    this.fieldButton2 = fieldButton2;
    this.fieldEdit15 = fieldEdit15;
    this.scrollContainer = scrollContainer;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.detailsLayout = detailsLayout;
    this.detailEdit1 = detailEdit1;
    this.detailText = detailText;
    this.detailEdit2 = detailEdit2;
    this.detailLayout2 = detailLayout2;
    this.detailEdit3 = detailEdit3;
    this.detailLayout3 = detailLayout3;
    this.detailEdit4 = detailEdit4;
    this.detailLayout4 = detailLayout4;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
  }

  /**
   * Implements getRoot by returning the stored root, typed as ConstraintLayout so that callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout with no parent and no attachment, for callers that will add the root to a
   * container themselves.
   */
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps inflateAndAttach from touching any
    // ViewGroup, and the inflated root then gets no layout parameters from a parent.
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and binds it. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly; when it is false,
   * parent may be null and is only consulted during inflation.
   */
  @NonNull
  public static ProfileFormBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, because with attachToRoot true LayoutInflater returns
    // the parent instead of the new layout root, and bind needs the layout root. Passing parent
    // here still lets it supply layout parameters for the root.
    View root = inflater.inflate(ResourceIds.LayoutIds.profileForm, parent, false);
    if (attachToParent) {
      // Attachment is done by hand so that the value kept is the inflated root, whether or not it
      // is added.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and returns a populated binding,
   * or throws NullPointerException naming the first id not found. rootView must be a
   * ConstraintLayout, because it is cast to one once all the lookups succeed.
   */
  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed and can be turned into a resource name below.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Each step sets id before its lookup and breaks right after a null result, so id always
      // names the view that was missing. For example, if headerText is found but subHeaderText is
      // not, the break at the second check leaves id equal to ResourceIds.Ids.subHeaderText, and
      // that resource name appears in the exception message.
      id = ResourceIds.Ids.headerText;
      // A null result is the only sign of absence here; a view that is found stays in a local
      // until the constructor call at the end of the block.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.subHeaderText;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The three action buttons are required just like the text views, so a layout that lacks any
      // one of them cannot be bound.
      id = ResourceIds.Ids.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.Ids.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.Ids.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The check box is required like every other view here; bind only finds it and neither reads
      // nor sets its checked state.
      id = ResourceIds.Ids.optionCheckBox;
      CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.Ids.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.entryEdit;
      EditText entryEdit = ViewBindings.findChildViewById(rootView, id);
      if (entryEdit == null) {
        break missingId;
      }

      id = ResourceIds.Ids.entryLayout;
      TextInputLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = ResourceIds.Ids.entryLayout2;
      TextInputLayout entryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout2 == null) {
        break missingId;
      }

      // All four list views are required, each with its own id, and the order of these checks
      // decides which id is reported when more than one is absent.
      id = ResourceIds.Ids.listView1;
      RecyclerView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.listView2;
      RecyclerView listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.listView3;
      RecyclerView listView3 = ViewBindings.findChildViewById(rootView, id);
      if (listView3 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.listView4;
      RecyclerView listView4 = ViewBindings.findChildViewById(rootView, id);
      if (listView4 == null) {
        break missingId;
      }

      // The included content is first looked up as a plain View, because only its presence is
      // tested here; its inner views are then resolved by IncludedBinding.
      id = ResourceIds.Ids.innerContent;
      View innerContent = ViewBindings.findChildViewById(rootView, id);
      if (innerContent == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, from innerContent rather than
      // from rootView. Its result is discarded if a later check breaks out of the block.
      IncludedBinding innerContentBinding = IncludedBinding.bind(innerContent);

      // From here on, the form fields are checked in the same order as the constructor's
      // parameters. For example, if both fieldLayout1 and fieldEdit15 are missing, the break
      // happens at fieldLayout1, so only that id is reported and fieldEdit15 is never looked up.
      id = ResourceIds.Ids.fieldLayout1;
      TextInputLayout fieldLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout2;
      TextInputLayout fieldLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout3;
      TextInputLayout fieldLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout4;
      TextInputLayout fieldLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit1;
      EditText fieldEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit1 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldText1;
      TextView fieldText1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldText1 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout5;
      TextInputLayout fieldLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit2;
      EditText fieldEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit3;
      EditText fieldEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit3 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout6;
      TextInputLayout fieldLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout7;
      TextInputLayout fieldLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout7 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit4;
      EditText fieldEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit4 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout8;
      TextInputLayout fieldLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout8 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit5;
      EditText fieldEdit5 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit5 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout9;
      TextInputLayout fieldLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout9 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit6;
      EditText fieldEdit6 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit6 == null) {
        break missingId;
      }

      // The first of two buttons placed among the form fields; like every lookup here, it searches
      // from rootView, not from a nearby layout.
      id = ResourceIds.Ids.fieldButton1;
      AppCompatButton fieldButton1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldButton1 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldText2;
      TextView fieldText2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldText2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit7;
      EditText fieldEdit7 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit7 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout10;
      TextInputLayout fieldLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout10 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit8;
      EditText fieldEdit8 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit8 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout11;
      TextInputLayout fieldLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout11 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit9;
      EditText fieldEdit9 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit9 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit10;
      EditText fieldEdit10 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit10 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit11;
      EditText fieldEdit11 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit11 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout12;
      TextInputLayout fieldLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout12 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit12;
      EditText fieldEdit12 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit12 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit13;
      EditText fieldEdit13 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit13 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout13;
      TextInputLayout fieldLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout13 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit14;
      EditText fieldEdit14 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit14 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldLayout14;
      TextInputLayout fieldLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout14 == null) {
        break missingId;
      }

      // Required like fieldButton1; if this one is missing, it is reported by its own id, because
      // id is updated before this lookup.
      id = ResourceIds.Ids.fieldButton2;
      AppCompatButton fieldButton2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldButton2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.fieldEdit15;
      EditText fieldEdit15 = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit15 == null) {
        break missingId;
      }

      // Found from rootView, like the views checked before and after it; none of the lookups here
      // is limited to one container.
      id = ResourceIds.Ids.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Eight info texts follow, each a separate required lookup; a missing one stops the search
      // before any later info text is examined.
      id = ResourceIds.Ids.infoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.infoText2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.infoText3;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.infoText4;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.infoText5;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.infoText6;
      TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
      if (infoText6 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.infoText7;
      TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
      if (infoText7 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.infoText8;
      TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
      if (infoText8 == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout in its own right, yet the detail views after it are still
      // searched for from rootView.
      id = ResourceIds.Ids.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailEdit1;
      EditText detailEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit1 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailEdit2;
      EditText detailEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailLayout2;
      TextInputLayout detailLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailEdit3;
      EditText detailEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit3 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailLayout3;
      TextInputLayout detailLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailEdit4;
      EditText detailEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit4 == null) {
        break missingId;
      }

      id = ResourceIds.Ids.detailLayout4;
      TextInputLayout detailLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout4 == null) {
        break missingId;
      }

      // The footer texts are checked last, so they are reported as missing only when every earlier
      // view was found.
      id = ResourceIds.Ids.footerText1;
      TextView footerText1 = ViewBindings.findChildViewById(rootView, id);
      if (footerText1 == null) {
        break missingId;
      }

      // Passing this final check means no break occurred, so control reaches the return instead of
      // the exception path after the block.
      id = ResourceIds.Ids.footerText2;
      TextView footerText2 = ViewBindings.findChildViewById(rootView, id);
      if (footerText2 == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than a missing-view error. The arguments
      // must follow the constructor's parameter order exactly: many of them share a type, so
      // swapping two EditText or TextInputLayout arguments would still compile but bind the wrong
      // view.
      return new ProfileFormBinding((ConstraintLayout) rootView, headerText, subHeaderText,
          captionText, primaryButton, secondaryButton, tertiaryButton, optionCheckBox, labelText,
          entryEdit, entryLayout, entryLayout2, listView1, listView2, listView3, listView4,
          innerContentBinding, fieldLayout1, fieldLayout2, fieldLayout3, fieldLayout4, fieldEdit1,
          fieldText1, fieldLayout5, fieldEdit2, fieldEdit3, fieldLayout6, fieldLayout7, fieldEdit4,
          fieldLayout8, fieldEdit5, fieldLayout9, fieldEdit6, fieldButton1, fieldText2, fieldEdit7,
          fieldLayout10, fieldEdit8, fieldLayout11, fieldEdit9, fieldEdit10, fieldEdit11,
          fieldLayout12, fieldEdit12, fieldEdit13, fieldLayout13, fieldEdit14, fieldLayout14,
          fieldButton2, fieldEdit15, scrollContainer, infoText1, infoText2, infoText3, infoText4,
          infoText5, infoText6, infoText7, infoText8, detailsLayout, detailEdit1, detailText,
          detailEdit2, detailLayout2, detailEdit3, detailLayout3, detailEdit4, detailLayout4,
          footerText1, footerText2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, and the exception type is
    // NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
