/*
 * Banner layout binding: the public constructor walks the root view once through mapBindings into
 * a three-slot array, and the private constructor casts those slots into the typed fields. The
 * layout has no variables, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class BannerBindingImpl extends BannerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to array slots: bannerIv to 1 and composeView to 2, with slot 0 taken by the
     * root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bannerIv, 1);
        viewsWithIds.put(R.id.composeView, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit is set and a new binding reports pending work until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public BannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ComposeView)bindings[2]);
        rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's binding tag now that it has been mapped, then setRootTag stores this
        // binding on the root so it can be looked up from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
