/*
 * Binds a quick-access item whose ConstraintLayout root holds an icon ImageView and a name
 * TextView, with no variables. Construction maps the views into a three-slot array and passes the
 * text view and image view to the superclass. It keeps the root in its own field and requests a
 * rebind; executeBindings just clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class QuickAccessBinding extends BaseQuickAccessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.quick_access_icon_iv, 1);
        sViewsWithIds.put(R.id.icon_name_tv, 2);
    }

    /**
     * Kept here because the superclass constructor does not take the root layout.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public QuickAccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private QuickAccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 2 (icon_name_tv) comes before slot 1 (quick_access_icon_iv) to match the
        // superclass's parameter order.
        super(bindingComponent, view, 0, (TextView) objects[2], (ImageView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change is never reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
