/*
 * Holds five views of a bound layout as public final fields that a subclass fills through the
 * constructor: a ComposeView, three TextViews and a ConstraintLayout.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeTitleBinding extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.TextView extraTv;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;

    /**
     * The view arguments arrive in a different order from the field declarations, so a subclass
     * must follow this parameter list; the field root is separate from the _root view handed to
     * the base class.
     */
    protected ComposeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
        , android.widget.TextView titleTv
        , android.widget.TextView subtitleTv
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView extraTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.root = root;
        this.extraTv = extraTv;
    }

}
