/*
 * Holds an icon, a text view, a second icon and their ConstraintLayout as final public fields, set
 * once from the constructor in the order of its parameters. It only stores these views and leaves
 * view lookup and rebinding to a subclass.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
  public final ImageView startIconIv;

  public final TextView textTv;

  public final ImageView endIconIv;

  public final ConstraintLayout rootLayout;

  protected IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startIconIv, TextView textTv, ImageView endIconIv, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIconIv = startIconIv;
    this.textTv = textTv;
    this.endIconIv = endIconIv;
    this.rootLayout = rootLayout;
  }
}
