/*
 * Finds twenty views of a course-card item layout by id and passes them to
 * BaseCourseCardsBinding's constructor, which holds them. The views include images, text views,
 * constraint and linear layouts, two plain divider views and a card. The private constructor casts
 * each array slot to the type that parameter expects, so the slot numbers in sViewsWithIds, the
 * array size and the cast order must change together. The binding has no variables, so a rebind
 * only clears its dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.BaseCourseCardsBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_suggested_program: the views of BaseCourseCardsBinding in its order, no variables.
 */
public class ItemSuggestedProgramBinding extends BaseCourseCardsBinding {
    /**
     * Slots 1 to 20 each hold one id, in the order the superclass takes its views. For example,
     * card_view at slot 17 is cast to MaterialCardView and container_layout at slot 20 to
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.badge_image, 3);
        sViewsWithIds.put(R.id.badge_text, 4);
        sViewsWithIds.put(R.id.thumbnail_image, 5);
        sViewsWithIds.put(R.id.thumbnail_text, 6);
        sViewsWithIds.put(R.id.root_layout, 7);
        sViewsWithIds.put(R.id.arrow_image, 8);
        sViewsWithIds.put(R.id.arrow_text, 9);
        sViewsWithIds.put(R.id.divider_top, 10);
        sViewsWithIds.put(R.id.divider_bottom, 11);
        sViewsWithIds.put(R.id.details_layout, 12);
        sViewsWithIds.put(R.id.details_text, 13);
        sViewsWithIds.put(R.id.info_icon, 14);
        sViewsWithIds.put(R.id.info_layout, 15);
        sViewsWithIds.put(R.id.info_text, 16);
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.footer_layout, 18);
        sViewsWithIds.put(R.id.footer_text, 19);
        sViewsWithIds.put(R.id.container_layout, 20);
    }

    /**
     * All bits start set, so the binding reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSuggestedProgramBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the 20 mapped ids plus slot 0 for the root; adding an id without raising this
        // count would leave its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ItemSuggestedProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatch between a view's real class and the cast for its slot throws
        // ClassCastException here. For example, divider_top and divider_bottom (slots 10 and 11)
        // are cast only to View, so any view type fits there.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (View) bindings[10],
                (View) bindings[11],
                (LinearLayout) bindings[12],
                (TextView) bindings[13],
                (ImageView) bindings[14],
                (LinearLayout) bindings[15],
                (TextView) bindings[16],
                (MaterialCardView) bindings[17],
                (LinearLayout) bindings[18],
                (TextView) bindings[19],
                (ConstraintLayout) bindings[20]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor ends dirty, so the first rebind that requestRebind schedules runs once
        // and resets the flag.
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
            // Any nonzero value counts as pending, including the initial all-ones value, not just
            // the 0x1 bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the twenty views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false and the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observers registered in the super constructor, no field change can trigger a
        // rebind.
        return false;
    }
}
