/*
 * Abstract binding that exposes two TextViews as public final fields. The constructor forwards the
 * binding component, root and field count to the superclass, then assigns both views once.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTv;
    @NonNull
    public final TextView secondTv;

    protected TwoTextBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView firstTv
        , @NonNull TextView secondTv
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.firstTv = firstTv;
        this.secondTv = secondTv;
    }
}
