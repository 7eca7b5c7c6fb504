/*
 * Holds the five views of a target row with a divider: the divider, check box, root
 * ConstraintLayout, image and name, which a subclass passes in that constructor order. All fields
 * are final, so the views mapped at construction stay the ones callers read. The divider parameter
 * is a plain View, so the compiler won't catch another view passed in its place.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of a target row with a divider, a check box, the target's image and its name.
 */
public abstract class TargetRowCheckBaseBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final CheckBox targetCb;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView targetIv;

  @NonNull
  public final TextView targetNameTv;

  protected TargetRowCheckBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horizontalDivider, CheckBox targetCb, ConstraintLayout rootLayout, ImageView targetIv,
      TextView targetNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalDivider = horizontalDivider;
    this.targetCb = targetCb;
    this.rootLayout = rootLayout;
    this.targetIv = targetIv;
    this.targetNameTv = targetNameTv;
  }
}
