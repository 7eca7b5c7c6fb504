/*
 * Binds a two-view layout, a LinearLayout root in slot 0 and an ImageView in slot 1, on top of
 * StyleableLinearBinding, and holds a StyleableViewModel. setViewModel stores the model without
 * marking anything dirty. executeBindings only clears the flags, so nothing here ever writes to
 * the views.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel;

public class StyleableItemBindingImpl extends StyleableLinearBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ImageView is found by id. Slot 0 is the root LinearLayout, found by tag.
        sViewsWithIds.put(R.id.styleable_iv, 1);
    }

    public StyleableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and R.id.styleable_iv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StyleableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // The root was found by its layout tag, which is cleared now that mapping is done.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit this class sets. It keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(StyleableViewModel ViewModel) {
        // Only stored. No dirty bit is set and no rebind is requested, so a new model changes
        // nothing on screen by itself.
        this.mViewModel = ViewModel;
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
        // BR.viewModel is the only accepted id. A value of another type throws ClassCastException,
        // and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((StyleableViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
