/*
 * Holds typed references to the five views of an empty-state layout, so callers reach them without
 * lookups by id. A concrete subclass finds the views and passes them in through the protected
 * constructor, and each reference is final once set.
 */
package app.test.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order.
     */
    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, FrameLayout container, View divider, ConstraintLayout contentLayout,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }
}
