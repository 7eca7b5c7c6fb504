/*
 * Exposes the views of a layout built from three parallel cards as public final fields, grouped by
 * the suffixes First, Second and Third. Each group has a CardView, a ConstraintLayout, a
 * NetworkCircularImageView, title, subtitle and price TextViews, and a divider View, giving
 * twenty-one fields in all. A concrete subclass finds these views and passes them to the
 * constructor, which stores them unchanged. No data is bound here, so callers fill each card
 * through these fields.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class NetworkCardBinding extends ViewDataBinding {
    /**
     * The three cards come first, ahead of their contents, and the constructor parameters follow
     * the same order.
     */
    public final CardView cardFirst;

    public final CardView cardSecond;

    public final CardView cardThird;

    public final ConstraintLayout layoutFirst;

    public final NetworkCircularImageView imageFirst;

    public final TextView titleFirst;

    public final TextView subtitleFirst;

    public final TextView priceFirst;

    public final ConstraintLayout layoutSecond;

    public final NetworkCircularImageView imageSecond;

    public final TextView titleSecond;

    public final TextView subtitleSecond;

    public final TextView priceSecond;

    public final ConstraintLayout layoutThird;

    public final NetworkCircularImageView imageThird;

    public final TextView titleThird;

    public final TextView subtitleThird;

    public final TextView priceThird;

    /**
     * The dividers are plain Views and are listed only after all three card groups.
     */
    public final View dividerFirst;

    public final View dividerSecond;

    public final View dividerThird;

    /**
     * Parameter order is the cards, then each card's layout, image, title, subtitle and price in
     * turn, then the dividers. A subclass that swaps two same-typed arguments, such as titleFirst
     * and subtitleFirst, compiles but shows text in the wrong view.
     */
    protected NetworkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardFirst, CardView cardSecond, CardView cardThird,
                                 ConstraintLayout layoutFirst, NetworkCircularImageView imageFirst,
                                 TextView titleFirst, TextView subtitleFirst, TextView priceFirst,
                                 ConstraintLayout layoutSecond, NetworkCircularImageView imageSecond,
                                 TextView titleSecond, TextView subtitleSecond,
                                 TextView priceSecond, ConstraintLayout layoutThird,
                                 NetworkCircularImageView imageThird, TextView titleThird,
                                 TextView subtitleThird, TextView priceThird, View dividerFirst,
                                 View dividerSecond, View dividerThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.layoutFirst = layoutFirst;
        this.imageFirst = imageFirst;
        this.titleFirst = titleFirst;
        this.subtitleFirst = subtitleFirst;
        this.priceFirst = priceFirst;
        this.layoutSecond = layoutSecond;
        this.imageSecond = imageSecond;
        this.titleSecond = titleSecond;
        this.subtitleSecond = subtitleSecond;
        this.priceSecond = priceSecond;
        this.layoutThird = layoutThird;
        this.imageThird = imageThird;
        this.titleThird = titleThird;
        this.subtitleThird = subtitleThird;
        this.priceThird = priceThird;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
    }
}
