/*
 * Abstract data binding that keeps a single TextView in a public final field. The binding
 * component, root and localFieldCount go straight to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    protected SingleTextBinding3(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
  @NonNull
    public final TextView text;
}
