/*
 * Builds the binding for layout fragment_signup_personal_details, which holds name and email
 * fields, their error texts and a start button. mapBindings fills six slots from the root and the
 * id map, and the private constructor casts them into the base class. No includes, variables or
 * observed fields exist. Rebinding therefore only flips dirtyFlags between 1 after invalidateAll
 * and 0 after executeBindings.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.login.R;

/**
 * Binding of layout fragment_signup_personal_details: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class NameEmailBinding extends AbstractNameEmailBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // email_it fills slot 1 as an EditText and name_et fills slot 5, so both casts depend on
        // those ids being edit fields in the layout.
        viewsWithIds.put(R.id.email_it, 1);
        viewsWithIds.put(R.id.email_mobile_error_tv, 2);
        viewsWithIds.put(R.id.let_started_bt, 3);
        viewsWithIds.put(R.id.name_error_tv, 4);
        viewsWithIds.put(R.id.name_et, 5);
    }

    private long dirtyFlags = -1;

    public NameEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private NameEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (EditText) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because nothing in this layout can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
