/*
 * Abstract binding that exposes an icon, a MaterialCardView and a label as public final fields,
 * set once by a subclass constructor.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class IconCardBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final MaterialCardView card;
    public final TextView label;

    /**
     * The three view parameters have different types, so a misordered caller fails to compile.
     */
    protected IconCardBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon, MaterialCardView card, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.card = card;
        this.label = label;
    }
}
