/*
 * Holds typed references to the seven parts of RenroVelBinding's layout: a close icon, two
 * guidelines, an included DetailedCardBinding, a loading view, a text view and a start button. The
 * protected constructor assigns each of them once.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of RenroVelBinding: the views its layout holds, by id, and its variables.
 */
public abstract class GuidelinesBinding extends ViewDataBinding {
    public final android.widget.ImageView closeIv;
    public final androidx.constraintlayout.widget.Guideline guideline1;
    public final androidx.constraintlayout.widget.Guideline guideline2;
    /**
     * This is an included layout's binding, so its views live inside it and code reaches them
     * through renroVelState.
     */
    public final DetailedCardBinding renroVelState;
    /**
     * Typed only as View, so callers can show or hide it but need a cast for anything more
     * specific.
     */
    public final android.view.View loadingState;
    public final android.widget.TextView quizEndsInTv;
    public final com.google.android.material.button.MaterialButton startQuizBtn;

    protected GuidelinesBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView closeIv
            , androidx.constraintlayout.widget.Guideline guideline1
            , androidx.constraintlayout.widget.Guideline guideline2
            , DetailedCardBinding renroVelState
            , android.view.View loadingState
            , android.widget.TextView quizEndsInTv
            , com.google.android.material.button.MaterialButton startQuizBtn) {
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.renroVelState = renroVelState;
        this.loadingState = loadingState;
        this.quizEndsInTv = quizEndsInTv;
        this.startQuizBtn = startQuizBtn;
    }
}
