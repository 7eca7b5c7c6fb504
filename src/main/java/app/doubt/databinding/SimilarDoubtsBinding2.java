/*
 * Binds a large screen layout whose root directly includes a toolbar, a divider and a tags layout.
 * A nested ConstraintLayout includes a second divider, and the root also holds plain views such as
 * a loading panel, a Lottie animation, a SearchView, a ChipGroup and a post Button. The
 * constructor maps twenty slots, passes them to DoubtSearchBaseBinding, registers the four nested
 * bindings and invalidates. Every lifecycle method handles this binding's own dirtyFlags and then
 * the four nested bindings in a fixed order. No variables are bound.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

import app.layouts.SingleViewBinding;

public class SimilarDoubtsBinding2 extends DoubtSearchBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds2;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Parallel arrays for the root's includes: toolbar_white in slot 2, divider_horizontal in
        // slot 4, doubt_tags_include in slot 5.
        String[] includes = new String[]{"toolbar_white", "divider_horizontal", "doubt_tags_include"};
        final int[] includeIds = new int[] {2,4,5};
        int[] includeLayouts1 = new int[] {
                R.layout.toolbar_white,
                com.dornerio.tbapp.ui.R.layout.divider_horizontal,
                R.layout.doubt_tags_include
        };
        // 20 must equal the binding count given to mapBindings, covering slots 0 to 19.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // Index 0 places these three includes directly inside the root.
        includedLayouts.setIncludes(0, includes, includeIds, includeLayouts1);
        // Index 1 places a second divider, slot 3, inside the view in slot 1. Both dividers use
        // the ui module's layout.
        includedLayouts.setIncludes(1, new String[] {"divider_horizontal"},
                new int[] {3}, new int[] { com.dornerio.tbapp.ui.R.layout.divider_horizontal});
        viewsWithIds2 = new SparseIntArray();
        // Plain views take slots 6 to 19, after the include slots 2 to 5.
        viewsWithIds2.put(R.id.loading_similar_doubt, 6);
        viewsWithIds2.put(R.id.finding_animation, 7);
        viewsWithIds2.put(R.id.find_similar_TV, 8);
        viewsWithIds2.put(R.id.no_doubt_find, 9);
        viewsWithIds2.put(R.id.similar_doubts_find_view, 10);
        viewsWithIds2.put(R.id.open_similar_doubt, 11);
        viewsWithIds2.put(R.id.similar_doubts_icon, 12);
        viewsWithIds2.put(R.id.similarDoubtText, 13);
        viewsWithIds2.put(R.id.selected_tag_tv, 14);
        viewsWithIds2.put(R.id.selected_chip_cg, 15);
        viewsWithIds2.put(R.id.search_view, 16);
        viewsWithIds2.put(R.id.add_chapter_tag_prefix_tv, 17);
        viewsWithIds2.put(R.id.add_chapter_tag_suffix_tv, 18);
        viewsWithIds2.put(R.id.post_bt, 19);
    }

    public SimilarDoubtsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses viewsWithIds2 and includedLayouts, so mapBindings fills nested bindings as well as
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds2));
    }
    private SimilarDoubtsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local-field count, one per nested binding. The arguments follow the
        // superclass parameter order, not slot order. For example, the first two are the
        // chapter-tag prefix and suffix texts from slots 17 and 18, and the toolbar binding from
        // slot 2 is last.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (TagFilterBinding) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (SingleViewBinding) bindings[4]
                , (SingleViewBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.Button) bindings[19]
                , (android.widget.SearchView) bindings[16]
                , (com.google.android.material.chip.ChipGroup) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (ToolbarBinding) bindings[2]
                );
        // These fields belong to the superclass and were set by the call above, so registration
        // can only happen after it.
        this.setContainedBinding(this.includedToolbar);
        this.setContainedBinding(this.primaryActionBinding);
        this.setContainedBinding(this.secondaryActionBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // resultContainer, like the root, has its locating tag cleared so the tag is free for
        // other use.
        this.resultContainer.setTag(null);
        this.setContainedBinding(this.footerBinding);
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the first bit past the four local-field slots 0x1 to 0x8.
                dirtyFlags = 0x10L;
        }
        // Each nested binding keeps its own flags, so all four are invalidated before this
        // binding's pass is scheduled.
        footerBinding.invalidateAll();
        secondaryActionBinding.invalidateAll();
        primaryActionBinding.invalidateAll();
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the nested bindings in the same order invalidateAll uses. The first pending one
        // returns true.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (secondaryActionBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryActionBinding.hasPendingBindings()) {
            return true;
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs each nested binding's work now, within this pass, so the included layouts refresh
        // with their parent.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.secondaryActionBinding);
        ViewDataBinding.executeBindingsOn(this.primaryActionBinding);
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
