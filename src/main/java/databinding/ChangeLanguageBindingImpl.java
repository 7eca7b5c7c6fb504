/*
 * Binds the language change dialog's five views into one binding without variables: the ask-again
 * box, the description, the no and yes buttons and the selected language text. Binding passes
 * change no view and only clear the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.test.databinding.LanguageDialogBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_preferred_lang_dialog: the views of LanguageDialogBaseBinding in its order, no variables.
 */
public class ChangeLanguageBindingImpl extends LanguageDialogBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids are numbered from slot 1 in the order the constructor expects them. Slot 0 is the
        // root, giving six slots in all.
        sViewsWithIds.put(R.id.ask_again_cb, 1);
        sViewsWithIds.put(R.id.change_lang_desc_tv, 2);
        sViewsWithIds.put(R.id.no_mb, 3);
        sViewsWithIds.put(R.id.selected_lang_tv, 4);
        sViewsWithIds.put(R.id.yes_mb, 5);
    }

    private long mDirtyFlags = -1L;

    public ChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type, so a layout whose view at an id has another type
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[1],
                (TextView) bindings[2],
                (MaterialButton) bindings[3],
                (TextView) bindings[4],
                (MaterialButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so each setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
