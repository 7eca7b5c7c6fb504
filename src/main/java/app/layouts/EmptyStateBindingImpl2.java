/*
 * Binds the empty-result layout. The public constructor has the data binding library gather the
 * root and four id-tagged views into an array. The private constructor gives those views to
 * EmptyStateBinding2 and keeps the root in mRoot. Because the layout has no variables or observed
 * fields, executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class EmptyStateBindingImpl2 extends EmptyStateBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids take slots 1 to 4, and slot 0 is reserved for the root, which gives the
        // size of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_ques_iv, 1);
        sViewsWithIds.put(R.id.no_result_found_tv, 2);
        sViewsWithIds.put(R.id.no_ques_explanation_tv, 3);
        sViewsWithIds.put(R.id.apply_filters, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * All bits are set at the start, so a pending rebind is reported until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass, because no expressions exist to
            // evaluate.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that invalidateAll and executeBindings also hold, so the
            // flags are read consistently across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, and it schedules executeBindings instead of
        // running it immediately.
        requestRebind();
    }


    private EmptyStateBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Slots 4, 3, 1 and 2 become the button, explanation, icon and title, following the id
        // table and the parent's parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The parent has no root field for this layout, so the root is kept here privately. Its
        // tag is cleared before setRootTag links this binding to the root.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed up is 0, so no change can
        // trigger a rebind.
        return false;
    }
}
