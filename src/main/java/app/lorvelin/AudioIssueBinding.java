/*
 * Concrete binding for the radio-button layout. mapBindings fills a two-slot array, with the root
 * constraint layout in slot 0 and the button found by id in slot 1. The private constructor passes
 * both to the base class. With no variables, executeBindings only clears the dirty flag that
 * invalidateAll raises.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class AudioIssueBinding extends AudioIssueBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * Non-zero from the start, so hasPendingBindings stays true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.audio_issue_cb, 1);
    }

    public AudioIssueBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and the id-mapped button at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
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

    private AudioIssueBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The root at slot 0 becomes the base class's rootLayout, so the next line clears its tag
        // through that field.
        super(bindingComponent, view, 0, (RadioButton) boundViews[1], (ConstraintLayout) boundViews[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first rebind; there are no views to set, only the flag to reset.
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
