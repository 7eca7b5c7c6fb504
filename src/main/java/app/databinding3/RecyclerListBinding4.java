/*
 * Holds a single RecyclerView from a layout. A subclass passes it, with the root and the local
 * field count, through the protected constructor, and it stays fixed for the binding's life.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class RecyclerListBinding4 extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    protected RecyclerListBinding4(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                   @NonNull RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
