/*
 * Holds five views of a toolbar layout (a back image, a frame container, a divider, the toolbar
 * container and its title) as public final fields that a subclass sets once through the
 * constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ToolbarBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final FrameLayout container;
    public final View divider5;
    public final ConstraintLayout toolbar;
    public final TextView toolbarTitle;

    protected ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backButton
            , FrameLayout container
            , View divider5
            , ConstraintLayout toolbar
            , TextView toolbarTitle) {
        // The base gets only the root and the local field count; the views are stored here for
        // direct access.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.divider5 = divider5;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
