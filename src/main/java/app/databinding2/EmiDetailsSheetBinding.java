/*
 * Binds a layout with a LinearLayout root holding a close icon, an inner ConstraintLayout, a line
 * view, title and subtitle text, a RecyclerView, and a continue area with its label. All of these
 * are located by ID and passed to the parent class, and only the root is kept here. With no
 * variables or observed fields, executeBindings just clears the single dirty bit that
 * invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class EmiDetailsSheetBinding extends TeacherListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * IDs map to slots 1 to 8; slot 0 is the LinearLayout root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.close_iv, 1);
        viewsWithIds.put(R.id.bottom_sheet_cl, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.title_tv, 4);
        viewsWithIds.put(R.id.subtitle_tv, 5);
        viewsWithIds.put(R.id.emi_details_rv, 6);
        viewsWithIds.put(R.id.continue_cl, 7);
        viewsWithIds.put(R.id.cta_tv, 8);
    }
    // views
    private final LinearLayout rootLayout2;

    public EmiDetailsSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots in all, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private EmiDetailsSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, so the slot indices below do not
        // ascend.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set and becomes 0x1 when the constructor calls invalidateAll;
     * hasPendingBindings stays true until executeBindings zeroes it.
     */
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
