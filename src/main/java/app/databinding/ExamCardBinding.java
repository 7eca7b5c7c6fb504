/*
 * Holds typed references to the views of an exam card for data binding: text views, image and card
 * views, a progress bar and a reattempt group. Each view comes in through the constructor and is
 * kept in a final field. ExamCardBindingImpl decides which laid-out view fills which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ExamCardBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order, the same order the constructor takes them in.
     */
    @NonNull
    public final TextView accuracyScoreTv;
    @NonNull
    public final TextView accuracyTv;
    @NonNull
    public final ConstraintLayout bodyView;
    @NonNull
    public final ImageView emojiIv;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final TextView freeTestView;
    @NonNull
    public final CardView icPracticeNumber;
    @NonNull
    public final ImageView icPracticeNumberIv;
    /**
     * image1 to image3 are MaterialCardView, while userImage1 to userImage3 are ImageView; the
     * implementation fills them from slots 17, 19 and 21 and from slots 18, 20 and 22.
     */
    @NonNull
    public final MaterialCardView image1;
    @NonNull
    public final MaterialCardView image2;
    @NonNull
    public final MaterialCardView image3;
    @NonNull
    public final TextView lastModuleName;
    @NonNull
    public final TextView numberCleared;
    /**
     * proTag and view3 are typed as plain View, so only View methods are available on them without
     * a cast.
     */
    @NonNull
    public final View proTag;
    @NonNull
    public final ProgressBar progressPb;
    /**
     * reattemptCta is a RelativeLayout, and its icon and text are separate fields, reattemptIv and
     * reattemptTv.
     */
    @NonNull
    public final RelativeLayout reattemptCta;
    @NonNull
    public final ImageView reattemptIv;
    @NonNull
    public final TextView reattemptTv;
    @NonNull
    public final TextView remarkTv;
    /**
     * rootCard is the root of the card, taken from slot 0 of the implementation's array.
     */
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final TextView speedScoreTv;
    @NonNull
    public final TextView speedTv;
    @NonNull
    public final TextView subtitleTv;
    /**
     * Filled from the view whose id is title, not titleTv.
     */
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final CardView topicCv;
    @NonNull
    public final ImageView userImage1;
    @NonNull
    public final ImageView userImage2;
    @NonNull
    public final ImageView userImage3;
    @NonNull
    public final RelativeLayout userImageView;
    @NonNull
    public final View view3;

    /**
     * Takes thirty views in the same order as the fields and stores each one under its own name,
     * so swapping two arguments of the same type would swap those fields without any error.
     */
    protected ExamCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accuracyScoreTv, TextView accuracyTv, ConstraintLayout bodyView, ImageView emojiIv, ConstraintLayout footer, TextView freeTestView, CardView icPracticeNumber, ImageView icPracticeNumberIv, MaterialCardView image1, MaterialCardView image2, MaterialCardView image3, TextView lastModuleName, TextView numberCleared, View proTag, ProgressBar progressPb, RelativeLayout reattemptCta, ImageView reattemptIv, TextView reattemptTv, TextView remarkTv, CardView rootCard, TextView speedScoreTv, TextView speedTv, TextView subtitleTv, TextView titleTv, CardView topicCv, ImageView userImage1, ImageView userImage2, ImageView userImage3, RelativeLayout userImageView, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accuracyScoreTv = accuracyScoreTv;
        this.accuracyTv = accuracyTv;
        this.bodyView = bodyView;
        this.emojiIv = emojiIv;
        this.footer = footer;
        this.freeTestView = freeTestView;
        this.icPracticeNumber = icPracticeNumber;
        this.icPracticeNumberIv = icPracticeNumberIv;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.lastModuleName = lastModuleName;
        this.numberCleared = numberCleared;
        this.proTag = proTag;
        this.progressPb = progressPb;
        this.reattemptCta = reattemptCta;
        this.reattemptIv = reattemptIv;
        this.reattemptTv = reattemptTv;
        this.remarkTv = remarkTv;
        this.rootCard = rootCard;
        this.speedScoreTv = speedScoreTv;
        this.speedTv = speedTv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.topicCv = topicCv;
        this.userImage1 = userImage1;
        this.userImage2 = userImage2;
        this.userImage3 = userImage3;
        this.userImageView = userImageView;
        this.view3 = view3;
    }
}
