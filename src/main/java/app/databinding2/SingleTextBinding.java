/*
 * Abstract binding that exposes one TextView as a public final field, assigned once after the
 * superclass constructor has received the binding component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textTv;

    protected SingleTextBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView textTv
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.textTv = textTv;
    }
}
