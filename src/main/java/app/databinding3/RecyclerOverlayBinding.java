/*
 * Gives callers direct access to one View and one RecyclerView of a layout through final fields. A
 * subclass sets these through the protected constructor, which forwards the remaining arguments to
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Consists of - 1 views and 1 recycler
 */
public abstract class RecyclerOverlayBinding extends ViewDataBinding {

    public final View overlayView;
    public final RecyclerView recyclerView;

    protected RecyclerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View overlayView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.recyclerView = recyclerView;
    }
}
