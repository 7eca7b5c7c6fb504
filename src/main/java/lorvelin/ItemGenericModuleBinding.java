/*
 * Finds five views of a card-style module item and passes them to NewsItemBinding in a fixed
 * order. mapBindings places each view by the id table into a six-slot array, and the constructor
 * then clears the root's tag, registers the binding and requests a rebind that only clears the
 * dirty flag.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.NewsItemBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_generic_module: the views of NewsItemBinding in its order, no variables.
 */
public class ItemGenericModuleBinding extends NewsItemBinding {
    /**
     * Slots run 1 to 5: daily_news_image 1, card_view 2, title_text 3, subtitle_text 4 and
     * view_image 5, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.daily_news_image, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.view_image, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemGenericModuleBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the five mapped views plus the root; it must be larger than the highest
        // slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemGenericModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 5 are both ImageView, and slots 3 and 4 are both TextView, so swapping
        // either pair in the id table would still pass the casts but would give the superclass the
        // wrong view.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (CardView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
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

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use when they
     * write it, so a check from another thread sees their latest value.
     */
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
