/*
 * Declares the view handles and bound variables of a doubt-class list row for a concrete
 * data-binding subclass to fill. The constructor receives the thirteen views already resolved from
 * the inflated layout and keeps them in public final fields, so callers reach them without
 * lookups. Four variables sit in protected fields with public getters: a click listener, two
 * bundles and item data. They are written through the abstract setters, and each subclass decides
 * whether a write schedules a rebind.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public abstract class AbstractDoubtClassItemBinding extends androidx.databinding.ViewDataBinding {
  public final Barrier barrier1;
  public final View bottomDivider;
  public final TextView doubtClassDateTv;
  public final TextView doubtClassTitleTv;
  public final LinearLayout downloadStateView;
  public final ImageView imageView7;
  public final ConstraintLayout itemCl;
  public final TextView liveTag;
  public final TextView moduleListRescheduleTv;
  public final TextView moduleTag;
  public final TextView rescheduleTv;
  public final ImageView seenIv;
  public final TextView statusTv;
  protected ModuleClickListener mListener;
  public ModuleClickListener getListener() { return mListener; }
  protected SelvoLiaModuleBundle mBundle;
  public SelvoLiaModuleBundle getBundle() { return mBundle; }
  /**
   * Typed as Object rather than as a bundle class, so getModuleBundle and getItemData return
   * values that the caller must cast.
   */
  protected java.lang.Object mModuleBundle;
  public java.lang.Object getModuleBundle() { return mModuleBundle; }
  protected java.lang.Object mItemData;
  public java.lang.Object getItemData() { return mItemData; }

  /**
   * Arguments follow the field declaration order, which is alphabetical rather than layout order,
   * so a subclass must pick each view from the slot it was mapped to. localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected AbstractDoubtClassItemBinding(Object bindingComponent, View root_, int localFieldCount
    , Barrier barrier1
    , View bottomDivider
    , TextView doubtClassDateTv
    , TextView doubtClassTitleTv
    , LinearLayout downloadStateView
    , ImageView imageView7
    , ConstraintLayout itemCl
    , TextView liveTag
    , TextView moduleListRescheduleTv
    , TextView moduleTag
    , TextView rescheduleTv
    , ImageView seenIv
    , TextView statusTv
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.barrier1 = barrier1;
    this.bottomDivider = bottomDivider;
    this.doubtClassDateTv = doubtClassDateTv;
    this.doubtClassTitleTv = doubtClassTitleTv;
    this.downloadStateView = downloadStateView;
    this.imageView7 = imageView7;
    this.itemCl = itemCl;
    this.liveTag = liveTag;
    this.moduleListRescheduleTv = moduleListRescheduleTv;
    this.moduleTag = moduleTag;
    this.rescheduleTv = rescheduleTv;
    this.seenIv = seenIv;
    this.statusTv = statusTv;
  }

  public abstract void setListener(ModuleClickListener Listener);

  public abstract void setModuleBundle(java.lang.Object ModuleBundle);

  public abstract void setItemData(java.lang.Object itemData);

  public abstract void setBundle(SelvoLiaModuleBundle bundle);

}
