/*
 * Abstract holder for the views of a layout. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding, then stores eight views in public final fields
 * for subclasses and callers to read.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InactiveLiveClassViewHolder extends ViewDataBinding {

    public final TextView title;
    /**
     * This is separate from the View root given to the base constructor, since it is set from the
     * rootLayout argument.
     */
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView badge;
    public final RelativeLayout container;
    public final TextView footer;
    public final LinearLayout actions;

    /**
     * Title, subtitle and footer are all TextViews, and icon and badge are both ImageViews.
     * Passing two same-typed arguments in the wrong order still compiles, but it fills the wrong
     * fields.
     */
    protected InactiveLiveClassViewHolder(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , ConstraintLayout rootLayout
        , TextView subtitle
        , ImageView icon
        , ImageView badge
        , RelativeLayout container
        , TextView footer
        , LinearLayout actions
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.root = rootLayout;
        this.subtitle = subtitle;
        this.icon = icon;
        this.badge = badge;
        this.container = container;
        this.footer = footer;
        this.actions = actions;
    }
}
