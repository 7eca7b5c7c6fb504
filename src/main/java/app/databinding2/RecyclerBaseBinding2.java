/*
 * Holds a single recycler list reference, which a subclass passes in once through the protected
 * constructor and callers read from the public final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    protected RecyclerBaseBinding2(Object component, View root, int index
            , androidx.recyclerview.widget.RecyclerView itemsList
            ) {
        super(component, root, index);
        this.itemsList = itemsList;
    }
    // itemsList
    public final androidx.recyclerview.widget.RecyclerView itemsList;
}
