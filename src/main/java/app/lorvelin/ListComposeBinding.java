/*
 * Holds the courses section's views for a concrete binding to fill. The subclass looks the views
 * up and passes them to the constructor, which stores them as final fields alongside the base
 * ViewDataBinding setup.
 */
package app.lorvelin;

import android.view.View;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Courses section of the super landing page: title, list and a ComposeView for the section footer.
 */
public abstract class ListComposeBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass can track.
     */
    protected ListComposeBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView, RecyclerView recyclerView, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
