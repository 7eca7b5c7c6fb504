/*
 * Abstract holder for a RecyclerView and two included bindings. By type, the field snackbarInclude
 * holds a NoItemBinding and itemInclude holds a SnackbarBinding. SavedSubjectsBinding supplies all
 * three through the constructor and drives both included bindings.
 */
package app.databinding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SavedSubjectsListBase extends ViewDataBinding {

    @NonNull
    public final NoItemBinding snackbarInclude;

    @NonNull
    public final RecyclerView subjectsRecycler;

    @NonNull
    public final  SnackbarBinding itemInclude;

    protected SavedSubjectsListBase(Object _bindingComponent, View _root, int _localFieldCount,
        NoItemBinding snackbarInclude, RecyclerView subjectsRecycler, SnackbarBinding itemInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.snackbarInclude = snackbarInclude;
        this.subjectsRecycler = subjectsRecycler;
        this.itemInclude = itemInclude;
    }

}
