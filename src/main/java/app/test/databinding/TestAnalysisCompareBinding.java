/*
 * Binds a graph card layout with thirty-four views found by id. The view tree is walked once, each
 * view lands in the slot the id map gives it, and the slots are cast and passed in order to
 * CardListBindingBase. Slot numbers, array size and casts must agree: the map decides which view
 * fills each slot, and the constructor decides which base parameter and type that slot becomes.
 * Nothing is observed, so a rebind only clears the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.dornerio.tbapp.ui.FlowLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_test_analysis_graph_parent (the compare graph card): the
 * views with ids in the base's order, no variables.
 */
public class TestAnalysisCompareBinding extends CardListBindingBase {
    /**
     * Ids and slots run from 1 to 34 with no gaps, and slot 0 is the root. Inserting a view means
     * renumbering the later slots, raising the array size and shifting the matching constructor
     * argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.compare_tags_layout, 1);
        sViewsWithIds.put(R.id.compare_top_divider, 2);
        sViewsWithIds.put(R.id.compare_header_text, 3);
        sViewsWithIds.put(R.id.compare_section_divider, 4);
        sViewsWithIds.put(R.id.compare_subheader_text, 5);
        sViewsWithIds.put(R.id.compare_summary_layout, 6);
        sViewsWithIds.put(R.id.compare_items_list, 7);
        sViewsWithIds.put(R.id.compare_actions_layout, 8);
        sViewsWithIds.put(R.id.compare_nested_host, 9);
        sViewsWithIds.put(R.id.compare_bottom_divider, 10);
        sViewsWithIds.put(R.id.compare_detail_text, 11);
        sViewsWithIds.put(R.id.compare_detail_card, 12);
        sViewsWithIds.put(R.id.compare_caption_text, 13);
        sViewsWithIds.put(R.id.compare_content_layout, 14);
        sViewsWithIds.put(R.id.compare_top_card, 15);
        sViewsWithIds.put(R.id.compare_secondary_list, 16);
        sViewsWithIds.put(R.id.compare_label_one, 17);
        sViewsWithIds.put(R.id.compare_label_two, 18);
        sViewsWithIds.put(R.id.compare_label_three, 19);
        sViewsWithIds.put(R.id.compare_label_four, 20);
        sViewsWithIds.put(R.id.compare_label_five, 21);
        sViewsWithIds.put(R.id.compare_label_six, 22);
        sViewsWithIds.put(R.id.compare_label_seven, 23);
        sViewsWithIds.put(R.id.compare_label_eight, 24);
        sViewsWithIds.put(R.id.compare_spacer, 25);
        sViewsWithIds.put(R.id.compare_value_one, 26);
        sViewsWithIds.put(R.id.compare_value_two, 27);
        // For example, compare_logo_image takes slot 28, which the constructor casts to ImageView
        // as the twenty-eighth view argument.
        sViewsWithIds.put(R.id.compare_logo_image, 28);
        sViewsWithIds.put(R.id.compare_footer_card, 29);
        sViewsWithIds.put(R.id.compare_footer_divider, 30);
        sViewsWithIds.put(R.id.compare_footer_label, 31);
        sViewsWithIds.put(R.id.compare_tail_divider, 32);
        sViewsWithIds.put(R.id.compare_end_divider, 33);
        sViewsWithIds.put(R.id.compare_end_text, 34);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TestAnalysisCompareBinding(DataBindingComponent bindingComponent, View root) {
        // The size 35 is the highest slot, 34, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private TestAnalysisCompareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout, or building the binding throws
        // ClassCastException before the base constructor runs.
        super(bindingComponent, root, 0,
                (FlowLayout) bindings[1],
                (View) bindings[2],
                (TextView) bindings[3],
                (View) bindings[4],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[6],
                (RecyclerView) bindings[7],
                (LinearLayout) bindings[8],
                (NestedScrollableHost) bindings[9],
                (View) bindings[10],
                (TextView) bindings[11],
                (MaterialCardView) bindings[12],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[14],
                (MaterialCardView) bindings[15],
                (RecyclerView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (View) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[27],
                (ImageView) bindings[28],
                (MaterialCardView) bindings[29],
                (View) bindings[30],
                (TextView) bindings[31],
                (View) bindings[32],
                (View) bindings[33],
                (TextView) bindings[34]);
        ((View) bindings[0]).setTag(null);
        // Links the root view back to this binding, whose mapping tag was just cleared.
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
        // Nonzero means a rebind is queued and executeBindings has not run yet.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever calls for a rebind.
        return false;
    }
}
