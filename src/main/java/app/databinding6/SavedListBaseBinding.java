/*
 * Holds a saved-items list screen's RecyclerView and two nested bindings for included layouts, one
 * typed as a no-item layout and one as a snackbar layout.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SavedListBaseBinding extends ViewDataBinding {
  public final NoItemBinding snackbarUndoLayout;

  public final RecyclerView savedListRv;

  public final SnackbarBinding noSavedItemLayout;

  /**
   * Stores the three references as given, and the field count goes to ViewDataBinding. The
   * concrete subclass passes 2, one for each nested binding.
   */
  protected SavedListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoItemBinding snackbarUndoLayout, RecyclerView savedListRv,
      SnackbarBinding noSavedItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarUndoLayout = snackbarUndoLayout;
    this.savedListRv = savedListRv;
    this.noSavedItemLayout = noSavedItemLayout;
  }
}
