/*
 * Wraps a recently viewed list section. It has a header ConstraintLayout with a title, a suffix
 * view and a view-all label, then a RecyclerView and a LinearLayout of indicators. The constructor
 * resolves the six views by id, passes them to the base class in slot order and types the root
 * itself as a ConstraintLayout. Rebinds only clear the dirty flag, as no variables are bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding7.LayoutSuperRecentlyViewedListBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_recently_viewed_list: the views of LayoutSuperRecentlyViewedListBinding in its order under a
 * ConstraintLayout root (the holder sets the header's ConstraintLayout.LayoutParams), no variables.
 */
public class RecentlyViewedListBinding extends LayoutSuperRecentlyViewedListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.title_suffix_view, 3);
        sViewsWithIds.put(R.id.view_all_tv, 4);
        sViewsWithIds.put(R.id.recently_viewed_rv, 5);
        sViewsWithIds.put(R.id.circle_indicator_ll, 6);
    }

    private long mDirtyFlags = -1L;

    public RecentlyViewedListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RecentlyViewedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the title suffix, is kept as a plain View, so any widget type with that id is
        // accepted.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (TextView) bindings[4],
                (RecyclerView) bindings[5],
                (LinearLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root was cast to ConstraintLayout just above, so a layout with another root type
        // fails there before reaching this line.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
