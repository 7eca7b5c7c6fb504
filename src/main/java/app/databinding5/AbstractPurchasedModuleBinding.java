/*
 * Base for a purchased-module row that holds two bindable variables, the module bundle and a click
 * listener, alongside final references to six views. Subclasses implement the two abstract
 * setters, which store the values in mModule and mListener. The getters return whatever was last
 * stored, or null before any set.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public abstract class AbstractPurchasedModuleBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModule; it stays null until a module is set.
   */
  protected SelvoLiaModuleBundle mModule;
  public SelvoLiaModuleBundle getModule() { return mModule; }

  protected ModuleClickListener mListener;
  public ModuleClickListener getListener() { return mListener; }

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView leadingIconIv;

  @NonNull
  public final ConstraintLayout modelClickContainer;

  @NonNull
  public final TextView testDateTv;

  @NonNull
  public final TextView testTitleTv;

  @NonNull
  public final TextView typeText;

  protected AbstractPurchasedModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, ImageView leadingIconIv,
      ConstraintLayout modelClickContainer, TextView testDateTv, TextView testTitleTv,
      TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.leadingIconIv = leadingIconIv;
    this.modelClickContainer = modelClickContainer;
    this.testDateTv = testDateTv;
    this.testTitleTv = testTitleTv;
    this.typeText = typeText;
  }

  public abstract void setListener(@Nullable ModuleClickListener listener);

  public abstract void setModule(@Nullable SelvoLiaModuleBundle module);
}
