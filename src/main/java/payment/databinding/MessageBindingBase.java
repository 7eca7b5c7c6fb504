/*
 * Holds the single text view of a message layout as a final field, set once when a subclass passes
 * it through the protected constructor.
 */
package payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBindingBase extends ViewDataBinding {

    public final TextView messageText;

    protected MessageBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
