/*
 * Binds a layout that shows a main and a sub message, with a ConstraintLayout root. It passes both
 * TextViews to AbstractTitleSubtitleBinding and keeps the root privately. It accepts no variables
 * and observes no fields. Its dirty flag is set by invalidateAll, read by hasPendingBindings and
 * zeroed by executeBindings.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.study_module.R;

public class NoDataAvailableBinding extends AbstractTitleSubtitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The main text goes to slot 1 and the sub text to slot 2, which are the positions the
        // constructor reads.
        viewsWithIds.put(R.id.no_data_available_main_tv, 1);
        viewsWithIds.put(R.id.no_data_available_sub_tv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NoDataAvailableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private NoDataAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed fields matches onFieldChange, which reacts to none. The arguments
        // go in slot order: main text, then sub text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag mapBindings relied on is cleared first; setRootTag then ties this binding to the
        // root view, so the view can lead back to its binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag value 0x1, or 1. executeBindings has no expressions to apply, so clearing
                // the flag is the only work a rebind does.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
