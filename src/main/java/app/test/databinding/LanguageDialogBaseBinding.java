/*
 * Holds the five views of a language-change dialog (a checkbox, two text views and two buttons) as
 * final fields that a concrete binding fills once through the constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LanguageDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox askAgainCb;

  @NonNull
  public final TextView changeLangDescTv;

  @NonNull
  public final MaterialButton noMb;

  @NonNull
  public final TextView selectedLangTv;

  @NonNull
  public final MaterialButton yesMb;

  /**
   * Parameters follow the field declaration order, so a subclass must cast its mapped views into
   * this same order.
   */
  protected LanguageDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox askAgainCb, TextView changeLangDescTv, MaterialButton noMb, TextView selectedLangTv,
      MaterialButton yesMb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askAgainCb = askAgainCb;
    this.changeLangDescTv = changeLangDescTv;
    this.noMb = noMb;
    this.selectedLangTv = selectedLangTv;
    this.yesMb = yesMb;
  }

}
