/*
 * Holds a title TextView, a subtitle TextView and their LinearLayout container as public final
 * fields, set once by the protected constructor. getTitleContainer returns the same object as
 * rootLayout.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.TextView toolbarSubTitle;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView toolbarTitle;

/**
 * The subtitle comes first and the title last, so a subclass that swaps the two TextView arguments
 * compiles but shows each text in the other view.
 */
protected ToolbarTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView toolbarSubTitle
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarSubTitle = toolbarSubTitle;
        this.rootLayout = rootLayout;
        this.toolbarTitle = toolbarTitle;
}

    /** The title block's container, under the name the toolbar screens read. */
    public android.widget.LinearLayout getTitleContainer() {
        return rootLayout;
    }

}
