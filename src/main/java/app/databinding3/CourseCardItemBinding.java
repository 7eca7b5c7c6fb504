/*
 * Concrete binding for a course card item layout with no variables. The public constructor walks
 * the inflated view tree into a seven-slot array, and the private one casts those slots into the
 * superclass's view fields. The dirty flag only records whether a rebind has run. executeBindings
 * clears the flag and sets nothing, so once the views are mapped, callers must set all content
 * through the fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class CourseCardItemBinding extends MaterialCardItemBinding {

    /**
     * There are no included layouts, so mapping needs only the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here and holds
        // the root layout cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_iv_container, 1);
        sViewsWithIds.put(R.id.course_iv, 2);
        sViewsWithIds.put(R.id.course_name_tv, 3);
        sViewsWithIds.put(R.id.iv_timer, 4);
        sViewsWithIds.put(R.id.course_start_date_tv, 5);
        sViewsWithIds.put(R.id.border, 6);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Starts at -1 so the binding is already pending before the constructor's invalidateAll; any
     * nonzero value means work is pending.
     */
    private long mDirtyFlags = -1;

    public CourseCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes,
                        sViewsWithIds));
    }

    private CourseCardItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots are passed by position to the superclass constructor, with nulls where this layout
        // has no such view; a slot whose view type does not match its cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , null
                , (ImageView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , null
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
            // Set to 1, a nonzero value, so hasPendingBindings returns true until executeBindings
            // resets the flag to 0.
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
