/*
 * Holds the views of a search screen: a loading view, two included layout bindings for the
 * no-result state and the result card, a SearchView, and a list of search terms. A subclass passes
 * them once to the protected constructor, and they are exposed as public final fields.
 */
package app.test.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ZenraLinBinding extends ViewDataBinding {

    /**
     * A plain View, with no binding object behind it.
     */
    public final View loadingInclude;
    /**
     * Reach the included layout's views through this binding's own fields.
     */
    public final TwoTextBinding noResultInclude;
    public final SearchView searchView;
    /**
     * Assigning resultCardInclude and searchTermList, which are declared below, is valid Java
     * because final fields may be assigned in the constructor wherever they are declared.
     */
    protected ZenraLinBinding(Object bindingComponent, View root, int localFieldCount
        , View loadingInclude
        , TwoTextBinding noResultInclude
        , SearchView searchView
        , DualListBaseBinding resultCardInclude
        , RecyclerView searchTermList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingInclude = loadingInclude;
        this.noResultInclude = noResultInclude;
        this.searchView = searchView;
        this.resultCardInclude = resultCardInclude;
        this.searchTermList = searchTermList;
    }


    public final DualListBaseBinding resultCardInclude;


    public final RecyclerView searchTermList;
}
