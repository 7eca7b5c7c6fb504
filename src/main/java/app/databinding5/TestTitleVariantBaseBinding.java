/*
 * Abstract binding for a test title row variant with the same five view fields as
 * TestTitleBaseBinding. It is a separate type whose only superclass is ViewDataBinding.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TestTitleVariantBaseBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final ImageView gotoIcon;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView testTitleText;

  protected TestTitleVariantBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ImageView gotoIcon, ImageView imageView, ConstraintLayout rootLayout,
      TextView testTitleText) {
    // Stores each view as passed; TestTitleVariantBindingImpl supplies slot 0 as rootLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.gotoIcon = gotoIcon;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.testTitleText = testTitleText;
  }
}
