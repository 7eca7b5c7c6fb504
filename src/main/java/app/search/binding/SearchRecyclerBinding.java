/*
 * Holds a direct reference to the single RecyclerView of its layout. A subclass constructor
 * supplies it once.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchRecyclerBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView trendingExamsRvList;

    protected SearchRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView trendingExamsRvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trendingExamsRvList = trendingExamsRvList;
    }
}
