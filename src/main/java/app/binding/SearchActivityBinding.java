/*
 * Holds the nineteen looked-up views of app_activity_search_app2 and offers static ways to inflate
 * or bind that layout through the data-binding library. Unlike the other abstract bindings here,
 * it answers setVariable and onFieldChange itself. These answers hold for whatever instance the
 * library builds: any variable is accepted and no field change asks for a rebind. The public
 * inflate and bind methods add the library's default component and delegate to deprecated variants
 * that name the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.android.ui2.widget.viewgroup.LineLimitFlexboxLayout;

/**
 * Views of the game search screen: hot keywords, search history, hot searches, the results
 * and the empty result with its recommendations.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {

  /**
   * The six cl fields are ConstraintLayout sections of the screen; which of them is shown at a
   * given time is decided outside this class.
   */
  public final ConstraintLayout clHighKeyword;

  public final ConstraintLayout clHotSearch;

  public final ConstraintLayout clNoSearchResult;

  public final ConstraintLayout clSearchHistory;

  public final ConstraintLayout clSearchHistoryTitle;

  public final ConstraintLayout clSearchResult;

  /**
   * flHighKeywordTags is a plain FlexboxLayout, while flSearchHistoryTags uses the
   * LineLimitFlexboxLayout type; code that fills either must use the matching type.
   */
  public final FlexboxLayout flHighKeywordTags;

  public final LineLimitFlexboxLayout flSearchHistoryTags;

  public final AlphaImageView ivSearchHistoryClear;

  /**
   * recyclerView, rvHotSearch, rvRecForNoData and rvSearchPreview are four separate lists; each
   * one needs its own adapter and layout manager.
   */
  public final RecyclerView recyclerView;

  public final RecyclerView rvHotSearch;

  public final RecyclerView rvRecForNoData;

  public final RecyclerView rvSearchPreview;

  public final NestedScrollView scDefault;

  public final AlphaTextView tvApplyGame;

  public final TextView tvHighKeywordTitle;

  public final TextView tvHotSearchTitle;

  public final TextView tvNoSearchResultTip;

  public final TextView tvSearchHistoryTitle;

  /**
   * Nineteen views are stored in parameter order. Six ConstraintLayouts, four RecyclerViews and
   * four TextViews share types, so swapped arguments within a group compile without error and only
   * show up as crossed fields at run time.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHighKeyword, ConstraintLayout clHotSearch,
      ConstraintLayout clNoSearchResult, ConstraintLayout clSearchHistory,
      ConstraintLayout clSearchHistoryTitle, ConstraintLayout clSearchResult,
      FlexboxLayout flHighKeywordTags, LineLimitFlexboxLayout flSearchHistoryTags,
      AlphaImageView ivSearchHistoryClear, RecyclerView recyclerView, RecyclerView rvHotSearch,
      RecyclerView rvRecForNoData, RecyclerView rvSearchPreview, NestedScrollView scDefault,
      AlphaTextView tvApplyGame, TextView tvHighKeywordTitle, TextView tvHotSearchTitle,
      TextView tvNoSearchResultTip, TextView tvSearchHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHighKeyword = clHighKeyword;
    this.clHotSearch = clHotSearch;
    this.clNoSearchResult = clNoSearchResult;
    this.clSearchHistory = clSearchHistory;
    this.clSearchHistoryTitle = clSearchHistoryTitle;
    this.clSearchResult = clSearchResult;
    this.flHighKeywordTags = flHighKeywordTags;
    this.flSearchHistoryTags = flSearchHistoryTags;
    this.ivSearchHistoryClear = ivSearchHistoryClear;
    this.recyclerView = recyclerView;
    this.rvHotSearch = rvHotSearch;
    this.rvRecForNoData = rvRecForNoData;
    this.rvSearchPreview = rvSearchPreview;
    this.scDefault = scDefault;
    this.tvApplyGame = tvApplyGame;
    this.tvHighKeywordTitle = tvHighKeywordTitle;
    this.tvHotSearchTitle = tvHotSearchTitle;
    this.tvNoSearchResultTip = tvNoSearchResultTip;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  /**
   * Returns true for any id and ignores the value, because the layout declares no variables to
   * set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * Always false: nothing observable is bound, so no change asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with false gives a detached root without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_search_app2, null, false, bindingComponent);
  }

  public static SearchActivityBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bindInternal(View view, Object bindingComponent) {
    // The view must be the root of an inflated app_activity_search_app2, because the cast expects
    // the library's binding for that layout.
    return (SearchActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_search_app2);
  }

  @Deprecated
  public static SearchActivityBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_search_app2, root, attachToRoot, bindingComponent);
  }
}
