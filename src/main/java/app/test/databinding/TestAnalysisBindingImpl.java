/*
 * Binds a screen layout that includes a toolbar layout. Mapping fills twelve slots, one of which
 * holds the included layout's own binding, and these go to TestMainBinding in slot order. The
 * included binding is tied to this one, so invalidating, checking for pending work and executing
 * bindings each pass down to it after this binding's own flag is handled. Nothing is bound here,
 * so only the included binding can carry real work.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;
import app.layouts.TextIconBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_test_analysis_solutions: the views of TestMainBinding in its order, no variables.
 */
public class TestAnalysisBindingImpl extends TestMainBinding {
    /**
     * Describes the include. There are thirteen slots in all, and the include found under the root
     * (slot 0) is inflated from toolbar_test_question_reattempt with its binding placed in slot
     * 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"toolbar_test_question_reattempt"}, new int[] {11}, new int[] {R.layout.toolbar_test_question_reattempt});
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.drawer_layout, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
        sViewsWithIds.put(R.id.subtitle_text, 10);
        // Slot 11 is absent from the id map because the include entry fills it; leaving it out
        // keeps the two maps from claiming the same slot.
        sViewsWithIds.put(R.id.view_pager, 12);
    }

    private long mDirtyFlags = -1L;

    public TestAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TestAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ConstraintLayout) bindings[2],
                (View) bindings[3],
                (ImageView) bindings[4],
                (MaterialButton) bindings[5],
                (TabLayout) bindings[6],
                (MaterialCardView) bindings[7],
                (DrawerLayout) bindings[8],
                (FragmentContainerView) bindings[9],
                (TextView) bindings[10],
                (TextIconBaseBinding) bindings[11],
                (ViewPager2) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Registers the toolbar binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar as well makes a full refresh reach its views, not only this
        // binding's flag.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag may be clear while the toolbar still has pending work, so both
        // are checked.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first; then any pending toolbar bindings run.
        executeBindingsOn(includedToolbar);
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
