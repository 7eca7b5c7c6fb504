/*
 * Concrete binding for a subject row that maps an inflated root into six slots: the root layout in
 * slot 0 from its tag and five views by id in slots 1 to 5. The private constructor casts the
 * slots into SubjectItemBaseBinding fields, clears the root tag, attaches itself to the root and
 * invalidates once. No variables or observables are bound, so each pass only resets the dirty
 * flag.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.doubt.R;

public class SubjectItemBinding2 extends SubjectItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subject_cb, 1);
        sViewsWithIds.put(R.id.subject_tv, 2);
        sViewsWithIds.put(R.id.subject_doubt_count_tv, 3);
        sViewsWithIds.put(R.id.subject_down_arrow, 4);
        sViewsWithIds.put(R.id.chapter_rv, 5);
    }

    public SubjectItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 through 5, which is the five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, ((ViewDataBinding.IncludedLayouts)sIncludes), ((SparseIntArray)sViewsWithIds)));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private SubjectItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 5 is the list, slot 0 the root, slot
        // 1 the check box, slot 3 the name field, slot 4 the arrow and slot 2 the count field.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (ConstraintLayout) bindings[0], (AppCompatCheckBox)bindings[1] , (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2]);

        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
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
