/*
 * Binds a card layout whose root is a MaterialCardView and whose title TextView has an id, passing
 * both into FilterItemBinding's constructor. The layout has no variables, so the dirty flag only
 * tracks whether a rebind was requested.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.tb_super.R;

public class CardTitleBinding extends FilterItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // tv_title goes to slot 1 and the card root fills slot 0, which is why mapBindings is
        // sized 2.
        viewsWithIds.put(R.id.tv_title, 1);
    }

    private long dirtyFlags = -1L;

    public CardTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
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

    /**
     * Clears the binding tag on tagCard, a superclass field, and stores this binding on the root.
     * invalidateAll comes last: it marks the new binding dirty and schedules its first rebind.
     */
    private CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView)bindings[0], (TextView)bindings[1]);
        tagCard.setTag(null);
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
