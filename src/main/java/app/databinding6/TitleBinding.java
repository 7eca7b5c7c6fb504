/*
 * Holds one title TextView as a public final field, set once by the constructor; localFieldCount
 * passes to ViewDataBinding unchanged.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_default_page_title: the views with ids.
 */
public abstract class TitleBinding extends ViewDataBinding {

    public final android.widget.TextView titleTv;

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
    }
}
