/*
 * Holds seven views of a test card layout as public final fields: a MaterialCardView, icon and
 * arrow ImageViews, title and subtitle TextViews, a content ConstraintLayout and a MaterialButton.
 * The constructor stores the references a subclass passes and binds no data. Callers set text,
 * images and click handling on these fields.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class TestCardBinding2 extends ViewDataBinding {
    public final MaterialCardView testCard;

    public final ImageView iconIv;

    public final TextView titleTv;

    public final ImageView arrowIv;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleTv;

    public final MaterialButton ctaButton;

    /**
     * Parameter order matches field order, card first and button last.
     */
    protected TestCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialCardView testCard, ImageView iconIv, TextView titleTv,
                               ImageView arrowIv, ConstraintLayout contentLayout,
                               TextView subtitleTv, MaterialButton ctaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testCard = testCard;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.arrowIv = arrowIv;
        this.contentLayout = contentLayout;
        this.subtitleTv = subtitleTv;
        this.ctaButton = ctaButton;
    }
}
