/*
 * Holds typed references to a button, a text view and the binding of an included layout, so
 * callers can reach them without looking views up by id.
 */
package app.test.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final Button actionButton;
    public final SingleViewBinding includedLayout;
    public final TextView titleText;

    /**
     * Passes the first three arguments to ViewDataBinding unchanged and stores the rest as given,
     * with no null checks.
     */
    protected ButtonTextBinding(Object componentRoot, View componentView, int componentIndex, Button actionButton, SingleViewBinding includedLayout, TextView titleText) {
        super(componentRoot, componentView, componentIndex);
        this.actionButton = actionButton;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
    }
}
