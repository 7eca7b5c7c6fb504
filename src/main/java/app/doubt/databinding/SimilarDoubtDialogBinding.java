/*
 * Concrete binding for the similar-doubt dialog that maps an inflated root into three slots: the
 * root layout in slot 0 from its tag, the text in slot 1 and the close icon in slot 2 by id. The
 * private constructor hands the icon and text to SimilarDoubtDialogBaseBinding, keeps the root
 * layout privately, clears its tag and invalidates once. With no variables or observables, a pass
 * only resets the dirty flag.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class SimilarDoubtDialogBinding extends SimilarDoubtDialogBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_similar, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    public SimilarDoubtDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value marks a pass as due until executeBindings clears it, and
            // requestRebind then schedules that pass.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private SimilarDoubtDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the icon before the text, so slot 2 is passed first.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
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
