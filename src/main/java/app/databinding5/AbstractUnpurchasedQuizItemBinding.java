/*
 * Declares the nine view handles of an unpurchased-quiz list row, including its root layout. It
 * also holds a protected slot for a module-list bundle, which subclasses fill through the abstract
 * setModuleBundle.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class AbstractUnpurchasedQuizItemBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout itemCl;
  public final View bottomDivider;
  public final TextView quizDateTv;
  public final ImageView imageView7;
  public final ConstraintLayout rootLayout;
  public final ImageView seenIv;
  public final TextView quizTitleTv;
  public final TextView typeText;
  public final TextView moduleTag;
  /**
   * No getter is declared, so the value is reachable only from subclasses and from code in the
   * same package.
   */
  protected UnpurchasedCourseModuleListBundle mUnpurchasedModuleBundle;

  /**
   * Parameter order is neither alphabetical nor layout order, so a subclass must match each
   * position by name, not by type. itemCl and rootLayout are both ConstraintLayout.
   */
  protected AbstractUnpurchasedQuizItemBinding(Object bindingComponent, View root_, int localFieldCount
    , ConstraintLayout itemCl
    , View bottomDivider
    , TextView quizDateTv
    , ImageView imageView7
    , ConstraintLayout rootLayout
    , ImageView seenIv
    , TextView quizTitleTv
    , TextView typeText
    , TextView moduleTag
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.itemCl = itemCl;
    this.bottomDivider = bottomDivider;
    this.quizDateTv = quizDateTv;
    this.imageView7 = imageView7;
    this.rootLayout = rootLayout;
    this.seenIv = seenIv;
    this.quizTitleTv = quizTitleTv;
    this.typeText = typeText;
    this.moduleTag = moduleTag;
  }

  public abstract void setModuleBundle(UnpurchasedCourseModuleListBundle ModuleBundle);

}
