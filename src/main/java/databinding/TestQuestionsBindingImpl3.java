/*
 * Binds fragment_asm_test_fixed_page_comp_questions_layout: seven id-bearing views plus three
 * included layouts, handed to ListScreenBindingBase in slot order 1 to 10. The three contained
 * bindings are registered with this one, and each pass follows them. invalidateAll dirties them,
 * hasPendingBindings asks them, and executeBindings runs them after clearing its own flag. No
 * variables exist, so the flags record only whether a rebind is owed.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;
import app.test.databinding.ListScreenBindingBase;
import app.test.databinding.ResultRowBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_asm_test_fixed_page_comp_questions_layout: the views of ListScreenBindingBase in its order, no variables.
 */
public class TestQuestionsBindingImpl3 extends ListScreenBindingBase {
    /**
     * Eleven slots: the root at 0 and ten children. setIncludes(0, ...) places the three include
     * tags directly under the root and fills slots 2, 7 and 9 with bindings of the listed layouts,
     * in matching array order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "item_fixed_comp_shimmer_loading"}, new int[] {2, 7, 9}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.item_fixed_comp_shimmer_loading});
        // The id-bearing views take the slots the includes leave free: 1, 3 to 6, 8 and 10.
        sViewsWithIds.put(R.id.header_divider, 1);
        sViewsWithIds.put(R.id.primary_list, 3);
        sViewsWithIds.put(R.id.secondary_list, 4);
        sViewsWithIds.put(R.id.chip_scroll, 5);
        sViewsWithIds.put(R.id.chips_layout, 6);
        sViewsWithIds.put(R.id.back_image, 8);
        sViewsWithIds.put(R.id.retry_button, 10);
    }

    private long mDirtyFlags = -1L;

    public TestQuestionsBindingImpl3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TestQuestionsBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (EmptyStateBinding) bindings[2],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[4],
                (HorizontalScrollView) bindings[5],
                (LinearLayout) bindings[6],
                (RetryLayoutBinding) bindings[7],
                (ImageView) bindings[8],
                (ResultRowBaseBinding) bindings[9],
                (MaterialButton) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Registering each contained binding links it to this one, so a rebind it requests is
        // forwarded to this binding instead of running on its own.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.emptyBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flag first, under the lock. The contained bindings are then asked
            // outside the lock, and the first one with work pending ends the check with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each contained binding now, in the same header, footer, empty order that
        // invalidateAll uses.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(emptyBinding);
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
