/*
 * Binds the year list layout. The public constructor has the data binding library gather the root
 * and six id-tagged views into an array. The private constructor casts each slot for
 * YearListBinding2 and keeps the root in mRoot. Because the layout declares no variables or
 * expressions, the other methods only keep a dirty flag that is set by invalidateAll and cleared
 * by executeBindings.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class YearListBindingImpl extends YearListBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The six ids take slots 1 to 6, and slot 0 is the root, which is why mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.progress_bar, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.year_TV, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.show_hide_icon, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.year_sublist_RV, 4);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.loadMore_TV, 5);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.view_more_group, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Every bit is set initially, so a rebind is reported as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public YearListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so the pass consists of clearing the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that the writers also take, so the value seen is up to date.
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
        // Called after the lock is released, and it schedules executeBindings through the library.
        requestRebind();
    }


    private YearListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        // Slots 5, 1, 3, 6, 4 and 2 go to the load-more text, the progress bar, the icon, the
        // group, the list and the year text in the parent's parameter order. The slot numbers must
        // stay in step with the id table above.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ProgressBar) bindings[1]
            , (ImageView) bindings[3]
            , (Group) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        // The root is kept here because the parent takes no root argument. Its tag is cleared
        // before setRootTag ties this binding to the root view.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }
}
