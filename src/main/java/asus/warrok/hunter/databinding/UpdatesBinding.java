/*
 * Binds the updates layout, a RelativeLayout root holding a Button, an inner RelativeLayout and a
 * TextView. Both inflate overloads end in bind, which finds the three children, builds the binding
 * with final fields, or throws naming the first absent id.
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

public final class UpdatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonupdateapp;

  @NonNull
  public final RelativeLayout hll;

  @NonNull
  public final TextView tvstatus;

  private UpdatesBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonupdateapp,
      @NonNull RelativeLayout hll, @NonNull TextView tvstatus) {
    this.rootView = rootView;
    this.buttonupdateapp = buttonupdateapp;
    this.hll = hll;
    this.tvstatus = tvstatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, since no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root; a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing child, with id holding that child; if hll and tvstatus are
    // both absent, hll is reported.
    missingId: {
      id = R.id.buttonupdateapp;
      Button buttonupdateapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonupdateapp == null) {
        break missingId;
      }

      id = R.id.hll;
      RelativeLayout hll = ViewBindings.findChildViewById(rootView, id);
      if (hll == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException.
      return new UpdatesBinding((RelativeLayout) rootView, buttonupdateapp, hll, tvstatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
