/*
 * Base binding holding the single TextView of a terms layout. The constructor sets up
 * ViewDataBinding and stores the view in a public final field.
 */
package payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView termsTv;

  protected TermsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsTv = termsTv;
  }
}
