/*
 * Holds the question number text view of a custom tab item and offers static factories that
 * inflate the item_custom_tab layout through data binding.
 */
package app.test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public abstract class ItemCustomTabBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionNumberT;

  protected ItemCustomTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionNumberT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionNumberT = questionNumberT;
  }

  @NonNull
  public static ItemCustomTabBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, using DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemCustomTabBaseBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates item_custom_tab with no parent and without attaching it, so the caller must add the
    // returned binding's root to a view group itself. The cast requires that the binding created
    // for this layout be a subclass of this class.
    return (ItemCustomTabBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_tab, null, false, _bindingComponent
        );
  }
}
