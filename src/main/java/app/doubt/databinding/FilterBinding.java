/*
 * Binds a filter row: a ConstraintLayout root with one TextView, plus a listener, a filter key and
 * a filter value. Each setter stores its value, sets its dirty bit, notifies observers and
 * requests a rebind. A pass attaches the click listener to the root only when the invalidateAll
 * bit is set. A click runs onItemClick, which reads the fields at that moment and passes them to
 * the listener. Values can therefore change after binding without any view update.
 */
package app.doubt.databinding;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

import app.listener.IndexedClickListener;
import filters.FilterListener;

public class FilterBinding extends FilterBaseBinding
        implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The filter TextView is slot 1, and the root is slot 0.
        viewsWithIds.put(R.id.filter_tv, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Called after clickListener is assigned, because the pass it triggers attaches that
        // listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidateAll bit. The setters use 0x2 (listener), 0x4 (key) and 0x8
                // (value).
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(FilterListener Listener) {
        // Other threads may set this, so the flag update is guarded by the same lock that
        // executeBindings takes.
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of the listener property before scheduling the rebind.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setFilterValue(String FilterValue) {
        this.mFilterValue = FilterValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.filterValue);
        super.requestRebind();
    }
    @Override
    public void setFilterKey(String FilterKey) {
        this.mFilterKey = FilterKey;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterKey);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, then works only from the copy. A setter
        // that runs mid-pass sets bits that survive to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation. The setter bits alone never
        // re-attach it, because onItemClick reads fresh values on every click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // selected
        java.lang.Boolean Selected = this.selected;
        // FilterKey
        java.lang.String FilterKey = this.mFilterKey;
        // Listener
        FilterListener Listener = this.mListener;
        // callback != null
        boolean FilterListenerOnFilterClickedAndroidTextTextViewStringFilterKeyAndroidTextTextViewStringFilterValueAndroidTextTextViewJavaLangObjectSelectedCallbackNull = false;
        // FilterValue
        java.lang.String FilterValue = this.mFilterValue;



        FilterListenerOnFilterClickedAndroidTextTextViewStringFilterKeyAndroidTextTextViewStringFilterValueAndroidTextTextViewJavaLangObjectSelectedCallbackNull = (((Listener) != (null))) ? (true) : (false);
        if (FilterListenerOnFilterClickedAndroidTextTextViewStringFilterKeyAndroidTextTextViewStringFilterValueAndroidTextTextViewJavaLangObjectSelectedCallbackNull) {

                // Passes selected exactly as held, so it may be null.
                Listener.onFilterClicked(Selected, FilterKey, FilterValue);
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id is cast to its type and applied through its setter; a wrong type throws
        // ClassCastException. An unknown id returns false.
        if (BR.listener == variableId) {
            setListener((FilterListener) variable);
            return true;
        }
        if (BR.filterKey == variableId) {
            setFilterKey((String) variable);
            return true;
        }
        if (BR.filterValue == variableId) {
            setFilterValue((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
