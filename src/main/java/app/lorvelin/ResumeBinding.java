/*
 * Binds the resume layout. Six views are looked up by id into slots 1 to 6 of a seven-slot array,
 * with the outer ConstraintLayout root at slot 0. The private constructor reorders those slots to
 * fit the base class's parameters and keeps the root privately. The layout declares no variables,
 * so a rebind only resets the dirty flag.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.tb_super.R;

public class ResumeBinding extends ResumeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * Non-zero until the first executeBindings, so a new binding reports pending work.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0, the outer root; separate from resumeLayout, which is slot 1.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.resume_layout, 1);
        sparseIntArray.put(R.id.entity_logo, 2);
        sparseIntArray.put(R.id.module_name_tv, 3);
        sparseIntArray.put(R.id.section_name, 4);
        sparseIntArray.put(R.id.module_details, 5);
        sparseIntArray.put(R.id.resume_cta, 6);
    }

    public ResumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0 and the six id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ResumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // For example, the logo comes from slot 2, module details from slot 5 and the button from
        // slot 6. A wrong index here throws ClassCastException when the types differ, or binds the
        // wrong TextView when both are text views.
        super(bindingComponent, view, 0, (ImageView) boundViews[2], (TextView) boundViews[5], (TextView) boundViews[3], (MaterialButton) boundViews[6], (ConstraintLayout) boundViews[1], (TextView) boundViews[4]);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's layout tag before setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
