/*
 * Holds the one TextView of a text-only layout, which a subclass finds and passes in, while
 * ViewDataBinding receives the other arguments.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

  @NonNull
  public final TextView messageText;

  protected TextOnlyBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
