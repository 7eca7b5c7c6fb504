/*
 * Binds a card layout with three text views. A static table maps the three view ids to slots 1 to
 * 3, and mapBindings fills a four-slot array whose slot 0 is the root card. The private
 * constructor hands the text views to the parent class and keeps the card itself. The layout has
 * no variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.tb_super.R;

public class AnnouncementCardBinding extends ThreeTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds;

    private final MaterialCardView rootCard;

    /**
     * Starts at -1, all bits set, so a binding that has been built but not yet executed reports
     * pending work.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.time_tv, 1);
        sparseIntArray.put(R.id.announcement_tv, 2);
        sparseIntArray.put(R.id.read_more_tv, 3);
    }

    public AnnouncementCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Size 4 covers the root card at slot 0 plus the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private AnnouncementCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Arguments follow the parent constructor, not slot order: slot 2, then 3, then 1.
        super(bindingComponent, view, 0, (TextView) boundViews[2], (TextView) boundViews[3], (TextView) boundViews[1]);
        this.rootCard = (MaterialCardView) boundViews[0];
        // Clears the root's layout tag once the card is mapped; setRootTag then links the view to
        // this binding.
        this.rootCard.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
