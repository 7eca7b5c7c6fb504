/*
 * Maps a top-recruiter row into four slots. It keeps the root container itself and passes two text
 * views and an image view to its parent. No variables exist, so invalidateAll sets the dirty flag
 * and requests a rebind, and executeBindings only clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class TopRecruiterBinding extends TwoLabelBaseBinding  {

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 gets no entry here; it is the root, cast to ConstraintLayout after the super
        // call.
        sViewsWithIds.put(R.id.top_rec_tv, 1);
        // Slots 1, 2 and 3 feed the super call in that order: title, description as subtitle, icon.
        sViewsWithIds.put(R.id.descriptionTv, 2);
        sViewsWithIds.put(R.id.top_recruiter_iv, 3);
    }

    public TopRecruiterBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 4 is one more than the highest index, 3, registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopRecruiterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the -1 start value, so hasPendingBindings returns true until the
                // first pass runs.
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
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
