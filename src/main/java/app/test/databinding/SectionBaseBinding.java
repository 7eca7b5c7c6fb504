/*
 * Abstract binding holding a RecyclerView and a title TextView as public final fields, assigned
 * once from the constructor; SectionBinding supplies both from its mapped views.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;

    protected SectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
