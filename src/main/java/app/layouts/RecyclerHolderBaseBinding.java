/*
 * Holds the single RecyclerView of a layout, set once after ViewDataBinding is set up;
 * CylaTixBinding2 fills it from mapped slot 1.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerHolderBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerHolderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , androidx.recyclerview.widget.RecyclerView recyclerView
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

};
