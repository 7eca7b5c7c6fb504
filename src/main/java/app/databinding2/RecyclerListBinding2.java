/*
 * Abstract binding that exposes a header LinearLayout and a RecyclerView as public final fields. A
 * subclass passes both views, already resolved, to the constructor, which sets each once after the
 * superclass call.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLl;
    @NonNull
    public final RecyclerView listRv;

    protected RecyclerListBinding2(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout headerLl
        , @NonNull RecyclerView listRv
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.headerLl = headerLl;
        this.listRv = listRv;
    }
}
