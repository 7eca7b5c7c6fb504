/*
 * Builds a WebBinding from one web view and two included layouts, each with its own child binding.
 * The include table makes mapBindings put the child bindings in slots 2 and 3, and the constructor
 * registers them as contained. invalidateAll, hasPendingBindings and executeBindings each forward
 * to both children, so the parent and its children are dirtied, checked and rebound together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.layouts.RetryLayoutBinding;
import app.test.databinding.ResultDetailsBinding;
import app.test.databinding.WebBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_asm_test_instructions: the views of WebBinding in its order, no variables.
 */
public class InstructionsBindingImpl extends WebBinding {
    /**
     * Sized to the four binding slots; setIncludes on index 0 places both includes directly under
     * the root in slots 2 and 3, leaving slot 1 for the web view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"empty_state_no_network", "item_test_instructions_shimmer_loading"}, new int[] {2, 3}, new int[] {R.layout.empty_state_no_network, R.layout.item_test_instructions_shimmer_loading});
        sViewsWithIds.put(R.id.web_view, 1);
    }

    private long mDirtyFlags = -1L;

    public InstructionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (WebView) bindings[1],
                (RetryLayoutBinding) bindings[2],
                (ResultDetailsBinding) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Registering the children as contained links them to this binding as their parent, so
        // they are rebound as part of it.
        setContainedBinding(this.errorStateBinding);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Children are invalidated before requestRebind so that the one scheduled pass finds them
        // dirty too.
        errorStateBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent whose own flag is clear still has pending work if either child is dirty.
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to write; running the children here is what
        // refreshes the included layouts.
        executeBindingsOn(errorStateBinding);
        executeBindingsOn(toolbarBinding);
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
