/*
 * Holds one RecyclerView for subclasses to fill in. The constructor passes localFieldCount to
 * ViewDataBinding and stores the view in a public final field.
 */
package app.doubt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubjectFilterBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected SubjectFilterBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       RecyclerView recyclerView
                                       ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
