/*
 * Holds the views of a top-three rankers card: for each of first, second and third there is a
 * card, a network image, a name, marks, a rank text, a layout and a spacer view. It also tracks
 * whether a rebind is pending. The public constructor maps 22 slots. The private constructor
 * passes slots 1 to 21 to the superclass grouped by rank, first then second then third, and keeps
 * slot 0 as the outer MaterialCardView. The dirty flag is the only binding state.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public class TopRankersBinding extends NetworkCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final com.google.android.material.card.MaterialCardView rankCard;
    /**
     * -1 means pending from construction. invalidateAll sets 1, and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public TopRankersBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 22 slots: 21 ids fill 1 to 21, and slot 0, the outer card, is found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TopRankersBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The three cards come first in rank order: card_first_iv (slot 10), card_second_iv (3),
        // card_third_iv (17). Then come each rank's layout, image, rank text, marks and name,
        // first rank before second before third. For example, first_ran_tv (14) precedes
        // first_ranker_marks_tv (13) and first_ranker_name_tv (12). The three spacer views (9, 16,
        // 2) come last.
        super(bindingComponent, root, 0, (CardView) objects[10], (CardView) objects[3], (CardView) objects[17], (ConstraintLayout) objects[8], (NetworkCircularImageView) objects[11], (TextView) objects[14], (TextView) objects[13], (TextView) objects[12], (ConstraintLayout) objects[1], (NetworkCircularImageView) objects[4], (TextView) objects[7], (TextView) objects[6], (TextView) objects[5], (ConstraintLayout) objects[15], (NetworkCircularImageView) objects[18], (TextView) objects[21], (TextView) objects[20], (TextView) objects[19], (View) objects[9], (View) objects[16], (View) objects[2]);
        this.rankCard = (MaterialCardView)objects[0];
        // Clears the tag used to locate slot 0 once the card is held in rankCard.
        this.rankCard.setTag(null);

        this.setRootTag(root);
        // root is the constructor's View parameter. setRootTag links it to this binding.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are numbered by layout position: second rank 1 to 7, first rank 8 to 14, third
        // rank 15 to 21. Those slot numbers are what the constructor reorders.
        sViewsWithIds.put(R.id.second_image_cl, 1);
        sViewsWithIds.put(R.id.view_second, 2);
        sViewsWithIds.put(R.id.card_second_iv, 3);
        sViewsWithIds.put(R.id.second_image_iv, 4);
        sViewsWithIds.put(R.id.second_ranker_name_tv, 5);
        sViewsWithIds.put(R.id.second_ranker_marks_tv, 6);
        sViewsWithIds.put(R.id.second_rank_tv, 7);
        sViewsWithIds.put(R.id.first_image_cl, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.card_first_iv, 10);
        sViewsWithIds.put(R.id.first_image_iv, 11);
        sViewsWithIds.put(R.id.first_ranker_name_tv, 12);
        sViewsWithIds.put(R.id.first_ranker_marks_tv, 13);
        sViewsWithIds.put(R.id.first_ran_tv, 14);
        sViewsWithIds.put(R.id.third_image_cl, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.card_third_iv, 17);
        sViewsWithIds.put(R.id.third_image_iv, 18);
        sViewsWithIds.put(R.id.third_ranker_name_tv, 19);
        sViewsWithIds.put(R.id.third_ranker_marks_tv, 20);
        sViewsWithIds.put(R.id.third_rank_tv, 21);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
