/*
 * Abstract holder for one RecyclerView. The constructor forwards the binding setup to
 * ViewDataBinding and stores the list in cylaTixRecyclerView.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CylaTixBaseBinding extends ViewDataBinding {

    public final RecyclerView cylaTixRecyclerView;

    protected CylaTixBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cylaTix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cylaTixRecyclerView = cylaTix;
    }
}
