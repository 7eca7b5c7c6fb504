/*
 * Holds an item-count TextView and a title TextView as public final fields, set once by the
 * constructor. Both have the same type, so the constructor's argument order alone decides which
 * view lands in which field.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_subject_grid: the views with ids.
 */
public abstract class TitleCountBinding extends ViewDataBinding {

    public final android.widget.TextView itemCountTv;
    public final android.widget.TextView titleTv;

    protected TitleCountBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView itemCountTv,
            android.widget.TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.itemCountTv = itemCountTv;
        this.titleTv = titleTv;
    }
}
