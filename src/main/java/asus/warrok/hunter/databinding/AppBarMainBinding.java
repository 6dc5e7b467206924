/*
 * View binding for app_bar_main, the layout that activity_main includes. inflate builds it, and
 * bind finds its banner container, two buttons, toolbar and username text under a
 * CoordinatorLayout root. bind checks the five views in a fixed order and stops at the first one
 * absent, throwing with that id's resource name, so a returned binding has every field set.
 */
package asus.warrok.hunter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asus.warrok.hunter.R;

/**
 * Binds the app_bar_main layout, which activity_main includes; every field is non-null.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The container that HomescreenTest expects to hold one BannerView for non-purchasers and none
   * after ads are removed.
   */
  @NonNull
  public final LinearLayout bannerAdsView;

  @NonNull
  public final Button buttonearnmoney;

  @NonNull
  public final Button buttonplaygame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvusername;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerAdsView, @NonNull Button buttonearnmoney,
      @NonNull Button buttonplaygame, @NonNull Toolbar toolbar, @NonNull TextView tvusername) {
    this.rootView = rootView;
    this.bannerAdsView = bannerAdsView;
    this.buttonearnmoney = buttonearnmoney;
    this.buttonplaygame = buttonplaygame;
    this.toolbar = toolbar;
    this.tvusername = tvusername;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order banner_ads_view, buttonearnmoney, buttonplaygame, toolbar,
    // tvusername; if two are missing, only the first is reported.
    missingId: {
      id = R.id.banner_ads_view;
      LinearLayout bannerAdsView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsView == null) {
        break missingId;
      }

      id = R.id.buttonearnmoney;
      Button buttonearnmoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonearnmoney == null) {
        break missingId;
      }

      id = R.id.buttonplaygame;
      Button buttonplaygame = ViewBindings.findChildViewById(rootView, id);
      if (buttonplaygame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a check, so a layout with another root type
      // throws ClassCastException here.
      return new AppBarMainBinding((CoordinatorLayout) rootView, bannerAdsView, buttonearnmoney,
          buttonplaygame, toolbar, tvusername);
    }
    // id still holds the last id set before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
