/*
 * Holds the single text view of a post note row, which a subclass passes in; no variables are
 * bound.
 */
package app.databinding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PostNoteItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView postNoteTv;

  protected PostNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView postNoteTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postNoteTv = postNoteTv;
  }
}
