/*
 * Maps the layout's ConstraintLayout root and three views found by id into a four-slot array. It
 * passes the list, progress bar and title to PersonalitySkillsBinding in that parameter order,
 * which uses slots 2, 3 and 1. With no includes, variables or observed fields, binding comes down
 * to a dirty flag: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.test.R;

public class PersonalitySkillsBindingImpl extends PersonalitySkillsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor; a mismatch
        // throws a ClassCastException during construction.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.personality_skills_rv, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at first, so hasPendingBindings is true before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public PersonalitySkillsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private PersonalitySkillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used while mapping the root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Schedules the first executeBindings, which only clears the flag.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
