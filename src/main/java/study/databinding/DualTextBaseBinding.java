/*
 * Holds a primary and a secondary TextView for a subclass binding. Both are passed in order after
 * the ViewDataBinding arguments and kept in public final fields.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DualTextBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView primaryTv;
    @NonNull
    public final android.widget.TextView secondaryTv;

    protected DualTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView primaryTv
        , android.widget.TextView secondaryTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryTv = primaryTv;
        this.secondaryTv = secondaryTv;
    }

}
