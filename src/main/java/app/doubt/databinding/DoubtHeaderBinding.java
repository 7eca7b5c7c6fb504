/*
 * Binds a doubt header layout that has no includes. mapBindings fills seven slots, with the
 * ConstraintLayout root at 0 and six ids at 1 to 6. The private constructor casts these into the
 * base class fields, then clears the root's mapping tag and invalidates. The layout has no
 * variables or contained bindings, so a rebind only clears the flag word.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class DoubtHeaderBinding extends DoubtHeaderBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    /**
     * Kept here rather than in the base class, which has no root field.
     */
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Nothing is included, so only the ids below are located.
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.user_iv, 1);
        viewIdMap.put(R.id.iv_name, 2);
        viewIdMap.put(R.id.menuImg, 3);
        viewIdMap.put(R.id.add_doubt_iv, 4);
        viewIdMap.put(R.id.default_name, 5);
        viewIdMap.put(R.id.subject_tv, 6);
    }

    public DoubtHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Zero local fields are given to super, so bit 0 alone means everything is dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DoubtHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor order: slot 4 is passed first, and slot 1, the
        // CoordinatorLayout, is passed last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (CoordinatorLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
