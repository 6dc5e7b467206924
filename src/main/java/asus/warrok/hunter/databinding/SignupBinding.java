/*
 * Binds the signup layout, the largest here: a Button, four EditText fields, five TextViews and an
 * inner RelativeLayout under a RelativeLayout root. Both inflate overloads produce the view tree
 * and end in bind, which also works on a tree inflated by other code. bind finds all eleven
 * children by id before calling the private constructor. A missing child aborts with an exception
 * naming it, so every field of a SignupBinding refers to a found view.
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

public final class SignupBinding implements ViewBinding {
  /**
   * Private so it can be read only through getRoot, which returns the RelativeLayout type rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonsignup;

  @NonNull
  public final EditText edemailid;

  @NonNull
  public final EditText edpassword;

  @NonNull
  public final EditText edphoneno;

  @NonNull
  public final EditText edusername;

  @NonNull
  public final RelativeLayout hll;

  @NonNull
  public final TextView tvemailid;

  @NonNull
  public final TextView tvpassword;

  @NonNull
  public final TextView tvphoneno;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView tvusername;

  private SignupBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonsignup,
      @NonNull EditText edemailid, @NonNull EditText edpassword, @NonNull EditText edphoneno,
      @NonNull EditText edusername, @NonNull RelativeLayout hll, @NonNull TextView tvemailid,
      @NonNull TextView tvpassword, @NonNull TextView tvphoneno, @NonNull TextView tvstatus,
      @NonNull TextView tvusername) {
    this.rootView = rootView;
    this.buttonsignup = buttonsignup;
    this.edemailid = edemailid;
    this.edpassword = edpassword;
    this.edphoneno = edphoneno;
    this.edusername = edusername;
    this.hll = hll;
    this.tvemailid = tvemailid;
    this.tvpassword = tvpassword;
    this.tvphoneno = tvphoneno;
    this.tvstatus = tvstatus;
    this.tvusername = tvusername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the tree is returned detached, for the caller to add or set as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here; addView below attaches when asked, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order and share one exit; id is set before each search, so if
    // tvphoneno and tvstatus are both missing, the break comes at tvphoneno and that name is
    // reported.
    missingId: {
      id = R.id.buttonsignup;
      Button buttonsignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonsignup == null) {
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

      id = R.id.edphoneno;
      EditText edphoneno = ViewBindings.findChildViewById(rootView, id);
      if (edphoneno == null) {
        break missingId;
      }

      id = R.id.edusername;
      EditText edusername = ViewBindings.findChildViewById(rootView, id);
      if (edusername == null) {
        break missingId;
      }

      // The inner container is located by id inside this layout like any other child; layouts that
      // reuse the hll id do not interfere because each search is scoped to its own rootView.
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

      id = R.id.tvpassword;
      TextView tvpassword = ViewBindings.findChildViewById(rootView, id);
      if (tvpassword == null) {
        break missingId;
      }

      id = R.id.tvphoneno;
      TextView tvphoneno = ViewBindings.findChildViewById(rootView, id);
      if (tvphoneno == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new SignupBinding((RelativeLayout) rootView, buttonsignup, edemailid, edpassword,
          edphoneno, edusername, hll, tvemailid, tvpassword, tvphoneno, tvstatus, tvusername);
    }
    // getResourceName gives a string in package:id/name form, such as
    // asus.warrok.hunter:id/tvphoneno, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
