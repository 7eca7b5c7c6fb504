/*
 * Connects a grid of four cards to the fields of OptionGridBinding. Each card has a layout, an
 * icon and a title. The static table assigns the twelve id views to slots grouped by kind: cards,
 * then icons, then titles. The constructor passes them to the base in that order and marks the
 * binding dirty. There are no includes or variables, so the other overrides only set and clear one
 * dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of the layout the mapper gives it: the views of OptionGridBinding in its order, no variables.
 */
public class ExamStatsBinding extends OptionGridBinding {
    /**
     * Slots 1 to 4 are the cards, 5 to 8 the icons and 9 to 12 the titles; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_one, 1);
        sViewsWithIds.put(R.id.card_two, 2);
        sViewsWithIds.put(R.id.card_three, 3);
        sViewsWithIds.put(R.id.card_four, 4);
        sViewsWithIds.put(R.id.icon_one, 5);
        sViewsWithIds.put(R.id.icon_two, 6);
        sViewsWithIds.put(R.id.icon_three, 7);
        sViewsWithIds.put(R.id.icon_four, 8);
        sViewsWithIds.put(R.id.title_one, 9);
        sViewsWithIds.put(R.id.title_two, 10);
        sViewsWithIds.put(R.id.title_three, 11);
        sViewsWithIds.put(R.id.title_four, 12);
    }

    private long mDirtyFlags = -1L;

    public ExamStatsBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ExamStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slot numbers, grouped by kind, so the card, icon and title of one
        // option sit four slots apart; for example, option two is slots 2, 6 and 10.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its layout tag is cleared, so the binding can be
        // found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass in which executeBindings clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // There are no child bindings, so only this flag decides the result.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
