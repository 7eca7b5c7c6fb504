/*
 * Holds typed references to the views of a progress card for data binding; each view comes in
 * through the constructor and is kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badgeIconView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final CardView containerCardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CardView progressCardView;
    @NonNull
    public final ImageView trailingIconView;
    @NonNull
    public final TextView valueText;

    /**
     * The parameter order differs from the field order: badgeIconView, dividerView, captionText,
     * containerCardView, iconView, trailingIconView, contentLayout, progressBar, progressCardView,
     * labelText, valueText. Each is stored by name, so a subclass must pass views in this order;
     * swapping two views of the same type, such as iconView and trailingIconView, would put each
     * into the other's field.
     */
    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeIconView, View dividerView, TextView captionText, CardView containerCardView, ImageView iconView, ImageView trailingIconView, ConstraintLayout contentLayout, ProgressBar progressBar, CardView progressCardView, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIconView = badgeIconView;
        this.captionText = captionText;
        this.containerCardView = containerCardView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.progressCardView = progressCardView;
        this.trailingIconView = trailingIconView;
        this.valueText = valueText;
    }
}
