/*
 * Exposes fourteen views of an unpurchased-course module row as public final fields, among them
 * tag labels, a reminder icon and the download control. It also holds an
 * UnpurchasedCourseModuleListBundle and an UnpurchasedItemClickListener. A subclass finds the
 * views and hands them to the constructor in parameter order. Its setters are the only writers of
 * mModule and mListener, which the getters return unchanged.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;
import app.unpurchased.viewholder.UnpurchasedItemClickListener;

public abstract class DoubtClassModuleBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Barrier barrier1;

  public final View bottomDivider;

  public final TextView demoTagTv;

  public final TextView doubtClassDateTv;

  public final TextView doubtClassTitleTv;

  public final LinearLayout tagLayout;

  public final ImageView imageView7;

  public final ConstraintLayout itemLayout;

  public final TextView liveTag;

  public final TextView moduleTag;

  public final ImageView reminderIv;

  public final TextView rescheduleTv;

  /** The download state control (download, pause, delete) of a downloadable class. */
  public final LinearLayout downloadStateView;

  /**
   * Null until setModule runs. The subclass reads it when a tap arrives and passes it to the
   * listener as is, even when it is null.
   */
  protected UnpurchasedCourseModuleListBundle mModule;
  public UnpurchasedCourseModuleListBundle getModule() { return mModule; }

  /**
   * Taps reach it through onBundleBound in the subclass. While it is null, taps are dropped.
   */
  protected UnpurchasedItemClickListener mListener;
  public UnpurchasedItemClickListener getListener() { return mListener; }

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass always passes 0 because it
   * observes no fields. The view arguments must keep exactly this order, or the subclass casts
   * would put the wrong view in a field or throw ClassCastException.
   */
  protected DoubtClassModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Barrier barrier1, View bottomDivider, TextView demoTagTv,
      TextView doubtClassDateTv, TextView doubtClassTitleTv, LinearLayout tagLayout,
      ImageView imageView7, ConstraintLayout itemLayout, TextView liveTag, TextView moduleTag,
      ImageView reminderIv, TextView rescheduleTv, LinearLayout downloadStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.barrier1 = barrier1;
    this.bottomDivider = bottomDivider;
    this.demoTagTv = demoTagTv;
    this.doubtClassDateTv = doubtClassDateTv;
    this.doubtClassTitleTv = doubtClassTitleTv;
    this.tagLayout = tagLayout;
    this.imageView7 = imageView7;
    this.itemLayout = itemLayout;
    this.liveTag = liveTag;
    this.moduleTag = moduleTag;
    this.reminderIv = reminderIv;
    this.rescheduleTv = rescheduleTv;
    this.downloadStateView = downloadStateView;
  }

  public abstract void setModule(UnpurchasedCourseModuleListBundle module);

  public abstract void setListener(UnpurchasedItemClickListener listener);
}
