/*
 * Keeps typed references to the views of a language picker: a ConstraintLayout container, a prompt
 * text, a close icon, a plain View, a RadioGroup and a MaterialButton. A subclass locates them and
 * hands them to the protected constructor. That constructor sets up ViewDataBinding first and then
 * fills the public final fields. The root view is not stored here.
 */
package app.ca.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LanguageSelectionBindingBase extends ViewDataBinding {
  public final ConstraintLayout caLanguageLayout;

  public final MaterialButton changeLangButton;

  public final ImageView closeIcon;

  public final RadioGroup languageGroup;

  public final TextView promptText;

  public final View view;

  protected LanguageSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout caLanguageLayout, MaterialButton changeLangButton, ImageView closeIcon,
      RadioGroup languageGroup, TextView promptText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caLanguageLayout = caLanguageLayout;
    this.changeLangButton = changeLangButton;
    this.closeIcon = closeIcon;
    this.languageGroup = languageGroup;
    this.promptText = promptText;
    this.view = view;
  }
}
