/*
 * Holds a primary and a secondary text view as public final fields, which a subclass sets once
 * through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    // views
    public final TextView primaryText;


    public final TextView secondaryText;

    /**
     * Both are TextView, so the subclass must keep the order; swapping them would compile but
     * exchange the two texts.
     */
    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount
        , TextView primaryText
        , TextView secondaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
