/*
 * Abstract binding that exposes a MaterialCardView, two text views and two image views of a note
 * card, each filled in once by a subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardNoteBaseBinding extends ViewDataBinding {
  public final TextView labelText;

  public final MaterialCardView cardView;

  public final ImageView imageView;

  public final TextView noteText;

  public final ImageView noteIcon;

  /**
   * Hands the first three arguments to ViewDataBinding and keeps the five views in final fields.
   */
  protected CardNoteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, MaterialCardView cardView, ImageView imageView, TextView noteText, ImageView noteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.cardView = cardView;
    this.imageView = imageView;
    this.noteText = noteText;
    this.noteIcon = noteIcon;
  }
}
