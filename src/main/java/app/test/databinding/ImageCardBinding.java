/*
 * Holds an icon and its enclosing MaterialCardView as public final fields, which a subclass fills
 * once through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardBinding extends ViewDataBinding {

    // views
    public final ImageView iconView;


    public final MaterialCardView cardView;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged, and both views are stored as passed.
     */
    protected ImageCardBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , MaterialCardView cardView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
    }
}
