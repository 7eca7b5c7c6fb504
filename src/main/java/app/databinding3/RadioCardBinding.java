/*
 * Abstract binding for a selectable card: a MaterialCardView with an icon, a title and a
 * RadioButton, stored in public final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class RadioCardBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    /**
     * Only a reference; its checked state is neither read nor set here, so matching it to the
     * card's selection happens outside this class.
     */
    public final android.widget.RadioButton radioButton;

    protected RadioCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , android.widget.RadioButton radioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.radioButton = radioButton;
    }

}
