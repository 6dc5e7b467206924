/*
 * Binds the resetpassword layout: a Button, three EditText fields, four TextViews and an inner
 * RelativeLayout, all beneath a RelativeLayout root. Inflating and binding share one path, since
 * both inflate overloads end in bind, which finds the nine children by id and hands them to the
 * private constructor. A missing child stops binding with a NullPointerException that names its
 * resource, so no partly filled binding can be created. Callers read the final fields directly
 * instead of searching the view tree.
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

public final class ResetpasswordBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which yields the view callers place on
   * screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonresetpassword;

  @NonNull
  public final EditText edconfirmpassword;

  @NonNull
  public final EditText edemailid;

  @NonNull
  public final EditText edpassword;

  @NonNull
  public final RelativeLayout hll;

  @NonNull
  public final TextView tvconfirmpassword;

  @NonNull
  public final TextView tvemailid;

  @NonNull
  public final TextView tvpassword;

  @NonNull
  public final TextView tvstatus;

  private ResetpasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonresetpassword, @NonNull EditText edconfirmpassword,
      @NonNull EditText edemailid, @NonNull EditText edpassword, @NonNull RelativeLayout hll,
      @NonNull TextView tvconfirmpassword, @NonNull TextView tvemailid,
      @NonNull TextView tvpassword, @NonNull TextView tvstatus) {
    this.rootView = rootView;
    this.buttonresetpassword = buttonresetpassword;
    this.edconfirmpassword = edconfirmpassword;
    this.edemailid = edemailid;
    this.edpassword = edpassword;
    this.hll = hll;
    this.tvconfirmpassword = tvconfirmpassword;
    this.tvemailid = tvemailid;
    this.tvpassword = tvpassword;
    this.tvstatus = tvstatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind below gets the layout root itself; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.resetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetpasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order and stop at the first null; id then holds that child's
    // id, so a layout missing edemailid and hll reports edemailid.
    missingId: {
      id = R.id.buttonresetpassword;
      Button buttonresetpassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonresetpassword == null) {
        break missingId;
      }

      id = R.id.edconfirmpassword;
      EditText edconfirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (edconfirmpassword == null) {
        break missingId;
      }

      id = R.id.edemailid;
      EditText edemailid = ViewBindings.findChildViewById(rootView, id);
      if (edemailid == null) {
        break missingId;
      }

      id = R.id.edpassword;
      EditText edpassword = ViewBindings.findChildViewById(rootView, id);
      if (edpassword == null) {
        break missingId;
      }

      id = R.id.hll;
      RelativeLayout hll = ViewBindings.findChildViewById(rootView, id);
      if (hll == null) {
        break missingId;
      }

      id = R.id.tvconfirmpassword;
      TextView tvconfirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (tvconfirmpassword == null) {
        break missingId;
      }

      id = R.id.tvemailid;
      TextView tvemailid = ViewBindings.findChildViewById(rootView, id);
      if (tvemailid == null) {
        break missingId;
      }

      id = R.id.tvpassword;
      TextView tvpassword = ViewBindings.findChildViewById(rootView, id);
      if (tvpassword == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      // Runs only after every lookup has returned non-null; the cast requires the layout root to
      // be a RelativeLayout or ClassCastException is raised.
      return new ResetpasswordBinding((RelativeLayout) rootView, buttonresetpassword,
          edconfirmpassword, edemailid, edpassword, hll, tvconfirmpassword, tvemailid, tvpassword,
          tvstatus);
    }
    // The readable resource name replaces the raw integer id in the message so the missing child
    // can be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
