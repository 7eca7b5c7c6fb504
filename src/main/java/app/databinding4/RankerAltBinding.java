/*
 * Binds one ranker layout: it maps the root and five views into a 6-slot array and hands them to
 * RankerBaseBinding. Its slot table and constructor mirror RankerBinding's, so either class can be
 * used through the base type. With no variables, executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaltetia.liveclasspolling.R;

public class RankerAltBinding extends RankerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; tvRank takes 1 and tvTimeTaken takes 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRank, 1);
        sViewsWithIds.put(R.id.ivRanker, 2);
        sViewsWithIds.put(R.id.tvRanker, 3);
        sViewsWithIds.put(R.id.tvCorrectQsnts, 4);
        sViewsWithIds.put(R.id.tvTimeTaken, 5);
    }

    private long mDirtyFlags = -1L;

    public RankerAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RankerAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in base order: ivRanker from slot 2, rootLayout from 0, then
        // tvCorrectQsnts from 4.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // rootLayout is the root view, so this clears the root's tag before setRootTag links the
        // binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
