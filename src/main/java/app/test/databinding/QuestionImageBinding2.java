/*
 * Binds a layout made of a ConstraintLayout root and one image view with an id to IconBaseBinding.
 * mapBindings fills two slots, the root at 0 and the image at 1, and the private constructor casts
 * slot 1 for the base class. No variables or fields are bound, so executeBindings just clears the
 * dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class QuestionImageBinding2 extends IconBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as all ones, keeping a bind pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // One id in slot 1, hence the slot count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.question_iv, 1);
    }

    public QuestionImageBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private QuestionImageBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (android.widget.ImageView) bindings[1]
        );
        // The root stays private here; its mapping tag is dropped, and setRootTag then attaches
        // this binding to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction by scheduling the first bind pass.
        invalidateAll();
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
