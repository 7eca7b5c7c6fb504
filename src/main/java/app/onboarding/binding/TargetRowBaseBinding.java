/*
 * Holds the check box, image and name views of a target row for subclasses such as
 * TargetItemBinding, which pass them in that order from their mapped bindings; each field is set
 * once and never reassigned.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of a target row with a check box, the target's image and name.
 */
public abstract class TargetRowBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView targetIv;

  @NonNull
  public final TextView targetName;

  protected TargetRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView targetIv, TextView targetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.targetIv = targetIv;
    this.targetName = targetName;
  }
}
