/*
 * Concrete binding for an error layout with no variables: it maps three slots, hands the button
 * and the text view to the ActionButtonBinding base and keeps the root ConstraintLayout. The dirty
 * flag only tracks whether the first empty pass has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.R;

public class PlayerErrorBinding extends ActionButtonBinding {
    
    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Slot 1 is the text and slot 2 the button; slot 0, the root, is absent from this table
        // and is found through its tag.
        viewsWithIds.put(R.id.somethingwentwrong, 1);
        viewsWithIds.put(R.id.retryPlayerBtn, 2);
    }
    // views
    private final ConstraintLayout rootLayout;
    
    /**
     * All bits set at start, so a pass is pending until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;
    
    public PlayerErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeLayouts, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private PlayerErrorBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The base takes the button before the text, the reverse of slot order.
        super(bindingComponent, root, 0
                , (MaterialButton) objs[2]
                , (TextView) objs[1]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no variables, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
