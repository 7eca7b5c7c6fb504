/*
 * Holds final references to 34 views of a topic card. Among them are title and chapter texts, main
 * and menu images, accuracy and speed score texts, three MaterialCardViews and three user images,
 * a progress bar and a reattempt control. A subclass constructor assigns every field once, and
 * nothing here reads or writes view content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TopicCardBinding extends ViewDataBinding {
  public final TextView accuracyScoreTv;

  public final TextView accuracyTv;

  public final ConstraintLayout bodyView;

  public final TextView chapterTitle;

  public final ImageView emojiIv;

  public final ConstraintLayout footer;

  public final TextView freeTestView;

  /**
   * The three image cards are MaterialCardViews, while mainImageCv, topicCv and rootCardView are
   * plain CardViews.
   */
  public final MaterialCardView image1Card;

  public final MaterialCardView image2Card;

  public final MaterialCardView image3Card;

  public final TextView languageInfo;

  public final CardView mainImageCv;

  public final ImageView mainIv;

  public final ImageView menuIv;

  public final TextView numberCleared;

  /**
   * Typed only as View, like view3, so callers get no subclass methods without a cast.
   */
  public final View proTag;

  /**
   * The card's only progress bar; no value is set on it in this binding.
   */
  public final ProgressBar progressPb;

  /**
   * Typed as a RelativeLayout; reattemptIv and reattemptTv are held in separate fields.
   */
  public final RelativeLayout reattemptCta;

  public final ImageView reattemptIv;

  public final TextView reattemptTv;

  public final TextView remarkTv;

  /**
   * Written with its full package name, but it is the same CardView type as the imported one.
   */
  public final androidx.cardview.widget.CardView rootCardView;

  public final TextView speedScoreTv;

  public final TextView speedTv;

  public final TextView subtitleTv;

  /**
   * A LinearLayout; the matching tooltip text view is syllabusInfoTooltipTv.
   */
  public final LinearLayout syllabusInfoTooltipLl;

  public final TextView syllabusInfoTooltipTv;

  public final TextView titleTv;

  public final CardView topicCv;

  public final ImageView user1Image;

  public final ImageView user2Image;

  public final ImageView user3Image;

  public final RelativeLayout userImageView;

  public final View view3;

  /**
   * Parameters follow the fields' alphabetical order, and each is stored in the field of the same
   * name with no checks, so a null argument leaves that field null.
   */
  protected TopicCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accuracyScoreTv, TextView accuracyTv, ConstraintLayout bodyView,
      TextView chapterTitle, ImageView emojiIv, ConstraintLayout footer, TextView freeTestView,
      MaterialCardView image1Card, MaterialCardView image2Card, MaterialCardView image3Card,
      TextView languageInfo, CardView mainImageCv, ImageView mainIv, ImageView menuIv,
      TextView numberCleared, View proTag, ProgressBar progressPb, RelativeLayout reattemptCta,
      ImageView reattemptIv, TextView reattemptTv, TextView remarkTv,
      androidx.cardview.widget.CardView rootCardView, TextView speedScoreTv, TextView speedTv,
      TextView subtitleTv, LinearLayout syllabusInfoTooltipLl, TextView syllabusInfoTooltipTv,
      TextView titleTv, CardView topicCv, ImageView user1Image, ImageView user2Image,
      ImageView user3Image, RelativeLayout userImageView, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracyScoreTv = accuracyScoreTv;
    this.accuracyTv = accuracyTv;
    this.bodyView = bodyView;
    this.chapterTitle = chapterTitle;
    this.emojiIv = emojiIv;
    this.footer = footer;
    this.freeTestView = freeTestView;
    this.image1Card = image1Card;
    this.image2Card = image2Card;
    this.image3Card = image3Card;
    this.languageInfo = languageInfo;
    this.mainImageCv = mainImageCv;
    this.mainIv = mainIv;
    this.menuIv = menuIv;
    this.numberCleared = numberCleared;
    this.proTag = proTag;
    this.progressPb = progressPb;
    this.reattemptCta = reattemptCta;
    this.reattemptIv = reattemptIv;
    this.reattemptTv = reattemptTv;
    this.remarkTv = remarkTv;
    this.rootCardView = rootCardView;
    this.speedScoreTv = speedScoreTv;
    this.speedTv = speedTv;
    this.subtitleTv = subtitleTv;
    this.syllabusInfoTooltipLl = syllabusInfoTooltipLl;
    this.syllabusInfoTooltipTv = syllabusInfoTooltipTv;
    this.titleTv = titleTv;
    this.topicCv = topicCv;
    this.user1Image = user1Image;
    this.user2Image = user2Image;
    this.user3Image = user3Image;
    this.userImageView = userImageView;
    this.view3 = view3;
  }
}
