/*
 * Ties the inflated layout to thirteen views plus the binding of an included divider, and keeps
 * that child binding in step with this one. mapBindings fills fifteen slots using the include
 * table and the id map, and the private constructor casts them into
 * AbstractDoubtResolutionBinding. setContainedBinding then links the child. Each later call
 * (invalidateAll, hasPendingBindings and executeBindings) handles this binding's flag first and
 * then the divider's.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.lorvelin.AbstractDoubtResolutionBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_landing_doubt_resolution_bottomsheet: the views of AbstractDoubtResolutionBinding in its order, no variables.
 */
public class LayoutSyriLinDoubtResolutionBottomsheetBinding extends AbstractDoubtResolutionBinding {
    /**
     * Sized 15, the same count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3 holds the divider_horizontal include inside the root, which is why the ids skip 3
        // and run 1, 2 and then 4 to 14.
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {3}, new int[] {R.layout.divider_horizontal});
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.component_layout, 2);
        sViewsWithIds.put(R.id.dot_one, 4);
        sViewsWithIds.put(R.id.dot_two, 5);
        sViewsWithIds.put(R.id.dot_three, 6);
        sViewsWithIds.put(R.id.doubt_clear_icon, 7);
        sViewsWithIds.put(R.id.get_your_doubts_text, 8);
        sViewsWithIds.put(R.id.quick_resolution_text, 9);
        sViewsWithIds.put(R.id.text_one, 10);
        sViewsWithIds.put(R.id.text_two, 11);
        sViewsWithIds.put(R.id.text_three, 12);
        sViewsWithIds.put(R.id.view_one, 13);
        sViewsWithIds.put(R.id.view_two, 14);
    }

    private long mDirtyFlags = -1L;

    public LayoutSyriLinDoubtResolutionBottomsheetBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root, the include and thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutSyriLinDoubtResolutionBottomsheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order sets the argument order; for example, bindings[3] is the include, passed
        // third after root_layout and component_layout.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (app.layouts.SingleViewBinding) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (View) bindings[13],
                (View) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // Links the divider binding to this one before invalidateAll runs below, so the child is
        // already attached when both are marked dirty.
        setContainedBinding(this.dividerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the divider dirty as well, since it is bound separately.
        dividerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the divider still has work.
        if (dividerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the divider's bindings as part of this pass.
        executeBindingsOn(dividerInclude);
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
