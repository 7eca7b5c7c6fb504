/*
 * Holds the single TextView of a title layout as the final field label, set in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  protected TitleBinding(Object component, View root, int flags, TextView label) {
    super(component, root, flags);
    this.label = label;
  }

  public final TextView label;
}
