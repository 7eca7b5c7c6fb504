/*
 * Binds a notes panel layout into ListFooterBinding's fields: a TitleIconBinding for the included
 * video_page_no_notes_state layout, a RecyclerView and a plain view. mapBindings fills four slots,
 * and the private constructor casts them, registers headerBinding as contained and requests the
 * first bind. After that, the flag methods handle this binding's own flag before forwarding to
 * headerBinding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TormeLixBinding2 extends ListFooterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Four slots: the root at 0, the video_page_notes_locked_item view at 1, the include
        // binding at 2 and notes_rv at 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(
                0
                , new String[] {"video_page_no_notes_state"}
                , new int[] {2}
                , new int[] {R.layout.video_page_no_notes_state});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.video_page_notes_locked_item, 1);
        VIEW_IDS.put(R.id.notes_rv, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TormeLixBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the include has work to run.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks this binding dirty; the include is invalidated as well.
                mDirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    private TormeLixBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is passed as the local field count. Slot 2 goes first as the TitleIconBinding, then
        // the RecyclerView at slot 3 and the view at slot 1.
        super(bindingComponent, root, 1
            , (TitleIconBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links headerBinding's rebind requests to this binding before the first invalidateAll.
        setContainedBinding(headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
