/*
 * Abstract binding that holds seven views of one layout, a divider, three images and three texts,
 * as public final fields set once at construction; a concrete subclass finds the views and passes
 * them in.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnalysisItemBaseBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView iconView;
    public final ImageView closeIcon;
    public final ImageView infoIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Passes the first three arguments to ViewDataBinding and stores every view exactly as given,
     * with no null check.
     */
    protected AnalysisItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, ImageView iconView, ImageView closeIcon, ImageView infoIcon, TextView titleText,
        TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
