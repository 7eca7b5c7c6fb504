/*
 * Holds one TextView for subclasses to fill in. The constructor passes localFieldCount to
 * ViewDataBinding and stores the view.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchTypeBaseBinding extends ViewDataBinding {
    public final TextView text;

    protected SearchTypeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView text
                                    ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
