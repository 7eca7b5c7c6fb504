/*
 * Binds a layout with no variables to a divider, a tick image and a text view under a
 * constraint-layout root. The public constructor has mapBindings fill a four-slot array from
 * VIEW_IDS, and the private constructor passes every slot, root included, to the superclass. A
 * dirty flag guarded by this object's lock marks whether a rebind is pending.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LanguageInfoItemBinding extends ConstraintCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 3; slot 0 is the root, so mapBindings gets a size of 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.divider, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tick_iv, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.lang_info, 3);
    }

    private long dirtyFlags;

    public LanguageInfoItemBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, resetting the flag completes the rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings returns true because the
        // flag is 1.
        requestRebind();
    }

    private LanguageInfoItemBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // The text at slot 3 is passed before the image at slot 2, following the superclass
        // parameter order rather than slot order.
        super(bindingComponent, componentRoot, 0, (ConstraintLayout)bindings[0], (View)bindings[1], (TextView)bindings[3], (ImageView)bindings[2]);
        // Replaced with 1 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        // rootView is a superclass field; its plain tag is cleared before setRootTag links this
        // binding to the root.
        this.rootView.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the binding never becomes dirty through this path.
        return false;
    }
}
