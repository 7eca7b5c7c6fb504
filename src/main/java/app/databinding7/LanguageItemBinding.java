/*
 * Abstract binding base for a language list item, holding a ConstraintLayout card, a title text
 * view, a RadioButton and a plain View, each final and set once by the protected constructor.
 */
package app.databinding7;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LanguageItemBinding extends ViewDataBinding {
  public final ConstraintLayout languageCard;

  public final MaterialTextView languageTitle;

  public final RadioButton selectionRb;

  /**
   * Typed as a plain View, so callers reach only View methods without a cast.
   */
  public final View view;

  protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout languageCard, MaterialTextView languageTitle, RadioButton selectionRb,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageCard = languageCard;
    this.languageTitle = languageTitle;
    this.selectionRb = selectionRb;
    this.view = view;
  }
}
