/*
 * Builds the notes pop-up binding around one included removal-card layout. The include sits in
 * slot 1, four views take slots 2 to 5, and the root takes slot 0. Each lifecycle call
 * (invalidate, pending check, execute) handles this binding's single dirty bit first, then passes
 * the same call to the nested card. One call on the pop-up therefore covers both levels.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class RemoveNotesPopUpBindingImpl extends RemoveNotesPopUpBaseBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in total. The include under the root (index 0) fills slot 1 with a binding
    // inflated from remove_notes_pop_up_layout.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"remove_notes_pop_up_layout"},
            new int[] {1},
            new int[] {R.layout.remove_notes_pop_up_layout});
    sViewsWithIds = new SparseIntArray();
    // Item icon 2, title 3, option icon 4, source 5. The order differs from the parameter order in
    // the super call below.
    sViewsWithIds.put(R.id.itemIv, 2);
    sViewsWithIds.put(R.id.titleTv, 3);
    sViewsWithIds.put(R.id.optionIv, 4);
    sViewsWithIds.put(R.id.sourceTv, 5);
  }
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public RemoveNotesPopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RemoveNotesPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count, for the single included card. The card binding is cast from slot
    // 1.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (app.databinding6.RemoveNotesCardBaseBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the card's container, so that a rebind the card requests is handled
    // through this binding.
    setContainedBinding(removeNotesCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 belongs to the one local field, so the invalidate-all flag is 1 shifted left by 1,
        // which is 0x2.
        mDirtyFlags = 0x2L;
    }
    // The card keeps its own dirty flags. Invalidating it here makes a full rebind reach its views
    // as well.
    removeNotesCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested card counts as pending work for the pop-up.
    if (removeNotesCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears this binding's flags and then runs the card's pending bindings, settling both levels
    // in one call.
    ViewDataBinding.executeBindingsOn(removeNotesCard);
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
