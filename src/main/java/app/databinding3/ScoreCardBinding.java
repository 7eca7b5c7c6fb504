/*
 * Binds a two-card statistics layout, one card for accuracy and one for speed. Twenty views are
 * found by ID and passed to StatsCardsBinding, and the root CardView stays in this class. The two
 * cards follow the same view pattern, so their slots mirror each other. There are no variables,
 * includes or observed fields, so after the constructor's first invalidateAll a rebind only clears
 * mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class ScoreCardBinding extends StatsCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.materialCardView4, 1);
        sViewsWithIds.put(R.id.score_card, 2);
        sViewsWithIds.put(R.id.accuracy_tv, 3);
        sViewsWithIds.put(R.id.accuracy_details, 4);
        sViewsWithIds.put(R.id.accuracy_score_tv, 5);
        sViewsWithIds.put(R.id.accuracy_chip1, 6);
        sViewsWithIds.put(R.id.accuracy_chip2, 7);
        sViewsWithIds.put(R.id.accuracy_chip3, 8);
        sViewsWithIds.put(R.id.accuracy_target_tv, 9);
        sViewsWithIds.put(R.id.accuracy_target_score_tv, 10);
        sViewsWithIds.put(R.id.materialCardView5, 11);
        sViewsWithIds.put(R.id.score_card2, 12);
        sViewsWithIds.put(R.id.speed_tv, 13);
        sViewsWithIds.put(R.id.speed_details, 14);
        sViewsWithIds.put(R.id.speed_score_tv, 15);
        sViewsWithIds.put(R.id.speed_chip1, 16);
        sViewsWithIds.put(R.id.speed_chip2, 17);
        sViewsWithIds.put(R.id.speed_chip3, 18);
        sViewsWithIds.put(R.id.speed_target_tv, 19);
        sViewsWithIds.put(R.id.speed_target_score_tv, 20);
    }

    // views
    @NonNull
    private final CardView rootCard;

    private long mDirtyFlags = -1L;

    public ScoreCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 must stay one more than the highest slot in the map; adding a view means
        // raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ScoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order. The accuracy group comes first: chips 6 to
        // 8, details 4, score 5, target score 10, target 9 and title 3. Next come the two cards (1
        // and 11) and the two inner layouts (2 and 12). The speed group follows the same pattern,
        // 10 slots higher.
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (CardView) bindings[7]
                , (CardView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[1]
                , (MaterialCardView) bindings[11]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[12]
                , (CardView) bindings[16]
                , (CardView) bindings[17]
                , (CardView) bindings[18]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
        );
        this.rootCard = (CardView) bindings[0];
        // Clears the tag that inflation left on the root card.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
