/*
 * Holds final references to a plain View and two TextViews of one layout, assigned once by the
 * subclass constructor in the order dividerView, titleText, valueText.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {

    public final View dividerView;
    public final TextView titleText;
    public final TextView valueText;
    protected TitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , TextView titleText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
