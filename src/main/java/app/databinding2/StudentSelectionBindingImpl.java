/*
 * Binds a student selection card to TestimonialCardBinding from an 8-element mapBindings array
 * whose slot 0 is the MaterialCardView root. The super call reorders the slots as 6, 1, 0, 2, 4,
 * 3, 5, 7. So the view with id inverted_commans_iv comes first as an ImageView, selections_cl
 * second as a ConstraintLayout and the card third, which the base keeps as cardRoot. The
 * constructor then clears the card's tag, records this binding on the root and marks it dirty, and
 * executeBindings only clears that flag.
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

public class StudentSelectionBindingImpl extends TestimonialCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;
    public StudentSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StudentSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ConstraintLayout) bindings[1], (MaterialCardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);
        // cardRoot is the base field filled from slot 0 by the super call, so its tag is cleared
        // before setRootTag runs.
        this.cardRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.selections_cl, 1);
        sViewsWithIds.put(R.id.student_iv, 2);
        sViewsWithIds.put(R.id.student_profile_photo_iv, 3);
        sViewsWithIds.put(R.id.student_name_tv, 4);
        sViewsWithIds.put(R.id.student_ranking_tv, 5);
        sViewsWithIds.put(R.id.inverted_commans_iv, 6);
        sViewsWithIds.put(R.id.student_testimonial_tv, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
