/*
 * Finds the eight views of an item layout by id and hands them to StoryBinding's constructor,
 * which holds them. The views are a banner image, a title, a scroll host, three constraint
 * layouts, a story view and a close image. The private constructor depends on the slot numbers in
 * sViewsWithIds matching the superclass parameter order. After construction the binding is marked
 * dirty and asks for a rebind, and that rebind only clears the flag because no variables exist.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.StoryBinding;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.fentavio.peltedor.PeltedorView;

/**
 * Binding of layout item_skill_peltedor_layout: the views of StoryBinding in its order, no variables.
 */
public class ItemSkillStorylyLayoutBinding extends StoryBinding {
    /**
     * Slots 1 to 8 are read back by position in the private constructor, so reordering an entry
     * here means reordering the casts too. The size 9 passed to mapBindings covers these eight
     * slots plus slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.scroll_host, 3);
        sViewsWithIds.put(R.id.content_cl, 4);
        sViewsWithIds.put(R.id.footer_cl, 5);
        sViewsWithIds.put(R.id.story_view, 6);
        sViewsWithIds.put(R.id.cta_cl, 7);
        sViewsWithIds.put(R.id.close_iv, 8);
    }

    /**
     * All bits are set at first, so hasPendingBindings is already true before invalidateAll runs
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemSkillStorylyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemSkillStorylyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (NestedScrollableHost) bindings[3],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[5],
                (PeltedorView) bindings[6],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be fetched from the view; the
        // root's own tag was cleared on the line before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever used: one flag stands for everything, since no variable or
            // field changes are tracked separately.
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
            // Resetting to 0 is the whole rebind; hasPendingBindings reports false from here until
            // invalidateAll sets the bit again.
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
