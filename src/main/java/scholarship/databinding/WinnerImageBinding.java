/*
 * Keeps one ImageView given by a subclass in a final field, and passes the binding component, root
 * and field count on to ViewDataBinding.
 */
package scholarship.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WinnerImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected WinnerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
