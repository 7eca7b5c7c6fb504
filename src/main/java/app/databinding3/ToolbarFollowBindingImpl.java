/*
 * Binds a five-slot layout to the fields of ToolbarScreenBinding. The Toolbar sits in slot 0, and
 * the ConstraintLayout in slot 1 holds an include of toolbar_mutiple_textviews. mapBindings puts
 * the include's binding object in slot 2, and the ImageView and Button found by id in slots 3 and
 * 4. The nested toolbarInclude follows this binding through every step: it is invalidated along
 * with it, runs its own pending bindings right after this one clears its flag, and makes
 * hasPendingBindings true whenever it has work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.ToolbarTitleBaseBinding;

import com.dornerio.tbapp.ui.R;

public class ToolbarFollowBindingImpl extends ToolbarScreenBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes names slot 1 as the view containing the include and slot 2 as where the
        // include's binding goes, inside five slots in total.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1
                , new String[]{"toolbar_mutiple_textviews"}
                , new int[]{2}
                , new int[]{R.layout.toolbar_mutiple_textviews});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.toolbar_navigation_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.followBtn, 4);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ToolbarFollowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (Toolbar) bindings[0]
                , (ImageView) bindings[3]
                , (ToolbarTitleBaseBinding) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        this.toolbar.setTag(null);
        // Marking toolbarInclude as contained forwards its rebind requests to this binding, so
        // both refresh in one pass.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings only checks for nonzero, so the 2 here acts like the 1 used by
            // bindings without an include.
            mDirtyFlags = 2;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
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
