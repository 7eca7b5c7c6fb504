/*
 * Holds typed references to a constraint-layout root, a divider view, a title text and an arrow
 * image, so subclasses and callers can use them without id lookups.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View divider;
    public final TextView titleText;
    public final ImageView arrowImage;

    /**
     * The first three arguments go to ViewDataBinding unchanged; the four view references are
     * stored exactly as passed, with no checks.
     */
    protected ItemHeaderBinding(Object componentRoot, View componentView, int componentIndex, ConstraintLayout rootLayout, View divider, TextView titleText, ImageView arrowImage) {
        super(componentRoot, componentView, componentIndex);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
    }
}
