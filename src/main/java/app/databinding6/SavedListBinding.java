/*
 * Abstract holder for a layout's RecyclerView and a plain View. SavedNotesBinding resolves both
 * from the inflated tree and passes them to the constructor, which keeps them in public final
 * fields.
 */
package app.databinding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SavedListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView savedList;

    @NonNull
    public final View emptyView;

    protected SavedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView savedList, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.savedList = savedList;
        this.emptyView = emptyView;
    }

}
