/*
 * Finds two RecyclerViews and a NestedScrollableHost in the inflated landing item and hands them
 * to AbstractHostFilterBinding in a fixed order. The constructor then clears the root's tag,
 * registers this binding and marks it dirty; each later rebind only resets that flag.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.AbstractHostFilterBinding;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

/**
 * Binding of layout item_super_all_courses_landing: the views of AbstractHostFilterBinding in its order, no variables.
 */
public class ItemSuperAllCoursesLandingBinding extends AbstractHostFilterBinding {
    /**
     * courses_rv goes to 1, filter_rv to 2 and host to 3, with slot 0 for the root, so mapBindings
     * is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.courses_rv, 1);
        sViewsWithIds.put(R.id.filter_rv, 2);
        sViewsWithIds.put(R.id.host, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemSuperAllCoursesLandingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSuperAllCoursesLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both cast to RecyclerView, so swapping courses_rv and filter_rv in the
        // id table would pass the casts yet hand the superclass the lists in reverse order.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[2],
                (NestedScrollableHost) bindings[3]);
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

    /**
     * Returns false for every variable id, so nothing set here reaches the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
