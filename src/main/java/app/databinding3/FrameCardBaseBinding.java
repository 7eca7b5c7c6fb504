/*
 * Holds a FrameLayout container and a nested ToolbarActivityBinding. Both are supplied by a
 * concrete subclass and kept in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameCardBaseBinding extends ViewDataBinding {

    public final FrameLayout container;


    /**
     * Typed as a binding class rather than a view, so the nested layout's views are reached
     * through this object.
     */
    public final ToolbarActivityBinding toolbarLayout;

    protected FrameCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ToolbarActivityBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbarLayout = toolbarLayout;
    }

}
