/*
 * Keeps final references to a SearchView, an icon and a ConstraintLayout, assigned once by a
 * subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final SearchView searchView;
    public final ImageView icon;
    public final ConstraintLayout container;

    /**
     * Parameters run icon, searchView, container; their types all differ, so a misordered call
     * fails to compile.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , SearchView searchView
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.icon = icon;
        this.container = container;
    }
}
