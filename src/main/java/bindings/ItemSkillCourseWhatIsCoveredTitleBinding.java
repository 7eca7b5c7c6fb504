/*
 * Binds a title TextView and a ChipGroup from the layout to CourseWhatIsCoveredTitleBinding and
 * keeps one dirty bit for the rebind cycle. Chips in the group are not touched here; rebinds only
 * clear the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.CourseWhatIsCoveredTitleBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding of layout item_skill_course_what_is_covered_title: the views of CourseWhatIsCoveredTitleBinding in its order, no variables.
 */
public class ItemSkillCourseWhatIsCoveredTitleBinding extends CourseWhatIsCoveredTitleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_tv is slot 1 and learn_skills_layout is slot 2, cast below to TextView and
        // ChipGroup; with the root that makes 3 slots.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.learn_skills_layout, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemSkillCourseWhatIsCoveredTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSkillCourseWhatIsCoveredTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ChipGroup) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings runs.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets 0 under the lock, after which hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
