/*
 * Exposes three views of a header row: a title TextView, a plain View and an AppCompatTextView.
 * All are final and assigned from constructor arguments a subclass passes, in the order given.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleViewAllBinding extends ViewDataBinding {
    public final TextView titleText;
    public final View verticalLine;
    public final AppCompatTextView viewAllText;

    protected TitleViewAllBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, View verticalLine, AppCompatTextView viewAllText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.verticalLine = verticalLine;
        this.viewAllText = viewAllText;
    }
}
