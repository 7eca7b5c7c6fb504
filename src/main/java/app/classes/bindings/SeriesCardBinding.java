package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;

import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for the series card layout; it declares no variables, so binding work only clears the
 * dirty flag.
 */
public class SeriesCardBinding extends SeriesCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;

    /**
     * Starts as all bits set so the binding counts as pending until the first executeBindings
     * call.
     */
    private long dirtyFlags = -1L;

    public SeriesCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 9 must cover the highest index used in viewIds (8) plus the root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private SeriesCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the number given to that id in viewIds; index 0 is the root
        // card, which has no id entry.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[1],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[7],
                (com.google.android.material.card.MaterialCardView) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4]
        );

        // Clears the root tag that mapBindings relies on before setRootTag records this binding on
        // the root.
        this.cardRoot.setTag(null);

        setRootTag(root); invalidateAll();

    }

    static {
        viewIds = new SparseIntArray();

        // Index 0 is skipped because the root view always takes that slot.
        viewIds.put(R.id.card_date_month, 1);

        viewIds.put(R.id.tv_date, 2);
        viewIds.put(R.id.tv_month, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.tv_live, 5);
        viewIds.put(R.id.tv_time, 6);
        viewIds.put(R.id.iv_notification, 7);
        viewIds.put(R.id.iv_arrow, 8);
    }

    @Override
    protected void executeBindings() {
        // Cleared under the lock so that a concurrent invalidateAll is never lost between the
        // check and the reset.
        synchronized (this){
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting any nonzero value marks the binding pending; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 1;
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
