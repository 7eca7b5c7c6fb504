/*
 * Abstract binding for a notes list row. It keeps final references to the row's eight views and
 * holds an UnpurchasedCourseModuleListBundle variable. Subclasses set the bundle through
 * setBundle, and callers read it back with getBundle.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class NotesItemBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View bottomDivider;

  public final ImageView imageView;

  public final ConstraintLayout itemLayout;

  public final TextView notesDateText;

  public final TextView notesTitleText;

  public final ImageView reminderIcon;

  public final TextView typeText;

  /**
   * Protected so that setBundle implementations can store it; it is null until set.
   */
  protected UnpurchasedCourseModuleListBundle mBundle;
  public UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

  protected NotesItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View bottomDivider, ImageView imageView,
      ConstraintLayout itemLayout, TextView notesDateText, TextView notesTitleText,
      ImageView reminderIcon, TextView typeText) {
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

  /**
   * Implementations decide whether setting the bundle also schedules a rebind.
   */
  public abstract void setBundle(UnpurchasedCourseModuleListBundle bundle);
}
