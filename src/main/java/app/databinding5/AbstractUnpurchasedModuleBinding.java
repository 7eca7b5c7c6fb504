/*
 * Base for an unpurchased-module row that carries one bindable variable, mBundle, plus final
 * references to seven views. A subclass implements setBundle to store the bundle and supplies the
 * views, which the constructor assigns after initialising ViewDataBinding. getBundle returns the
 * stored value, or null if none was set.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class AbstractUnpurchasedModuleBinding extends ViewDataBinding {
  protected UnpurchasedCourseModuleListBundle mBundle;
  public UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView leadingIconIv;

  /**
   * Shares the ConstraintLayout type with rootLayout, so swapping these two constructor arguments
   * would compile without any error.
   */
  @NonNull
  public final ConstraintLayout modelClickContainer;

  @NonNull
  public final TextView practiceModuleDateTv;

  @NonNull
  public final TextView practiceModuleTitleTv;

  @NonNull
  public final TextView typeText;

  protected AbstractUnpurchasedModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View bottomDivider,
      ImageView leadingIconIv, ConstraintLayout modelClickContainer, TextView practiceModuleDateTv,
      TextView practiceModuleTitleTv, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.leadingIconIv = leadingIconIv;
    this.modelClickContainer = modelClickContainer;
    this.practiceModuleDateTv = practiceModuleDateTv;
    this.practiceModuleTitleTv = practiceModuleTitleTv;
    this.typeText = typeText;
  }

  public abstract void setBundle(@Nullable UnpurchasedCourseModuleListBundle bundle);
}
