/*
 * Builds the certificate card binding from an inflated view tree. The static table gives each view
 * id a slot, mapBindings fills a nine-slot array from the root, and the private constructor casts
 * each slot into the base class fields. The layout has no variables, so setVariable and
 * onFieldChange always return false. executeBindings does nothing except clear the dirty flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_course.R;

public class CertificateCardsBindingImpl extends CertificateCardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is kept for the root and the ids take slots 1 to 8, so mapBindings is asked for 9
     * slots. Adding an id means raising that count too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a pending binding is reported until the first pass. The
     * constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.first_divider, 1);
        sViewsWithIds.put(R.id.second_divider, 2);
        sViewsWithIds.put(R.id.industry_level_cv, 3);
        sViewsWithIds.put(R.id.ind_level_iv, 4);
        sViewsWithIds.put(R.id.practical_ass_cv, 5);
        sViewsWithIds.put(R.id.practical_ass_iv, 6);
        sViewsWithIds.put(R.id.completion_certi_cv, 7);
        sViewsWithIds.put(R.id.completion_certi_iv, 8);
    }

    public CertificateCardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flag, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than OR-ing it in, because this layout has only one state to mark
            // dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CertificateCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast by its table index. For example, completion_certi_cv was put at 7, so
        // bindings[7] becomes completionCertiCv. If an index in the static table changes, the
        // matching cast here must change with it.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[7], (ImageView) bindings[8], (View) bindings[1], (ImageView) bindings[4], (MaterialCardView) bindings[3], (MaterialCardView) bindings[5], (ImageView) bindings[6], (View) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
