/*
 * Binds a testimonial card layout whose root MaterialCardView, inner ConstraintLayout, two images
 * and three texts all go to the CourseCardBinding5 parent, which also stores the root as cardView.
 * No variables are declared, so setVariable rejects every id. The dirty flag only tracks a pending
 * rebind: invalidateAll sets it and executeBindings clears it without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class TestimonialBinding extends CourseCardBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selections_cl, 1);
        sViewsWithIds.put(R.id.student_iv, 2);
        sViewsWithIds.put(R.id.student_name_tv, 3);
        sViewsWithIds.put(R.id.student_ranking_tv, 4);
        sViewsWithIds.put(R.id.inverted_commans_iv, 5);
        sViewsWithIds.put(R.id.student_testimonial_tv, 6);
    }

    public TestimonialBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root card in slot 0 and the six ids above in slots 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes,
                sViewsWithIds));
    }

    private TestimonialBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order is the parent's: slot 5, then slots 1, 2, 3, 4 and 6, with the root card
        // from slot 0 last.
        super(bindingComponent, view, 0, (ImageView) bindings[5],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[6],
                (MaterialCardView) bindings[0]);
        this.mDirtyFlags = -1;
        // cardView is the parent's field, available only after the super call has stored slot 0 in
        // it.
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
