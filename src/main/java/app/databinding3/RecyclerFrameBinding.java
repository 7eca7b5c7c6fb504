/*
 * Keeps a View, a FrameLayout and two RecyclerViews of one layout as public final fields, filled
 * once by the protected constructor, while the binding component, root and local field count pass
 * straight to ViewDataBinding. The two RecyclerView parameters share a type, so their order alone
 * decides which field each lands in.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Consist of - a view, a frame and 2 recyclers
 */
public abstract class RecyclerFrameBinding extends ViewDataBinding {

    public final View headerView;
    public final FrameLayout frameLayout;
    public final RecyclerView primaryRecycler;
    public final RecyclerView secondaryRecycler;

    protected RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headerView, FrameLayout frameLayout, RecyclerView primaryRecycler,
            RecyclerView secondaryRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.frameLayout = frameLayout;
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
    }
}
