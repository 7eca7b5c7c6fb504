/*
 * Binds a card layout whose root is the CardView passed to the superclass, plus one chip view
 * found by id. There are no variables, so a binding pass only clears the dirty flag. Construction
 * maps two slots, hands them to the superclass, clears the root tag and requests the first pass.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class MelvaVoBinding extends CardLabelBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Built in the field initializer, which runs before the static block that fills it.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    public MelvaVoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the card at 0 and the chip at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private MelvaVoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (CardView) views[0], (TextView) views[1]);
        // The root here is the superclass's card field, so its tag is cleared through that field
        // rather than through a separate root field.
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.sectional_summary_chip, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so all ids are refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
