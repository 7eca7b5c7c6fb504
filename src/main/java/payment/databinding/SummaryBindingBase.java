/*
 * Keeps the eight views of a summary row layout, texts, two icons and a separator, as public final
 * fields so callers reach them directly. A subclass passes them through the protected constructor,
 * which hands the component, root and observed-field count to ViewDataBinding before storing each
 * reference.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {

    /**
     * Plain View type, so any view can serve as the separator.
     */
    public final View separator;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageView leadingIcon;
    public final TextView labelText;
    public final ImageView trailingIcon;
    public final TextView footerText;

    protected SummaryBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final View separator, final TextView titleText, final TextView subtitleText
        , final TextView valueText, final ImageView leadingIcon, final TextView labelText
        , final ImageView trailingIcon, final TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.leadingIcon = leadingIcon;
        this.labelText = labelText;
        this.trailingIcon = trailingIcon;
        this.footerText = footerText;
    }
}
