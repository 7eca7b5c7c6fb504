/*
 * Builds the language picker binding from an inflated view tree. mapBindings fills a seven-slot
 * array: slot 0 is the tagged LinearLayout root, and slots 1 to 6 come from the ids in
 * sViewsWithIds. The private constructor casts the slots into the base fields by position and
 * keeps the root in its own field, since the base has none for it. It then tags the root and
 * schedules the first rebind, which only clears the dirty flag because there are no variables or
 * observed fields.
 */
package app.ca.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ca_module.R;

public class LanguageSelectionBindingImpl extends LanguageSelectionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ca_language_cl, 1);
        sViewsWithIds.put(R.id.prompt_tv, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.language_rg, 5);
        sViewsWithIds.put(R.id.change_lang_btn, 6);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 is nonzero, so the binding reports pending work until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus six ids; the highest index, 6, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Arguments follow the base constructor order, not the slot numbers. For example,
        // changeLangButton is slot 6 (change_lang_btn) but comes second. A view whose real type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (MaterialButton) bindings[6], (ImageView) bindings[3],
                (RadioGroup) bindings[5], (TextView) bindings[2], (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
