/*
 * Binds a card layout that declares no variables: the public constructor collects the card root
 * and title into a two-slot array, the private one casts them into the superclass fields and
 * schedules a rebind. Since executeBindings only resets dirtyFlags, a rebind does nothing besides
 * clearing the pending state.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.tb_super.R;

public class CardTitleBinding2 extends AbstractCardTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The title lands in slot 1 and the card root in slot 0, matching the indices read in the
        // private constructor.
        viewIdMap.put(R.id.tv_title, 1);
    }
    private long dirtyFlags = -1L;

    public CardTitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return  (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CardTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0], (TextView) bindings[1]);
        // Clears the layout tag that let mapBindings find the card as the root.
        this.card.setTag(null); 
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so the binding reports pending work until it
        // runs.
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
