/*
 * Maps seven ids to slots, casts them to the views SelvoLiaBinding2 expects and keeps one dirty
 * flag. The two setters store a listener and a section bundle in the base's fields and ask for a
 * rebind, but executeBindings only clears the flag and writes nothing from them to the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.purchase.SelvoLiaSectionListener;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle;

/**
 * Binding of layout purchased_course_active_item: the views of SelvoLiaBinding2 in its order; the variables are kept for the code that reads them.
 */
public class PurchasedSectionItemBinding extends SelvoLiaBinding2 {
    /**
     * Slot 1 is the divider and slot 7 the thumbnail; the indexes are the bindings positions the
     * private constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.price_text, 5);
        sViewsWithIds.put(R.id.rating_text, 6);
        sViewsWithIds.put(R.id.thumbnail, 7);
    }

    private long mDirtyFlags = -1L;

    public PurchasedSectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root and seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PurchasedSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (CardView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCourseCard(SelvoLiaSectionListener selvoLiaSectionListener) {
        // This and setSectionBundle store the value and schedule a rebind without touching
        // mDirtyFlags, so hasPendingBindings reports the change only if the flag was already set.
        this.mCourseCard = selvoLiaSectionListener;
        requestRebind();
    }

    @Override
    public void setSectionBundle(SelvoLiaSectionBundle selvoLiaSectionBundle) {
        this.mSectionBundle = selvoLiaSectionBundle;
        requestRebind();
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
        // Returns false for every id, so a generic setVariable call never reaches setCourseCard or
        // setSectionBundle; only direct calls do.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
