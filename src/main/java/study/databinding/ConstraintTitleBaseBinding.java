/*
 * Holds the root ConstraintLayout and title TextView for a subclass binding. The constructor hands
 * the binding component, root view and observed-field count to ViewDataBinding, then stores both
 * views in public final fields.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ConstraintTitleBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleTv;

    protected ConstraintTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
    }

}
