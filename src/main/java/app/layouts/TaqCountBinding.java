/*
 * Binds the counter toolbar layout and passes five mapBindings slots to TaqCountBaseBinding: slot
 * 0 is the root LinearLayout and slots 1 to 4 come from the id table. The argument order is card
 * (3), counter text (4), subtitle (2), root (0), title (1), which matches the parent signature
 * rather than the slot order. There are no variables or observed fields, so the only state is one
 * dirty bit.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class TaqCountBinding extends TaqCountBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public TaqCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaqCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Uses the inherited rootLayout, which the super call has just set.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 requests the single full pass. requestRebind is called after the lock is
            // released.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title_tv, 1);
        sViewsWithIds.put(R.id.toolbar_sub_title, 2);
        sViewsWithIds.put(R.id.taq_count_cv, 3);
        sViewsWithIds.put(R.id.taq_counter_tv, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
