/*
 * Binds an eight-view layout to the fields of StoryBinding without binding data. The layout has a
 * ConstraintLayout root, further ConstraintLayouts, two images, a title text, a
 * NestedScrollableHost and a PeltedorView. mapBindings fills slots 1 to 7 from the id table and
 * slot 0 from the root's binding tag. The private constructor casts and passes the views in the
 * superclass's order, clears a tag, registers the binding on the root and calls invalidateAll.
 * executeBindings only clears that dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class PeltedorBindingImpl extends StoryBinding  {

    public PeltedorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 must equal one more than the largest slot number in sViewsWithIds, which is 7
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PeltedorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, the fourth argument is slot 0, the
        // root, and the sixth is slot 7, the peltedor_view view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.fentavio.peltedor.PeltedorView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tag left on contentCl, a StoryBinding field; setRootTag then stores this
        // binding on the root view.
        this.contentCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every bit starts set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_1, 1);
        sViewsWithIds.put(R.id.get_started_launcher, 2);
        sViewsWithIds.put(R.id.header_title_tv, 3);
        sViewsWithIds.put(R.id.up_down, 4);
        sViewsWithIds.put(R.id.super_peltedor, 5);
        sViewsWithIds.put(R.id.host, 6);
        sViewsWithIds.put(R.id.peltedor_view, 7);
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
