/*
 * Abstract binding for a list layout with a RecyclerView and two included layouts, a no-item
 * prompt and a snackbar. Their nested bindings are stored as public final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding6.NoItemBinding;
import app.databinding6.SnackbarBinding;

abstract public class RecyclerPairBinding extends ViewDataBinding {
    /**
     * Nested binding from the databinding6 package, like snack below.
     */
    public final NoItemBinding prompt;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final SnackbarBinding snack;
    protected RecyclerPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoItemBinding prompt
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , SnackbarBinding snack
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prompt = prompt;
        this.recyclerView = recyclerView;
        this.snack = snack;
    }

}
