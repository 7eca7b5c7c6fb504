package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for a card holding a single title; the card is the root at index 0 and the title sits at
 * index 1.
 */
public class TitleCardBinding extends BaseCardTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds;

    private long dirtyFlags = -1L;

    public TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 2 gives room for the root and the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (MaterialCardView) bindings[0],
                (TextView) bindings[1]
        );

        // Clears the layout tag on the root card so it can hold this binding's root tag instead.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        // This index must match the cast to TextView in the private constructor.
        viewIds.put(R.id.tv_title, 1);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so binding only resets the flag.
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
            // Marks pending; hasPendingBindings stays true until the rebind runs.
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
