/*
 * Abstract data binding base that pairs a ComposeView and a ConstraintLayout container with a
 * RecyclerView and an empty-state view, either of which may be absent.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComposeRecyclerBinding2 extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Unlike the two fields above, this one is nullable, and so is emptyView, so code that uses
     * either must check for null first.
     */
    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final View emptyView;

    protected ComposeRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView, ConstraintLayout container, RecyclerView recyclerView
        , View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
