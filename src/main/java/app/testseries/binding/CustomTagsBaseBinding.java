/*
 * Holds one text view as a public final field, assigned once by the protected constructor that
 * subclasses call after locating the view.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomTagsBaseBinding extends ViewDataBinding {
  public final TextView customTagsTv;

  protected CustomTagsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customTagsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTagsTv = customTagsTv;
  }
}
