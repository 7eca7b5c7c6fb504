/*
 * Holds the four views of a card layout (card, icon, image and title) as public final fields that
 * a subclass fills in one constructor call.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BannerCardBaseBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.ImageView iconIv;
    public final android.widget.ImageView imageIv;
    public final android.widget.TextView titleTv;

    /**
     * Parameters arrive in the order icon, title, image, card, which differs from the field order,
     * so a subclass must pass its mapped views in this parameter order.
     */
    protected BannerCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconIv
        , android.widget.TextView titleTv
        , android.widget.ImageView imageIv
        , com.google.android.material.card.MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconIv = iconIv;
        this.imageIv = imageIv;
        this.titleTv = titleTv;
    }
}
