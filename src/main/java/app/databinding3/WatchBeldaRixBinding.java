/*
 * Concrete data binding for a layout built on ComposeTitleBinding, with a root ConstraintLayout,
 * three text views and a ComposeView. mapBindings fills a five-slot array: the root comes from its
 * binding tag, and the other four views are found by id. The layout has no includes, variables or
 * observed fields, so invalidateAll only sets one dirty bit and executeBindings only clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

@SuppressWarnings("unchecked")
public class WatchBeldaRixBinding extends ComposeTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four id lookups fill slots 1 to 4. Slot 0, taken by the ConstraintLayout, is reached
        // through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watch_tv, 1);
        sViewsWithIds.put(R.id.free_tv, 2);
        sViewsWithIds.put(R.id.lessons_tv, 3);
        sViewsWithIds.put(R.id.compose_view, 4);
    }
    private long mDirtyFlags = -1L;

    public WatchBeldaRixBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WatchBeldaRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so the invalidate-all bit is 0x1.
        super(bindingComponent, root, 0
                , (androidx.compose.ui.platform.ComposeView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        // this.root is the inherited view field, not the root parameter that is passed to
        // setRootTag on the next line.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every variable id is rejected, because this layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
