/*
 * Gives a news card layout typed access to its card, two images and two text views through public
 * final fields. They are set once in the constructor, which the subclass fills from its mapped
 * views.
 */
package study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DailyNewsBinding extends ViewDataBinding {
    public final ImageView dailyNewsImage;
    public final CardView dailyNewsCard;
    public final TextView subTitleText;
    public final TextView titleText;
    public final ImageView viewImage;

    protected DailyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dailyNewsImage, CardView dailyNewsCard, TextView subTitleText
        , TextView titleText, ImageView viewImage) {
        // The local field count is forwarded to the base class, while the view arguments are kept
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyNewsImage = dailyNewsImage;
        this.dailyNewsCard = dailyNewsCard;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.viewImage = viewImage;
    }

}
