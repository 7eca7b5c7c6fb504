/*
 * Binds the search bar row: a hint TextView and a search ImageView looked up by id, with no
 * variables. The constructor casts both views out of the array, clears the root's tag and
 * schedules a rebind. Because nothing is bound to data, executeBindings only resets the dirty
 * flag.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.study_module.R;

/**
 * Binding of layout item_landing_screen_search: the search bar's hint and icon
 * (LandingSearchViewHolder); no variables.
 */
public class LandingScreenSearchBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The hint text takes slot 1 and the search icon slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.hint_text, 1);
        sViewsWithIds.put(R.id.searchIv, 2);
    }

    public final android.widget.TextView hintText;
    public final android.widget.ImageView searchIv;

    /**
     * Every bit is set until the first rebind, so the binding reads as pending right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public LandingScreenSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, hint and icon. Adding a view with an id means raising this count and
        // adding a put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LandingScreenSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hintText = (android.widget.TextView) bindings[1];
        this.searchIv = (android.widget.ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Lets code that holds only the view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, i.e. after invalidateAll and before the next
            // rebind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
