/*
 * Exposes a title TextView and a subtitle TextView to subclasses, both assigned once in the
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The two TextView parameters share a type, so the order of the arguments is the only thing
     * keeping them from being swapped.
     */
    protected TitleSubtitleBinding2(Object component, View root, int flags, TextView titleText, TextView subtitleText) {
        super(component, root, flags);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
