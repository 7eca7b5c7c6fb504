/*
 * Abstract binding for a questions layout. It exposes a cross image, a Lottie animation view,
 * question count and question text labels, a finished layout, a RecyclerView of questions and a
 * user name label as public final fields. The constructor forwards the first three arguments to
 * ViewDataBinding and stores each view argument in the field of the same name. A subclass decides
 * which inflated view fills each parameter, so the parameter order must match the one used there.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class QuestionsBaseBinding extends ViewDataBinding {

    public final ImageView crossImage;

    public final LottieAnimationView lottieView;

    public final TextView questionCountText;

    public final TextView questionText;
    public final ConstraintLayout finishedLayout;
    public final RecyclerView questionsList;
    public final TextView userNameText;

    protected QuestionsBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView crossImage, LottieAnimationView lottieView, TextView questionCountText, TextView questionText, ConstraintLayout finishedLayout, RecyclerView questionsList, TextView userNameText) {
        super(bindingComponent, view, localFieldCount);
        this.crossImage = crossImage;
        this.lottieView = lottieView;
        this.questionCountText = questionCountText;
        this.questionText = questionText;
        this.finishedLayout = finishedLayout;
        this.questionsList = questionsList;
        this.userNameText = userNameText;
    }
}
