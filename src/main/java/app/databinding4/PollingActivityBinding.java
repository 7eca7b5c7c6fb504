/*
 * Abstract data-binding holder for a large polling screen that exposes its views as public final
 * fields. A subclass locates every view and passes them positionally to the constructor, which
 * stores each one once. Most views are plain widgets, but errorState is a nested
 * ErrorStateBinding, so the error panel's views are reached through its fields. No listeners,
 * adapters or text are set here; callers work directly on these references after construction.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * All 51 fields are assigned only in the constructor, so replacing a view means building a new
 * binding.
 */
public abstract class PollingActivityBinding extends ViewDataBinding {

    /**
     * One of two RelativeLayout fields; relativeLayoutRoot is the other.
     */
    public final android.widget.RelativeLayout overlayLayout;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout countLayout;
    /**
     * A TextInputEditText, so callers read its text through getText, which returns an Editable.
     */
    public final com.google.android.material.textfield.TextInputEditText editText;
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Holds the included error layout's own binding rather than a single view. Its close icon,
     * retry button and texts live on that object, not on this class.
     */
    public final ErrorStateBinding errorState;
    public final android.widget.TextView countText;
    /**
     * First of three RecyclerView fields, together with optionsRecycler and resultsRecycler. None
     * gets an adapter or layout manager in this class.
     */
    public final androidx.recyclerview.widget.RecyclerView listRecycler;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final android.widget.LinearLayout buttonContainer;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final androidx.recyclerview.widget.RecyclerView optionsRecycler;
    public final com.google.android.material.card.MaterialCardView cardView;
    /**
     * First of three ProgressBar fields, together with scoreProgress2 and statusProgress. They
     * differ only by name, so the subclass's argument order decides which widget each one refers
     * to.
     */
    public final android.widget.ProgressBar scoreProgress;
    public final android.widget.TextView errorMessage;
    public final com.google.android.material.card.MaterialCardView hintCard;
    public final android.widget.TextView errorText;
    public final androidx.constraintlayout.widget.ConstraintLayout errorLayout;
    public final com.google.android.material.card.MaterialCardView iconCard;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final android.widget.LinearLayout footerLayout;
    /**
     * An ordinary field like the others. The root passed to ViewDataBinding is a separate
     * constructor argument, and which field, if any, is that same view depends on the subclass.
     */
    public final android.widget.RelativeLayout relativeLayoutRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout retryLayout;
    public final android.widget.ProgressBar scoreProgress2;
    public final android.widget.TextView infoText;
    public final com.google.android.material.card.MaterialCardView infoCard;
    public final android.widget.TextView rankText;
    public final androidx.recyclerview.widget.RecyclerView resultsRecycler;
    public final android.widget.TextView scoreText;
    public final android.widget.TextView scoreValue;
    public final android.widget.TextView scoreValue2;
    public final android.widget.TextView statusText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final com.google.android.material.card.MaterialCardView listContainer;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView timerText;
    /**
     * A plain View with no widget behaviour beyond drawing and layout.
     */
    public final android.view.View verticalDiv;
    public final android.widget.TextView questionText;
    public final com.google.android.material.card.MaterialCardView nameCard;
    public final android.widget.TextView answerText;
    public final com.google.android.material.card.MaterialCardView resultCard;
    public final android.widget.ProgressBar statusProgress;
    public final android.widget.TextView optionText;
    public final com.google.android.material.card.MaterialCardView summaryCard;
    public final android.widget.TextView footerText;
    /**
     * One of eight ConstraintLayout fields. Like rootLayout, it is distinguished from the rest
     * only by its position in the constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
    /**
     * Every argument is positional, and many share a type: sixteen TextViews, eight
     * ConstraintLayouts and eight MaterialCardViews. A swapped argument still compiles but binds
     * the wrong view, so the subclass's call must follow this exact order.
     */
    protected PollingActivityBinding(Object bindingComponent, View root,
         int localFieldCount, android.widget.RelativeLayout overlayLayout,
         com.google.android.material.button.MaterialButton actionButton,
         androidx.constraintlayout.widget.ConstraintLayout contentLayout,
         androidx.constraintlayout.widget.ConstraintLayout countLayout,
         com.google.android.material.textfield.TextInputEditText editText,
         androidx.appcompat.widget.AppCompatImageView avatarImage,
         android.widget.LinearLayout bottomLayout, ErrorStateBinding errorState,
         android.widget.TextView countText, androidx.recyclerview.widget.RecyclerView listRecycler,
         com.google.android.material.button.MaterialButton submitButton,
         android.widget.LinearLayout buttonContainer,
         com.google.android.material.button.MaterialButton confirmButton,
         androidx.recyclerview.widget.RecyclerView optionsRecycler,
         com.google.android.material.card.MaterialCardView cardView,
         android.widget.ProgressBar scoreProgress, android.widget.TextView errorMessage,
         com.google.android.material.card.MaterialCardView hintCard, android.widget.TextView errorText,
         androidx.constraintlayout.widget.ConstraintLayout errorLayout,
         com.google.android.material.card.MaterialCardView iconCard,
         androidx.constraintlayout.widget.ConstraintLayout infoLayout,
         android.widget.LinearLayout footerLayout, android.widget.RelativeLayout relativeLayoutRoot,
         androidx.constraintlayout.widget.ConstraintLayout retryLayout,
         android.widget.ProgressBar scoreProgress2, android.widget.TextView infoText,
         com.google.android.material.card.MaterialCardView infoCard, android.widget.TextView rankText,
         androidx.recyclerview.widget.RecyclerView resultsRecycler,
         android.widget.TextView scoreText, android.widget.TextView scoreValue,
         android.widget.TextView scoreValue2, android.widget.TextView statusText,
         android.widget.ImageView iconImage, android.widget.TextView titleText,
         com.google.android.material.card.MaterialCardView listContainer,
         android.widget.TextView subtitleText, android.widget.TextView timerText,
         android.view.View verticalDiv, android.widget.TextView questionText,
         com.google.android.material.card.MaterialCardView nameCard, android.widget.TextView answerText,
         com.google.android.material.card.MaterialCardView resultCard,
         android.widget.ProgressBar statusProgress, android.widget.TextView optionText,
         com.google.android.material.card.MaterialCardView summaryCard, android.widget.TextView footerText,
         androidx.constraintlayout.widget.ConstraintLayout rootLayout,
         androidx.constraintlayout.widget.ConstraintLayout headerLayout,
         androidx.constraintlayout.widget.ConstraintLayout summaryLayout) {
        // The super call runs first, so ViewDataBinding is set up with the root before any field
        // is assigned.
        super(bindingComponent, root, localFieldCount);
        this.overlayLayout = overlayLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.countLayout = countLayout;
        this.editText = editText;
        this.avatarImage = avatarImage;
        this.bottomLayout = bottomLayout;
        // Stores the nested binding itself. Its lifecycle and pending bindings are handled by that
        // object, not by this class's flags.
        this.errorState = errorState;
        this.countText = countText;
        this.listRecycler = listRecycler;
        this.submitButton = submitButton;
        this.buttonContainer = buttonContainer;
        this.confirmButton = confirmButton;
        this.optionsRecycler = optionsRecycler;
        this.cardView = cardView;
        this.scoreProgress = scoreProgress;
        this.errorMessage = errorMessage;
        this.hintCard = hintCard;
        this.errorText = errorText;
        this.errorLayout = errorLayout;
        this.iconCard = iconCard;
        this.infoLayout = infoLayout;
        this.footerLayout = footerLayout;
        this.relativeLayoutRoot = relativeLayoutRoot;
        this.retryLayout = retryLayout;
        this.scoreProgress2 = scoreProgress2;
        this.infoText = infoText;
        this.infoCard = infoCard;
        this.rankText = rankText;
        this.resultsRecycler = resultsRecycler;
        this.scoreText = scoreText;
        this.scoreValue = scoreValue;
        this.scoreValue2 = scoreValue2;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.subtitleText = subtitleText;
        this.timerText = timerText;
        this.verticalDiv = verticalDiv;
        this.questionText = questionText;
        this.nameCard = nameCard;
        this.answerText = answerText;
        this.resultCard = resultCard;
        this.statusProgress = statusProgress;
        this.optionText = optionText;
        this.summaryCard = summaryCard;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.summaryLayout = summaryLayout;
    }

}
