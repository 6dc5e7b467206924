/*
 * Binds the verifyaccount layout: a Button, two EditText fields, four TextViews and an inner
 * RelativeLayout beneath a RelativeLayout root. Either inflate overload creates the tree and
 * passes it to bind, or a caller can bind a tree it already holds. bind resolves the eight
 * children by id and calls the private constructor after every lookup succeeds. A missing child
 * produces an exception naming its resource.
 */
package asus.warrok.hunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asus.warrok.hunter.R;

public final class VerifyaccountBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the concrete RelativeLayout the root was
   * cast to in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonsubmit;

  @NonNull
  public final EditText edemailid;

  @NonNull
  public final EditText edotp;

  @NonNull
  public final RelativeLayout hll;

  @NonNull
  public final TextView tvemailid;

  @NonNull
  public final TextView tvotp;

  /**
   * Looked up like the other TextViews, so a layout without tvresendotp fails binding like a
   * missing input field would.
   */
  @NonNull
  public final TextView tvresendotp;

  @NonNull
  public final TextView tvstatus;

  private VerifyaccountBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonsubmit,
      @NonNull EditText edemailid, @NonNull EditText edotp, @NonNull RelativeLayout hll,
      @NonNull TextView tvemailid, @NonNull TextView tvotp, @NonNull TextView tvresendotp,
      @NonNull TextView tvstatus) {
    this.rootView = rootView;
    this.buttonsubmit = buttonsubmit;
    this.edemailid = edemailid;
    this.edotp = edotp;
    this.hll = hll;
    this.tvemailid = tvemailid;
    this.tvotp = tvotp;
    this.tvresendotp = tvresendotp;
    this.tvstatus = tvstatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent; attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.verifyaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyaccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in field order and the block exits at the first null; with edotp and
    // tvotp both missing, id equals R.id.edotp and that child is reported.
    missingId: {
      id = R.id.buttonsubmit;
      Button buttonsubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonsubmit == null) {
        break missingId;
      }

      id = R.id.edemailid;
      EditText edemailid = ViewBindings.findChildViewById(rootView, id);
      if (edemailid == null) {
        break missingId;
      }

      id = R.id.edotp;
      EditText edotp = ViewBindings.findChildViewById(rootView, id);
      if (edotp == null) {
        break missingId;
      }

      id = R.id.hll;
      RelativeLayout hll = ViewBindings.findChildViewById(rootView, id);
      if (hll == null) {
        break missingId;
      }

      id = R.id.tvemailid;
      TextView tvemailid = ViewBindings.findChildViewById(rootView, id);
      if (tvemailid == null) {
        break missingId;
      }

      id = R.id.tvotp;
      TextView tvotp = ViewBindings.findChildViewById(rootView, id);
      if (tvotp == null) {
        break missingId;
      }

      id = R.id.tvresendotp;
      TextView tvresendotp = ViewBindings.findChildViewById(rootView, id);
      if (tvresendotp == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      // Reached only once all eight lookups return views; the cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new VerifyaccountBinding((RelativeLayout) rootView, buttonsubmit, edemailid, edotp, hll,
          tvemailid, tvotp, tvresendotp, tvstatus);
    }
    // The resource name, in package:id/name form, goes into the exception message so the absent
    // child is identifiable without decoding the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
