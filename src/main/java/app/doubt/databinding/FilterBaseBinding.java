package app.doubt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import filters.FilterListener;

/**
 * Declares a binding for one filter TextView with three bindable values: a listener, a filter key
 * and a filter value. Subclasses implement the setters, and the getters return the protected
 * fields those setters write. The selected flag is kept in a field beside them.
 */
public abstract class FilterBaseBinding extends ViewDataBinding {
    public final TextView filterTv;

    protected FilterBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView filterTv) {
        super(bindingComponent, root, localFieldCount);
        this.filterTv = filterTv;
    }
    public abstract void setListener(FilterListener listener);
    public abstract void setFilterValue(String filterValue);
    public abstract void setFilterKey(String filterKey);

    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean selected;
    protected String mFilterKey;
    public String getFilterKey() { return mFilterKey; }
    protected FilterListener mListener;
    public FilterListener getListener() { return mListener; }
    protected String mFilterValue;
    public String getFilterValue() { return mFilterValue; }
}
