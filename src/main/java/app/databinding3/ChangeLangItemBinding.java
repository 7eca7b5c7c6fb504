/*
 * Binds a card item layout with no includes. mapBindings fills five slots, with slot 0 being the
 * MaterialCardView root and slots 1 to 4 the views listed in sViewsWithIds, and the private
 * constructor passes them to the base class in that class's argument order. With no variables or
 * observed fields, executeBindings only clears dirtyFlags, hasPendingBindings reports whether the
 * flags are nonzero, and invalidateAll sets them and schedules a pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChangeLangItemBinding extends CardNoteBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.change_lang_iv, 1);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.change_lang_name_tv, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.change_lang_alt_text_tv, 3);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.change_lang_tick_iv, 4);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;

  // region private constructor
  private ChangeLangItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The order follows the base constructor's parameters, not the slot numbers: slot 3 comes
    // first and the root card in slot 0 comes second.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        );
    // The card root was located through its binding tag during mapBindings, so that tag is cleared
    // here; setRootTag below then marks the root with this binding.
    this.cardView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public ChangeLangItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // endregion

  // region hasPendingBindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
