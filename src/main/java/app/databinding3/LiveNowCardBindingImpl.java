/*
 * Binds include_item_timetable_go_to_class to the eighteen view fields of LottieCardBinding3,
 * which include a MaterialCardView, a LottieAnimationView and a ConstraintLayout Barrier. The id
 * table fixes slots 1 to 18, and mapBindings fills a 19-slot array with the root at slot 0. The
 * private constructor casts each slot, in order, into the base constructor. The rest is a
 * dirty-flag cycle: invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and variables and field changes are refused.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout include_item_timetable_go_to_class: the views of LottieCardBinding3 in its order, no variables.
 */
public class LiveNowCardBindingImpl extends LottieCardBinding3 {
    /**
     * Slot numbers here must match the cast positions below. For example, animation_view is slot
     * 16, so the LottieAnimationView cast reads bindings[16].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_one, 1);
        sViewsWithIds.put(R.id.title_one, 2);
        sViewsWithIds.put(R.id.icon_two, 3);
        sViewsWithIds.put(R.id.title_two, 4);
        sViewsWithIds.put(R.id.subtitle_one, 5);
        sViewsWithIds.put(R.id.subtitle_two, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.icon_three, 8);
        sViewsWithIds.put(R.id.text_one, 9);
        sViewsWithIds.put(R.id.text_two, 10);
        sViewsWithIds.put(R.id.text_three, 11);
        sViewsWithIds.put(R.id.text_four, 12);
        sViewsWithIds.put(R.id.icon_four, 13);
        sViewsWithIds.put(R.id.icon_five, 14);
        sViewsWithIds.put(R.id.text_five, 15);
        sViewsWithIds.put(R.id.animation_view, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.icon_six, 18);
    }

    private long mDirtyFlags = -1L;

    public LiveNowCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private LiveNowCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast is checked at runtime. If the layout changes a view's class, for example if
        // the card at slot 7 stops being a MaterialCardView, building the binding fails here with
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (MaterialCardView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[13],
                (ImageView) bindings[14],
                (TextView) bindings[15],
                (LottieAnimationView) bindings[16],
                (Barrier) bindings[17],
                (ImageView) bindings[18]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock, then calls requestRebind outside it, so the scheduling work
     * does not hold this object's monitor.
     */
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

    /**
     * Only clears the flag. With no variables there is nothing to compute, and nothing is written
     * to the views here.
     */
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
