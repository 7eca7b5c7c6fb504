/*
 * Holds an ImageView and its RelativeLayout container, both passed once by a subclass through the
 * protected constructor and kept in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRelativeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * Typed as RelativeLayout rather than View, so callers can use RelativeLayout methods without
     * a cast.
     */
    @NonNull
    public final android.widget.RelativeLayout container;

    protected ImageRelativeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView icon, @NonNull android.widget.RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
    }
}
