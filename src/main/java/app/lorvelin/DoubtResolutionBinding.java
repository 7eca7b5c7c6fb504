/*
 * Binds the doubt resolution layout, which includes a divider layout as a nested binding. The
 * public constructor maps fourteen slots, with the include in slot 1 and the named views in slots
 * 2 to 13; the private constructor casts them in the superclass's parameter order and registers
 * the divider as a contained binding. Rebinds, pending checks and invalidation are all forwarded
 * to the divider.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class DoubtResolutionBinding extends AbstractDoubtResolutionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Ties the include inside the root, slot 0, to slot 1, so mapBindings stores the
        // divider_horizontal include there as its own binding rather than as a plain view.
        includes.setIncludes(0, new String[]{ "divider_horizontal"}, new int[]{1}, new int[]{R.layout.divider_horizontal});
        viewIdMap = new SparseIntArray();
        // Each slot must match the cast below; for example, get_your_doubts_tv is slot 3, which
        // the private constructor passes as getYourDoubtsText.
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.quick_resolution_tv, 2);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.get_your_doubts_tv, 3);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.doubt_clear_iv, 4);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.component_cl, 5);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.dot_1, 6);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.text_1, 7);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.view1, 8);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.dot_2, 9);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.text_2, 10);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.view2, 11);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.dot_3, 12);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.text_3, 13);
    }
    private long dirtyFlags = -1L;

    public DoubtResolutionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the divider's pending bindings after this binding's flags are cleared, so one
        // parent rebind covers both.
        ViewDataBinding.executeBindingsOn(dividerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dividerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        // Invalidating the divider as well keeps hasPendingBindings true until executeBindings has
        // run on both.
        dividerInclude.invalidateAll();
        requestRebind();
    }

    private DoubtResolutionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count; since onFieldChange returns false for every field, no
        // observed change triggers a rebind.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (SingleViewBinding) bindings[1], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[13], (View) bindings[8], (View) bindings[11]);
        this.root.setTag(null); 
        // Links the divider to this binding, so its rebinds are driven from here.
        this.setContainedBinding(dividerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
