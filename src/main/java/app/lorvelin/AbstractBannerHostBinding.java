/*
 * Holds references to a layout's root constraint layout, a nested scrollable host and a recycler
 * view, so subclasses can hand over views they locate once at inflation.
 */
package app.lorvelin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class AbstractBannerHostBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    public final NestedScrollableHost host;
    public final ConstraintLayout root;

    /**
     * The public root field stores rootLayout, not the View passed to the base binding; the two
     * are separate parameters.
     */
    protected AbstractBannerHostBinding(Object bindingComponent, View root, int localFieldCount,
     RecyclerView recycler, NestedScrollableHost host, ConstraintLayout rootLayout) {

        super(bindingComponent, root, localFieldCount);

        this.recycler = recycler;
        this.host = host;
        this.root = rootLayout;
    }

}
