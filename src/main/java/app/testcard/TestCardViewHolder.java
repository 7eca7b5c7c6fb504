/*
 * Binds one test to a recycled card, choosing between an attempted layout (score, duration,
 * expiry, save and analysis buttons) and a not-attempted one whose start button text and enabled
 * state depend on live status, availability, subscription, global pass and draft stage. Because
 * holders are reused, bind resets visibility, tags, tooltip and button state on every call rather
 * than relying on values left by an earlier bind. The date passed to bind is the reference time
 * for the start and availability checks. For a live test whose start is minutes away, an
 * ExpiryCountdown rewrites the start button every second and enables it when time runs out.
 */
package app.testcard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import app.prefs.AppPrefs;
import app.prefs.SavedTestHelper;
import app.quiz.support.AppUtils;
import ui.ReportUiHelper;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.events.EventOpenTestAnalysis;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestSpecificExam;
import com.dornerio.tbapp.network.NetworkUtils2;
import com.dornerio.tbapp.ui.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A viewholder for test cards
 */
public class TestCardViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Recorded by bindWithSource before it delegates to bind.
	 */
	String source;
	TextView titleView;
	TextView liveTimeView;
	TextView expiresOnView;
	View timeContainer;
	TextView timeText1View;
	TextView marksText1View;
	TextView questionsText1View;
	TextView timeText2View;
	TextView marksText2View;
	TextView questionsText2View;
	FlowLayout tagsContainer;
	View tooltipView;
	View syllabusInfoView;
	TextView tooltipText;
	View clockView;
	TextView saveButton;
	View viewButton;
	LinearLayout expiresInContainer;
	SavedTestHelper testHelper;
	MyTests attemptedTests;
	boolean attempted;

	/**
	 * Views are looked up once here and reused across binds; the start and renew buttons are
	 * instead found again on each bind.
	 */
	public TestCardViewHolder(View itemView) {
		super(itemView);
		titleView = itemView.findViewById(R.id.test_name);
		liveTimeView = itemView.findViewById(R.id.card_live_test_time);
		expiresOnView = itemView.findViewById(R.id.expires_on);
		timeContainer = itemView.findViewById(R.id.card_live_test_time_container);
		timeText1View = itemView.findViewById(R.id.test_time_text_1);
		marksText1View = itemView.findViewById(R.id.test_marks_text_1);
		questionsText1View = itemView.findViewById(R.id.test_questions_text_1);
		timeText2View = itemView.findViewById(R.id.test_time_text_2);
		marksText2View = itemView.findViewById(R.id.test_marks_text_2);
		questionsText2View = itemView.findViewById(R.id.test_questions_text_2);
		tagsContainer = itemView.findViewById(R.id.card_test_tags_container);
		tooltipView = itemView.findViewById(R.id.card_my_test_syllabus_info_tooltip);
		syllabusInfoView = itemView.findViewById(R.id.card_my_test_syllabus_info);
		tooltipText = itemView.findViewById(R.id.card_my_test_syllabus_info_tooltip_text);
		clockView = itemView.findViewById(R.id.clock_in_test_card);
		saveButton = itemView.findViewById(R.id.test_save_button);
		viewButton = itemView.findViewById(R.id.view_test_button);
		expiresInContainer = itemView.findViewById(R.id.expires_in_time_container);
		testHelper = SavedTestHelper.INSTANCE;
	}

	/**
	 * Linear search by id; returns null when the list is null, the id is empty or nothing matches,
	 * and each listed test must have a non-null id for the comparison.
	 */
	private Test findAttemptedTest(MyTests attemptedTests, String testId) {
		if (attemptedTests != null && !TextUtils.isEmpty(testId)) {
			for (Test test :
				attemptedTests.attemptedTestItems) {
				if (test.id.equals(testId)) {
					return test;
				}
			}
		}
		return null;
	}

	/**
	 * With equal window and test durations the range reads as the test's own start text, a dash
	 * and the end time; otherwise, for example, a 05 Mar 10:00 start and 06 Mar 18:00 end give "05
	 * Mar, 10:00", the space_to_space text, then "06 Mar, 18:00". Locale.US keeps month names in
	 * English.
	 */
	private String formatDateRange(Test test) {
		if (attempted) {
			return "";
		}
		SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.US);
		SimpleDateFormat monthFormatter = new SimpleDateFormat("dd MMM", Locale.US);
		Date start = test.getStartDate();
		Date end = test.getEndDate();
		String startMonth = monthFormatter.format(start);
		String startTime = timeFormatter.format(start);
		String endMonth = monthFormatter.format(end);
		String endTime = timeFormatter.format(end);
		if (test.getTestWindowDuration() == test.getTestDuration()) {
			return test.getStartDateAndTimeText() + "-" + endTime;
		} else {
			return startMonth + ", " + startTime + itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_to_space) + endMonth + ", " + endTime;
		}
	}

	/**
	 * Picks the largest unit with a nonzero count, truncating by integer division: 5,400,000 ms
	 * gives 1 hour and "1 hour to go", 150,000 ms gives "2 mins to go". Under one second gives "0
	 * secs to go". Package-private so TickUpdater can reuse it, and bind searches the result for
	 * resource strings to decide on a countdown, so rewording here can change that choice.
	 */
	final String formatTimeToGo(long diffInMillies) {
		long days = diffInMillies / TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
		if (days > 0) {
			return days + itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_days_to_go);
		}

		long hours = diffInMillies / TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
		if (hours > 0) {
			return hours + " hour" + (hours != 1 ? "s" : "") + " to go";
		}

		long minutes = diffInMillies / TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES);
		if (minutes > 0) {
			return minutes + " min" + (minutes != 1 ? "s" : "") + " to go";
		}

		long seconds = diffInMillies / 1000;
		// The plural check tests seconds, so exactly one second reads in the singular.
		return seconds + " sec" + (seconds != 1 ? "s" : "") + " to go";

	}

	/**
	 * Splits seconds into hours, minutes and seconds and drops the hours field when it is zero,
	 * then appends the total minutes: 3725 seconds with 60 gives "01:02:05/60", and 125 seconds
	 * with 30 gives "02:05/30".
	 */
	private String formatDuration(long durationInSec, int totalDurationInMinutes) {
		long secs = durationInSec % 60;
		long mins = durationInSec / 60;
		long minutes = mins % 60;
		long hrs = mins / 60;
		long hours = hrs ;
		String formatted = "";
		formatted += hours > 0 ? "" + pad(hours) + ":" : "";
		formatted += pad(minutes) + ":" + pad(secs);
		formatted += "/" + totalDurationInMinutes;
		return formatted;
	}

	/**
	 * Zero-pads single digits to two characters, so 7 becomes "07"; values of 10 or more are
	 * printed as they are.
	 */
	private String pad(long val) {
		if (val < 10) return "0" + val;
		return "" + val;
	}

	/**
	 * Adds one tag view per exam with a non-empty name, using a 3 dp margin converted to pixels on
	 * every side.
	 */
	private void addExamTags(TestSpecificExam[] specificExams) {
		LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
		int margin = AppUtils.dpToPx(itemView.getContext(), 3.0f);

		for (TestSpecificExam exam : specificExams) {
			if (!TextUtils.isEmpty(exam.name)) {
				// Inflated without a parent, so the view has no layout params until addView gives
				// it the container's defaults; the params must therefore be read and changed only
				// after it has been added.
				TextView tagView = (TextView) inflater.inflate(R.layout.test_card_tag, null);
				tagView.setText(exam.name);
				tagsContainer.addView(tagView);
				FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) tagView.getLayoutParams();
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				params.setMargins(margin, margin, margin, margin);
				tagView.setLayoutParams(params);
			}
		}
	}

	/**
	 * Ticks once a second for the given milliseconds; each call starts a new timer that drives the
	 * button through ExpiryCountdown.
	 */
	private void startCountdown(TextView startButton, long millies, View.OnClickListener listener) {
		ExpiryCountdown expiryCountdown = new ExpiryCountdown(this, millies, 1000L, startButton, listener);
		expiryCountdown.start();
	}

	/**
	 * bind recomputes this flag from the test's attempted details, so a value set here lasts only
	 * until the next bind.
	 */
	public void setAttempted(boolean attempted) {
		this.attempted = attempted;
	}

	/**
	 * bind makes the card visible again, so a hidden holder can be reused.
	 */
	public void hide() {
		itemView.setVisibility(View.GONE);
	}

	/**
	 * The holder is recycled, so every branch below sets visibility and listeners on shared views;
	 * a branch that skipped one would show state from the previous test.
	 */
	public void bind(final Test test, final View.OnClickListener onClickListener, Date date) {
		itemView.setVisibility(View.VISIBLE);
		itemView.findViewById(R.id.test_card_content).setVisibility(View.VISIBLE);
		titleView.setText(test.title);

		// The card counts as attempted exactly when the test carries attempted details.
		attempted = test.getAttemptedTestDetails() != null;
		// The saved flag is refreshed from stored state and written back to the test, so the label
		// is right even for a reused card.
		test.isSaved = SavedTestHelper.isTestSaved(test.id);

		if (test.isSaved) {
			saveButton.setText(com.dornerio.tbapp.resource_module.R.string.saved);
		}else {
			saveButton.setText(com.dornerio.tbapp.resource_module.R.string.save);
		}

		// Posted on the event bus when save is clicked; on success the test is marked saved, and
		// on failure only the label is reset and the flag stays as it was.
		ReportUiHelper<Boolean, Test> saveCallback = new ReportUiHelper<Boolean, Test>(test.id, test) {
			@Override
			public void onResult(Boolean isSuccess) {
				if (isSuccess) {
					test.isSaved = true;
					saveButton.setText(com.dornerio.tbapp.resource_module.R.string.saved);
				} else {
					saveButton.setText(com.dornerio.tbapp.resource_module.R.string.save);
				}
			}
		};

		TextView startButton = itemView.findViewById(R.id.test_card_start);
		TextView renewButton = itemView.findViewById(R.id.test_card_renew);

		// Cleared before any branch so tags from the previous test never pile up on this card.
		tagsContainer.removeAllViews();

		String time;
		String marks;
		String questions;

		if (attempted) {
			Test attemptedTest = findAttemptedTest(attemptedTests, test.id);
			MyTests.TestDetails details = test.getAttemptedTestDetails();
			// Returning here skips everything below, so the stat texts, description and tooltip
			// keep what the previous bind set.
			if (details == null) {
				AppUtils.logError("No details for attempted tests");
				return;
			}

			time = formatDuration(details.time, test.pattern.time);
			// Shows scored marks over total marks, and the next line shows answered questions over
			// total questions.
			marks = details.marks + "/" + test.getTotalMarks();
			questions = details.attempted + "/" + test.getTotalQuestions();
			itemView.findViewById(R.id.attempted_test_bottom).setVisibility(View.VISIBLE);
			viewButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					EventBus.getDefault().post(new EventOpenTestAnalysis(test, AppPrefs.getSelectedExam()));
				}
			});
			// When the test is not yet saved the click needs a network and shows a saving label
			// first; an already saved test posts the callback with no network check.
			saveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if(!test.isSaved && !NetworkUtils2.isNetworkAvailable(itemView.getContext())){
						AppUtils.showError(itemView.getContext(), itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.network_not_found));
						return;
					}

					if (!test.isSaved) {
						String saving  = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.saving)+"...";
						saveButton.setText(saving);
					}
					EventBus.getDefault().post(saveCallback);
				}
			});

			startButton.setVisibility(View.GONE);
			String textIfAttempted = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.attempted_on) + test.getAttemptedOnDate();
			liveTimeView.setText(textIfAttempted);
			timeContainer.setSelected(false);

			// Expiry comes from the matching attempted entry when one is found, otherwise from the
			// test's availTill plus 15 days.
			Calendar validUntil = new GregorianCalendar();
			if (attemptedTest != null) {
				validUntil.setTime(AppUtils.parseIsoDate(attemptedTest.availTill));
			} else {
				validUntil.setTime(AppUtils.parseIsoDate(test.availTill));
				validUntil.add(Calendar.DAY_OF_MONTH, 15);
			}

			// The absolute difference is truncated to whole days, so 36 hours either side of now
			// shows 1, and a past date also reads as a positive count.
			long diffInDays = Math.abs(validUntil.getTime().getTime() - new Date().getTime()) / (1000 * 60 * 60 * 24);
			String expiresIn = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.expires_in) + diffInDays + itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_days);
			expiresOnView.setText(expiresIn);
			expiresInContainer.setVisibility(View.VISIBLE);


			// For a paid test under an active global pass the card shows a renew button instead
			// and hides the attempted-test bottom bar.
			if(!test.isFree && AppPrefs.isGlobalPassActive()) {
                startButton.setVisibility(View.GONE);
                renewButton.setVisibility(View.VISIBLE);
                renewButton.setText(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.renew));
                renewButton.setEnabled(true);
                renewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.showShortToast(view.getContext(), "Renew is Clicked");
                    }
                });
                itemView.findViewById(R.id.attempted_test_bottom).setVisibility(View.GONE);
            } else {
                renewButton.setVisibility(View.GONE);
            }

		} else {
			// An empty time is shown when the test has no pattern.
			time = (test.pattern != null) ? test.pattern.time + "" : "";
            marks = test.getTotalMarks() + "";
            questions = test.getTotalQuestions() + "";
			itemView.findViewById(R.id.attempted_test_bottom).setVisibility(View.GONE);
			expiresInContainer.setVisibility(View.GONE);
			startButton.setVisibility(View.VISIBLE);

			String text = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.start_now);
			boolean clickable;
			// A live test is in one of three states: over (disabled), startable (enabled), or not
			// yet started (disabled, showing time to go).
			if (test.isLiveTest()) {
				if (test.isTimeOver(date)) {
					text = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.time_over);
					clickable = false;
				} else if (test.canStart(date)) {
					clickable = true;
				} else {
					// Milliseconds from the reference date to the test start; this feeds both the
					// label and any countdown.
					long diffInMillis = test.getStartDate().getTime() - date.getTime();
					text = formatTimeToGo(diffInMillis);
					// A ticking countdown starts only when the label contains the minute or second
					// wording from resources; hour or day labels stay fixed until the next bind.
					if (text.contains(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.min_lowercase)) || text.contains(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.secs))) {
						startCountdown(startButton, diffInMillis, onClickListener); // the text would be shown by this
					}
					clickable = false;
				}

				timeContainer.setSelected(true);
				liveTimeView.setText(formatDateRange(test));
			} else {
				// This attaches the listener whenever canStart holds, whatever the clickable flag
				// below says; the button is still disabled later when clickable ends up false.
				if (test.canStart(date)) {
					startButton.setOnClickListener(onClickListener);
				}

				timeContainer.setSelected(false);
				clickable = true;
				// A test not yet available shows its start day in place of the {date} placeholder
				// and is not clickable.
				if (!test.isAvailable(date)) {
					text = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.avail_from_coloon).replace("{date}", test.getAvailFromDateDDMMM());
					clickable = false;
				}

				//for resumable test, just change text
				if (test.resumable || test.type.equals("resumable")) {
					// Only the label changes, so an unavailable resumable test reads Resume but
					// stays disabled.
					text = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.resume);
				}

				// Defaults before the subscription checks: a light color and the expires-on text,
				// which the later setText replaces with whatever sr ends up as.
				int color = com.dornerio.tbapp.resource_module.R.color.text_color_light_page_light_color_;
				String sr = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.expires_on_colon).replace("{date}", test.getAvailTillDate());
				liveTimeView.setText(sr);
				clockView.setVisibility(View.VISIBLE);

				// With a subscription expiry the clock icon is hidden and the line reports coming
				// soon, days left or days since expiry instead.
				if (test.subscriptionExpiry != null) {
					clockView.setVisibility(View.GONE);
					if (!test.isAvailable(date)) {
						sr = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.coming_soon);
						color = com.dornerio.tbapp.libs.R.color.green;
					} else {
						if (test.isSubscribed) {
							// Days left are shown in red only when the subscription ends before
							// the test stops being available; otherwise the expires-on text stays.
							if (test.subscriptionExpiry.getTime() < test.getAvailTillDateObject().getTime()) {
								// Milliseconds become whole hours, then whole days, each
								// truncated: 50 hours left gives 2.
								int diff = (int) ((test.subscriptionExpiry.getTime() - date.getTime()) / 3600000L) / 24;
								sr = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.subscription_expires_in) + diff + itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_days);
								color = com.dornerio.tbapp.resource_module.R.color.test_red;

							}
						} else {
							// An unsubscribed test shows how many whole days ago the subscription
							// expired and swaps the button to a disabled renew-subscription label.
							int diff = (int) ((date.getTime() - test.subscriptionExpiry.getTime()) / 3600000L) / 24;
							sr = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.subscription_expired) + diff + itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_days_ago);
							color = com.dornerio.tbapp.resource_module.R.color.test_red;
							text = itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.renew_subscription);
							clickable = false;
						}
					}
				}

				liveTimeView.setText(sr);
				//color based on subscription status
				liveTimeView.setTextColor(ResourcesCompat.getColor(liveTimeView.getResources(), color, null));
			}

			// For a paid test under an active global pass the renew button replaces start and
			// reuses the card's click listener; otherwise the start button gets the computed text
			// and enabled state.
			if(!test.isFree && AppPrefs.isGlobalPassActive()){
				startButton.setVisibility(View.GONE);
				renewButton.setVisibility(View.VISIBLE);
				renewButton.setText(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.renew));
				renewButton.setEnabled(true);
				renewButton.setOnClickListener(onClickListener);
			}else{
				startButton.setVisibility(View.VISIBLE);
				renewButton.setVisibility(View.GONE);
				startButton.setEnabled(clickable);
				startButton.setText(text);
				if (clickable) {
					startButton.setOnClickListener(onClickListener);
				}
			}

			// An available test still in draft stage overrides the choice above: renew again under
			// a global pass for paid tests, otherwise a disabled coming-soon button.
			if(test.isAvailable(date) && test.stage != null && test.stage.equalsIgnoreCase("draft")){
				if(!test.isFree && AppPrefs.isGlobalPassActive()) {
					startButton.setVisibility(View.GONE);
					renewButton.setVisibility(View.VISIBLE);
					renewButton.setText(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.renew));
					renewButton.setEnabled(true);
					renewButton.setOnClickListener(onClickListener);
				}else{
					startButton.setText(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.coming_soon));
					startButton.setVisibility(View.VISIBLE);
					renewButton.setVisibility(View.GONE);
					startButton.setEnabled(false);
				}
			}

		}

		// Hidden on each bind; a click on the info icon shows it for 5000 ms through postDelayed.
		tooltipView.setVisibility(View.GONE);

		if (TextUtils.isEmpty(test.description)) {
			// INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
			// between tests with and without a description.
			syllabusInfoView.setVisibility(View.INVISIBLE);
		} else {
			tooltipText.setText(test.description);
			syllabusInfoView.setVisibility(View.VISIBLE);
			syllabusInfoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					tooltipView.setVisibility(View.VISIBLE);
					tooltipView.postDelayed(new Runnable() {
						@Override
						public void run() {
							tooltipView.setVisibility(View.GONE);
						}
					}, 5000);
				}
			});
		}

		if (test.specificExams != null && test.specificExams.length > 0) {
			addExamTags(test.specificExams);
		}

		timeText1View.setText(time);
		marksText1View.setText(marks);
		questionsText1View.setText(questions);
	}

	/**
	 * Stores the source first, then binds as usual.
	 */
	public void bindWithSource(final Test test, final View.OnClickListener onClickListener, Date date, String source) {
		this.source = source;
		bind(test, onClickListener, date);
	}
}
