/*
 * Binds the views of the form layout, including a nested layout with its own binding, to typed
 * fields. bind looks up each required child in a fixed order, turns the included view into an
 * IncludedBinding, and throws with the resource name of the first ID it cannot find; inflate only
 * creates the tree and delegates to bind. The root must be a ConstraintLayout, but that cast is
 * checked last, at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.ResourceIds.Ids;
import com.brinora.ResourceIds.LayoutIds;
import com.google.android.material.textfield.TextInputLayout;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView list;

  /**
   * Wraps the included sub-layout; it is created by IncludedBinding.bind from the view found under
   * formIncluded, not stored as a plain view.
   */
  @NonNull
  public final IncludedBinding includedBinding;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Each EditText has a TextInputLayout companion field; the pairing exists only in the names, and
   * nothing in this class checks that one contains the other.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final EditText sixthInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText seventhInput;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Many neighboring parameters share a type, such as firstInputLayout and secondInputLayout, so
   * swapping two at the call in bind still compiles but binds the wrong views; the parameter order
   * must match that call exactly.
   */
  public FormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull IncludedBinding includedBinding, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull EditText firstInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull TextInputLayout thirdInputLayout, @NonNull EditText fourthInput,
      @NonNull TextInputLayout fourthInputLayout, @NonNull EditText fifthInput,
      @NonNull TextInputLayout fifthInputLayout, @NonNull AppCompatButton submitButton,
      @NonNull TextInputLayout sixthInputLayout, @NonNull EditText sixthInput,
      @NonNull ScrollView scrollView, @NonNull EditText seventhInput,
      @NonNull TextInputLayout seventhInputLayout, @NonNull SwitchCompat toggle) {
    // Fields take the arguments as given; nothing here checks for null despite the annotations.
    this.layout = rootView;
    this.list = list;
    this.includedBinding = includedBinding;
    this.title = title;
    this.subtitle = subtitle;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInput = fifthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.submitButton = submitButton;
    this.sixthInputLayout = sixthInputLayout;
    this.sixthInput = sixthInput;
    this.scrollView = scrollView;
    this.seventhInput = seventhInput;
    this.seventhInputLayout = seventhInputLayout;
    this.toggle = toggle;
  }

  /**
   * Returns the same ConstraintLayout as getLayout; both read the layout field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public ConstraintLayout getLayout() {
    return layout;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching happens below only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(LayoutIds.formLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters; when several views are missing,
    // only the first one tried is named in the exception.
    missingId: {
      id = Ids.formList;
      RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      View includedView;
      id = Ids.formIncluded;
      // Kept as a plain View because IncludedBinding.bind receives it; the null check here means a
      // missing include is reported under formIncluded.
      includedView = ViewFinder.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws for views inside the include
      // surfaces ahead of checks for later IDs.
      IncludedBinding includedBinding = IncludedBinding.bind(includedView);

      id = Ids.formTitle;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.formSubtitle;
      TextView subtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Ids.formFirstInput;
      EditText firstInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = Ids.formFirstInputLayout;
      // The first input is looked up before its layout, while the second pair below is looked up
      // layout first, matching the constructor's parameter order.
      TextInputLayout firstInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = Ids.formSecondInputLayout;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = Ids.formSecondInput;
      EditText secondInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = Ids.formThirdInput;
      EditText thirdInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = Ids.formThirdInputLayout;
      TextInputLayout thirdInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = Ids.formFourthInput;
      EditText fourthInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = Ids.formFourthInputLayout;
      TextInputLayout fourthInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = Ids.formFifthInput;
      EditText fifthInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = Ids.formFifthInputLayout;
      TextInputLayout fifthInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = Ids.formSubmitButton;
      // submitButton sits between the fifth and sixth inputs in both the lookup order and the
      // constructor, so keep it there when adding fields.
      AppCompatButton submitButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = Ids.formSixthInputLayout;
      TextInputLayout sixthInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = Ids.formSixthInput;
      EditText sixthInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = Ids.formScrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.formSeventhInput;
      EditText seventhInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = Ids.formSeventhInputLayout;
      TextInputLayout seventhInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      id = Ids.formToggle;
      // Last lookup; the toggle must exist for any binding to be returned.
      SwitchCompat toggle = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every child was found; a root
      // of another type throws ClassCastException instead of the missing-view message.
      return new FormLayoutBinding((ConstraintLayout) rootView, list, includedBinding, title,
          subtitle, firstInput, firstInputLayout, secondInputLayout, secondInput, thirdInput,
          thirdInputLayout, fourthInput, fourthInputLayout, fifthInput, fifthInputLayout,
          submitButton, sixthInputLayout, sixthInput, scrollView, seventhInput, seventhInputLayout,
          toggle);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before looking up.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
