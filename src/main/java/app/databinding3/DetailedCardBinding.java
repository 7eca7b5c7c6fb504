/*
 * Abstract binding base for a detailed card that holds a status bar view, a nested
 * SingleTextAltBinding, an ImageView and eight TextViews, all assigned once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailedCardBinding extends ViewDataBinding {

    public final View statusBar;

    public final SingleTextAltBinding infoSection;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView dateText;

    public final TextView timeText;

    public final ImageView thumbnail;

    public final TextView ratingText;

    public final TextView countText;

    public final TextView actionText;

    /**
     * The eight TextViews match by position to title, subtitle, price, date, time, rating, count
     * and action text, with the ImageView falling between time and rating. Because they share a
     * type, a swap compiles and quietly puts text in the wrong view.
     */
    protected DetailedCardBinding(Object bindingComponent, View view, int localFieldCount, View view2,
                                  SingleTextAltBinding singleTextAltBinding, TextView textView, TextView textView2,
                                  TextView textView3, TextView textView4, TextView textView5, ImageView imageView, TextView textView6,
                                  TextView textView7, TextView textView8) {
        super(bindingComponent, view, localFieldCount);
        this.statusBar = view2;
        this.infoSection = singleTextAltBinding;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.dateText = textView4;
        this.timeText = textView5;
        this.thumbnail = imageView;
        this.ratingText = textView6;
        this.countText = textView7;
        this.actionText = textView8;
    }
}
