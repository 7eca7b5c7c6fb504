/*
 * Declares the base binding for a titled list: a RecyclerView and a title TextView, stored as
 * final fields by the protected constructor after ViewDataBinding receives the component, root and
 * field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleTv;

    protected RecyclerTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

}
