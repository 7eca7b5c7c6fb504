/*
 * Binds a card whose inner constraint layout embeds one progress-item layout, mapping fourteen
 * slots into the fields of ProgressCardBaseBinding and forwarding every rebind to that included
 * binding. The dirty-flag word is the only state here and is guarded by this object's lock.
 * executeBindings clears it before the include runs its own bindings. Variables and observable
 * field changes are not supported.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class CollectUpiBinding extends ProgressCardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the outer card, 1 is the constraint layout whose include fills slot
        // 2, and 3 to 13 are the views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"payment_partner_vertical_item"},
            new int[] {2},
            new int[] {R.layout.payment_partner_vertical_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.new_icon_tv, 4);
        sViewsWithIds.put(R.id.payment_medium_loader, 5);
        sViewsWithIds.put(R.id.recycler_inner, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.collect_upi_container, 8);
        sViewsWithIds.put(R.id.et_upi, 9);
        sViewsWithIds.put(R.id.btn_proceed, 10);
        sViewsWithIds.put(R.id.invalid_upi_tv, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.collect_upi_group, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CollectUpiBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // The slot count passed to mapBindings equals the IncludedLayouts size, because both
        // describe the same array.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }
    private CollectUpiBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Thirteen casts go to the superclass in its parameter order, skipping slot 1, which is
        // kept only as the private root layout below.
        super(component, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (payment.databinding.ProgressBindingBase) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.includeProgress);;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // processLayout gets the same tag reset as the inner root before setRootTag tags the
        // inflated root with this binding.
        this.processLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero; the included progress binding can
        // still report work of its own.
        if (includeProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 2L, bit 1 alone, then invalidates the include as well so both are rebuilt
                // on the next rebind.
                mDirtyFlags = 2L;
        }
        includeProgress.invalidateAll();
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
