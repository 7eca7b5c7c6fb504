/*
 * Holds a TextView and a second plain View from a layout. Both are final and assigned once from
 * the arguments a subclass passes to the constructor.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
    public final TextView textView;
    public final View dividerView;

    protected TextViewBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
        this.dividerView = dividerView;
    }
}
