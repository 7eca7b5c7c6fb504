/*
 * Exposes the six views of a review card as public final fields, which a subclass fills once
 * through the constructor and which cannot change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of layout tbselect_student_reviews_item: a student's review card with the
 * student's photo, name, review, course and rating.
 */
public abstract class StudentReviewBaseBinding extends ViewDataBinding {
    public final CardView tbselectStudentReviewsCv;

    public final ImageView studentImageIv;

    public final TextView studentNameText;

    public final TextView courseText;

    public final TextView courseNameText;

    public final RatingBar ratingBar;

    /**
     * Views are taken by position. studentNameText, courseText and courseNameText all share the
     * type TextView, so passing them in another order compiles but leaves each field pointing at
     * the wrong view.
     */
    protected StudentReviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView tbselectStudentReviewsCv, ImageView studentImageIv, TextView studentNameText,
            TextView courseText, TextView courseNameText, RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbselectStudentReviewsCv = tbselectStudentReviewsCv;
        this.studentImageIv = studentImageIv;
        this.studentNameText = studentNameText;
        this.courseText = courseText;
        this.courseNameText = courseNameText;
        this.ratingBar = ratingBar;
    }
}
