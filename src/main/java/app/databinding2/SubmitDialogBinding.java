/*
 * Binds a layout with a ConstraintLayout root holding close and submit icons, two TextViews and a
 * MaterialButton. All of these, along with the root, are passed to ActionButtonBaseBinding, so no
 * view fields are kept here. No variables or observed fields exist; the only state is a dirty flag
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class SubmitDialogBinding extends ActionButtonBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * IDs take slots 1 to 5; the root, which has no ID entry, is slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_iv, 1);
        viewsWithIds.put(R.id.submit_iv, 2);
        viewsWithIds.put(R.id.request_submit, 3);
        viewsWithIds.put(R.id.info_text, 4);
        viewsWithIds.put(R.id.explore_course_mb, 5);
    }

    public SubmitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SubmitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order, and the root from
        // slot 0 is among them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is bit 0, one place above the zero local field slots passed to super.
            dirtyFlags = 0x1;
        }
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
