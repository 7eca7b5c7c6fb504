/*
 * Holds one TextView passed in by a subclass as a final field; all other binding state is left to
 * ViewDataBinding.
 */
package scholarship.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
