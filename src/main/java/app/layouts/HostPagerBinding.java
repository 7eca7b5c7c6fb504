/*
 * Collects a four-slot view array from an inflated tree with a ConstraintLayout root and passes
 * three of its views to NestedScrollBaseBinding: a NestedScrollableHost, a RecyclerView and a
 * LinearLayout. Like SectionBinding, it is concrete and extends a shared base rather than a
 * per-layout abstract type. No variables exist, so the bind cycle only toggles dirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.dornerio.tbapp.ui.R;

public class HostPagerBinding extends NestedScrollBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout26;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 3 here line up with the casts in the private constructor; slot 0 is the root.
        sparseIntArray.put(R.id.host, 1);
        sparseIntArray.put(R.id.pager, 2);
        sparseIntArray.put(R.id.circle_indicator_ll, 3);
    }

    public HostPagerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private HostPagerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The base receives the views in the order LinearLayout (slot 3), host (slot 1), pager
        // (slot 2), so the argument order differs from the slot order.
        super(dataBindingComponent, view, 0, (LinearLayout) views[3], (NestedScrollableHost) views[1], (RecyclerView) views[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout26 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
