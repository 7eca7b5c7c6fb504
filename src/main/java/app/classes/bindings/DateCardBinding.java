/*
 * Builds a BaseDateCardBinding from an inflated date card layout whose root is a MaterialCardView.
 * The constructor collects the root and six id-marked views into a seven-slot array, passes six of
 * them to the base, and keeps the root privately only to clear its tag. Rebinding has no
 * expressions to run; it only clears the one-bit dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DateCardBinding extends BaseDateCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // card_date_month is an inner card in slot 1, separate from the root card in slot 0; the
        // base exposes only the inner one.
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.card_date_month, 1);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_date, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_month, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_category, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_title, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public DateCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DateCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base order, not slot order: 1 (card), 6 (arrow), 4 (category), 2
        // (date), 3 (month), 5 (title). A slot whose view type differs from its cast fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root card is held privately; callers reach it through the binding's root, not
        // through a base field.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set after the all-ones field initializer has run, so the binding starts with
                // only the invalidate-all bit pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the scheduled pass runs.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because no variable ids exist for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
