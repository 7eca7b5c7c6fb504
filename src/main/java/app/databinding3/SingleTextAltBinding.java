/*
 * Abstract data binding that only holds one TextView, passed in by a concrete subclass. The
 * remaining constructor arguments go to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextAltBinding extends ViewDataBinding {
    protected SingleTextAltBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
  @NonNull
    public final TextView text;
}
