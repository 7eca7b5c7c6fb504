/*
 * Exposes a single RecyclerView, uniqueFeatureRv, as a final field filled by subclass constructors
 * once the ViewDataBinding base has received the root view.
 */
package app.databinding2;

import android.view.View;

public abstract class RecyclerListBaseBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView uniqueFeatureRv;

    protected RecyclerListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView uniqueFeatureRv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.uniqueFeatureRv = uniqueFeatureRv;
    }
}
