package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holder for the views of the series card layout; every field is filled once by the constructor
 * and never reassigned.
 */
public abstract class SeriesCardBaseBinding extends ViewDataBinding{
    public final com.google.android.material.card.MaterialCardView cardDateMonth;
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivNotification;
    public final com.google.android.material.card.MaterialCardView cardRoot;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvLive;
    public final android.widget.TextView tvMonth;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    /**
     * The view arguments arrive in a fixed order that subclasses must match, since each is stored
     * in the field of the same name.
     */
    protected SeriesCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardDateMonth
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivNotification
        , com.google.android.material.card.MaterialCardView cardRoot
        , android.widget.TextView tvDate
        , android.widget.TextView tvLive
        , android.widget.TextView tvMonth
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDateMonth = cardDateMonth;
        this.ivArrow = ivArrow;
        this.ivNotification = ivNotification;
        this.cardRoot = cardRoot;
        this.tvDate = tvDate;
        this.tvLive = tvLive;
        this.tvMonth = tvMonth;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
