/*
 * Holds references to one layout's views, set once by the protected constructor, plus emptyState,
 * a ButtonCardBaseBinding object rather than a view. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, then copies each argument into its
 * field without checks. Its parameters mix three RecyclerViews and two Views, so a subclass must
 * keep their positions or the references swap silently.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Consist of - 3 recyclers, 2 views, a frame and an included binding
 */
public abstract class RecyclerPagerBinding extends ViewDataBinding {

    public final RecyclerView recyclerOne;
    public final View dividerView;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerTwo;
    public final ButtonCardBaseBinding emptyState;
    public final View spacerView;
    public final RecyclerView recyclerThree;

    protected RecyclerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerOne, View dividerView, FrameLayout frameLayout, RecyclerView recyclerTwo,
            ButtonCardBaseBinding emptyState, View spacerView, RecyclerView recyclerThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerOne = recyclerOne;
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.recyclerTwo = recyclerTwo;
        this.emptyState = emptyState;
        this.spacerView = spacerView;
        this.recyclerThree = recyclerThree;
    }
}
