/*
 * Connects the seven id views of skill_courses_progress_item to the fields of
 * ProgressCardBinding2. The static id table assigns each view a slot. The constructor casts slots
 * 1 to 7, in that order, into the base constructor, then tags the root and marks it dirty. The
 * rest of the class only sets and clears a single dirty flag, because nothing is bound from data.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout skill_courses_progress_item: the progress card that
 * SkillCoursesProgressViewHolder binds through ProgressCardBinding2; no variables.
 */
public class CourseProgressBinding extends ProgressCardBinding2 {
    /**
     * Maps each view id to its slot in the binding array; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.subtitle_tv, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.percent_tv, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        // The guideline gets a slot like any other view, so it is handed to the base with the
        // rest.
        sViewsWithIds.put(R.id.guideline, 7);
    }

    private long mDirtyFlags = -1L;

    public CourseProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CourseProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the order of the base constructor's parameters; a
        // view whose type does not match its cast throws a ClassCastException here, when the
        // binding is built.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[5]
                , (MaterialCardView) bindings[6]
                , (Guideline) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view after its layout tag is cleared, so the binding can
        // be looked up from that view.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the flag that invalidateAll set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a call that tries to set a variable is always rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
