/*
 * Ties the question navigation layout's list, action button and three included layouts to one
 * binding that has nothing to bind of its own, so its dirty flag only records that a pass is due.
 * Each of invalidateAll, hasPendingBindings and executeBindings is passed on to the included
 * bindings header, footer and emptyState, so they refresh together with this binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.test.databinding.ListButtonBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_test_question_navigation: the views of ListButtonBaseBinding in its order, no variables.
 */
public class AsmNavBindingImpl extends ListButtonBaseBinding {
    /**
     * Sized 6, the binding count: root 0, list 1, the three includes 2 to 4 and action_button 5.
     * The includes are declared on the root, index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "progress_bar"}, new int[] {2, 3, 4}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.progress_bar});
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    private long mDirtyFlags = -1L;

    public AsmNavBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the six slots by those indexes, and the
        // private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AsmNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (EmptyStateBinding) bindings[2],
                (RetryLayoutBinding) bindings[3],
                (ProgressBinding) bindings[4],
                (MaterialButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Registering the included bindings as contained bindings routes any rebind they request
        // through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(footer);
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
