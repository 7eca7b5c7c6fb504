/*
 * Binds the course card layout. mapBindings fills a ten-slot array with the root MaterialCardView
 * in slot 0 and nine id-mapped views in slots 1 to 9, and the private constructor casts them and
 * hands them to CourseCardBinding. The root is kept privately as card. No variables or fields are
 * observed, so invalidateAll, requestRebind and executeBindings only set and clear one dirty bit.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.R;

public class CourseCardBindingImpl extends CourseCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The slot numbers set here decide where each view lands in the array, and the constructor
        // below must read the same numbers.
        viewsWithIds.put(R.id.cardView2, 1);
        viewsWithIds.put(R.id.course_logo_iv, 2);
        viewsWithIds.put(R.id.course_name_tv, 3);
        viewsWithIds.put(R.id.percent_complete_tv, 4);
        viewsWithIds.put(R.id.progress_bar_pb, 5);
        viewsWithIds.put(R.id.suggested_activities_cl, 6);
        viewsWithIds.put(R.id.moduleRoot, 7);
        viewsWithIds.put(R.id.course_cta_tv, 8);
        viewsWithIds.put(R.id.course_expiry, 9);
    }
    // views
    private final MaterialCardView card;

    public CourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are read out of order: for
        // example, courseCtaText comes from slot 8 and courseLogo from slot 2.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[5]
            , (ConstraintLayout) bindings[6]
            );
        // Slot 0 is the root, a MaterialCardView that is separate from the inner CardView in slot
        // 1, which becomes the public cardView field.
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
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

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
