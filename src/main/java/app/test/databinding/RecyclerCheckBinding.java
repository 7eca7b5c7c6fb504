/*
 * Holds final references to a CheckBox, a RecyclerView and two TextViews of one layout, each set
 * once by the subclass constructor. The constructor's parameters run recyclerView, checkBox,
 * titleView and subtitleView, and a subclass must pass views in that order.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerCheckBinding extends ViewDataBinding {

    public final android.widget.CheckBox checkBox;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    protected RecyclerCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.CheckBox checkBox
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
