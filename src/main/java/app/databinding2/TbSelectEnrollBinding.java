package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.ui.R;

/**
 * Binding for an enroll card that includes a skillSection layout, whose binding it executes and tracks
 * along with its own.
 */
public class TbSelectEnrollBinding extends ProjectCardBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 12, the same as the bindings array, one entry per slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // the skillSection layout is included at index 2 inside view 1
        sIncludes.setIncludes(1
            , new String[] {"divider_horizontal"}
            , new int[] {2}
            , new int[] {R.layout.divider_horizontal});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids live in another module's R class, while the included layout comes from the
        // imported ui module's R.
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.syllabus_co_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.enroll_now_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.quizzesCountTv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_logo_cv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.courseLogoIV, 7);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.startsInTv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.tb_select_iv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.courseTitleTV, 10);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.enroll_now_button, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;
    public TbSelectEnrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TbSelectEnrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed field for the included skillSection binding.
        super(bindingComponent, root, 1
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Button) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (app.layouts.SingleViewBinding) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[9]
        );
        // Registers the skillSection as a child so its lifecycle follows this binding.
        setContainedBinding(this.skillSection);
        // This layout is slot 1, not slot 0; it is the view that holds the include, while slot 0
        // becomes chipLayout.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        this.chipLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the skillSection's pending bindings after this binding's own flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.skillSection);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skillSection counts as pending work here too.
        if(skillSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // A full rebind also invalidates the skillSection so both are redrawn together.
        this.skillSection.invalidateAll();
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
