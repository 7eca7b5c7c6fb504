/*
 * Binds a four-slot language choice card. The MaterialCardView root is in slot 0, and an
 * ImageView, a TextView and a RadioButton found by id are in slots 1 to 3. All four go to
 * RadioCardBinding in slot order. Nothing is bound to data, so the class only tracks whether a
 * scheduled pass is still due.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LanguageItemBinding extends RadioCardBinding {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RadioButton) bindings[3]
        );
        // Drops the plain tag on the inherited card view; setRootTag then records this binding on
        // root.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.select_lang_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.select_lang_name_tv, 2);
        // The id select_lang_tick_iv maps to slot 3, which the constructor casts to RadioButton.
        // That view must therefore be a RadioButton in the layout, or the cast fails.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.select_lang_tick_iv, 3);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
