/*
 * Gives typed access to the twenty-four views of a news card: image containers and images, title,
 * body and date texts, a read-more layout, bookmark and share controls with a saved label, play
 * and stop icons, and two progress views. A subclass locates the views and passes them to the
 * protected constructor. That constructor sets up ViewDataBinding and stores each view in a public
 * final field. The references never change after construction, so updating a card means changing
 * the views themselves.
 */
package app.ca.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.customviews.SmallWheelIndicatorView;

public abstract class NewsCardBindingBase extends ViewDataBinding {
  public final RelativeLayout actionContainer;

  public final RelativeLayout bookmarkButtonContainer;

  public final RelativeLayout cardActionContainer;

  /**
   * Unlike the picker and offline bindings, the root view is exposed here as a public field.
   */
  public final LinearLayout rootLayout;

  public final RelativeLayout dateContainer;

  public final RelativeLayout imageContainer;

  public final RelativeLayout levelStartContainer;

  public final ImageView newsBookmarkImg;

  public final ImageView newsCardBackgroundImage;

  public final TextView newsCardDate;

  public final ImageView newsCardImage;

  public final LinearLayout newsCardReadMore;

  public final TextView newsCardText;

  public final TextView newsCardTitle;

  public final ConstraintLayout newsContainer;

  public final ProgressBar newsProgressBar;

  public final SmallWheelIndicatorView newsProgressIndicator;

  public final ImageView newsShareImage;

  public final RelativeLayout newsShareSwitch;

  public final ImageView playTtsIv;

  public final LinearLayout saveDataLayout;

  public final TextView savedText;

  public final ImageView stopTtsIv;

  public final RelativeLayout ttsRl;

  /**
   * Parameters follow the field declaration order exactly. There are eight RelativeLayout and six
   * ImageView parameters, so a misordered argument among them still compiles and binds the wrong
   * view.
   */
  protected NewsCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionContainer, RelativeLayout bookmarkButtonContainer,
      RelativeLayout cardActionContainer, LinearLayout rootLayout, RelativeLayout dateContainer,
      RelativeLayout imageContainer, RelativeLayout levelStartContainer, ImageView newsBookmarkImg,
      ImageView newsCardBackgroundImage, TextView newsCardDate, ImageView newsCardImage,
      LinearLayout newsCardReadMore, TextView newsCardText, TextView newsCardTitle,
      ConstraintLayout newsContainer, ProgressBar newsProgressBar,
      SmallWheelIndicatorView newsProgressIndicator, ImageView newsShareImage,
      RelativeLayout newsShareSwitch, ImageView playTtsIv, LinearLayout saveDataLayout,
      TextView savedText, ImageView stopTtsIv, RelativeLayout ttsRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.bookmarkButtonContainer = bookmarkButtonContainer;
    this.cardActionContainer = cardActionContainer;
    this.rootLayout = rootLayout;
    this.dateContainer = dateContainer;
    this.imageContainer = imageContainer;
    this.levelStartContainer = levelStartContainer;
    this.newsBookmarkImg = newsBookmarkImg;
    this.newsCardBackgroundImage = newsCardBackgroundImage;
    this.newsCardDate = newsCardDate;
    this.newsCardImage = newsCardImage;
    this.newsCardReadMore = newsCardReadMore;
    this.newsCardText = newsCardText;
    this.newsCardTitle = newsCardTitle;
    this.newsContainer = newsContainer;
    this.newsProgressBar = newsProgressBar;
    this.newsProgressIndicator = newsProgressIndicator;
    this.newsShareImage = newsShareImage;
    this.newsShareSwitch = newsShareSwitch;
    this.playTtsIv = playTtsIv;
    this.saveDataLayout = saveDataLayout;
    this.savedText = savedText;
    this.stopTtsIv = stopTtsIv;
    this.ttsRl = ttsRl;
  }
}
