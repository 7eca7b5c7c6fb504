/*
 * Holds typed references to the views of a card layout: a root ConstraintLayout, a
 * MaterialCardView, an icon, a title and a subtitle, and two Material buttons. The class is
 * abstract, so a concrete subclass supplies the views through the protected constructor. That
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then fills the final fields that callers read directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardOverlayBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * A subclass must pass the seven views in exactly this order. Both buttons are MaterialButton
     * and both texts are TextView, so swapping either pair still compiles but puts the wrong view
     * in each field.
     */
    protected ButtonCardOverlayBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                       @NonNull com.google.android.material.button.MaterialButton submitButton,
                                       @NonNull TextView titleText,
                                       @NonNull com.google.android.material.button.MaterialButton cancelButton,
                                       @NonNull com.google.android.material.card.MaterialCardView card,
                                       @NonNull android.widget.TextView subtitleText,
                                       @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                       @NonNull ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.card = card;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }
}
