/*
 * Gives typed access to a RecyclerView and two text views of an inflated root, with no data bound
 * into them. The public constructor maps the three views by id into a four-slot array, and the
 * private one passes slots 1 to 3 to the superclass. invalidateAll then marks the binding dirty,
 * and executeBindings only clears the mark.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding2.TwoTextListBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout skill_academy_certificate_header_layout: the views of TwoTextListBaseBinding in its order, no variables.
 */
public class SkillAcademyCertificateHeaderLayoutBinding extends TwoTextListBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 holds the list and slots 2 and 3 the texts, matching the order of the casts
        // below; slot 0 is the root.
        sViewsWithIds.put(R.id.items_list, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
    }

    private long mDirtyFlags = -1L;

    public SkillAcademyCertificateHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SkillAcademyCertificateHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the views are handed to the superclass and the root is tagged, setting
        // mDirtyFlags to 0x1 and requesting a rebind.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
