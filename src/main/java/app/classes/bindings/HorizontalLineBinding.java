package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for a titled horizontal line; the root ConstraintLayout is kept privately.
 */
public class HorizontalLineBinding extends HorizontalLineBaseBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public HorizontalLineBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private HorizontalLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (View) bindings[1],
                (TextView) bindings[2]
        );

        // Slot 0 is always the root, which has no id entry.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.horizontal_line, 1);
        viewIds.put(R.id.tv_title, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the dirty flag is reset; nothing else is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks pending, then requests the rebind.
            dirtyFlags = 1;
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
