/*
 * Wraps an inflated view whose nine children are found by id and passed to the base class, while a
 * single dirty bit tells the data binding runtime whether a rebind is pending. The constructor
 * maps the views, registers the root and marks itself dirty. invalidateAll, hasPendingBindings and
 * executeBindings then share mDirtyFlags under the instance lock, and executeBindings only clears
 * it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.ProjectCardBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout skill_academy_course_project_details_item: the views of ProjectCardBinding in its order, no variables.
 */
public class SkillAcademyCourseProjectDetailsItemBinding extends ProjectCardBinding {
    /**
     * Slot 0 of the array that mapBindings fills is the root, so these ids take slots 1 to 9,
     * matching the order of the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.arrow_iv, 5);
        sViewsWithIds.put(R.id.desc_tv, 6);
        sViewsWithIds.put(R.id.cta_tv, 7);
        sViewsWithIds.put(R.id.footer_layout, 8);
        sViewsWithIds.put(R.id.link_tv, 9);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public SkillAcademyCourseProjectDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SkillAcademyCourseProjectDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one bit is set inside the lock and the rebind is requested after the lock is
            // released, so executeBindings is scheduled without holding the lock during the
            // request.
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
            mDirtyFlags = 0;
        }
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
