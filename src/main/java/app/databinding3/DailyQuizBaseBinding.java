/*
 * Keeps final references to an overlay, a RelativeLayout, two text views, a divider and the
 * SingleViewOnlyBinding of an included card layout. The protected constructor passes component,
 * root and index to ViewDataBinding, then stores the six references as given.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewOnlyBinding;

public abstract class DailyQuizBaseBinding extends ViewDataBinding {


    // Bound views
    public final View overlayView;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerView;
    /**
     * Held as a binding object rather than a View, unlike the other five fields.
     */
    public final SingleViewOnlyBinding includedCardLayout;

    // Constructor
    protected DailyQuizBaseBinding(Object component, View root, int index, View overlayView, RelativeLayout contentLayout, TextView titleText, TextView subtitleText, View dividerView, SingleViewOnlyBinding includedCardLayout) {
        super(component, root, index);
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.includedCardLayout = includedCardLayout;
    }
}
