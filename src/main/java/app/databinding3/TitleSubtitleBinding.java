/*
 * Binding base holding a title TextView, a subtitle TextView and a divider View, each set once by
 * the constructor and exposed to callers as a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    protected TitleSubtitleBinding(Object bindingComponent, View view, int localFieldCount,
            TextView titleText, TextView subtitleText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

}
