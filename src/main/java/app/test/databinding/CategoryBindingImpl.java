/*
 * Builds a CategoryBinding from an inflated layout. mapBindings fills a five-slot array from the
 * view ids, the private constructor casts the slots into the base fields and keeps the root
 * ConstraintLayout, and one rebind is then requested. With no variables or observed fields,
 * running the bindings only clears the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class CategoryBindingImpl extends CategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers do not follow the base field order: obc_tv sits in slot 4 but is the second
     * constructor argument.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.general_tv, 1);
        sViewIds.put(R.id.sc_tv, 2);
        sViewIds.put(R.id.st_tv, 3);
        sViewIds.put(R.id.obc_tv, 4);
    }

    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public CategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is one more than the largest slot used (obc_tv at 4); slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private CategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The base class has no field for slot 0, the root layout, so it is kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag attaches
        // this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only resets the flag that hasPendingBindings reads.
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
            // Any nonzero value counts as pending; 1L is the only bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
