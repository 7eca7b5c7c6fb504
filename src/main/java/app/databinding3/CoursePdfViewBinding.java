/*
 * Concrete binding for the course PDF layout with no variables. The public constructor maps an
 * eight-slot view array that includes three nested layouts. The private constructor casts those
 * slots into the base fields and registers the nested bindings as children. The parent's dirty
 * flag and the three children's pending states are checked together. Invalidating or executing
 * this binding cascades to the toolbar, buy and enroll bindings in that fixed order.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.R;

import app.layouts.BuyCourseBaseBinding;
import app.layouts.EnrollButtonsBindingBase;
import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

public class CoursePdfViewBinding extends CoursePdfBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight entries, one per binding slot. Slot 0 includes the toolbar layout into slot 2, and
        // slot 1 includes the buy and enroll layouts into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{2}, new int[]{R.layout.toolbar_default});
        sIncludes.setIncludes(1, new String[]{"course_selling_buy_course_item",
                        "course_selling_enroll_now_item"}, new int[]{3, 4},
                new int[]{com.dornerio.tbapp.ui.R.layout.course_selling_buy_course_item,
                        com.dornerio.tbapp.ui.R.layout.course_selling_enroll_now_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.newPdfViewerFL, 6);
        sViewsWithIds.put(R.id.go_to_course_btn, 7);
    }

    private long mDirtyFlags = -1;

    public CoursePdfViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes,
                        sViewsWithIds));
    }

    private CoursePdfViewBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 3 is the local field count handed to ViewDataBinding; slot 0, the root view, becomes
        // pdfContainer, and slot 1 becomes root.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[1]
                , (BuyCourseBaseBinding) bindings[3]
                , (EnrollButtonsBindingBase) bindings[4]
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (VerticalPdfViewPager) bindings[5]
                , (ToolbarActivityBinding) bindings[2]
        );
        this.root.setTag(null);
        // Registers each nested binding as a child of this one before the first invalidateAll
        // cascades into them.
        setContainedBinding(this.buyCourseItem);
        setContainedBinding(this.enrollNowItem);
        this.pdfContainer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Each child is asked to run its own pending bindings after the parent flag is cleared,
        // whether or not the parent was dirty.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.buyCourseItem);
        executeBindingsOn(this.enrollNowItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: with the parent flag at 0 and only enrollNowItem pending, the first two child
        // checks fail and the third returns true.
        if(this.toolbar.hasPendingBindings()) {
            return true;
        }
        if(this.buyCourseItem.hasPendingBindings()) {
            return true;
        }
        if(this.enrollNowItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is nonzero, so hasPendingBindings reports true until the next executeBindings; the
            // children are invalidated first, then one rebind is requested.
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        this.buyCourseItem.invalidateAll();
        this.enrollNowItem.invalidateAll();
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
