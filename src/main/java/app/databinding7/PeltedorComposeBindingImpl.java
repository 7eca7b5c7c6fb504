/*
 * Binds a layout with a LinearLayout root holding a ComposeView and a PeltedorView. The
 * one-argument constructor maps three slots by id, and the private one hands slots 1 and 2 to
 * PeltedorComposeBinding and keeps the root privately. The dirty-flag methods record a pending
 * rebind, which executeBindings simply clears.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;
import com.dornerio.tbapp.base_tb_super.R;

public class PeltedorComposeBindingImpl extends PeltedorComposeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // These id names mix styles (camelCase composeView and snake_case peltedor_view); each must
        // match the id exactly as written in the layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.composeView, 1);
        viewsWithIds.put(R.id.peltedor_view, 2);
    }
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PeltedorComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout root at 0, then the two ids in the order listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private PeltedorComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            , (PeltedorView) bindings[2]
            );
        // A root that is not a LinearLayout fails this cast.
        this.rootLayout = (LinearLayout) bindings[0];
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
