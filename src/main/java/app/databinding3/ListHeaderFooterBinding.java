/*
 * Abstract binding base for a list layout with a nested ButtonCardBaseBinding header, an empty
 * view, a RecyclerView and a footer view; the two plain View arguments map in order to emptyView
 * and then footerView.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderFooterBinding extends ViewDataBinding {

    public final ButtonCardBaseBinding headerBinding;

    public final View emptyView;

    public final RecyclerView list;

    public final View footerView;

    protected ListHeaderFooterBinding(Object bindingComponent, View view, int localFieldCount,
                                      ButtonCardBaseBinding buttonCardBaseBinding,
                                      View view2, RecyclerView recyclerView, View view3) {
        super(bindingComponent, view, localFieldCount);
        this.headerBinding = buttonCardBaseBinding;
        this.emptyView = view2;
        this.list = recyclerView;
        this.footerView = view3;
    }
}
