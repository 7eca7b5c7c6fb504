/*
 * Binds a section header layout with a live tag view, a title and a view-all text under a root
 * ConstraintLayout, passing the three views to LabelBaseBinding. The public constructor has the
 * data binding library collect the views into an array by id, and the private constructor casts
 * them and keeps the root in mRoot. Nothing is bound to data, so the other methods only manage a
 * dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class SectionHeaderBindingImpl extends LabelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three ids take slots 1 to 3, and slot 0 is the root, which is why mapBindings
        // receives 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_live_tag, 1);
        sViewsWithIds.put(R.id.section_title_tv, 2);
        sViewsWithIds.put(R.id.view_all_tv, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * All bits are set initially, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass just resets the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers take, so the result reflects the latest update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and 2 is used here. hasPendingBindings
                // only compares against 0.
                mDirtyFlags = 2L;
        }
        // Asks the library to schedule executeBindings once the flag is set.
        requestRebind();
    }


    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                     @NonNull Object[] bindings) {
        // Slot 1 is passed as a plain View, slot 2 is cast to a TextView and slot 3 to an
        // AppCompatTextView, matching the id table above.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // The root is kept privately because the parent takes no root argument. Its tag is cleared
        // before setRootTag registers this binding on the root.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }
}
