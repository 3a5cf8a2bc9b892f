/*
 * Finds the eleven child views of an app_search_app layout with view binding, so no variables,
 * observers or rebind state are involved. inflate creates the view tree and then calls bind. bind
 * looks each child up by id in a fixed order and builds the binding only if all eleven exist.
 * Otherwise it throws, naming the first missing id. The instance returns the root it was built
 * from and does nothing else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_search_app that the code looks up.
 */
public final class SearchAppBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutKeywordsTitle;

  @NonNull
  public final ConstraintLayout layoutNoResult;

  @NonNull
  public final ConstraintLayout layoutRecommend;

  @NonNull
  public final ConstraintLayout layoutSearchDefault;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvNoRecommendDataTips;

  /**
   * Private constructor, reachable only through bind, which passes it eleven views already checked
   * for null.
   */
  private SearchAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout layoutKeywordsTitle, @NonNull ConstraintLayout layoutNoResult,
      @NonNull ConstraintLayout layoutRecommend, @NonNull ConstraintLayout layoutSearchDefault,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView rvKeywords,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvNoRecommendDataTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutKeywordsTitle = layoutKeywordsTitle;
    this.layoutNoResult = layoutNoResult;
    this.layoutRecommend = layoutRecommend;
    this.layoutSearchDefault = layoutSearchDefault;
    this.layoutTitle = layoutTitle;
    this.rvKeywords = rvKeywords;
    this.rvRecommend = rvRecommend;
    this.tvNoRecommendDataTips = tvNoRecommendDataTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the view comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards. attachToParent true therefore
    // needs a non-null parent, or addView throws NullPointerException. When parent is given, it
    // still supplies layout params.
    View root = inflater.inflate(R.layout.app_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAppBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The checks run in this order, so only the first missing view is reported. For example, if
    // btn_back and et_search exist but iv_search does not, the third check breaks and the message
    // names iv_search. The later views are never looked up.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_keywords_title;
      ConstraintLayout layoutKeywordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeywordsTitle == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      ConstraintLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      ConstraintLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layout_search_default;
      ConstraintLayout layoutSearchDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDefault == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_no_recommend_data_tips;
      TextView tvNoRecommendDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecommendDataTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new SearchAppBinding((ConstraintLayout) rootView, btnBack, etSearch, ivSearch,
          layoutKeywordsTitle, layoutNoResult, layoutRecommend, layoutSearchDefault, layoutTitle,
          rvKeywords, rvRecommend, tvNoRecommendDataTips);
    }
    // Turns the numeric id into its resource name for the exception message; a
    // NullPointerException here reports a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
