/*
 * Connects the views of item_select_dashboard_study_stats_rank_score to the fields of
 * CourseDetailBinding, in the order its constructor takes them. The static tables assign slots to
 * the 35 id views and to two includes. The constructor casts all 37 non-root slots into the base,
 * then registers the base's bannerInclude and buttonBar as contained bindings. Every later call on
 * this binding passes on to those two in the same order: invalidate, pending check, then rebind.
 * The binding has no variables and no observed fields, so its own dirty flag only records that a
 * rebind pass is due.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.layouts.SingleViewBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_select_dashboard_study_stats_rank_score: the views of CourseDetailBinding in its order, no variables.
 */
public class DashboardRankBinding extends CourseDetailBinding {
    /**
     * 38 slots: 0 is the root, 18 and 19 are the included bindings, and the rest are views with
     * ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(38);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both includes are children of slot 0, the root. The graph view include goes to slot 18
        // and the horizontal divider goes to slot 19, in the order of the two arrays.
        sIncludes.setIncludes(0, new String[] {"include_item_select_dashboard_graph_view", "divider_horizontal"}, new int[] {18, 19}, new int[] {R.layout.include_item_select_dashboard_graph_view, R.layout.divider_horizontal});
        // Slot numbers run from 1 to 37 but skip 18 and 19, which the includes hold; the id slots
        // must not overlap those two.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.discount, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.details, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.rating, 11);
        sViewsWithIds.put(R.id.students, 12);
        sViewsWithIds.put(R.id.teacher, 13);
        sViewsWithIds.put(R.id.language, 14);
        sViewsWithIds.put(R.id.validity, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.arrow, 17);
        sViewsWithIds.put(R.id.tag_one, 20);
        sViewsWithIds.put(R.id.tag_two, 21);
        sViewsWithIds.put(R.id.tag_three, 22);
        sViewsWithIds.put(R.id.tag_four, 23);
        sViewsWithIds.put(R.id.tag_five, 24);
        sViewsWithIds.put(R.id.footer_layout, 25);
        sViewsWithIds.put(R.id.badge, 26);
        sViewsWithIds.put(R.id.note, 27);
        sViewsWithIds.put(R.id.actions, 28);
        sViewsWithIds.put(R.id.share_icon, 29);
        sViewsWithIds.put(R.id.chips, 30);
        sViewsWithIds.put(R.id.chip_one, 31);
        sViewsWithIds.put(R.id.chip_two, 32);
        sViewsWithIds.put(R.id.chip_three, 33);
        sViewsWithIds.put(R.id.chip_four, 34);
        sViewsWithIds.put(R.id.chip_five, 35);
        sViewsWithIds.put(R.id.close_icon, 36);
        sViewsWithIds.put(R.id.close_text, 37);
    }

    private long mDirtyFlags = -1L;

    public DashboardRankBinding(DataBindingComponent bindingComponent, View root) {
        // One walk over the view tree fills all 38 slots from both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private DashboardRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, from slot 1 to slot 37. Slot 18 is cast to
        // CourseDetailBaseBinding and slot 19 to SingleViewBinding, because those slots hold
        // bindings, not views. If the order shifts, a wrong view goes into a field or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[8],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (View) bindings[16],
                (ImageView) bindings[17],
                (CourseDetailBaseBinding) bindings[18],
                (SingleViewBinding) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (ConstraintLayout) bindings[25],
                (ImageView) bindings[26],
                (TextView) bindings[27],
                (ConstraintLayout) bindings[28],
                (ImageView) bindings[29],
                (LinearLayout) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (ImageView) bindings[36],
                (TextView) bindings[37]);
        ((View) bindings[0]).setTag(null);
        // Both included bindings are registered as children so they are rebound along with this
        // one; the two calls are independent of each other.
        setContainedBinding(this.bannerInclude);
        setContainedBinding(this.buttonBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only this binding's own bit is set under the lock; the children are invalidated
        // afterwards, outside it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the children before requestRebind, so the pass that follows finds all three
        // bindings dirty.
        bannerInclude.invalidateAll();
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the button bar is checked only when neither this binding nor the banner
        // has work pending.
        if (bannerInclude.hasPendingBindings()) {
            return true;
        }
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when all three bindings are clean.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears only this binding's flag; the children clear their own flags when they run.
            mDirtyFlags = 0;
        }
        // Runs the banner's pending bindings and then the button bar's, in the same order they
        // were registered.
        executeBindingsOn(bannerInclude);
        executeBindingsOn(buttonBar);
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
