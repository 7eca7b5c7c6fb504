/*
 * Maps twenty-two views of the item_program_child layout into CourseDetailBinding3 in slot order:
 * icons and texts for three benefits, duration, level and salary rows, logo, title, dividers, an
 * explore button and the sections holding them. The public constructor finds them with one tree
 * walk, and the private one casts each slot and passes all 22 up. A single dirty bit then drives
 * rebinds, which write nothing because no variables exist.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.CourseDetailBinding3;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_program_child: the views of CourseDetailBinding3 in its order, no variables.
 */
public class ItemProgramChildBinding extends CourseDetailBinding3 {
    /**
     * Ids are numbered 1 to 22 in alphabetical order of their names; slot 0 is the root, so the
     * array passed to mapBindings has 23 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.benefit1_icon, 1);
        sViewsWithIds.put(R.id.benefit1_text, 2);
        sViewsWithIds.put(R.id.benefit2_icon, 3);
        sViewsWithIds.put(R.id.benefit2_text, 4);
        sViewsWithIds.put(R.id.benefit3_icon, 5);
        sViewsWithIds.put(R.id.benefit3_text, 6);
        sViewsWithIds.put(R.id.bottom_section, 7);
        sViewsWithIds.put(R.id.course_logo, 8);
        sViewsWithIds.put(R.id.course_title, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.explore_button, 12);
        sViewsWithIds.put(R.id.grid_layout, 13);
        sViewsWithIds.put(R.id.program_duration_layout, 14);
        sViewsWithIds.put(R.id.program_duration_text, 15);
        sViewsWithIds.put(R.id.program_level_icon, 16);
        sViewsWithIds.put(R.id.program_level_layout, 17);
        sViewsWithIds.put(R.id.program_level_text, 18);
        sViewsWithIds.put(R.id.program_logo_card, 19);
        sViewsWithIds.put(R.id.salary_estimate_layout, 20);
        sViewsWithIds.put(R.id.salary_estimate_text, 21);
        sViewsWithIds.put(R.id.top_section, 22);
    }

    private long mDirtyFlags = -1L;

    public ItemProgramChildBinding(DataBindingComponent bindingComponent, View root) {
        // 23 = 22 mapped ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ItemProgramChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parameter at the same position of CourseDetailBinding3's
        // constructor; for example, slots 10 and 11 are passed as plain View, slot 12 as
        // MaterialButton and slot 19 as MaterialCardView. Reordering the puts in the static block
        // changes nothing, but renumbering a slot there without changing the cast here would hand
        // the wrong view up or throw ClassCastException.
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
                (MaterialButton) bindings[12],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14],
                (TextView) bindings[15],
                (ImageView) bindings[16],
                (LinearLayout) bindings[17],
                (TextView) bindings[18],
                (MaterialCardView) bindings[19],
                (LinearLayout) bindings[20],
                (TextView) bindings[21],
                (ConstraintLayout) bindings[22]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending so that the queued pass clears the flag.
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
        // No variable is declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
