/*
 * View binding for the my-playing-games screen, whose LinearLayout root holds a no-data panel, a
 * scrolling recommendation area with its title row and RecyclerView, and four tip or action text
 * views. inflate always ends in bind, which finds each required view below the root in a fixed
 * order. It then either builds the binding or throws NullPointerException naming the first id it
 * could not find. The binding keeps only final references, so it belongs to one inflated view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyPlayingGameBinding implements ViewBinding {

  /**
   * Exposed through getRoot; unlike the children it is not looked up by id.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutNoData;

  public final NestedScrollView layoutRecommend;

  public final RecyclerView recyclerViewRecommend;

  public final RelativeLayout llRecommendTitle;

  public final TextView tvNoDataTips;

  public final TextView tvNoRecommendDataTips;

  public final TextView tvRecommendChange;

  public final TextView tvRecommendTips;

  private MyPlayingGameBinding(LinearLayout rootView, LinearLayout layoutNoData,
      NestedScrollView layoutRecommend, RelativeLayout llRecommendTitle,
      RecyclerView recyclerViewRecommend, TextView tvNoDataTips, TextView tvNoRecommendDataTips,
      TextView tvRecommendChange, TextView tvRecommendTips) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutRecommend = layoutRecommend;
    this.llRecommendTitle = llRecommendTitle;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.tvNoDataTips = tvNoDataTips;
    this.tvNoRecommendDataTips = tvNoRecommendDataTips;
    this.tvRecommendChange = tvRecommendChange;
    this.tvRecommendTips = tvRecommendTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyPlayingGameBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static MyPlayingGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here and the view is added by hand afterwards, so the parent still
    // provides layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_activity_my_playing_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyPlayingGameBinding bind(View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the view that was missing and later
    // lookups are skipped.
    missingId: {
      id = R.id.layout_no_data;
      LinearLayout layoutNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      NestedScrollView layoutRecommend = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.ll_recommend_title;
      RelativeLayout llRecommendTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecommendTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_recommend;
      RecyclerView recyclerViewRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      id = R.id.tv_no_recommend_data_tips;
      TextView tvNoRecommendDataTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecommendDataTips == null) {
        break missingId;
      }

      id = R.id.tv_recommend_change;
      TextView tvRecommendChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendChange == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tips;
      TextView tvRecommendTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new MyPlayingGameBinding((LinearLayout) rootView, layoutNoData, layoutRecommend,
          llRecommendTitle, recyclerViewRecommend, tvNoDataTips, tvNoRecommendDataTips,
          tvRecommendChange, tvRecommendTips);
    }
    // Example: with layout_no_data absent, the first check breaks, id stays R.id.layout_no_data
    // and the message names that resource in package:id/layout_no_data form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
