/*
 * Exposes a test-analysis rating item's fourteen views: two ConstraintLayouts, seven TextViews and
 * five ImageViews. Static inflate helpers create the item layout together with its binding. The
 * three-argument inflate forwards to the deprecated overload with the default component, and that
 * overload inflates R.layout.list_item_test_analysis_rating under the given parent. When used in a
 * RecyclerView adapter, passing the parent with attachToRoot false gives the item its layout
 * params while leaving attachment to the RecyclerView.
 */
package app.test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public abstract class ListItemTestAnalysisRatingBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final android.widget.TextView countTv;
  @NonNull
  public final android.widget.TextView subtitleTv;
  @NonNull
  public final android.widget.TextView valueTv;
  @NonNull
  public final android.widget.ImageView iconIv;
  @NonNull
  public final android.widget.ImageView iconTwoIv;
  @NonNull
  public final android.widget.TextView labelTv;
  @NonNull
  public final android.widget.ImageView iconThreeIv;
  @NonNull
  public final android.widget.TextView dateTv;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.ImageView bookmarkIv;
  @NonNull
  public final android.widget.ImageView shareIv;
  @NonNull
  public final android.widget.TextView votesTv;
  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Seven TextViews and five ImageViews arrive by position, so argument order is the only thing
   * tying each view to its field.
   */
  protected ListItemTestAnalysisRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView countTv, android.widget.TextView subtitleTv,
      android.widget.TextView valueTv, android.widget.ImageView iconIv,
      android.widget.ImageView iconTwoIv, android.widget.TextView labelTv,
      android.widget.ImageView iconThreeIv, android.widget.TextView dateTv,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView bookmarkIv,
      android.widget.ImageView shareIv, android.widget.TextView votesTv,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countTv = countTv;
    this.subtitleTv = subtitleTv;
    this.valueTv = valueTv;
    this.iconIv = iconIv;
    this.iconTwoIv = iconTwoIv;
    this.labelTv = labelTv;
    this.iconThreeIv = iconThreeIv;
    this.dateTv = dateTv;
    this.root = root;
    this.bookmarkIv = bookmarkIv;
    this.shareIv = shareIv;
    this.votesTv = votesTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ListItemTestAnalysisRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever default component DataBindingUtil holds at call time, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemTestAnalysisRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params. The binding is returned either way.
    return ViewDataBinding.<ListItemTestAnalysisRatingBinding>inflateInternal(inflater, R.layout.list_item_test_analysis_rating, root, attachToRoot, component);
  }
}
