/*
 * Exposes the views of an unpurchased module list row (title, tags, dates, a demo image and label,
 * a reminder icon, a barrier, a divider, nested layouts and a download state container) along with
 * two bound variables: the module bundle and a click listener. Subclasses supply the views through
 * the constructor and implement both setters. The getters return the protected fields and return
 * null until those setters run.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.unpurchased.viewholder.UnpurchasedItemClickListener;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class UnpurchasedModuleListItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Barrier doubtBarrier;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final TextView itemTitleTv;
  @NonNull
  public final LinearLayout itemLayout;
  @NonNull
  public final ImageView reminderIv;
  @NonNull
  public final ConstraintLayout itemCl;
  @NonNull
  public final TextView moduleTagTv;
  @NonNull
  public final TextView liveTagTv;
  @NonNull
  public final TextView dateTv;
  @NonNull
  public final TextView rescheduleDateTv;
  @NonNull
  public final ImageView demoTagTv;
  @NonNull
  public final TextView demoLabelTv;

  /** The download state control (download, pause, delete) of a downloadable class. */
  public final LinearLayout downloadStateView;
  /**
   * Null until setModule runs; getModule returns the last stored value, including null.
   */
  protected UnpurchasedCourseModuleListBundle mModule;
  public UnpurchasedCourseModuleListBundle getModule() { return mModule; }
  /**
   * Null until setListener runs; getListener returns the last stored value.
   */
  protected UnpurchasedItemClickListener mListener;
  public UnpurchasedItemClickListener getListener() { return mListener; }

  /**
   * Fourteen views in parameter order. The last one, the download container, carries no non-null
   * annotation, unlike the other views. Text views of the same type can be swapped by a subclass
   * without any compile error.
   */
  protected UnpurchasedModuleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Barrier doubtBarrier, View bottomDivider, TextView itemTitleTv, LinearLayout itemLayout, ImageView reminderIv, ConstraintLayout itemCl, TextView moduleTagTv, TextView liveTagTv, TextView dateTv, TextView rescheduleDateTv, ImageView demoTagTv, TextView demoLabelTv, LinearLayout downloadStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.doubtBarrier = doubtBarrier;
    this.bottomDivider = bottomDivider;
    this.itemTitleTv = itemTitleTv;
    this.itemLayout = itemLayout;
    this.reminderIv = reminderIv;
    this.itemCl = itemCl;
    this.moduleTagTv = moduleTagTv;
    this.liveTagTv = liveTagTv;
    this.dateTv = dateTv;
    this.rescheduleDateTv = rescheduleDateTv;
    this.demoTagTv = demoTagTv;
    this.demoLabelTv = demoLabelTv;
    this.downloadStateView = downloadStateView;
  }

  /**
   * Declared nullable, so implementations must accept a null module.
   */
  public abstract void setModule(@Nullable UnpurchasedCourseModuleListBundle module);

  /**
   * Also nullable. The listener is stored separately from the module, and each has its own getter.
   */
  public abstract void setListener(@Nullable UnpurchasedItemClickListener listener);

}
