/*
 * Abstract binding that keeps a title TextView and a RecyclerView as public final fields;
 * InstructionsBinding2 supplies both from its mapped views, and the remaining arguments go to
 * ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InstructionsBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;

    protected InstructionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

}
