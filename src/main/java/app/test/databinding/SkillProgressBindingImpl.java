/*
 * Builds this binding from an inflated tree. The static table gives ten view ids slots 1 to 10,
 * mapBindings fills an 11-slot array with the root in slot 0, and the private constructor casts
 * each slot into the parent's fields in the parent's parameter order. With no variables or
 * observed fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SkillProgressBindingImpl extends SkillProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skill_title_tv, 1);
        sViewsWithIds.put(R.id.skill_info_tooltip_iv, 2);
        sViewsWithIds.put(R.id.skill_info_tooltip_ll, 3);
        sViewsWithIds.put(R.id.skill_info_tooltip_tv, 4);
        sViewsWithIds.put(R.id.constraintLayout3, 5);
        sViewsWithIds.put(R.id.personality_skill_item_progress_ll, 6);
        sViewsWithIds.put(R.id.skill_item_progress_low_pb, 7);
        sViewsWithIds.put(R.id.skill_item_progress_medium_pb, 8);
        sViewsWithIds.put(R.id.skill_item_progress_high_pb, 9);
        sViewsWithIds.put(R.id.skill_prgress_tv, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SkillProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus ten tagged views. The count must stay one above the highest
        // slot number in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SkillProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table's slot numbers do not follow the parent's parameter order, so each argument
        // picks its slot explicitly. For example, skillProgressText takes slot 10, which the table
        // assigns to R.id.skill_prgress_tv, and skillRoot takes slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * Writes nothing to any view. Clearing the flag is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
