/*
 * Maps sixteen ids and two included layouts into nineteen slots, casts each to the type
 * SearchFormBinding2 expects and nests the two included bindings inside this one. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's dirty flag and then on
 * searchBar and secondaryBar, so the children are invalidated, checked and flushed along with
 * their parent. With no variables, binding this layout only clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout report_video_dialog_fragment (the report-a-video form): the views with ids and
 * the two included divider lines, no variables.
 */
public class SearchFormBinding2Impl extends SearchFormBinding2 {
    /**
     * Sized for the nineteen slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both includes sit directly under the root in slot 0 and fill slots 5 and 16 with their
        // own bindings, which is why no id maps to 5 or 16.
        sIncludes.setIncludes(0, new String[] {"divider_horizontal", "divider_horizontal"},
                new int[] {5, 16}, new int[] {R.layout.divider_horizontal, R.layout.divider_horizontal});
        sViewsWithIds.put(R.id.report_title_tv, 1);
        sViewsWithIds.put(R.id.report_icon_iv, 2);
        sViewsWithIds.put(R.id.report_close_iv, 3);
        sViewsWithIds.put(R.id.report_label_tv, 4);
        sViewsWithIds.put(R.id.report_minute_et, 6);
        sViewsWithIds.put(R.id.report_description_et, 7);
        sViewsWithIds.put(R.id.report_container_cl, 8);
        sViewsWithIds.put(R.id.report_issues_rv, 9);
        sViewsWithIds.put(R.id.report_footer_cl, 10);
        sViewsWithIds.put(R.id.report_screenshots_ll, 11);
        sViewsWithIds.put(R.id.report_second_et, 12);
        sViewsWithIds.put(R.id.report_hint_tv, 13);
        sViewsWithIds.put(R.id.report_submit_btn, 14);
        sViewsWithIds.put(R.id.report_error_tv, 15);
        sViewsWithIds.put(R.id.report_divider, 17);
        sViewsWithIds.put(R.id.report_agree_cb, 18);
    }

    private long mDirtyFlags = -1L;

    public SearchFormBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root, sixteen ids and the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SearchFormBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count passed to ViewDataBinding. bindings[5] and bindings[16]
        // hold bindings, not views, and are cast to SingleViewBinding.
        super(bindingComponent, root, 2,
                (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4],
                (SingleViewBinding) bindings[5], (EditText) bindings[6], (EditText) bindings[7],
                (ConstraintLayout) bindings[8], (RecyclerView) bindings[9], (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[11], (EditText) bindings[12], (TextView) bindings[13],
                (MaterialButton) bindings[14], (TextView) bindings[15], (SingleViewBinding) bindings[16],
                (View) bindings[17], (CheckBox) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // Nesting the two child bindings routes any rebind they request through this binding; this
        // runs before invalidateAll, so the children already have their container when they are
        // invalidated.
        setContainedBinding(this.searchBar);
        setContainedBinding(this.secondaryBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated outside the lock, after this binding's flag is set.
        searchBar.invalidateAll();
        secondaryBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has work, so a caller waiting on
        // hasPendingBindings also waits for the children.
        return searchBar.hasPendingBindings() || secondaryBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn, after this binding's own flag is cleared.
        executeBindingsOn(searchBar);
        executeBindingsOn(secondaryBar);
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
