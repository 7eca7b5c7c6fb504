/*
 * Stores one search text input as a public final field, assigned by the protected constructor
 * after it forwards its first three arguments to ViewDataBinding.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DoubtSearchInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput ;

    protected DoubtSearchInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
    }
}
