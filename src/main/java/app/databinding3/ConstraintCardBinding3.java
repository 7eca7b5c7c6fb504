/*
 * Keeps the views of a two-part ConstraintLayout card, including its Barrier, as final public
 * fields, and leaves variables, observers and binding logic to subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintCardBinding3 extends ViewDataBinding {



    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * Arguments are taken in the same order as the fields. Four TextViews (title, primary,
     * secondary and tertiary) appear in the list, so a subclass that swaps any two still compiles
     * but puts text in the wrong view.
     */
    protected ConstraintCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, View divider, TextView titleText, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView icon, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.divider = divider;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

}
