/*
 * Holds typed references to the children of the oprow layout: two image buttons, a text view and
 * an image view under a RelativeLayout root. Both inflate overloads end in bind, and bind can also
 * be given a view inflated elsewhere. bind looks each child up once, and the private constructor
 * stores it in a final field, so callers read views without searching the tree again.
 */
package asus.warrok.hunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asus.warrok.hunter.R;

public final class OprowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton delbutton;

  @NonNull
  public final TextView fname;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton sharebutton;

  private OprowBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton delbutton,
      @NonNull TextView fname, @NonNull ImageView icon, @NonNull ImageButton sharebutton) {
    this.rootView = rootView;
    this.delbutton = delbutton;
    this.fname = fname;
    this.icon = icon;
    this.sharebutton = sharebutton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OprowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OprowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent can supply layout parameters without adding the view
    // yet; the next lines do the attaching, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.oprow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OprowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the absent child; checks
    // follow field order, so a layout lacking both icon and sharebutton reports icon, in the
    // package:id/name form.
    missingId: {
      id = R.id.delbutton;
      ImageButton delbutton = ViewBindings.findChildViewById(rootView, id);
      if (delbutton == null) {
        break missingId;
      }

      id = R.id.fname;
      TextView fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sharebutton;
      ImageButton sharebutton = ViewBindings.findChildViewById(rootView, id);
      if (sharebutton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a layout root other than RelativeLayout
      // raises ClassCastException at this cast.
      return new OprowBinding((RelativeLayout) rootView, delbutton, fname, icon, sharebutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
