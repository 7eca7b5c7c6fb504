/*
 * Holds the single caption TextView of a layout, which a subclass finds and passes in, while
 * ViewDataBinding receives the remaining arguments.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView captionText;

  protected CaptionTextBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
  }
}
