/*
 * Binds a resume item layout to ResumeBaseBinding. The public constructor gathers the root and six
 * id-tagged views into a seven-slot array, and the private one casts them to an image, three
 * texts, a button and a constraint layout in the base constructor's order. With no variables or
 * observed fields, each rebind pass only clears the dirty flag.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.ResumeBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout include_item_next_activity_super: the views of ResumeBaseBinding in its order, no variables.
 */
public class IncludeItemNextActivityLorveLin extends ResumeBaseBinding {
    /**
     * Ids are listed alphabetically, and their slots follow that order. The private constructor
     * relies on it: for example, slot 4, resume_button, is cast to MaterialButton, and slot 5,
     * resume_layout, to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.entity_logo, 1);
        sViewsWithIds.put(R.id.module_details_text, 2);
        sViewsWithIds.put(R.id.module_name_text, 3);
        sViewsWithIds.put(R.id.resume_button, 4);
        sViewsWithIds.put(R.id.resume_layout, 5);
        sViewsWithIds.put(R.id.section_name_text, 6);
    }

    private long mDirtyFlags = -1L;

    public IncludeItemNextActivityLorveLin(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six ids above, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private IncludeItemNextActivityLorveLin(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (MaterialButton) bindings[4],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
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
        // executeBindings writes to no view; clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
