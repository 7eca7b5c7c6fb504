/*
 * Holds typed references to a title TextView and a subtitle TextView that a subclass finds and
 * passes in; since both share a type, the argument order decides which is which.
 */
package app.lorvelin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;

    protected TwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
