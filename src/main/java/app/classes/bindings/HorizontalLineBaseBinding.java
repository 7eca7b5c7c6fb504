package app.classes.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holder for a divider line with a title; the line is a plain View.
 */
public abstract class HorizontalLineBaseBinding extends ViewDataBinding {
    public final View horizontalLine;
    public final TextView title;

    /**
     * The horizontal line comes before the title, matching indices 1 and 2 in
     * HorizontalLineBinding.
     */
    protected HorizontalLineBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        View horizontalLine,
                                        TextView title) {
        super(bindingComponent, root, localFieldCount);

        this.horizontalLine = horizontalLine;
        this.title = title;

    }
}
