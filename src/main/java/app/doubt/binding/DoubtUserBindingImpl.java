/*
 * Finds nine author-row views by id and hands them to the base binding. mapBindings fills a
 * ten-slot array, and the private constructor casts slots 1 to 9 in the base's field order. A
 * dirty flag, set by invalidateAll and cleared by executeBindings, is the only state kept.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout doubt_user_include: the root in slot 0, then each view of viewsWithIds; no variables.
 */
public class DoubtUserBindingImpl extends DoubtUserBinding {

    /**
     * null because the layout includes no other layouts, so every slot after the root comes from
     * viewsWithIds.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.add_to_doubt_button, 1);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.badge, 2);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.on_label, 3);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.tag_container, 4);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.tag_text, 5);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.user_image, 6);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.user_name, 7);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.mark_as_best_tv, 8);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.more_options_iv, 9);
    }

    private final View rootView;

    /**
     * -1 sets every bit, so the binding reads as pending before the constructor's invalidateAll
     * narrows the flag to 1.
     */
    private long dirtyFlags = -1;

    public DoubtUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine ids above; a slot whose id is absent from the
        // layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private DoubtUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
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
            // Evaluates the comparison while holding this binding's monitor, the same lock under
            // which the flag is written.
            return dirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
