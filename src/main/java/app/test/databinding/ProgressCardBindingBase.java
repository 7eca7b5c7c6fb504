/*
 * Holds eleven views of a progress card as public final fields: seven TextViews, three ImageViews
 * and a ProgressBar. A subclass supplies them from its layout, and the protected constructor
 * initialises ViewDataBinding and then stores each reference once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView footerText;
    /**
     * Arguments bind by position, and the seven TextViews and three ImageViews make same-typed
     * swaps easy. Such a swap still compiles, so keep the parameter order, the assignments and the
     * subclass calls in step.
     */
    protected ProgressCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconImage, TextView subtitleText, TextView valueText,
         ImageView arrowImage, TextView labelText, TextView countText, ProgressBar loadingBar,
         TextView statusText, ImageView badgeImage, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.countText = countText;
        // loadingBar is the only ProgressBar, so moving its argument is the one reorder the
        // compiler would reject.
        this.loadingBar = loadingBar;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
        this.footerText = footerText;
    }
}
