/*
 * Binds the toolbar layout. The public constructor has the data binding library collect the root
 * and four id-tagged views into an array, and the private constructor hands them to
 * ToolbarSearchBinding and keeps the root in mRoot. The layout has no variables or observed
 * fields, so executeBindings only clears the dirty flags that invalidateAll sets before it
 * schedules a rebind.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ToolbarSearchBindingImpl extends ToolbarSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids take slots 1 to 4, and slot 0 is the root, which gives the count of 5
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.back_arrow_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.title_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.action_search, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.lang_ic, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ToolbarSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so the pass just clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writes, so a flag set on another thread is seen.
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
        // Runs after the lock is released and asks the library to schedule executeBindings.
        requestRebind();
    }


    private ToolbarSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                     @NonNull Object[] bindings) {
        // Slots 3, 1, 4 and 2 become the SearchView, the back arrow, the language icon and the
        // title, following the id table. A mismatch would throw a ClassCastException or pass the
        // wrong views.
        super(bindingComponent, root, 0
            , (SearchView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        // The parent has no root field, so the root is held privately here. Its tag is cleared
        // before setRootTag links this binding to the root.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is watched and no change requests a rebind.
        return false;
    }
}
