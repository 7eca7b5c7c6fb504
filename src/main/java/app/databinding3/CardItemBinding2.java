/*
 * Holds the views of a material card item layout as non-null public fields for subclasses and
 * callers, and declares no variables or binding logic of its own.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends ViewDataBinding {



    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView caption;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * A subclass passes views in this parameter order, which differs from the field order above;
     * swapping two views of the same type compiles but wires them to the wrong fields.
     */
    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView title, ConstraintLayout contentLayout, TextView subtitle, ImageView icon, FrameLayout frame, MaterialCardView card, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.title = title;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.icon = icon;
        this.frame = frame;
        this.card = card;
        this.caption = caption;
    }
}
