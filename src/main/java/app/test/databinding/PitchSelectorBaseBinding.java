/*
 * Abstract binding holding a LinearLayout container, a NestedScrollableHost and a RecyclerView as
 * public final fields; PitchSelectorBinding fills them from its mapped views in that parameter
 * order, and the other three arguments go to ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class PitchSelectorBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final NestedScrollableHost hostView;
    public final RecyclerView recyclerView;

    protected PitchSelectorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, NestedScrollableHost hostView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.hostView = hostView;
        this.recyclerView = recyclerView;
    }

}
