/*
 * Binds a course card layout whose seven views, the root card included, are found once by
 * mapBindings and handed to the base class as typed fields. No layout variables exist, so
 * setVariable rejects every id and executeBindings only clears the dirty flag; a rebind touches no
 * view. The constructor works in order: views are mapped, the root is tagged with this binding,
 * then invalidateAll schedules the first pass.
 */
package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.select.R;

public class CourseCardBinding2 extends ItemCardBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root and needs
     * no entry, so the ids take slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.course_logo_cv, 1);
        sViewsWithIds.put(R.id.course_logo_iv, 2);
        sViewsWithIds.put(R.id.courseLabelTv, 3);
        sViewsWithIds.put(R.id.course_title_tv, 4);
        sViewsWithIds.put(R.id.course_sub_heading_tv, 5);
        sViewsWithIds.put(R.id.enroll_over_tv, 6);
    }
    private long mDirtyFlags = -1L;
    public CourseCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six id slots, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CourseCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        // Removes the layout's binding tag from the root card once it has been mapped.
        this.cardView.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x1L;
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
