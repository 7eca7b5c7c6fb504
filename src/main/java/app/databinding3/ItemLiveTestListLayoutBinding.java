/*
 * Holds typed references to LiveTestListBinding's root, a NestedScrollableHost, and its
 * RecyclerView, both set once by the protected constructor.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of LiveTestListBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ItemLiveTestListLayoutBinding extends ViewDataBinding {
    public final com.dornerio.tbapp.libs.utils.NestedScrollableHost rootLayout;
    /**
     * This class only stores the list; it sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView liveTestListRv;

    protected ItemLiveTestListLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , com.dornerio.tbapp.libs.utils.NestedScrollableHost rootLayout
            , androidx.recyclerview.widget.RecyclerView liveTestListRv) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.liveTestListRv = liveTestListRv;
    }
}
