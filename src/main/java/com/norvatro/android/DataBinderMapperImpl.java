/*
 * Data-binding mapper for six layouts of this module. A SparseIntArray maps each layout resource
 * id to a local number from 1 to 6. getDataBinder checks the root view's tag against that layout's
 * expected tag and builds the matching binding class. getLayoutId performs the reverse lookup from
 * tag to resource id. Layouts not listed here give null or 0, and collectMappers names the two
 * other mappers that handle those.
 */
package com.norvatro.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.CommentViewBinding;
import binding.ExclusiveActivityBinding;
import binding.GameDetailBinding;
import binding.OthersPlayingBinding;
import binding.TopUpRebateBinding;
import binding.TradingBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout from another module.
   */
  private static final int LAYOUT_APPVIEWCOMMENT = 1;

  private static final int LAYOUT_APPVIEWEXCLUSIVEACTIVITY = 2;

  private static final int LAYOUT_APPVIEWGAMEDETAIL = 3;

  private static final int LAYOUT_APPVIEWOTHERSPLAYING = 4;

  private static final int LAYOUT_APPVIEWTOPUPREBATE = 5;

  private static final int LAYOUT_APPVIEWTRADING = 6;

  /**
   * The initial capacity of 6 matches the six entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_comment, LAYOUT_APPVIEWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_exclusive_activity, LAYOUT_APPVIEWEXCLUSIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_game_detail, LAYOUT_APPVIEWGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_others_playing, LAYOUT_APPVIEWOTHERSPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_top_up_rebate, LAYOUT_APPVIEWTOPUPREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_trading, LAYOUT_APPVIEWTRADING);
  }

  @Override
  public List<DataBinderMapper> collectMappers() {
    // The list holds the base-adapter mapper and the adapter library's mapper, which cover layouts
    // outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.app_view_trading gives 6, while an unlisted layout gives 0 and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root carries no tag fails loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPVIEWCOMMENT: {
          if ("layout/app_view_comment_0".equals(tag)) {
            // The single root view is wrapped in an array so every binding class shares one
            // constructor shape.
            return new CommentViewBinding(bindingComponent, new View[]{view});
          }
          // A tag belonging to a different layout means the view does not match this layout id.
          throw new IllegalArgumentException("The tag for app_view_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWEXCLUSIVEACTIVITY: {
          if ("layout/app_view_exclusive_activity_0".equals(tag)) {
            return new ExclusiveActivityBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for app_view_exclusive_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWGAMEDETAIL: {
          if ("layout/app_view_game_detail_0".equals(tag)) {
            return new GameDetailBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for app_view_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWOTHERSPLAYING: {
          if ("layout/app_view_others_playing_0".equals(tag)) {
            return new OthersPlayingBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for app_view_others_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWTOPUPREBATE: {
          if ("layout/app_view_top_up_rebate_0".equals(tag)) {
            return new TopUpRebateBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for app_view_top_up_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWTRADING: {
          if ("layout/app_view_trading_0".equals(tag)) {
            return new TradingBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for app_view_trading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same as an unknown tag.
      return 0;
    }
    switch (tag) {
      case "layout/app_view_comment_0": return R.layout.app_view_comment;
      case "layout/app_view_exclusive_activity_0": return R.layout.app_view_exclusive_activity;
      case "layout/app_view_game_detail_0": return R.layout.app_view_game_detail;
      case "layout/app_view_others_playing_0": return R.layout.app_view_others_playing;
      case "layout/app_view_top_up_rebate_0": return R.layout.app_view_top_up_rebate;
      case "layout/app_view_trading_0": return R.layout.app_view_trading;
      // Zero tells the caller that the tag belongs to no layout of this module.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null lets the mappers from collectMappers answer.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is no tag to check, so the layout counts as unhandled.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots are passed on to the binding
      // unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPVIEWCOMMENT: {
          if ("layout/app_view_comment_0".equals(tag)) {
            // The whole array goes to the binding, which covers layouts that inflate to several
            // root views.
            return new CommentViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for app_view_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWEXCLUSIVEACTIVITY: {
          if ("layout/app_view_exclusive_activity_0".equals(tag)) {
            return new ExclusiveActivityBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for app_view_exclusive_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWGAMEDETAIL: {
          if ("layout/app_view_game_detail_0".equals(tag)) {
            return new GameDetailBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for app_view_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWOTHERSPLAYING: {
          if ("layout/app_view_others_playing_0".equals(tag)) {
            return new OthersPlayingBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for app_view_others_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWTOPUPREBATE: {
          if ("layout/app_view_top_up_rebate_0".equals(tag)) {
            return new TopUpRebateBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for app_view_top_up_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWTRADING: {
          if ("layout/app_view_trading_0".equals(tag)) {
            return new TradingBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for app_view_trading is invalid. Received: " + tag);
        }
      }
    }
    // Unlisted layout ids fall through to null, just as in the single-view overload.
    return null;
  }
}
