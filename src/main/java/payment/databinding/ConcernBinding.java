/*
 * Base binding for a layout with one image and two text views. ConcernBindingImpl finds these
 * views by id and passes them in, and each is kept in a public final field for callers to set
 * content on.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConcernBinding extends ViewDataBinding {
  @NonNull
  public final ImageView concernIv;

  @NonNull
  public final TextView concernTv;

  @NonNull
  public final TextView contactTv;

  protected ConcernBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView concernIv, TextView concernTv, TextView contactTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concernIv = concernIv;
    this.concernTv = concernTv;
    this.contactTv = contactTv;
  }
}
