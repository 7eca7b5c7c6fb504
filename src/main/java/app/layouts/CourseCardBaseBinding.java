/*
 * Stores the five views of a card as public final fields. A subclass maps them from its layout and
 * passes them into the constructor in the order constraint layout, image, title, frame, subtitle,
 * which differs from the field order.
 */
package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBaseBinding extends ViewDataBinding {
public final ConstraintLayout constraintLayout;
public final ImageView imageView;
public final FrameLayout frameLayout;
public final TextView titleText;
public final TextView subtitleText;
protected CourseCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, TextView titleText,
      FrameLayout frameLayout, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.subtitleText = subtitleText;
  }
}
