/*
 * Binds a card layout that embeds one form-input layout. The static tables tell mapBindings which
 * of six slots each view fills, and the private constructor casts those slots into the base
 * fields. The overrides keep a dirty-flag word in step with the included binding. No variables or
 * observable fields exist, so a rebind only clears the flags and runs the include's pending
 * bindings.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class AtmCardBinding extends AtmCardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose layout declares the include that fills slot 1; slots 2 to 5
        // are the views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_atm_card"},
            new int[] {1},
            new int[] {R.layout.layout_atm_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow_iv, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AtmCardBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    private AtmCardBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Each slot cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
        super(component, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (payment.databinding.FormInputBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of the include before invalidateAll marks both of them
        // dirty.
        setContainedBinding(this.atmCardInclude);;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The include keeps its own flags, so its pending bindings run here rather than through
        // this binding's word.
        ViewDataBinding.executeBindingsOn(atmCardInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (atmCardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L sets only bit 1; any nonzero value keeps hasPendingBindings true until
                // executeBindings writes zero.
                mDirtyFlags = 2L;
        }
        atmCardInclude.invalidateAll();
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
