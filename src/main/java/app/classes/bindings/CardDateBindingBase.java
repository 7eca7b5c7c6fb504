/*
 * Holds the six child views of the date card as public final fields, each set once by a subclass
 * constructor after the root and local field count are passed up.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardDateBindingBase extends ViewDataBinding {

    // views
    public final MaterialCardView cardDateMonth;
    public final ImageView ivArrow;
    public final ImageView ivNotification;
    public final TextView tvDate;
    public final TextView tvMonth;
    public final TextView tvTitle;

    /**
     * The three TextView parameters (date, month, title) sit side by side, as do the two ImageView
     * ones. A subclass that passes them in the wrong order still compiles but wires the wrong
     * views.
     */
    protected CardDateBindingBase(Object bindingComponent, View root, int localFieldCount
            , MaterialCardView cardDateMonth
            , ImageView ivArrow
            , ImageView ivNotification
            , TextView tvDate
            , TextView tvMonth
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardDateMonth = cardDateMonth;
        this.ivArrow = ivArrow;
        this.ivNotification = ivNotification;
        this.tvDate = tvDate;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
    }

}
