/*
 * Keeps a title text and an icon image as public final fields, assigned once by the protected
 * constructor from views a subclass has mapped.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoQuestionBaseBinding extends ViewDataBinding {
public final TextView titleText;
public final ImageView iconImage;
protected NoQuestionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
