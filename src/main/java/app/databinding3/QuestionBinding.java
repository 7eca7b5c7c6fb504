/*
 * Maps a four-slot row into TextPairImageBinding. Slot 0 is a ConstraintLayout root kept in a
 * private field, and slots 1 to 3 are the two TextViews and the ImageView listed by id. No
 * variables or includes exist, so rebinding only sets and clears one dirty flag.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionBinding extends TextPairImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's value is its index in the slot array; the public constructor passes 4 because
        // slots run from 0 to 3.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.question_number_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.question_desc_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.save_button, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to follow the superclass parameter order. Both are
        // TextViews, so swapping these casts would raise no error and would silently put each view
        // in the other's field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The inflation tag on the root is cleared before setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value means a rebind is pending. invalidateAll sets 0x1 and executeBindings
     * resets the value to 0.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it, so repeated calls before the
        // next frame lead to one executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
