/*
 * Holds typed references to a news item layout: a CardView, two ImageViews and two TextViews,
 * assigned once in the constructor from views a subclass finds.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class NewsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dailyNewsImage;
    
    @NonNull
    public final CardView cardView;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final ImageView viewImage;

    /**
     * The two ImageView and the two TextView parameters are stored in the order given, so swapping
     * same-typed arguments would compile but fill the wrong fields.
     */
    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView dailyNewsImage, CardView cardView, TextView titleText, TextView subtitleText, ImageView viewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyNewsImage = dailyNewsImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewImage = viewImage;
    }
}
