/*
 * Binds a course list item. mapBindings walks the root into 13 slots, places the included divider
 * layout's binding at slot 2 and puts the id-mapped views at slots 3 to 12. The private
 * constructor then passes them to CourseCardBindingBase in that class's parameter order. The
 * divider binding is registered as contained, so invalidateAll, hasPendingBindings and
 * executeBindings each reach it after handling this binding's own flags. No variables are accepted
 * and no field changes are observed, so a rebind only clears flags and runs the divider's pending
 * bindings.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CourseItemBinding extends CourseCardBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 slots are: the root at 0, the inner layout at 1, the divider include at 2 and ten
        // id-mapped views at 3 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The divider layout is included inside the view at slot 1, and slot 2 holds that layout's
        // binding rather than a view.
        sIncludes.setIncludes(1,
                new String[] {"divider_horizontal"},
                new int[] {2},
                new int[] {com.dornerio.tbapp.ui.R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.course_logo_cv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.courseLogoIV, 4);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.language, 5);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.courseTitleTV, 6);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.featuresTV, 7);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.teacherNameTv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.language_info_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.percent_tv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.progressPb, 11);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.composeView, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout courseLayout;

    public CourseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CourseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one local field, for the included divider binding. Arguments follow the
        // base constructor's order, not the slot numbers: slot 12 (composeView) comes first and
        // slot 8 (teacherNameTv) comes last.
        super(bindingComponent, root, 1
                , (androidx.compose.ui.platform.ComposeView) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (app.layouts.SingleViewBinding) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.TextView) bindings[8]
                );
        // Registers the divider binding with this one, so its rebind requests go through this
        // parent.
        setContainedBinding(this.singleViewBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.courseLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.courseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one local field occupies bit 0, so the rebind-all bit is bit 1, value 0x2.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so hasPendingBindings stays true until the divider has
        // also been rebound.
        singleViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (singleViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The divider's bindings run only after this binding's own flags have been cleared.
        executeBindingsOn(singleViewBinding);
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
