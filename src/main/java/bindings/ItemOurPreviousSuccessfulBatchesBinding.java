/*
 * Wires the seven card views of the layout into the fields of ItemCardBaseBinding and tracks
 * whether a rebind is pending with a single dirty bit. The public constructor maps the views, and
 * the private one casts them and hands them up. The root tag is then reset and a first rebind is
 * queued; with no variables, every rebind only clears the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.ItemCardBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_our_previous_successful_batches: the views of ItemCardBaseBinding in its order, no variables.
 */
public class ItemOurPreviousSuccessfulBatchesBinding extends ItemCardBaseBinding {
    /**
     * Slot numbers for mapBindings: slot 0 is the root, so the seven ids here plus the root give
     * the array length 8 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.content_card_view, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
        sViewsWithIds.put(R.id.price_view, 6);
        sViewsWithIds.put(R.id.discount_view, 7);
    }

    /**
     * -1L sets every bit, so the binding counts as pending until invalidateAll narrows it to 0x1
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemOurPreviousSuccessfulBatchesBinding(DataBindingComponent bindingComponent, View root) {
        // The view array is built in the delegating call because super(...) must be the first
        // statement of the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemOurPreviousSuccessfulBatchesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[1],
                (TextView) bindings[2],
                (MaterialCardView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The layout tag that mapBindings read from the root is dropped on the line above; this
        // line tags the root with this binding so the binding can be found again from the view.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
