/*
 * Abstract binding for a stat card: a MaterialCardView, two ImageViews and five TextViews, all
 * final and set once by the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class StatCardBinding extends ViewDataBinding {
    
    public final TextView title;
    public final ImageView icon;
    public final MaterialCardView card;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView trendText;
    public final TextView labelText;
    public final ImageView arrowIcon;
    
    /**
     * Five TextViews and two ImageViews share types, so argument order alone decides which field
     * each view lands in.
     */
    protected StatCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, MaterialCardView card, TextView valueText, TextView subtitleText, TextView trendText, TextView labelText, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.card = card;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.trendText = trendText;
        this.labelText = labelText;
        this.arrowIcon = arrowIcon;
    }
    
}
