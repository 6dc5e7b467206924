/*
 * Gives typed access to the payments layout: a Button, an inner RelativeLayout and four TextViews
 * beneath a RelativeLayout root. Both inflate overloads funnel into bind, which resolves every
 * child id once and passes the views to the private constructor. Because the constructor is
 * private and called only after every check passes, a PaymentsBinding exists only when all six
 * children were found. Callers then use the final fields directly.
 */
package asus.warrok.hunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asus.warrok.hunter.R;

public final class PaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonrequestpayment;

  @NonNull
  public final RelativeLayout hll;

  @NonNull
  public final TextView tvearnings;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView tvtotalscore;

  @NonNull
  public final TextView tvusername;

  private PaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonrequestpayment, @NonNull RelativeLayout hll,
      @NonNull TextView tvearnings, @NonNull TextView tvstatus, @NonNull TextView tvtotalscore,
      @NonNull TextView tvusername) {
    this.rootView = rootView;
    this.buttonrequestpayment = buttonrequestpayment;
    this.hll = hll;
    this.tvearnings = tvearnings;
    this.tvstatus = tvstatus;
    this.tvtotalscore = tvtotalscore;
    this.tvusername = tvusername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters and nothing is attached; the
    // caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because addView below does
    // it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first null breaks out with id still set; a layout missing
    // both tvstatus and tvusername therefore reports tvstatus.
    missingId: {
      id = R.id.buttonrequestpayment;
      Button buttonrequestpayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonrequestpayment == null) {
        break missingId;
      }

      id = R.id.hll;
      RelativeLayout hll = ViewBindings.findChildViewById(rootView, id);
      if (hll == null) {
        break missingId;
      }

      id = R.id.tvearnings;
      TextView tvearnings = ViewBindings.findChildViewById(rootView, id);
      if (tvearnings == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.tvtotalscore;
      TextView tvtotalscore = ViewBindings.findChildViewById(rootView, id);
      if (tvtotalscore == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      // The cast ties getRoot's RelativeLayout return type to the layout root; any other root type
      // throws ClassCastException here.
      return new PaymentsBinding((RelativeLayout) rootView, buttonrequestpayment, hll, tvearnings,
          tvstatus, tvtotalscore, tvusername);
    }
    // getResourceName turns the numeric id into a readable package:id/name string so the exception
    // names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
