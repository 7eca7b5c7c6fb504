/*
 * Binds a profile strength panel: nested ConstraintLayouts and LinearLayouts holding description
 * and percent TextViews, a ProgressBar and a RecyclerView. All of them go to DashboardBinding2 in
 * that class's parameter order. No code here sets text, progress or a list adapter. The private
 * constructor casts the thirteen slots from mapBindings and tags the root. invalidateAll then
 * schedules a pass that only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileStrengthBinding extends DashboardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twelve ids fill slots 1 to 12. With root slot 0, that is the 13 passed to mapBindings.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.profile_strength_bg_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.profile_strength_cl, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.desc_tv_ll, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.desc_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_bar_card_ll, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_tv_ll, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.profile_str_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.percent_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_bar_ll, 9);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.profile_str_progressBar, 10);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.horizontal_rv_ll, 11);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.update_profile_cards_rv, 12);
    }

    /**
     * Overwritten with 0x1 by invalidateAll before the constructor ends.
     */
    private long dirtyFlags = -1L;
    public ProfileStrengthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileStrengthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order, not slot order, and slot 0, the root, is the
        // twelfth argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // The inherited footer field received slot 0, so it is the root view, and this line clears
        // the root's layout tag.
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound, so this pass only makes hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change requests a rebind.
        return false;
    }
}
