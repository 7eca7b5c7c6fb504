/*
 * Holds final references to a card, an arrow image and four text views of a date card layout.
 * Subclasses pass the views in and callers read the fields directly; no values are bound here.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseDateCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardDateMonth;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Four of the arguments are TextViews, so swapping them compiles silently. Subclasses must put
     * each view in the parameter that matches its field.
     */
    protected BaseDateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardDateMonth
        , android.widget.ImageView ivArrow
        , android.widget.TextView tvCategory
        , android.widget.TextView tvDate
        , android.widget.TextView tvMonth
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDateMonth = cardDateMonth;
        this.ivArrow = ivArrow;
        this.tvCategory = tvCategory;
        this.tvDate = tvDate;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
    }

}
