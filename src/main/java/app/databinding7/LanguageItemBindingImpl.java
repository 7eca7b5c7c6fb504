/*
 * Binds a language item layout whose root is a MaterialCardView to LanguageItemBinding.
 * mapBindings fills a five-slot array, and the private constructor casts four id-mapped slots into
 * the base fields and keeps the root as cardView. It then clears the root tag, attaches the
 * binding to the root and marks it dirty.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dornerio.tbapp.base_tb_super.R;

public class LanguageItemBindingImpl extends LanguageItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // language_card is slot 1, a ConstraintLayout inside the card root, which stays separate
        // from cardView at slot 0.
        viewsWithIds.put(R.id.language_card, 1);
        viewsWithIds.put(R.id.view, 2);
        viewsWithIds.put(R.id.selection_rb, 3);
        viewsWithIds.put(R.id.language_title, 4);
    }
    private long dirtyFlags = -1L;
    private final MaterialCardView cardView;

    public LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is card, title, radio button, view, so the slots are read as 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (MaterialTextView) bindings[4]
            , (RadioButton) bindings[3]
            , (View) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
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

    /**
     * The layout declares no variables, so any id is refused with false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
