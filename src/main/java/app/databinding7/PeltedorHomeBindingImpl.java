/*
 * Binds the Peltedor home layout to PeltedorHomeBinding. mapBindings fills an eight-slot array,
 * with the root at slot 0 and seven id-mapped views at slots 1 to 7. The private constructor casts
 * each slot into the base constructor's order and keeps no private root field; the root is reached
 * through rootLayout. The dirty flag is the only mutable state.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;
import com.dornerio.tbapp.base_tb_super.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public class PeltedorHomeBindingImpl extends PeltedorHomeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // The super_peltedor id fills slot 5, which becomes the superPeltedorLayout field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.root_1, 1);
        viewsWithIds.put(R.id.get_started_launcher, 2);
        viewsWithIds.put(R.id.header_title_tv, 3);
        viewsWithIds.put(R.id.up_down, 4);
        viewsWithIds.put(R.id.super_peltedor, 5);
        viewsWithIds.put(R.id.host, 6);
        viewsWithIds.put(R.id.peltedor_view, 7);
    }
    private long dirtyFlags = -1L;

    public PeltedorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private PeltedorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's order; for example, host comes from slot 6 and
        // upDown from slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (NestedScrollableHost) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (PeltedorView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[4]
            );
        // rootLayout holds slot 0, so this clears the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1, which hasPendingBindings reports as pending; requestRebind then
            // schedules executeBindings, which sets it back to 0.
            dirtyFlags = 0x1L;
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
