/*
 * Wraps the removeads layout, whose root is a CoordinatorLayout, exposing three buttons, an inner
 * RelativeLayout and a RadioButton as final fields. inflate builds the view tree and passes it to
 * bind, and bind also accepts a tree inflated by other code. bind checks each expected child in
 * turn and builds the binding once all five are present. Otherwise it throws, naming the first
 * child that was missing.
 */
package asus.warrok.hunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asus.warrok.hunter.R;

public final class RemoveadsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button donatebutton;

  @NonNull
  public final RelativeLayout hll;

  @NonNull
  public final Button removeadsbutton;

  @NonNull
  public final Button restorepurchasebutton;

  @NonNull
  public final RadioButton rpng;

  private RemoveadsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button donatebutton,
      @NonNull RelativeLayout hll, @NonNull Button removeadsbutton,
      @NonNull Button restorepurchasebutton, @NonNull RadioButton rpng) {
    this.rootView = rootView;
    this.donatebutton = donatebutton;
    this.hll = hll;
    this.removeadsbutton = removeadsbutton;
    this.restorepurchasebutton = restorepurchasebutton;
    this.rpng = rpng;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the inflated tree detached, so it must be added to a container
    // or set as content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching waits for addView so
    // that bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.removeads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveadsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is an early exit: with donatebutton present but hll absent, id equals
    // R.id.hll when the break fires, and the code after the block reports that id.
    missingId: {
      id = R.id.donatebutton;
      Button donatebutton = ViewBindings.findChildViewById(rootView, id);
      if (donatebutton == null) {
        break missingId;
      }

      id = R.id.hll;
      RelativeLayout hll = ViewBindings.findChildViewById(rootView, id);
      if (hll == null) {
        break missingId;
      }

      id = R.id.removeadsbutton;
      Button removeadsbutton = ViewBindings.findChildViewById(rootView, id);
      if (removeadsbutton == null) {
        break missingId;
      }

      id = R.id.restorepurchasebutton;
      Button restorepurchasebutton = ViewBindings.findChildViewById(rootView, id);
      if (restorepurchasebutton == null) {
        break missingId;
      }

      id = R.id.rpng;
      RadioButton rpng = ViewBindings.findChildViewById(rootView, id);
      if (rpng == null) {
        break missingId;
      }

      // getRoot returns CoordinatorLayout because the root is cast to that type here; a layout
      // with a different root type raises ClassCastException.
      return new RemoveadsBinding((CoordinatorLayout) rootView, donatebutton, hll, removeadsbutton,
          restorepurchasebutton, rpng);
    }
    // A missing child surfaces as a NullPointerException whose message ends with the resource
    // name, such as asus.warrok.hunter:id/rpng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
