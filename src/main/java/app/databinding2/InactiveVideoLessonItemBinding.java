/*
 * Abstract binding base exposing a divider view and two text views, a title and a subtitle, as
 * public final fields that a subclass fills once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InactiveVideoLessonItemBinding extends ViewDataBinding {
  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  protected InactiveVideoLessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
