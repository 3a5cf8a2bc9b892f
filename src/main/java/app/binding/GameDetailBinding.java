/*
 * Finds seventeen required views of app_game_detail under a ConstraintLayout root and exposes them
 * as public final fields. They include the VIP, activity, related and version sections, the image
 * list, the summary views and the description views. inflate inflates the layout, attaches it to
 * the parent only when asked, then calls bind. bind looks up each id in a fixed order and returns
 * a binding only when every view is found. Otherwise it throws NullPointerException naming the
 * first id that is missing. No dirty state or variables are kept, unlike the ViewDataBinding
 * classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;
import com.ixtero.android.ui.widget.ExpandTextView;
import com.ixtero.android.ui.widget.FadingEdgeConstraintLayout;
import com.ixtero.android.ui.widget.container.GameDetailVIPListView;

/**
 * Views of app_game_detail that the code looks up.
 */
public final class GameDetailBinding implements ViewBinding {
  /**
   * The root the layout was inflated from, returned by getRoot. It is kept private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnVipViewMore;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llRelated;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRelated;

  /**
   * summaryCollapse and summaryExpand are typed as plain View, so any view type is accepted at
   * those ids.
   */
  @NonNull
  public final View summaryCollapse;

  @NonNull
  public final View summaryExpand;

  /**
   * tvSummary is a custom ExpandTextView. Its lookup fails only when no view with this id exists,
   * and a view of another type at this id would fail on the cast instead.
   */
  @NonNull
  public final ExpandTextView tvSummary;

  @NonNull
  public final TextView tvVersionContent;

  /**
   * vipContent and vipView are custom views, found by id like the rest.
   */
  @NonNull
  public final FadingEdgeConstraintLayout vipContent;

  @NonNull
  public final GameDetailVIPListView vipView;

  /**
   * Private, so instances are built only by bind once every lookup has returned non-null.
   */
  private GameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVipViewMore,
      @NonNull ConstraintLayout descriptionContainer, @NonNull TextView descriptionText,
      @NonNull LinearLayout llActivity, @NonNull LinearLayout llRelated,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout llVip,
      @NonNull RelativeLayout rlActivity, @NonNull RecyclerView rvActivity,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvRelated,
      @NonNull View summaryCollapse, @NonNull View summaryExpand, @NonNull ExpandTextView tvSummary,
      @NonNull TextView tvVersionContent, @NonNull FadingEdgeConstraintLayout vipContent,
      @NonNull GameDetailVIPListView vipView) {
    this.rootView = rootView;
    this.btnVipViewMore = btnVipViewMore;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.llActivity = llActivity;
    this.llRelated = llRelated;
    this.llVersion = llVersion;
    this.llVip = llVip;
    this.rlActivity = rlActivity;
    this.rvActivity = rvActivity;
    this.rvImages = rvImages;
    this.rvRelated = rvRelated;
    this.summaryCollapse = summaryCollapse;
    this.summaryExpand = summaryExpand;
    this.tvSummary = tvSummary;
    this.tvVersionContent = tvVersionContent;
    this.vipContent = vipContent;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false so that no addView is tried.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the inflated layout root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.app_game_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a failed lookup it still names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the remaining lookups and the
    // constructor.
    missingId: {
      // Lookups run in declaration order, so with several views missing the error names the
      // earliest one, such as btn_vip_view_more before description_container.
      id = R.id.btn_vip_view_more;
      // findChildViewById searches below the root, not the root itself.
      TextView btnVipViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnVipViewMore == null) {
        break missingId;
      }

      id = R.id.description_container;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_related;
      LinearLayout llRelated = ViewBindings.findChildViewById(rootView, id);
      if (llRelated == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_activity;
      RelativeLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_related;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      // summary_collapse and summary_expand are found as plain Views, so only a missing id stops
      // bind here.
      id = R.id.summary_collapse;
      View summaryCollapse = ViewBindings.findChildViewById(rootView, id);
      if (summaryCollapse == null) {
        break missingId;
      }

      id = R.id.summary_expand;
      View summaryExpand = ViewBindings.findChildViewById(rootView, id);
      if (summaryExpand == null) {
        break missingId;
      }

      // Assigning to ExpandTextView throws ClassCastException if the view at tv_summary is another
      // type.
      id = R.id.tv_summary;
      ExpandTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      id = R.id.vip_content;
      FadingEdgeConstraintLayout vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      // vip_view is the last lookup. Reaching the constructor means all seventeen views were
      // found.
      id = R.id.vip_view;
      GameDetailVIPListView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new GameDetailBinding((ConstraintLayout) rootView, btnVipViewMore,
          descriptionContainer, descriptionText, llActivity, llRelated, llVersion, llVip,
          rlActivity, rvActivity, rvImages, rvRelated, summaryCollapse, summaryExpand, tvSummary,
          tvVersionContent, vipContent, vipView);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown because a required view was null, and the message includes
    // the missing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
