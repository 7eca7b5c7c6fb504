/*
 * Exposes the button, ComposeView, divider, container and RecyclerView of one layout as final
 * public fields that subclasses fill through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComposeRecyclerBinding extends ViewDataBinding {


    @NonNull
    public final Button actionButton;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views are stored exactly as passed, so the caller must supply them in this parameter order;
     * the local field count goes straight to ViewDataBinding.
     */
    protected ComposeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ComposeView composeView, View divider, RelativeLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.composeView = composeView;
        this.divider = divider;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
