/*
 * Builds this binding and keeps an included child binding in step with it. The static tables give
 * ten view ids slots 1 and 3 to 11 and reserve slot 2 for the included layout, mapBindings fills a
 * 12-slot array, and the constructor casts each slot into the parent's fields. invalidateAll,
 * hasPendingBindings and executeBindings each go on to speedIndicatorLayout after handling this
 * binding's own flag, so the child is invalidated, queried and executed together with the parent.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class PdfAttemptsBindingImpl extends PdfAttemptsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 12 slots that mapBindings is asked for. The include is recorded under
        // slot 0, the root layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The speed indicator layout is bound as a child binding at index 2.
        sIncludes.setIncludes(0, new String[] {"speed_indicator_bottom_layout"}, new int[] {2}, new int[] {R.layout.speed_indicator_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include9, 1);
        sViewsWithIds.put(R.id.viewPdfCTA_attempts_chips_parent_cl, 3);
        sViewsWithIds.put(R.id.viewPdfCTA, 4);
        sViewsWithIds.put(R.id.pdfImage, 5);
        sViewsWithIds.put(R.id.attempts_chips_host_view, 6);
        sViewsWithIds.put(R.id.attempts_chips_rv, 7);
        sViewsWithIds.put(R.id.host_view, 8);
        sViewsWithIds.put(R.id.top_filter_rv, 9);
        sViewsWithIds.put(R.id.bottom_questions_rv, 10);
        sViewsWithIds.put(R.id.section_filter_btn, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PdfAttemptsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PdfAttemptsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, yet onFieldChange below still ignores every change. As
        // examples of the slot mapping, hostView takes slot 8 from R.id.host_view, and
        // speedIndicatorLayout takes slot 2, the child binding that mapBindings created for the
        // include.
        super(bindingComponent, root, 1
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (IconTextBaseBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches the child binding to this one. This must come after the super call, since
        // speedIndicatorLayout is only assigned there.
        setContainedBinding(speedIndicatorLayout);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
            // Invalidating the child here means a single invalidateAll call refreshes both
            // layouts.
            speedIndicatorLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the child alone is enough to report pending work for the whole
            // binding.
            if (speedIndicatorLayout.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flag has been
        // cleared.
        ViewDataBinding.executeBindingsOn(speedIndicatorLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
