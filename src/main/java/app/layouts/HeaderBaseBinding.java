/*
 * Keeps four views of a header layout as public final fields: a title, an icon, a subtitle and the
 * root ConstraintLayout. The protected constructor fills them once from views a subclass has
 * already mapped and cast.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
public final TextView titleText;
public final ImageView iconImage;
public final TextView subtitleText;
public final ConstraintLayout rootLayout;
/**
 * The argument order differs from the field order.
 */
protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, TextView subtitleText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
