/*
 * Holds typed references to a page with a Toolbar, a FrameLayout container, two ConstraintLayouts,
 * a back ImageView and a ToolbarTitleBaseBinding for the title. A concrete subclass passes them to
 * the protected constructor, which stores each in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.ToolbarTitleBaseBinding;

public abstract class ToolbarPageBaseBinding extends ViewDataBinding {

    public final FrameLayout container;


    public final ConstraintLayout contentLayout;


    public final Toolbar toolbar;


    public final ConstraintLayout rootLayout;


    public final ImageView backButton;

    /**
     * Typed as ToolbarTitleBaseBinding from another package rather than as a view.
     */
    public final ToolbarTitleBaseBinding titleLayout;

    /**
     * The two ConstraintLayout parameters can be swapped without a compile error, so the order
     * must match the caller's.
     */
    protected ToolbarPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ConstraintLayout contentLayout
            , Toolbar toolbar
            , ConstraintLayout rootLayout
            , ImageView backButton
            , ToolbarTitleBaseBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleLayout = titleLayout;
    }
}
