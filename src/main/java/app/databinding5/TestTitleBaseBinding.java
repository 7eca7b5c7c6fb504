/*
 * Abstract binding for a test title row that only holds final references to its five views:
 * divider, goto icon, image, root ConstraintLayout and title text. It declares no variables.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TestTitleBaseBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final ImageView gotoIcon;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView testTitleText;

  protected TestTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ImageView gotoIcon, ImageView imageView, ConstraintLayout rootLayout,
      TextView testTitleText) {
    // Stores each view as passed; TestTitleBindingImpl supplies slot 0 as rootLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.gotoIcon = gotoIcon;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.testTitleText = testTitleText;
  }
}
