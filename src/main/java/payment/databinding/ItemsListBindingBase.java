/*
 * Holds the views of a card layout with a title, an icon, an action button and a recycler list, as
 * public final fields that a subclass assigns once through the protected constructor.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemsListBindingBase extends ViewDataBinding {

    public final Button actionButton;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final RecyclerView itemsRecyclerView;

    protected ItemsListBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final Button actionButton, final MaterialCardView cardView, final ConstraintLayout contentLayout
        , final TextView titleText, final ImageView iconImage, final RecyclerView itemsRecyclerView
    ) {
        // ViewDataBinding is set up first; the assignments that follow only store the references
        // passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.itemsRecyclerView = itemsRecyclerView;
    }
}
