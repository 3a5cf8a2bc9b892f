/*
 * Collects the back button, search field, search icon, two constraint layouts and the history tag
 * layout of app_search_trans_goods under their LinearLayout root. Inflating goes through bind,
 * which searches the root's children for each id in a fixed order. It either returns a binding
 * holding all six views or throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.ui.widget.TagInfosLayout;

import com.banma.android.R;

/**
 * Views of app_search_trans_goods that the code looks up.
 */
public final class SearchTransGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutSearchDefault;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TagInfosLayout tagLayoutHistory;

  private SearchTransGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull ConstraintLayout layoutSearchDefault, @NonNull ConstraintLayout layoutTitle, @NonNull TagInfosLayout tagLayoutHistory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearchDefault = layoutSearchDefault;
    this.layoutTitle = layoutTitle;
    this.tagLayoutHistory = tagLayoutHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTransGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTransGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the attach happens by addView below.
    // Inflating against parent without attaching still gives the root layout params from it.
    View root = inflater.inflate(R.layout.app_search_trans_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTransGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing. The six checks run in the order btn_back, et_search,
    // iv_search, layout_search_default, layout_title, tag_layout_history, so only the first absent
    // one is reported.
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

      id = R.id.tag_layout_history;
      TagInfosLayout tagLayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when every
      // child was found.
      return new SearchTransGoodsBinding((LinearLayout) rootView, btnBack, etSearch, ivSearch, layoutSearchDefault, layoutTitle, tagLayoutHistory);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
