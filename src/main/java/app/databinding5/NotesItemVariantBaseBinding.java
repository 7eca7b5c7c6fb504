/*
 * Abstract binding for a notes row variant. It has the same eight view references and bundle
 * variable as NotesItemBaseBinding. It is a separate type whose only superclass is
 * ViewDataBinding, so the two classes cannot be used in place of each other.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class NotesItemVariantBaseBinding extends ViewDataBinding {
  /**
   * Stored by a subclass's setBundle and returned unchanged by getBundle; it is null until set.
   */
  protected com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle mBundle;
  public com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }
  public final ConstraintLayout rootLayout;

  public final View bottomDivider;

  public final ImageView imageView;

  public final ConstraintLayout itemLayout;

  public final TextView notesDateText;

  public final TextView notesTitleText;

  public final ImageView reminderIcon;

  public final TextView typeText;


  protected NotesItemVariantBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View bottomDivider, ImageView imageView,
      ConstraintLayout itemLayout, TextView notesDateText, TextView notesTitleText,
      ImageView reminderIcon, TextView typeText) {
    // Views are stored in the order given. A subclass must pass each one in the matching position,
    // since several parameters share a type and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.notesDateText = notesDateText;
    this.notesTitleText = notesTitleText;
    this.reminderIcon = reminderIcon;
    this.typeText = typeText;
  }

  public abstract void setBundle(UnpurchasedCourseModuleListBundle bundle);
}
