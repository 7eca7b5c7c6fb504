/*
 * Exposes a RecyclerView and a LinearLayout from the layout as public final fields set once in the
 * constructor, directly on ViewDataBinding. The dirty bit follows the usual cycle: it is set by
 * invalidateAll and cleared in executeBindings.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_popular_courses_tb_select: the course list and its page dots, no variables.
 */
public class ItemPopularCoursesTbSelectBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped array; it is null only if the layout has no view with id
     * list_rv.
     */
    public final RecyclerView listRv;
    public final LinearLayout circleIndicatorLl;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_rv, 1);
        sViewsWithIds.put(R.id.circle_indicator_ll, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemPopularCoursesTbSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, list_rv and circle_indicator_ll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPopularCoursesTbSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has a
        // field to handle.
        super(bindingComponent, root, 0);
        this.listRv = (RecyclerView) bindings[1];
        this.circleIndicatorLl = (LinearLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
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
            // Any nonzero value counts, though the only values ever stored besides 0 are 0x1 and
            // the initial -1L.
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
