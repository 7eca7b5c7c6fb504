package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout exposing a single RecyclerView.
 */
public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final RecyclerView list;

    protected RecyclerBinding3(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.list = recyclerView;
    }
}
