/*
 * Gives callers direct, typed access to the 48 views of a test card, including a progress bar,
 * tooltip containers and texts, four guidelines, tag icons, a start button and several nested
 * ConstraintLayouts. The constructor takes all 48 positionally and stores each one in its final
 * field; TestCardBindingImpl supplies them from its bindings array. Nothing here observes data or
 * changes a view.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TestCardBinding extends ViewDataBinding {

	/**
	 * Filled from slot 30 (R.id.attempted_pb) in TestCardBindingImpl.
	 */
	public final ProgressBar attemptedProgress;

	/**
	 * Tooltip container from slot 37; its text, availableInfoTooltipText, comes from slot 38. The
	 * language tooltip (35/36) and the syllabus tooltip (33/34) follow the same
	 * container-then-text pairing.
	 */
	public final LinearLayout availableInfoTooltip;

	public final TextView availableInfoTooltipText;

	/**
	 * One of four Guideline fields: bottom, end, start and top come from slots 11, 12, 9 and 10.
	 */
	public final Guideline bottomGuideline;

	public final ImageView clockBlueIcon;

	public final ImageView clockIcon;

	public final LinearLayout customTags;

	/**
	 * Typed only as View, like greyView, proTag, quizDivider and scholarshipTag; code that needs a
	 * more specific type must cast it.
	 */
	public final View cutoffView;

	public final Guideline endGuideline;

	public final TextView exams2Text;

	public final TextView examsText;

	public final TextView freeTestText;

	public final ConstraintLayout greyFooter;

	public final View greyView;

	public final LinearLayout languageInfoTooltip;

	public final TextView languageInfoTooltipText;

	public final TextView languageInfoText;

	public final TextView liveTagText;

	/**
	 * Mapped from R.id.parent at slot 6; it is an inner ConstraintLayout, not the card's root,
	 * which TestCardBindingImpl keeps privately as a CardView.
	 */
	public final ConstraintLayout parent;

	public final View proTag;

	public final TextView quizAttemptedText;

	public final View quizDivider;

	public final ImageView quizIcon;

	/**
	 * Comes from slot 2, which has no entry in viewsWithIds and is filled from the view's tag;
	 * scholarshipTag, by contrast, comes from R.id.scholarship_tag_include at slot 3.
	 */
	public final ConstraintLayout scholarshipTagLayout;

	public final ImageView reattemptIcon;

	public final TextView reattemptText;

	public final ImageView saveIcon;

	public final View scholarshipTag;

	public final Guideline startGuideline;

	/**
	 * MaterialButton from R.id.start_test_btn, slot 29.
	 */
	public final MaterialButton startTestButton;

	public final LinearLayout syllabusInfoTooltip;

	public final TextView syllabusInfoTooltipText;

	public final TextView syllabusInfoText;

	public final ImageView tag2Icon;

	public final ImageView tagIcon;

	public final TextView tagsStringTooltip;

	public final LinearLayout tagsTooltip;

	/**
	 * ConstraintLayout from R.id.test_cl at slot 13; testDiscussionTagLayout is another
	 * ConstraintLayout, from slot 18.
	 */
	public final ConstraintLayout testLayout;

	public final ConstraintLayout testDiscussionTagLayout;

	public final TextView testSeriesSectionTitle;

	public final TextView testSeriesCtaText;

	public final TextView testSeriesInfoText;

	/**
	 * Slot 1, the other tag-filled view besides scholarshipTagLayout; TestCardBindingImpl clears
	 * the tags on both after construction.
	 */
	public final ConstraintLayout cardContentLayout;

	public final TextView text1;

	public final TextView text2;

	public final Guideline topGuideline;

	public final TextView videoSolutionTagText;

	public final ImageView videoTagIcon;

	/**
	 * Parameter order is the contract with TestCardBindingImpl, which passes 48 casted slots in
	 * exactly this order. Because scholarshipTagLayout comes before reattemptIcon and
	 * cardContentLayout after testSeriesInfoText, inserting or swapping one parameter shifts every
	 * later argument and can make a cast fail at runtime.
	 */
	protected TestCardBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ProgressBar attemptedProgress
		, LinearLayout availableInfoTooltip
		, TextView availableInfoTooltipText
		, Guideline bottomGuideline
		, ImageView clockBlueIcon
		, ImageView clockIcon
		, LinearLayout customTags
		, View cutoffView
		, Guideline endGuideline
		, TextView exams2Text
		, TextView examsText
		, TextView freeTestText
		, ConstraintLayout greyFooter
		, View greyView
		, LinearLayout languageInfoTooltip
		, TextView languageInfoTooltipText
		, TextView languageInfoText
		, TextView liveTagText
		, ConstraintLayout parent
		, View proTag
		, TextView quizAttemptedText
		, View quizDivider
		, ImageView quizIcon
		, ConstraintLayout scholarshipTagLayout
		, ImageView reattemptIcon
		, TextView reattemptText
		, ImageView saveIcon
		, View scholarshipTag
		, Guideline startGuideline
		, MaterialButton startTestButton
		, LinearLayout syllabusInfoTooltip
		, TextView syllabusInfoTooltipText
		, TextView syllabusInfoText
		, ImageView tag2Icon
		, ImageView tagIcon
		, TextView tagsStringTooltip
		, LinearLayout tagsTooltip
		, ConstraintLayout testLayout
		, ConstraintLayout testDiscussionTagLayout
		, TextView testSeriesSectionTitle
		, TextView testSeriesCtaText
		, TextView testSeriesInfoText
		, ConstraintLayout cardContentLayout
		, TextView text1
		, TextView text2
		, Guideline topGuideline
		, TextView videoSolutionTagText
		, ImageView videoTagIcon
		) {
		// Only the component, root and observable-field count go to ViewDataBinding;
		// TestCardBindingImpl passes 0 for the count because the card observes nothing.
		super(_bindingComponent, _root, _localFieldCount);
		this.attemptedProgress = attemptedProgress;
		this.availableInfoTooltip = availableInfoTooltip;
		this.availableInfoTooltipText = availableInfoTooltipText;
		this.bottomGuideline = bottomGuideline;
		this.clockBlueIcon = clockBlueIcon;
		this.clockIcon = clockIcon;
		this.customTags = customTags;
		this.cutoffView = cutoffView;
		this.endGuideline = endGuideline;
		this.exams2Text = exams2Text;
		this.examsText = examsText;
		this.freeTestText = freeTestText;
		this.greyFooter = greyFooter;
		this.greyView = greyView;
		this.languageInfoTooltip = languageInfoTooltip;
		this.languageInfoTooltipText = languageInfoTooltipText;
		this.languageInfoText = languageInfoText;
		this.liveTagText = liveTagText;
		this.parent = parent;
		this.proTag = proTag;
		this.quizAttemptedText = quizAttemptedText;
		this.quizDivider = quizDivider;
		this.quizIcon = quizIcon;
		this.scholarshipTagLayout = scholarshipTagLayout;
		this.reattemptIcon = reattemptIcon;
		this.reattemptText = reattemptText;
		this.saveIcon = saveIcon;
		this.scholarshipTag = scholarshipTag;
		this.startGuideline = startGuideline;
		this.startTestButton = startTestButton;
		this.syllabusInfoTooltip = syllabusInfoTooltip;
		this.syllabusInfoTooltipText = syllabusInfoTooltipText;
		this.syllabusInfoText = syllabusInfoText;
		this.tag2Icon = tag2Icon;
		this.tagIcon = tagIcon;
		this.tagsStringTooltip = tagsStringTooltip;
		this.tagsTooltip = tagsTooltip;
		this.testLayout = testLayout;
		this.testDiscussionTagLayout = testDiscussionTagLayout;
		this.testSeriesSectionTitle = testSeriesSectionTitle;
		this.testSeriesCtaText = testSeriesCtaText;
		this.testSeriesInfoText = testSeriesInfoText;
		this.cardContentLayout = cardContentLayout;
		this.text1 = text1;
		this.text2 = text2;
		this.topGuideline = topGuideline;
		this.videoSolutionTagText = videoSolutionTagText;
		this.videoTagIcon = videoTagIcon;
	}

}
