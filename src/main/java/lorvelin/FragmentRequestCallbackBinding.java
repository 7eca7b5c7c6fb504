/*
 * Binds a request-callback form layout to FormBinding. The public constructor finds the root and
 * eighteen id-tagged views, and the private constructor casts them to cards, text views, an edit
 * text, image views, layouts and buttons, in the order FormBinding's constructor takes them. With
 * no observed fields, the only state after setup is the dirty flag, which invalidateAll raises and
 * executeBindings lowers.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.FormBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_request_callback: the views of FormBinding in its order, no variables.
 */
public class FragmentRequestCallbackBinding extends FormBinding {
    /**
     * Slots 1 to 18 follow the argument order of the base constructor, not the position of views
     * in the layout. For example, input_et goes to slot 8, which is cast to EditText, and
     * submit_btn goes to slot 15, which is cast to MaterialButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.header_card, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.info_card, 5);
        sViewsWithIds.put(R.id.subtitle_tv, 6);
        sViewsWithIds.put(R.id.description_tv, 7);
        sViewsWithIds.put(R.id.input_et, 8);
        sViewsWithIds.put(R.id.error_tv, 9);
        sViewsWithIds.put(R.id.helper_tv, 10);
        sViewsWithIds.put(R.id.counter_tv, 11);
        sViewsWithIds.put(R.id.action_card, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
        sViewsWithIds.put(R.id.coordinator_layout, 14);
        sViewsWithIds.put(R.id.submit_btn, 15);
        sViewsWithIds.put(R.id.close_iv, 16);
        sViewsWithIds.put(R.id.select_icon_iv, 17);
        sViewsWithIds.put(R.id.request_acall_button, 18);
    }

    /**
     * A long bit set of pending changes. After the constructor finishes, only bit 0 (value 1) is
     * ever set, so the value is then either 0 or 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentRequestCallbackBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at 0 plus the 18 listed ids. A view id absent from the inflated tree
        // leaves its slot null, and the base receives null for that argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentRequestCallbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.google.android.material.card.MaterialCardView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[4],
                (com.google.android.material.card.MaterialCardView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.EditText) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11],
                (com.google.android.material.card.MaterialCardView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14],
                (com.google.android.material.button.MaterialButton) bindings[15],
                (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[17],
                (com.google.android.material.button.MaterialButton) bindings[18]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings returns true.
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

    /**
     * Returning false tells callers that this layout uses no variable id, so any value passed in
     * is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
