/*
 * Binds item_select_dashboard_leaderboard_rv to the nineteen view fields of TabbedListBinding. The
 * id table gives every tagged view a slot from 1 to 19, and mapBindings fills a 20-slot array with
 * the root at slot 0. The private constructor casts slots 1 to 19, in order, into the base
 * constructor. After that the binding only tracks whether a rebind is pending, since the layout
 * declares no variables.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_select_dashboard_leaderboard_rv: the views of TabbedListBinding (the type
 * LeaderboardViewHolder2 inflates it as) in its order, no variables.
 */
public class LeaderboardBinding extends TabbedListBinding {
    /**
     * Nineteen entries. Adding a view here means raising the 20 passed to mapBindings and adding a
     * matching cast; otherwise the array is too short or the view never reaches a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.tab_container, 2);
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.count_text, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.action_text, 7);
        sViewsWithIds.put(R.id.info_layout, 8);
        sViewsWithIds.put(R.id.root, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.header_text, 12);
        sViewsWithIds.put(R.id.secondary_list, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.banner_layout, 15);
        sViewsWithIds.put(R.id.banner_icon, 16);
        sViewsWithIds.put(R.id.footer_layout, 17);
        sViewsWithIds.put(R.id.footer_title, 18);
        sViewsWithIds.put(R.id.footer_subtitle, 19);
    }

    private long mDirtyFlags = -1L;

    public LeaderboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LeaderboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots share a type, such as the four LinearLayouts at 2, 8, 15 and 17. Swapping
        // two of them compiles and runs without error but puts the wrong view in a field, and only
        // the base constructor's parameter order shows which slot belongs where.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (android.widget.TextView) bindings[10],
                (com.google.android.material.tabs.TabLayout) bindings[11],
                (android.widget.TextView) bindings[12],
                (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (com.google.android.material.card.MaterialCardView) bindings[14],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.ImageView) bindings[16],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings is true from
        // construction until the first executeBindings runs.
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
        // Returns false for every id because the layout declares no variables, so a caller that
        // sets one gets false rather than an exception.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
