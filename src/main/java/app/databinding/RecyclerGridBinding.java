/*
 * Data-binding holder that exposes a layout's single RecyclerView as gridCardWithBorderRv, a final
 * field set once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerGridBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView gridCardWithBorderRv;

    protected RecyclerGridBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView gridCardWithBorderRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridCardWithBorderRv = gridCardWithBorderRv;
    }
}
