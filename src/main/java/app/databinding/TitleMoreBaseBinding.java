/*
 * Keeps a title TextView and a view-more TextView as public final fields, each set once by the
 * constructor after the ViewDataBinding state is forwarded.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleMoreBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView viewMoreText;

    protected TitleMoreBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
        TextView viewMoreText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.viewMoreText = viewMoreText;
    }

}
