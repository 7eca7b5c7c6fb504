/*
 * Abstract binding that holds typed references to a card's image, three text views, a Material
 * button and the root ConstraintLayout; a concrete subclass finds these views and passes them in.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCardBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final MaterialButton actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView footerText;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores
   * each view once in a final field, so every reference is fixed for the binding's life.
   */
  protected ButtonCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView subtitleText, MaterialButton actionButton,
      ConstraintLayout rootLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }
}
