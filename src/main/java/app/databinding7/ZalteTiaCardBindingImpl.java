/*
 * Binds a card layout with a ConstraintLayout root to HeaderComposeBinding, filling all seven of
 * the base constructor's view slots from an eight-slot array. The root is kept privately as
 * constraintRoot; its tag is cleared and the binding is attached to it before a rebind is
 * requested. With no variables or observable fields, rebinding only resets the dirty flag.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_tb_super.R;

public class ZalteTiaCardBindingImpl extends HeaderComposeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // Slots follow this listing: super_coaching_iv is slot 1, compose_view is slot 4 and
        // download_tv is slot 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.super_coaching_iv, 1);
        viewsWithIds.put(R.id.about_goal_heading, 2);
        viewsWithIds.put(R.id.price_tv, 3);
        viewsWithIds.put(R.id.compose_view, 4);
        viewsWithIds.put(R.id.view_all_tv, 5);
        viewsWithIds.put(R.id.download_brochure, 6);
        viewsWithIds.put(R.id.download_tv, 7);
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout constraintRoot;

    public ZalteTiaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private ZalteTiaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the slots are read as 2, 4, 6, 7,
        // 3, 1, 5; the ComposeView takes the second position, as in ComposeItemBindingImpl, and
        // download_brochure at slot 6 is cast to ConstraintLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ComposeView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            );
        // Slot 0 must be a ConstraintLayout for this cast to succeed.
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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
