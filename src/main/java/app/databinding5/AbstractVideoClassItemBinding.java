/*
 * Declares the seven view handles of a video-class list row and two bound variables, a click
 * listener and a module bundle. The variables are kept in protected fields with public getters.
 * Subclasses implement the abstract setters and choose whether a write triggers a rebind.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public abstract class AbstractVideoClassItemBinding extends androidx.databinding.ViewDataBinding {
  public final View bottomDivider;
  public final ImageView imageView7;
  public final ConstraintLayout itemCl;
  public final TextView rescheduleTv;
  public final TextView typeText;
  public final TextView videoClassDateTv;
  public final TextView videoClassTitleTv;
  protected ModuleClickListener mListener;
  public ModuleClickListener getListener() { return mListener; }
  protected SelvoLiaModuleBundle mModuleBundle;
  public SelvoLiaModuleBundle getModuleBundle() { return mModuleBundle; }

  /**
   * Views arrive in field declaration order and are stored as given; localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected AbstractVideoClassItemBinding(Object bindingComponent, View root_, int localFieldCount
    , View bottomDivider
    , ImageView imageView7
    , ConstraintLayout itemCl
    , TextView rescheduleTv
    , TextView typeText
    , TextView videoClassDateTv
    , TextView videoClassTitleTv
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.bottomDivider = bottomDivider;
    this.imageView7 = imageView7;
    this.itemCl = itemCl;
    this.rescheduleTv = rescheduleTv;
    this.typeText = typeText;
    this.videoClassDateTv = videoClassDateTv;
    this.videoClassTitleTv = videoClassTitleTv;
  }

  public abstract void setListener(ModuleClickListener Listener);

  /**
   * Takes a typed module bundle, so getModuleBundle needs no cast.
   */
  public abstract void setModuleBundle(SelvoLiaModuleBundle ModuleBundle);

}
