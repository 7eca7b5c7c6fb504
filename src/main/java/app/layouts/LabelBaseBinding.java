/*
 * Exposes a title, an AppCompatTextView subtitle and a divider view as public final fields. The
 * protected constructor takes them with the divider first and stores each one once.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {
public final TextView titleText;
public final AppCompatTextView subtitleText;
public final View divider;
protected LabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
