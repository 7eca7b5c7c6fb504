/*
 * Exposes the views of an unpurchased module row (title, tags, dates, a reminder icon, an image, a
 * barrier, a divider and nested layouts) with one bound variable, the module bundle, and a
 * listener field. Subclasses implement setModule, and getModule reads back the protected field.
 * The listener has no setter or getter here, so only subclasses and same-package code can reach
 * it.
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

public abstract class UnpurchasedModuleItemBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Barrier doubtBarrier;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final TextView itemTitleTv;
  @NonNull
  public final TextView moduleTagTv;
  public final TextView liveTagTv;
  @NonNull
  public final TextView dateTv;
  @NonNull
  public final LinearLayout itemLayout;
  @NonNull
  public final ImageView reminderIv;
  @NonNull
  public final ConstraintLayout itemCl;
  @NonNull
  public final TextView rescheduleDateTv;
  @NonNull
  public final TextView demoTagTv;
  @NonNull
  public final ImageView imageView7;
  /**
   * Null until setModule runs.
   */
  protected UnpurchasedCourseModuleListBundle mModule;
  public UnpurchasedCourseModuleListBundle getModule() { return mModule; }
  /**
   * The subclass's onItemClick reads this field and does nothing while it is null.
   */
  protected UnpurchasedItemClickListener listener;

  /**
   * Thirteen views in parameter order. Six are text views and two are image views, so a subclass
   * that passes same-typed views in the wrong order still compiles.
   */
  protected UnpurchasedModuleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Barrier doubtBarrier, View bottomDivider, TextView itemTitleTv, TextView moduleTagTv, TextView liveTagTv, TextView dateTv, LinearLayout itemLayout, ImageView reminderIv, ConstraintLayout itemCl, TextView rescheduleDateTv, TextView demoTagTv, ImageView imageView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.doubtBarrier = doubtBarrier;
    this.bottomDivider = bottomDivider;
    this.itemTitleTv = itemTitleTv;
    this.moduleTagTv = moduleTagTv;
    this.liveTagTv = liveTagTv;
    this.dateTv = dateTv;
    this.itemLayout = itemLayout;
    this.reminderIv = reminderIv;
    this.itemCl = itemCl;
    this.rescheduleDateTv = rescheduleDateTv;
    this.demoTagTv = demoTagTv;
    this.imageView7 = imageView7;
  }

  public abstract void setModule(@Nullable UnpurchasedCourseModuleListBundle module);
}
