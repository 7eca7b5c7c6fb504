/*
 * Binds a layout with a ConstraintLayout root, a plain View, a section TextView and a RecyclerView
 * found by id, mapping them into four slots once in the constructor. The base class receives them
 * as list, text and view, which are slots 3, 2 and 1. Nothing is bound to data, so the only state
 * is the dirty flag: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.test.R;

public class SectionFilterBindingImpl extends SectionFilterBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view5 is a plain View and is passed up with a View cast, so any view type at that id
        // fits.
        sViewsWithIds.put(R.id.view5, 1);
        sViewsWithIds.put(R.id.section_tv, 2);
        sViewsWithIds.put(R.id.section_filter_rv, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so a check made before the first bind reports pending work.
     */
    private long mDirtyFlags = -1L;

    public SectionFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private SectionFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled bind
        // sees it as set.
        requestRebind();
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
