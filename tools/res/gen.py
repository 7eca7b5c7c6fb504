#!/usr/bin/env python3
"""Writes src/main/res and src/main/AndroidManifest.xml from the resource uses in src/main/java.

Usage: python3 tools/res/gen.py [LIBRARY_R_TXT ...]
Names that a library already defines (its R.txt; by default target/aars/*/R.txt) are not written.
"""
import glob
import hashlib
import io
import json
import math
import os
import re
import shutil
import struct
import sys
import wave
import zipfile
import zlib

# Remote Config defaults the screens need before a fetch: the news cards put a quiz card after every
# show_quiz_card_after_x_number cards (NewsCardsFragment; its comment's example uses 5), and 0 never ends;
# an assignment's answer file may be up to assignment_upload_file_size bytes (AssignmentModuleFragment's
# comment's example, 10 MB), and 0 refuses every file. The video player parses default_video_quality as a
# number (LiveStreamPlayer: 1 lowest, 2 highest bitrate); 0 forces neither.
REMOTE_DEFAULTS = {'show_quiz_card_after_x_number': '5', 'assignment_upload_file_size': '10485760',
                   'default_video_quality': '0'}

sys.dont_write_bytecode = True  # no __pycache__ in the tree
import layouts  # noqa: E402
import manifest  # noqa: E402
import scan  # noqa: E402

RES = os.path.join(scan.ROOT, 'src', 'main', 'res')
FONTS = {'bold': '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf',
         '': '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'}
APP_THEME = 'AppTheme'


def lib_symbols(paths):
    """(type, name) of every library resource: the given R.txt files, the build's unpacked AARs,
    or else the AARs in the local Maven repository."""
    texts = []
    for p in paths or glob.glob(os.path.join(scan.ROOT, 'target', 'aars', '*', 'R.txt')):
        with open(p) as f:
            texts.append(f.read())
    if not texts:
        pom = os.path.join(scan.ROOT, 'pom.xml')
        wanted = None
        if os.path.exists(pom):
            with open(pom) as f:
                wanted = {'%s-%s.aar' % m for m in re.findall(
                    r'<artifactId>([^<]+)</artifactId>\s*<version>([^<]+)</version>', f.read())}
        for p in glob.glob(os.path.expanduser('~/.m2/repository/**/*.aar'), recursive=True):
            if wanted is not None and os.path.basename(p) not in wanted:
                continue
            with zipfile.ZipFile(p) as z:
                if 'R.txt' in z.namelist():
                    texts.append(z.read('R.txt').decode())
    return {tuple(line.split()[1:3]) for t in texts for line in t.splitlines() if len(line.split()) >= 3}


def color_of(name):
    op = re.search(r'_(\d{1,2})op$', name)  # a name's opacity: green_65D166_20op is its base at 20%
    if op:
        return '#%02X' % round(255 * int(op.group(1)) / 100) + color_of(name[:op.start()])[3:]
    shade = re.fullmatch(r'gr[ae]y_(\d+)', name.lower())  # gray_600 is Material's grey 600
    if shade and shade.group(1) in GREYS:
        return '#FF' + GREYS[shade.group(1)]
    n = name.lower()
    for words, c in (('transparent', '#00000000'), ('white', '#FFFFFFFF'), ('black', '#FF000000'),
                     ('red error danger wrong incorrect', '#FFD32F2F'), ('green success correct', '#FF2E7D32'),
                     ('blue link', '#FF1976D2'), ('yellow', '#FFFBC02D'), ('orange', '#FFF57C00'),
                     ('grey gray divider disabled', '#FF9E9E9E'), ('pink', '#FFD81B60'), ('purple', '#FF7B1FA2')):
        if any(w in n for w in words.split()):
            return c
    if re.search(r'text|heading|title|paragraph|subtext', n):
        return '#FF212121'
    h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
    hue, light = h % 360 / 360.0, 0.35 + (h >> 9) % 30 / 100.0
    amp = 0.35
    if re.search(r'(^|_)bg|background|surface|card', n):
        light, amp = 0.9, 0.08
    r, g, b = [int(255 * light + 255 * amp * math.cos(2 * math.pi * (hue + k / 3.0))) for k in range(3)]
    return '#FF%02X%02X%02X' % tuple(max(0, min(255, v)) for v in (r, g, b))


GREYS = dict(zip('50 100 200 300 400 500 600 700 800 900'.split(),
                 'FAFAFA F5F5F5 EEEEEE E0E0E0 BDBDBD 9E9E9E 757575 616161 424242 212121'.split()))


def words(name):
    return layouts.words(name)


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


def write(rel, text):
    p = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8') as f:
        f.write(text)


def values_file(rel, items):
    write(rel, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n'
          % ''.join('  %s\n' % i for i in items))


def png(rel, rgba, size=8):
    raw = b''.join(b'\x00' + bytes(rgba) * size for _ in range(size))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
    p = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'wb') as f:
        f.write(data)


def rgba(name):
    c = color_of(name)
    return [int(c[i:i + 2], 16) for i in (3, 5, 7, 1)]


def shape(name):
    if re.search(r'border|(?<!no)stroke', name) and not name.startswith('ic_'):
        # a border: its colour as the outline of a clear shape, so the text it frames stays readable
        return ('<shape xmlns:android="http://schemas.android.com/apk/res/android"><solid android:color="#00000000"/>'
                '<stroke android:width="2dp" android:color="%s"/><corners android:radius="8dp"/></shape>\n'
                % color_of(name))
    side = 1 if 'divider' in name else 24   # a divider is a line between rows or cards, not a block
    # a grey shape is a light grey, so the grey text it carries stays readable
    light = re.search('gr[ae]y', name) and not name.startswith('ic_') and side > 1
    return ('<shape xmlns:android="http://schemas.android.com/apk/res/android">'
            '<solid android:color="%s"/><size android:width="%ddp" android:height="%ddp"/></shape>\n'
            % ('#FF' + GREYS['200'] if light else color_of(name), side, side))


def vector(name):
    return ('<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp" '
            'android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">'
            '<path android:fillColor="%s" android:pathData="M0,0h24v24h-24z"/></vector>\n' % color_of(name))


# Templates whose placeholders the code fills in after reading them into a variable.
URL_TEMPLATES = {'whatsapp_send_text_url': 'https://whatsapp.example/send?phone={phone}&amp;text='}
# Texts whose form the code reads: CouponViewHolder bolds a coupon's text from its colon on; RedeemFragment's
# buildSuccessText joins success_you_can_now_add, the card's titles and in_ur_account with no spaces between.
# RequestACallSuccessDialogFragment bolds from the course's name up to the word "course" ("program" for a skill
# course) after it; the coupon-claim texts (VelviRaFragment, PDFViewerActivity) bold from the rupee sign on.
# PassesFragment puts a pass's whole title ("Pro Pass - 12 months") in place of {Pass} on its buy button;
# the test pass card (ui/viewholders/TestPassViewHolder) shows "\u20b9<price>/" + course_pass_per_month.
# total_test follows a count ("12 Total tests"); the previous papers' card (CollapsedStateViewHolder) puts the count
# in place of its word "Total" ("12 tests"). faq_full_form heads the pass page's FAQ: the words FAQ stands for.
# The blog's empty tabs (BlogListFragment) say what fills them.
# A previous paper's row (PypTargetViewHolder) and an exam category's card (SuperGroupItemViewHolder) fill in their counts;
# the instructions end in the student's declaration; a live lesson's tag starts with a dot.
# The result card (DraroToViewHolder) writes its numbers under their labels: the rank over "/participants", the
# marks over the maximum, the accuracy in per cent, the speed in seconds a question (the stand-in's time over the
# answered questions).
# The masterclass pop-up's header rows (LessonsMasterclassPopUpRepo, over a course's or goal's pitch) say only where
# they stand.
# unicode_drop_down is the down-arrow character that the held goal page and the study tab put after a title.
# The older course page (CourseActivity) puts the count in place of {seats_left} / {enrollment_days_left} in its
# plurals, and the pass's lowest monthly price in place of {minValneTroCost} in its pass offer (its {number},
# the included courses' count, is an empty remote setting here). title_all_courses is the courses tab's first chip.
# A feature's description (TBSelectUniqueFeaturesModel, the selling page's mentor card, the paper's language sheet)
# says what the feature named in its title gives: its name says only whose description it is.
# A test's line of counts (TestSeriesCtaHelper, SectionRepo) puts question_qs after the question count and before the
# minutes. The test series' features (ExploreTestSeriesRepo) and the feedback card's question (NpsDashboard) are numbered
# or cut short in their names; the course features' subtitle (UniqueFeatureHeadingViewHolder) and the current-affairs
# error (CACommon) name only where they stand. The analysis' doubts card (AnalysisResultViewHolder) fills in the
# student's name and the subject; an exam category's row (CategoryViewHolder) counts its tests and quizzes; a report's
# reasons (ReportDoubtDialogFragment) and the study notes' onboarding (DrariRoOnboardingProvider) are numbered in their names.
# A count of tests takes space_tests when it is one and space_test otherwise (SavedTestsActivity, VaultRepo, the receipt).
# The PDF pages (DownloadPDFFragment, RalbeDorLoadingFragment) show pdf_ready while the file downloads and put the per
# cent in place of download_progress's {0}. The course page (CourseActivity) puts the enrolled count, then a space,
# before preparing_for_course, and the rounded count or thousands with no space before its _plus forms. The practice
# drawer's card (PracticeRevampDrawerFragment) counts the filters set in filter_caps_number. The masterclass countdown
# (LessonsExploreFragment) puts its minutes and seconds in place of {time}; the masterclass' share message goes before
# its link; the Paytm page's texts and the masterclass' titles name only where they stand. The enrolment message
# (PostPaymentRepository, CourseActivity) puts the course's name and start in place of {courseName} and {startTime},
# and the practice page (PracticeAdapter) puts a section's chapter count right before practice_chapter.
# The scholarship tests' card (ScholarshipTestViewHolder) puts the count in thousands ("2.4") right before
# scholarship_user_count; a pass notice (TestPassNoticeItem.getSubtitleString) formats its days left as an argument, and
# the search pages, the pass notice's days, the lesson's dates and the no-goal row replace placeholders on a string they
# read into a variable first (no_goals_found_for_x through StringsKt.replace). The news card's share text comes before
# its own " - " and link. Names that count or name a value put it in its place; those that a page or kind prefixes
# (practice_, verify_mobile_, no_content_sub_title_) say only what they say.
# The practice analysis' subtitle (PracticeAnalysisHeaderViewHolder) joins two wishes its name runs together; a
# referral's status (ReferralListAdapter) names two steps; the quizzes page's live quiz heading spells All India as a name;
# the held goal's count of questions (TotalQuestionsAttemptedSection) counts more than one.
READ_FORMS = {'coupon_code_x': 'Coupon code: {cc}', 'success_you_can_now_add': 'Success you can now add\\u0020',
              'in_ur_account': '\\u0020in ur account',
              'our_expert_will_you_contact_you_soon_meanwhile':
                  'Our expert will call you soon; meanwhile explore the {course} course',
              'our_expert_will_you_contact_you_soon_skill':
                  'Our expert will call you soon; meanwhile explore the {course} program',
              'claim_coupon_success': 'Coupon claimed: you save \u20b9{amount}',
              'buy_pass_with_name': 'Buy {Pass}', 'course_pass_per_month': 'month',
              'total_test': 'Total tests', 'faq_full_form': 'Frequently asked questions',
              'unicode_drop_down': '\u25bc',
              'plural_seat_left': '{seats_left} seats left',
              'plural_enrollment_days_left': '{enrollment_days_left} enrollment days left',
              'unlock_all_courses_at_x_per_month': 'Unlock all courses at \u20b9{minValneTroCost} per month',
              'unlock_all_courses_starting_from_x_per_month':
                  'Unlock all courses starting from \u20b9{minValneTroCost} per month',
              'title_all_courses': 'All courses',
              'dob_string': 'Date of birth', 'title_category_profile_settings': 'Category',
              'title_education_profile_settings': 'Education', 'profile_add_more': 'Add more',
              'payment_pending_subtitle': 'Your payment has not been received yet',
              'test_pass_unlock_text': 'Unlock {testCount} tests', 'course_pass_unlock_text': 'Unlock %1$s courses',
              'quizInfo_unattempted': '{totalQs} questions, {minutes} minutes', 'testInfo_unattempted': '{totalQs} questions, {minutes} minutes, {totalMarks} marks',
              'testInfo_attempted': '{marksScored}/{totalMarks} marks, rank {rank} of {totalAttempts}',
              'pyp_exam_count': 'Exams: {exam_count}', 'test_declaration': 'I have read all the instructions',
              'dot_live_now': '\u25cf Live now', 'pyp_dash': 'Previous year papers -',
              'RUPEE_FORMATTER': '\u20b9', 'saved_item_search_hint': 'Search saved items',
              'study_tab_search_hint': 'Search study material',
              'we_have_found_similar_doubts': 'We have found {number} similar doubts',
              'blog_card_view_text_all': 'No posts yet', 'blog_card_view_text_follow': 'Follow categories to see their posts here',
              'blog_card_view_text_save': 'Posts you save show here',
              'slash_participants': '/{participants}', 'marks_count': '{marks}/{total}', 'attempts_count': '{attempted}',
              'accuracy_percent': '{accuracy}%', 'x_speed': '{count} sec per question', 'remark_well_done': 'Well done',
              'value_language_english_general_settings': 'English',
              'value_language_hindi_general_settings': 'Hindi', 'dash_title_refer_earn': 'Refer and earn',
              'enroll_course_free': 'Enroll in this course for free', 'series_all_classes': 'All classes',
              'masterclass_join_toast_msg': 'You have joined the masterclass',
              'series_joined_text': 'You have joined the series',
              'study_tab_tb_pass_bottom_sheet_title': 'Get the pass',
              'study_tab_tb_pass_bottom_sheet_description': 'Study notes, practice and tests of every subject',
              'study_tab_tb_pass_bottom_sheet_highlight': 'All study material in one pass',
              'study_tab_tb_pass_bottom_sheet_button': 'Get pass',
              'ask_friend_correct_text': 'I got this question right. Can you?',
              'ask_friend_incorrect_text': 'I could not solve this question. Can you?',
              'days_left_emi_text': '{date} days left', 'lessons_header_text': '{count} lessons',
              'lessons_target_text': 'Prepare for {name}', 'practice_attempted': 'Attempted',
              'masterclass_popup_title': 'Liked this masterclass?',
              'masterclass_popup_subtitle': 'Keep learning with the full course',
              'daily_quiz_card_action_title': 'Start quiz',
              'live_chat_desc': 'Ask the teacher your questions in the class chat while the class is live',
              'screen_shots_desc': 'Take screenshots of the class and keep them as your notes',
              'important_concepts_desc': 'Each class marks its important concepts and the questions the exam may ask',
              'practice_qstn_desc': 'Practise questions on each topic after its class',
              'pdf_study_desc': 'Study from the PDF notes of every class',
              'regular_assesment_desc': 'Regular tests show how far your preparation has come',
              'live_doubt_class_desc': 'Clear your doubts with a teacher in live doubt classes',
              'doubt_at_click_dec': 'Ask a doubt with one click, at any time',
              'soln_priority_desc': 'Your doubts are answered first',
              'learn_together_title_desc': 'See the doubts of other students and learn from their answers',
              'personal_mentor_desc': 'A personal mentor plans your goals, guides you on calls and tracks your progress',
              'change_language_desc': 'Choose the language to read this paper in',
              'question_qs': 'Qs \u00b7',
              'unique_features_test_series_heading_1': 'Latest exam patterns',
              'unique_features_test_series_sub_heading_1': 'Every test follows the latest pattern of its exam',
              'unique_features_test_series_heading_2': 'Save tests and questions',
              'unique_features_test_series_sub_heading_2': 'Keep tests and questions to attempt or revise later',
              'unique_features_test_series_heading_5': 'In-depth performance analysis',
              'unique_features_test_series_sub_heading_5': 'See your strong and weak topics after every test',
              'how_likely_are_you': 'How likely are you to recommend us to a friend?',
              'your_feedback_is': 'Your feedback matters',
              'select_features_heading_description': 'Live classes, study material and doubt solving in one course',
              'error_msg_incomplete_operation': 'This could not be completed. Please try again',
              'doubts_analysis_name_info': '{user_first_name}, still have doubts from this test?',
              'doubts_analysis_cta': 'See doubts in {subject_name}',
              'something_went_wrong2': 'Something went wrong with this payment',
              'test1': '1 test', 'quiz1': '1 quiz', 'test1_1_quiz': '1 test, 1 quiz', 'test1_x_quiz': '1 test, {quiz} quizzes',
              'offence_one': 'Not about studies', 'offence_two': 'Spam or advertising', 'offence_three': 'Asked before',
              'offence_four': 'Rude or abusive', 'offence_five': 'Something else',
              'answer_offense_one': 'Wrong answer', 'answer_offence_two': 'Copied from elsewhere',
              'answer_offence_three': 'Does not answer the doubt',
              'comment_offense_one': 'Not about the doubt', 'comment_offense_two': 'Spam or advertising',
              'comment_offese_three': 'Unhelpful comment',
              'study_notes_onboarding_title_1': 'Notes for every topic',
              'study_notes_onboarding_description_1': 'Short notes on each topic of your exam',
              'study_notes_onboarding_title_2': 'Search any topic',
              'study_notes_onboarding_description_2': 'Type a topic to find its notes',
              'study_notes_onboarding_title_3': 'Save for later',
              'study_notes_onboarding_description_3': 'Save the notes you need and revise them any time',
              'space_test': '\\u0020tests', 'space_tests': '\\u0020test',
              'pdf_ready': 'Your PDF opens once it is downloaded', 'download_progress': 'Downloading\u2026 {0}%',
              'preparing_for_course': 'students preparing for this course',
              'preparing_for_course_plus': '+ students preparing for this course',
              'preparing_for_course_plus_thousands': 'k+ students preparing for this course',
              'filter_caps_number': 'FILTERS ({count})', 'try_diff_method': 'Try a different method',
              'proceeding_for_method': 'Proceeding with this payment method',
              'entered_otp_was_incorrect_enter_again': 'The OTP you entered is incorrect. Enter it again',
              'masterclass_will_be_available_in': 'Masterclass will be available in {time}',
              'masterclass_will_be_live': 'Masterclass will be live in {time}',
              'leave_series_confirmation': 'Do you want to leave this series?',
              'masterclass_explore_daily_timeline': 'Explore daily live classes',
              'masterclass_explore_daily_live': 'Explore daily live classes',
              'masterclass_title_daily_live_classes': 'Daily live classes',
              'masterclass_share': 'Join me in this free masterclass',
              'congrats_you_have_been_enrolled_in_coursename_all_the_best':
                  'Congrats, you have been enrolled in {courseName}. All the best!',
              'congrats_you_have_been_enrolled_in_coursename_it_will_start_on_time_all_the_best':
                  'Congrats, you have been enrolled in {courseName}. It will start on {startTime}. All the best!',
              'practice_chapter': '\\u0020chapters',
              'available_from_space': 'Available from',
              'report_successful_message': 'Thanks, we will look into it',
              'upvote_doubt': '\\u0020upvote',
              'receive_an_update_when_class_go_live': 'Get an update when the class goes live\\u0020',
              'on_whatsapp': 'on WhatsApp', 'i_dont_want_update': 'I don\\\'t want updates',
              'current_affairs_gk': 'Current affairs and GK',
              'question_attempted_percent_change_label': 'in the last week',
              'worth_rs_free': 'Free, worth \u20b9{amount}',
              'coupon_applied_you_save_extra_x': 'Coupon applied: you save an extra \u20b9{amount}',
              'why_participate_scholarship_test': 'Why take the scholarship test?',
              'worth_of_scholarship': 'Score well to earn a scholarship on the course',
              'experience_advance_prep': 'Experience advanced preparation',
              'user_registered': '{number_of_people} registered',
              'payment_title_failure': 'Payment failed', 'scholarship_user_count': 'k students registered',
              'testbook_pass_must_have': 'Pass must-haves', 'live_in_hours': 'Live in %1$s hours',
              'live_in_minutes': 'Live in %1$s minutes', 'x_days_left': '%1$d days left',
              'your_pass_will_expire_in_x_day': 'Your pass will expire in %1$d day',
              'your_pass_will_expire_in_x_days': 'Your pass will expire in %1$d days',
              'x_days_remaining': '{days} days remaining', 'no_goals_found_for_x': 'No goals found for {query}',
              'activities_left_count': '{count} activities left', 'modules_count': '{count} modules',
              'total_test_count': '{count} total tests', 'free_test': '{count} free tests',
              'tests_included': '{number} tests included', 'not_included_in_pass': '{are} not included in the pass',
              'pass_days_left': '{days} days left on the pass', 'completed_this': '{studentCount} students completed this',
              'x_claimed': '{passesClaimed} claimed', 'test_quiz_count': '{test} tests, {quiz} quizzes',
              'x_test_x_quiz': '{test} tests, {quiz} quizzes', 'x_test_1_quiz': '{test} tests, 1 quiz',
              'days_live_class': '{days} days of live classes', 'perc_off': '{perc}% off',
              'search_count': '{count} results for {searchText}', 'resend_otp_in_secs': 'Resend OTP in %1$s secs',
              'practice_questions_per_hour': '%1$s questions per hour',
              'language_change_alert': 'Change the app language to %1$s?', 'super_coupon_title_text': 'Hi %1$s,\\u0020',
              'class_by_instructorName': 'Class by %1$s', 'avail_from_coloon': 'Avail from: {date}',
              'block_user_confirmation_title': 'Block {name}?', 'hi_student': 'Hi {studentName}', 'hi_there': 'Hi {name}',
              'explore_coursename': 'Explore {Course}', 'latest_categoryname': 'Latest {categoryName}',
              'latest_categoryname_videos': 'Latest {categoryName} videos',
              'live_category_name_video': 'Live {categoryName} videos', 'notes_unavailable': 'Notes unavailable in {lang}',
              'you_attempted_this_test': 'You attempted {testName}', 'search_result_query': 'Search results for {query}',
              'search_results_x': 'Search results for {query}', 'payment_of_cost_received_by_testbook': 'Payment of {cost} received',
              'congrats_purchase_successfull_for_x': 'Congrats! Your purchase of {productName} is successful',
              'coupon_applied_you_are_getting_x_extra_validity': 'Coupon applied: you get {duration} of extra validity',
              'installments': '{number} installments', 'scholarship_earned': '{percent}% scholarship earned',
              'on_this_course': 'On this course, for your score in {testName}', 'user_daily_goal_label': 'Daily goal: {time}',
              'view_now_lesson': 'Opening the lesson in {time}', 'tips_n_tricks': 'Tips and tricks',
              'card_no_invalid_error': 'Invalid card number', 'cvv_info': 'The 3-digit number on the back of your card',
              'go_to_skill_course_dash': 'Go to the course dashboard', 'app_name_tb': 'TB App',
              'no_content_sub_title_lesson': 'Lessons you save show here',
              'no_content_sub_title_notes': 'Notes you save show here',
              'no_content_sub_title_video': 'Videos you save show here',
              'transaction_failed_subtitle_no_retry': 'Transaction failed', 'group_dialog_title': 'Select group',
              'tb_select_upcoming_skill_courses': 'Upcoming skill courses', 'your_free_tb_pass': 'Your free pass',
              'new_tag': 'New', 'suggested_tag': 'Suggested tags', 'st_desc_swipeup': 'Swipe up',
              'error_more_than_3_ss': 'You can add up to 3 screenshots',
              'share_study_tab_lesson_message': 'Study {lessonName} with me',
              'share_study_tab_practice_message': 'Practise {practiceName} with me',
              'register_popup_share_text': 'I registered for {testName}. Register here: {deeplink}',
              'mini_analysis_share_text': 'I scored {marks} in {testName}. Attempt it here: {deeplink}',
              'hurray_referral_message': 'Hurray! {name} referred you: {discount} off for you',
              'share_this_module_now': 'Share this {type} now',
              'click_on_link_below_text': 'Click the link below to attempt the {type}',
              'share_news_to_friend_text': 'Read the full story',
              'other_payment_subtitle_with_coupon': 'Try another payment method with the {coupon} coupon',
              'rank_out_description_text': 'Ranks will be out at {resultOutTime}',
              'thank_you_note_doubt_analysis': 'Thank you, {name}! Solve more doubts in {subject}',
              'verify_mobile_otp_status_waiting_timer': 'Waiting for the OTP… {time_seconds}',
              'installment_type': 'Pay in {time} installments',
              'optional_question_text': 'You could attempt {number} of the optional questions',
              'optional_question_text_0_question': 'You could attempt none of the optional questions',
              'super_sub_price': 'From {price/month}',
              'emi_warning_first': 'Installment {number} of {courseName} is due on {date}',
              'emi_warning_deadline': 'Pay installment {number} of {courseName} within {gracePeriod}',
              'emi_warning_disabled': 'Installment {number} of {courseName} is overdue',
              'select_studied_less': 'You studied less than your average of {average} ({startDate} to {endDate})',
              'select_studied_more': 'You studied more than your average of {average} ({startDate} to {endDate})',
              'blog_search_no_results': 'No results found', 'no_of_ques': 'No. of questions',
              'practice_no_filters_selected': 'No filters selected', 'recommendation_no_item_subtitle': 'No recommendations yet',
              'test_error_no_other_lang_avail': 'This test is not available in another language',
              'test_ques_saved': 'Question saved', 'test_saved_ques_removed': 'Question removed from saved',
              'verifying_mob_num': 'Verifying mobile number', 'what_is_mob_no': 'What is your mobile number?',
              'mob_num_lost_try_again': 'The mobile number was lost, please try again',
              'otp_lost_try_again': 'The OTP was lost, please try again', 'otp_sent_message': 'OTP sent',
              'otp_field_empty': 'Enter the OTP', 'mobile_couldnot_verified': 'Mobile number could not be verified',
              'mobile_number_otp_send': 'OTP sent to your mobile number',
              'verify_mobile_already_verified': 'This mobile number is already verified',
              'verify_mobile_incorrect_otp': 'Incorrect OTP', 'verify_mobile_incorrect_phone': 'Incorrect mobile number',
              'verify_mobile_otp_call': 'Get the OTP on a call', 'verify_mobile_otp_change_number': 'Change number',
              'verify_mobile_otp_hint': 'Enter OTP', 'verify_mobile_otp_max_tries': 'Too many tries. Please try again later',
              'verify_mobile_otp_sms_resend': 'Resend OTP', 'verify_mobile_otp_status_fail': 'Could not verify the OTP',
              'verify_mobile_otp_status_waiting_auto': 'Waiting for the OTP…',
              'verify_mobile_otp_success': 'Mobile number verified', 'verify_mobile_title_edit': 'Edit mobile number',
              'practice_awesome': 'Awesome!', 'practice_brilliant': 'Brilliant!', 'practice_remarkable': 'Remarkable!',
              'practice_couldnt_sync_responses': 'Could not sync your responses',
              'practice_we_have_been_unable_to_sync': 'We have been unable to sync your responses',
              'practice_getting_bookmarks': 'Getting bookmarks…', 'practice_getting_chapters': 'Getting chapters…',
              'practice_getting_responses': 'Getting responses…', 'practice_syncing_responses': 'Syncing responses…',
              'practice_not_started': 'Not started', 'practice_ongoing': 'Ongoing', 'practice_partial': 'Partial',
              'practice_completed': 'Completed', 'practice_seen': 'Seen', 'practice_unseen_chapter': 'Unseen chapters',
              'practice_progress': 'Progress', 'practice_rating': 'Rate this practice',
              'practice_recent_chapters': 'Recent chapters', 'practice_saved_questions': 'Saved questions',
              'practice_search_chapters': 'Search chapters', 'live_poll_result_stat_right': 'Right',
              'live_poll_result_stat_skip': 'Skipped', 'live_poll_result_stat_wrong': 'Wrong',
              'live_videos_titl3e': 'Live videos', 'doubt_posted_success': 'Doubt posted',
              'pass_why_must_have': 'Why the pass is a must-have', 'pass_pro_why_must_have': 'Why Pass Pro is a must-have',
              'masterclass_onboarding_feature_1_practice_regularly': 'Practice regularly',
              'masterclass_onboarding_feature_2_daily_revision': 'Daily revision',
              'masterclass_onboarding_feature_3_clear_doubts': 'Clear doubts',
              'lesson_will_be_avaialble_on': 'Lesson will be available on {date}',
              'lesson_will_be_live_on': 'Lesson will be live on {date}', 'pass_doesnot_exist': 'Pass does not exist',
              'search_results_for_included_in': 'Search results for %1$s', 'share_course_content': 'Check out the course %1$s',
              'share_lesson_content': 'Check out the lesson %1$s', 'share_testSeries_content': 'Check out the test series %1$s',
              'keep_practicing_improving': 'Keep practicing, keep improving',
              'signed_up_didnt_purchase': 'Signed up, didn\\\'t purchase',
              'test_your_all_india_standing': 'Test your All India standing',
              'total_question_attempted_title': 'Total questions attempted',
              # the heading over the exam categories of "Enroll new test series" (EnrollNewTestSeriesFragment)
              'exams_sub_section_title': 'Choose an exam category',
              # the blog's third tab, its general articles (BlogsFragment: for you, all, general, exams, ...)
              'title_notification_general_settings': 'General'}
# Words that say what kind of view shows a text or where it stands, not what it says: a generated text leaves
# them out at its start and end ("dash_title_pass": "Pass", "load_more_arrow": "Load more", "join_series_text":
# "Join series"), as it does the words of a page prefix or suffix ("blog_card_view_text_follow": "Follow",
# "value_language_hindi_general_settings": "Hindi", "test_analysis_average": "Average", "weak_chip": "Weak",
# "syllabus_course_selling": "Syllabus"); a name
# of one such word keeps it. A name ending in search_hint is a search field's hint ("Search ..."). Short forms, and
# words that a name runs together or misspells, read in full ("avg_chip": "Average", "doitlater_button": "Do it later",
# "transation_id_copied": "Transaction ID copied").
# The profile settings' labels and the unpaid order's line (dob_string ...) are READ_FORMS: their names say where they
# stand, not what they say.
KIND_EDGE = {'title', 'text', 'txt', 'tv', 'btn', 'button', 'bt', 'mb', 'mtv', 'fab', 'hint', 'tab', 'page', 'arrow', 'cta',
             'msg', 'label', 'lbl', 'toast', 'value', 'heading', 'subtitle', 'buttin', 'chip', 'action', 'snackbar'}
PLACE_PREFIX = (('blog', 'card', 'view'), ('study', 'tab', 'tb'), ('dash',), ('home',), ('st', 'vod'),
                ('mc', 'video', 'bar'), ('mc', 'video'), ('mc', 'series'), ('mc', 'lesson'), ('fp',), ('test', 'analysis'),
                ('remark',), ('promotion',), ('profile',))
PLACE_SUFFIX = (('general', 'settings'), ('bottom', 'sheet'), ('bottom', 'layout'), ('search', 'tab'), ('course', 'selling'))
SHORT_FORMS = {'pyp': 'previous year papers', 'txns': 'transactions', 'quicklinks': 'quick links', 'pls': 'please',
               'lang': 'language', 'avg': 'average', 'acall': 'a call', 'doitlater': 'do it later', 'tnc': 'terms and conditions',
               'rateus': 'rate us', 'calc': 'calculator', 'dont': "don't", 'cant': "can't", 'studyplan': 'study plan',
               'prev': 'previous', 'transation': 'transaction', 'emi': 'EMI', 'gk': 'GK', 'upi': 'UPI', 'id': 'ID', 'otp': 'OTP', 'pdf': 'PDF'}
# the study plan's tabs (SelvoLiaStudyPlanFragment): "Daily plan", "Subject-wise"; the rating dialog's "Rate on Play Store"
SHORT_FORMS.update({'dailyplan': 'daily plan', 'subjectwise': 'subject-wise', 'playstore': 'Play Store'})
# A text that opens with a verb before its subject ("are_you_sure") asks: it ends in a question mark, unless it ends on
# a word that the code's next words follow ("do_you_need_some_help_with" + a name).
ASKS = {'are', 'is', 'do', 'does', 'did', 'can', 'will', 'would', 'should', 'have', 'has', 'shall'}
ASKED = {'you', 'we', 'i', 'it', 'this', 'they', 'your'}
GOES_ON = {'with', 'for', 'to', 'of', 'in', 'on', 'at', 'about', 'from', 'by', 'and', 'the', 'a'}


def edge_trim(ws):
    low = [w.lower() for w in ws]
    search = low[-2:] == ['search', 'hint'] and len(low) > 2
    if search:
        ws, low = ws[:-2], low[:-2]
    while True:
        cut = next(((len(p), 0) for p in PLACE_PREFIX if tuple(low[:len(p)]) == p and len(low) > len(p)), None) \
            or next(((0, len(p)) for p in PLACE_SUFFIX if tuple(low[-len(p):]) == p and len(low) > len(p)), None) \
            or ((1, 0) if low[0] in KIND_EDGE and len(low) > 1 else (0, 1) if low[-1] in KIND_EDGE and len(low) > 1
                else None)
        if not cut:
            break
        ws, low = ws[cut[0]:len(ws) - cut[1]], low[cut[0]:len(low) - cut[1]]
    ws = [x for w in ws for x in SHORT_FORMS.get(w.lower(), w).split()]
    return (['search'] if search else []) + ws


CONTAINERS = {'dialog', 'bottom', 'sheet', 'fragment', 'activity', 'layout', 'item', 'view', 'include', 'popup'}
RANKED = {'primary': 'OK', 'positive': 'OK', 'first': 'OK', 'secondary': 'Cancel', 'negative': 'Cancel', 'second': 'Cancel'}


def view_text(vid, layout=None, kind=''):
    """A view's word from its id, less the words of its kind and place ("remindBTN": "Remind", "mc_video_remind_btn":
    "Remind"; "unLockTestSeriesButton": "Unlock test series"; "knowMoretxt": "Know more"); a button that its id names
    only by its kind ("action_button", "materialButton", "chip") reads as what a click on it does in the code that shows
    its layout ("onDismissClicked": "Dismiss"), or else, like one named by its rank among a dialog's buttons
    ("primary_button", "negative_button"), as a dialog's answer."""
    # btn_continue2: Continue; startNextActivity_btn_10sec: Start next activity (a count after the kind word)
    bare = re.sub(r'(?<=[a-z])\d+$', '', re.sub(r'_(btn|button|mb|bt)_\d+[a-z]*$', '', vid, flags=re.I))
    bare = re.sub(r'(?<=[A-Za-z]{4})(txt|btn|mb)$', '', bare)   # a kind word run into the last word
    named = words(layouts.VIEW_KIND.sub('', bare) or 'ok').lower().split()
    ws = edge_trim(named)
    place = set((layout or '').split('_'))
    # a binding may hold the view by its name less the words that repeat its layout's (payment_error_action_btn in
    # payment_error_bottom_sheet: actionBtn)
    held = [re.sub(r'_(\w)', lambda m: m.group(1).upper(), v) for v in
            (vid, '_'.join(w for w in re.sub(r'([a-z])([A-Z])', r'\1_\2', vid).split('_') if w.lower() not in place))]
    click = next((CLICKS[(layout, h[:1].lower() + h[1:])] for h in held if h and (layout, h[:1].lower() + h[1:]) in CLICKS),
                 None)
    if re.fullmatch(r'binding_\d+', vid) or len(ws) == 1 and (ws[0] in KIND_EDGE or ws[0] in RANKED) \
            or ws == edge_trim(words(kind.rsplit('.', 1)[-1]).lower().split()):   # binding_1: a tag
        return click or RANKED.get(ws[0], 'OK')
    if named[-1] == 'action' and click:   # payment_link_action_btn
        return click
    # two or more first words that repeat the layout's name say where the view stands
    # ("track_selection_dialog_ok_button" in track_selection_dialog: "OK"; "saved_question_filter": "Filter"), as do
    # first or last words that are the whole of its name less its kind ("location_no_thanks_tv" in
    # location_bottom_sheet: "No thanks"; "button_edit_number_verification" in dialog_verification: "Edit number")
    lead = next((k for k in range(len(ws), 0, -1) if all(w in place for w in ws[:k])), 0)
    core = [w for w in (layout or '').split('_') if w not in CONTAINERS]
    if 2 <= lead < len(ws):
        ws = ws[lead:]
    elif core and len(ws) - len(core) >= 2 and ws[:len(core)] == core:
        ws = ws[len(core):]
    elif core and len(ws) - len(core) >= 2 and ws[-len(core):] == core:
        ws = ws[:-len(core)]
    # a kind word in the middle stands between what a button is and what it does ("free_button_claim_bt": "Claim free")
    mid = next((i for i in range(1, len(named) - 1) if named[i] in ('button', 'btn')), None)
    if mid and ws == named:
        ws = named[mid + 1:] + named[:mid]
        ws = [w for w in ws if w not in KIND_EDGE] or ws
    if ws == ['ok']:
        return 'OK'
    t = re.sub(r'\bun (?=\w)', 'un', ' '.join(ws))
    return t[:1].upper() + t[1:]


def menu_text(item, items=()):
    """A menu item's title: its id's words less those of its kind ("action_search", "shareMenuItem": "Search", "Share")
    and the menu's place that all its items begin or end with ("course_practice_menu_lang" beside
    "course_practice_menu_calc": "Language", "Calculator")."""
    ws = words(item).lower().split()
    if len(items) > 1:
        names = [words(i).lower().split() for i in items]
        lead = min(next((k for k in range(len(n)) if any(len(m) <= k or m[k] != n[k] for m in names)), len(n)) for n in names)
        tail = min(next((k for k in range(len(n)) if any(len(m) <= k or m[-1 - k] != n[-1 - k] for m in names)), len(n))
                   for n in names)
        if 'menu' in ws[:lead] + ws[len(ws) - tail:]:
            ws = ws[lead:len(ws) - tail] or ws
    while len(ws) > 1 and ws[-1] in ('menu', 'item'):
        ws.pop()
    t = ' '.join(edge_trim(ws))
    return t[:1].upper() + t[1:]


# The words of a call that say only how it is made: a click handler's name less these says what the click does.
CALL_WORDS = {'on', 'click', 'clicked', 'open', 'show', 'dialog', 'fragment', 'bottom', 'sheet', 'new', 'instance', 'start',
              'activity', 'handle', 'listener', 'this', 'it'}
NOT_CALLS = {'if', 'when', 'for', 'while', 'let', 'also', 'apply', 'run', 'with', 'catch', 'try', 'synchronized'}
CLICKS = {}   # (layout, view's binding name) -> what a click on it does


def click_words(files, by_file):
    """(layout, view) -> the words of the call that a click on the view makes first, in each file that names the
    layout (its last listener: one that a branch sets after the others, where the code gives the view no text)."""
    out = {}
    for path, text in files.items():
        lays = by_file[path].get('layout', ())
        if not lays or len(lays) > 8 or 'ClickListener' not in text:
            continue
        # a lambda ({ view -> ...}, (v -> ...)) or a function reference (::onDismissClick), not a listener held elsewhere
        for m in re.finditer(r'\.(\w+)\.setOn(?:Debounced)?ClickListener\s*(?:\{\s*(?:\w+\s*->)?|\(\s*(?:\w+\s*->|'
                             r'\(\w*\)\s*->|(?=(?:this)?::)))', text):
            body = re.sub(r'//[^\n]*', '', text[m.end():m.end() + 400])
            call = re.search(r'(?:\b([A-Z]\w*)\.)?\b(\w+)\s*\(|::(\w+)', body)
            if not call or (call.group(2) or '') in NOT_CALLS:
                continue
            name = [w for w in words(call.group(2) or call.group(3)).lower().split() if w not in CALL_WORDS]
            if not name and call.group(1):   # SubmitDialogFragment.newInstance(...): the dialog's last word
                name = [w for w in words(call.group(1)).lower().split() if w not in CALL_WORDS][-1:]
            if name:
                t = ' '.join(name)
                for n in lays:
                    out[(n, m.group(1))] = t[:1].upper() + t[1:]
    return out


layouts.button_text = view_text


# The brand word that names the folder src/main/java/com/dornerio/tbapp/ui/com/<word>/: resource names carry
# it, generated texts leave it out (a text that is only that word reads as the app's name).
BRAND = set(os.listdir(os.path.join(scan.ROOT, 'src', 'main', 'java', 'com', 'dornerio', 'tbapp', 'ui', 'com')))


STAND_INS = ('x', 'y', 'n')
KIND_WORDS = ('amount', 'cost', 'money', 'price', 'date', 'time', 'name', 'term', 'query', 'count', 'number', 'num')


def string_text(name, types, tokens):
    if name in URL_TEMPLATES:
        return URL_TEMPLATES[name]
    if name in READ_FORMS:
        return READ_FORMS[name]
    caps = re.fullmatch(r'(\w+)_caps?', name) or re.fullmatch(r'caps_(\w+)', name)
    if caps and not types and not tokens:   # cancel_caps, caps_correct: the label in capitals, "CANCEL", "CORRECT"
        return string_text(caps.group(1), types, tokens).upper()
    ws = [w for w in words(name).lower().split() if w not in BRAND]
    if not ws:
        return 'TB App'
    # a placeholder that the code replaces ({days}) goes before the words of the name that spell what it
    # counts (days), or in place of those that only say what kind it is (amount, date), or of a stand-in letter
    # (x, y, n); "rupee" before it is the rupee sign, "nospace" a note on the text
    ws = edge_trim(ws)
    # a name spells its punctuation: "colon" closes the word before it ("expires_on_colon": "Expires on: {date}"), a
    # last "dot" is the dot that parts it from the next words ("mins_dot": "Mins \u00b7", before the marks); "design"
    # after it is a note on the text, and "no dot" drops the dot ("video_no_dot_design": "Video", after a count)
    if len(ws) > 2 and [w.lower() for w in ws[-2:]] == ['dot', 'design']:
        ws = ws[:-3] if ws[-3].lower() == 'no' and len(ws) > 3 else ws[:-1]
    for k in range(len(ws) - 1, 0, -1):
        if ws[k].lower() == 'colon':
            ws[k - 1:k + 1] = [ws[k - 1] + ':']
    if len(ws) > 1 and ws[-1].lower() == 'dot':
        ws[-1] = '\u00b7'
    low, rest = [w.lower() for w in ws], []
    for t in sorted(tokens):
        core = re.fullmatch(r'\{(\w+)\}', t)
        run = words(core.group(1)).lower().split() if core else t.lower().split()
        at = next((i for i in range(len(low)) if run and low[i:i + len(run)] == run), None)
        if at is not None and not core:   # a phrase the caller looks for or replaces, that the name spells: as written
            ws[at:at + len(run)], low[at:at + len(run)] = [t], ['\0']
        elif at is not None and at > 0 and low[at - 1] in STAND_INS:
            ws[at - 1], low[at - 1] = t, '\0'
        elif at is not None:
            n = len(run) if run[-1] in KIND_WORDS + STAND_INS else 0
            ws[at:at + n], low[at:at + n] = [t], ['\0']
        elif core and any(w in STAND_INS for w in low):
            at = next(i for i, w in enumerate(low) if w in STAND_INS)
            ws[at], low[at] = t, '\0'
        else:
            rest.append(t)
    if rest != sorted(tokens):
        for i in range(len(ws) - 1):
            if low[i] in ('rupee', 'rs') and low[i + 1] == '\0':
                glue = '' if 'nospace' in low else ' '
                ws[i:i + 2], low[i:i + 2] = ['\u20b9' + glue + ws[i + 1]], ['\0']
                break
        ws = [w for w, lw in zip(ws, low) if lw != 'nospace']
    # one formatted value stands in place of the word that says what it is ("hi_username": "Hi %1$s")
    # or of a stand-in letter ("starts_in_x_days": "Starts in %1$d days")
    slots = [i for i, w in enumerate(low) if w in KIND_WORDS + ('username',)] or [i for i, w in enumerate(low) if w in STAND_INS][:1]
    if len(types) == 1 and len(slots) == 1:
        ws[slots[0]], low[slots[0]], types = '%1$' + types[0], '\0', ()
    text = esc(' '.join(ws))
    text = text[:1].upper() + text[1:]
    if len(ws) > 1 and low[0] == 'space':   # space_questions: " questions", read after a number
        end = len(ws) - 1 if low[-1] == 'space' and len(ws) > 2 else len(ws)
        text = '\\u0020' + esc(' '.join(ws[1:end])) + ('\\u0020' if end < len(ws) else '')
    elif len(ws) > 1 and low[-1] == 'space' and not types and not tokens:
        # today_space: "Today ", read before a time; "rs" before it is the rupee sign ("you_earned_rs_space")
        ws = ws[:-1] if low[-2] not in ('rupee', 'rs') else ws[:-2] + ['\u20b9']
        text = esc(' '.join(ws))
        text = text[:1].upper() + text[1:] + '\\u0020'
    for k, t in enumerate(types):
        text += ' %%%d$%s' % (k + 1, t)
    for t in rest:
        text += ' ' + esc(t)
    if len(low) > 2 and low[0] in ASKS and low[1] in ASKED and low[-1] not in GOES_ON:
        text += '?'
    return text


def one_form(text):
    """A plural's text for a count of one: the counted word after the count in the singular ("%1$d free tests":
    "%1$d free test", "Live in %1$s hours": "Live in %1$s hour", "%1$d live classes": "%1$d live class")."""
    m = re.search(r'(%\d\$\w|\{\w+\})((?: \w+?){0,1} \w+?)(?:(?<=ss)es|(?<!s)s)\b', text)
    return text[:m.end(2)] + text[m.end():] if m else text


def dimen_of(name):
    n = name.lower()
    m = re.search(r'(\d+)\s*(dp|sp)?$', n) or re.search(r'_(\d+)(dp|sp)?_', n)
    unit = 'sp' if ('text' in n or n.endswith('sp')) else 'dp'
    if m:
        return m.group(1) + unit
    for words, dp, sp in (('popup dialog', 280, 18), ('large', 24, 18), ('md', 16, 14), ('micro', 4, 10),
                          ('small sm', 8, 12), ('height width size', 48, 16)):
        if any(w in n for w in words.split()):
            return '%d%s' % (sp if unit == 'sp' else dp, unit)
    return '14sp' if unit == 'sp' else '8dp'


def anim(name):
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300"'
    n = name.lower()
    if 'slide' in n or 'left' in n or 'right' in n or 'up' in n or 'down' in n or 'bottom' in n or 'top' in n:
        axis = 'Y' if any(w in n for w in ('up', 'down', 'bottom', 'top')) else 'X'
        out = any(w in n for w in ('out', 'exit', 'hide', 'dismiss'))
        frm, to = ('0%', '100%') if out else ('100%', '0%')
        return '<translate %s android:from%sDelta="%s" android:to%sDelta="%s"/>\n' % (ns, axis, frm, axis, to)
    if 'rotate' in n or 'spin' in n:
        return ('<rotate %s android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" '
                'android:pivotY="50%%"/>\n' % ns)
    frm, to = ('1.0', '0.0') if any(w in n for w in ('out', 'exit', 'hide', 'dismiss')) else ('0.0', '1.0')
    return '<alpha %s android:fromAlpha="%s" android:toAlpha="%s"/>\n' % (ns, frm, to)


def lottie(name):
    rect = {'ty': 'gr', 'it': [
        {'ty': 'rc', 'd': 1, 's': {'a': 0, 'k': [60, 60]}, 'p': {'a': 0, 'k': [0, 0]}, 'r': {'a': 0, 'k': 8}},
        {'ty': 'fl', 'c': {'a': 0, 'k': [c / 255.0 for c in rgba(name)[:3]] + [1]}, 'o': {'a': 0, 'k': 100}},
        {'ty': 'tr', 'p': {'a': 0, 'k': [0, 0]}, 'a': {'a': 0, 'k': [0, 0]}, 's': {'a': 0, 'k': [100, 100]},
         'r': {'a': 0, 'k': 0}, 'o': {'a': 0, 'k': 100}}]}
    layer = {'ddd': 0, 'ind': 1, 'ty': 4, 'nm': 'shape', 'sr': 1, 'ip': 0, 'op': 60, 'st': 0, 'bm': 0,
             'ks': {'o': {'a': 0, 'k': 100}, 'r': {'a': 1, 'k': [{'t': 0, 's': [0]}, {'t': 60, 's': [360]}]},
                    'p': {'a': 0, 'k': [50, 50, 0]}, 'a': {'a': 0, 'k': [0, 0, 0]}, 's': {'a': 0, 'k': [100, 100, 100]}},
             'shapes': [rect]}
    return json.dumps({'v': '5.7.4', 'fr': 30, 'ip': 0, 'op': 60, 'w': 100, 'h': 100, 'nm': name, 'ddd': 0,
                       'assets': [], 'layers': [layer]}, separators=(',', ':'))


def wav(rel, freq):
    buf = io.BytesIO()
    with wave.open(buf, 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(8000)
        w.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * freq * i / 8000)))
                               for i in range(1600)))
    with open(os.path.join(RES, rel), 'wb') as f:
        f.write(buf.getvalue())


COLORISH = ('color', 'heading', 'subtext', 'paragraph', 'title', 'text', 'green', 'blue', 'white', 'pink',
            'divider', 'disabled')


def attr_kind(name):
    n = name.lower()
    if n.startswith('state_'):
        return 'boolean'
    if n.startswith(('bg_', 'ic_', 'selector_', 'rounded_', 'circle_', 'bottom_sheet_')) or 'drawable' in n \
            or 'logo' in n or 'vault_repo' in n or 'gradient' in n or 'tick' in n or 'lesson_card' in n:
        return 'drawable'
    if any(w in n for w in COLORISH):
        return 'color'
    return 'drawable'


def style_parent(name, used_as_theme, used_as_text):
    n = name.lower()
    if 'transition' in n:
        return None
    if 'bottomsheet' in n:
        return 'Theme.MaterialComponents.Light.BottomSheetDialog'
    if 'dialog' in n or 'datepicker' in n:
        return 'Theme.MaterialComponents.Light.Dialog'
    if 'theme' in n or name in used_as_theme:
        return 'Theme.MaterialComponents.Light.NoActionBar'
    if 'button' in n and name not in used_as_text:
        return 'Widget.MaterialComponents.Button'
    if 'card' in n:
        return 'Widget.MaterialComponents.CardView'
    return 'TextAppearance.MaterialComponents.Body1'


def text_items(name):
    n = name.lower()
    color = next((c for w, c in (('white', '#FFFFFFFF'), ('link', '#FF1976D2'),
                                 ('secondary', '#FF616161'), ('primary', '#FF1A73E8'), ('disabled', '#FF9E9E9E'),
                                 ('dark', '#FF212121')) if w in n), None)
    size = re.search(r'(\d+)sp', n)
    return ''.join(['<item name="android:textColor">%s</item>' % color if color else '',
                    '<item name="android:textSize">%ssp</item>' % size.group(1) if size else ''])


def main(argv):
    files, refs, used, fmt, tokens, by_file = scan.scan()
    # a string that only a hand layout names (layout-overrides) is the app's own too
    hand = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'layout-overrides')
    for f in os.listdir(hand) if os.path.isdir(hand) else ():
        with open(os.path.join(hand, f), encoding='utf-8') as src:
            used['string'].update(re.findall(r'@string/(\w+)', src.read()))
    lib = lib_symbols(argv[1:])
    own = lambda t: sorted(n for n in used.get(t, ()) if t == 'id' or (t, n) not in lib)
    if os.path.isdir(RES):
        shutil.rmtree(RES)
    counts = {}

    # values
    values_file('values/ids.xml', ['<item type="id" name="%s"/>' % n for n in own('id')])
    strings = ['<string name="app_name">%s</string>' % 'TB App'] if 'app_name' not in used['string'] else []
    # the Facebook SDK that ZaldaZo initialises at start reads its app id and client token from the
    # manifest (placeholders: this build has no Facebook app)
    strings += ['<string name="facebook_app_id">0</string>', '<string name="facebook_client_token">0</string>']
    # the values the google-services and Crashlytics build plugins would write (placeholders: this build has
    # no Firebase project), read by FirebaseApp and Crashlytics at start
    strings += ['<string name="google_app_id">1:0:android:0</string>',
                '<string name="google_api_key">A%s</string>' % ('0' * 38),
                '<string name="gcm_defaultSenderId">0</string>', '<string name="project_id">tbapp</string>',
                '<string name="com.crashlytics.android.build_id">0</string>']
    strings += ['<string name="%s">%s</string>' % (n, string_text(n, fmt.get(('string', n), []), tokens[n]))
                for n in own('string')]
    values_file('values/strings.xml', strings)
    values_file('values/plurals.xml', [
        '<plurals name="%s"><item quantity="one">%s</item><item quantity="other">%s</item></plurals>'
        % (n, one_form(string_text(n, fmt.get(('plurals', n), []), tokens[n])),
           string_text(n, fmt.get(('plurals', n), []), tokens[n])) for n in own('plurals')])
    values_file('values/colors.xml', ['<color name="%s">%s</color>' % (n, color_of(n)) for n in own('color')
                                      if 'selector' not in n])
    for n in own('color'):
        if 'selector' in n:
            write('color/%s.xml' % n, '<selector xmlns:android="http://schemas.android.com/apk/res/android">'
                  '<item android:state_enabled="false" android:color="#FFBDBDBD"/>'
                  '<item android:state_pressed="true" android:color="#FF0D47A1"/>'
                  '<item android:color="%s"/></selector>\n' % color_of(n))
    values_file('values/dimens.xml', ['<dimen name="%s">%s</dimen>' % (n, dimen_of(n)) for n in own('dimen')])
    values_file('values/integers.xml', ['<integer name="%s">%d</integer>' % (n, 1000 + i)
                                        for i, n in enumerate(own('integer'))])
    values_file('values/bools.xml', ['<bool name="%s">false</bool>' % n for n in own('bool')])
    values_file('values/arrays.xml', ['<string-array name="%s"/>' % n for n in own('array')])
    values_file('values-land/bools.xml', ['<bool name="%s">true</bool>' % n for n in own('bool')
                                          if 'land' in n.lower()])
    attrs = own('attr')
    fmt_of = {'boolean': 'boolean', 'color': 'reference|color', 'drawable': 'reference'}
    values_file('values/attrs.xml', ['<attr name="%s" format="%s"/>' % (n, fmt_of[attr_kind(n)]) for n in attrs])
    theme_items = []
    # drawable-named attributes that the code reads as a colour (ThemeUtils.resolveHexColor ...)
    read_as_color = {a for text in files.values()
                     for a in re.findall(r'resolve(?:HexColor|AttributeValue)\s*\([^;]*?R\.attr\.(\w+)', text)}
    # colour-named attributes that the code reads as a resource id (ThemeUtils.resolveStyleResourceId ...): a @color
    read_as_ref = {a for text in files.values() for a in re.findall(
        r'(?:resolveStyleResourceId|getResIdFromAttr|getAttributeResourceId)\s*\([^;]*?R\.attr\.(\w+)', text)}
    color_drawables = []
    for n in attrs:
        k = attr_kind(n)
        if k == 'color' and n in read_as_ref:
            color_drawables.append('<color name="theme_%s">%s</color>' % (n.lower(), color_of(n)))
            theme_items.append('<item name="%s">@color/theme_%s</item>' % (n, n.lower()))
        elif k == 'color':
            theme_items.append('<item name="%s">%s</item>' % (n, color_of(n)))
        elif k == 'drawable':
            if n in read_as_color:
                color_drawables.append('<drawable name="theme_%s">%s</drawable>' % (n.lower(), color_of(n)))
            else:
                write('drawable/theme_%s.xml' % n.lower(), shape(n))
            theme_items.append('<item name="%s">@drawable/theme_%s</item>' % (n, n.lower()))
    values_file('values/theme_colors.xml', color_drawables)
    used_as_theme, used_as_text = set(), set()
    for path, text in files.items():
        used_as_text.update(re.findall(r'[Tt]extAppearance\s*\([^;]*?R\.style\.(\w+)', text))
        used_as_theme.update(re.findall(r'(?:setTheme|ContextThemeWrapper|setStyle)\s*\([^;]*?R\.style\.(\w+)', text))
    styles = ['<style name="%s" parent="Theme.MaterialComponents.Light.NoActionBar">%s</style>'
              % (APP_THEME, ''.join(theme_items))]
    for n in own('style'):
        if n == APP_THEME:
            continue
        p = style_parent(n, used_as_theme, used_as_text)
        body = ''.join(theme_items) if p and p.startswith('Theme.') else ''
        if p and p.startswith('TextAppearance'):
            body = text_items(n)
        if 'transition' in n.lower():
            body = '<item name="android:windowEnterAnimation">@android:anim/fade_in</item>' \
                   '<item name="android:windowExitAnimation">@android:anim/fade_out</item>'
        styles.append('<style name="%s"%s>%s</style>' % (n, ' parent="%s"' % p if p else '', body))
    values_file('values/styles.xml', styles)

    # drawables, mipmaps; Compose's painterResource and vectorResource load only vector or raster art
    painted = {m for t in files.values() for m in re.findall(
        r'(?:painterResource|vectorResource)\(\s*(?:id\s*=\s*)?[\w.]*R\.drawable\.(\w+)', t)}
    painted |= {n for path, t, n, st, e in refs if t == 'drawable' and 'painterResource' in files[path][max(0, st - 160):st]}
    # art that Compose code names may reach painterResource through a variable
    painted |= {d for text in files.values() if 'import androidx.compose' in text
                for d in re.findall(r'\bR\.drawable\.(\w+)', text)}
    # and through a class that Compose code imports (e.g. an object of image ids handed to AppImage)
    imported = {i for text in files.values() if 'import androidx.compose' in text
                for i in re.findall(r'^import\s+([\w.]+)', text, re.M)}
    painted |= {d for path, text in files.items()
                if '%s.%s' % ((re.findall(r'^package\s+([\w.]+)', text, re.M) or [''])[0],
                              path.rsplit('/', 1)[-1].split('.')[0]) in imported
                for d in re.findall(r'\bR\.drawable\.(\w+)', text)}
    for n in own('drawable'):
        if n.startswith('avd_'):
            write('drawable/%s_dots.xml' % n, (
                '<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="48dp" '
                'android:height="16dp" android:viewportWidth="48" android:viewportHeight="16"><group android:name="dots">'
                '<path android:fillColor="%s" android:pathData="M4,4h8v8h-8z M20,4h8v8h-8z M36,4h8v8h-8z"/>'
                '</group></vector>\n') % color_of(n))
            write('animator/%s_fade.xml' % n, (
                '<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android" android:duration="600" '
                'android:propertyName="scaleX" android:valueFrom="1" android:valueTo="0.6" '
                'android:repeatCount="infinite" android:repeatMode="reverse" android:valueType="floatType"/>\n'))
            write('drawable/%s.xml' % n, (
                '<animated-vector xmlns:android="http://schemas.android.com/apk/res/android" '
                'android:drawable="@drawable/%s_dots"><target android:name="dots" '
                'android:animation="@animator/%s_fade"/></animated-vector>\n') % (n, n))
        elif n.startswith('selector'):
            item = '<item%s><shape><solid android:color="%s"/></shape></item>'
            write('drawable/%s.xml' % n, '<selector xmlns:android="http://schemas.android.com/apk/res/android">%s</selector>\n'
                  % ''.join(item % (st, c) for st, c in (
                      (' android:state_enabled="false"', '#FFBDBDBD'), (' android:state_pressed="true"', '#FF0D47A1'),
                      (' android:state_checked="true"', color_of(n)), (' android:state_selected="true"', color_of(n)),
                      ('', '#FFE3F2FD'))))
        elif n.startswith('progress'):
            write('drawable/%s.xml' % n, (
                '<layer-list xmlns:android="http://schemas.android.com/apk/res/android">'
                '<item android:id="@android:id/background"><shape><solid android:color="#FFE0E0E0"/></shape></item>'
                '<item android:id="@android:id/progress"><scale android:scaleWidth="100%%"><shape>'
                '<solid android:color="%s"/></shape></scale></item></layer-list>\n') % color_of(n))
        elif n in painted:
            write('drawable/%s.xml' % n, vector(n))
        else:
            write('drawable/%s.xml' % n, shape(n))
    for n in set(own('mipmap')) | {'ic_launcher'}:
        png('mipmap-mdpi/%s.png' % n, rgba(n), 48)
    for n in own('anim'):
        write('anim/%s.xml' % n, anim(n))
    # menus: the items the code that inflates the menu looks up
    for n in own('menu'):
        ids, views = [], {}
        for path, t, name, s, e in refs:
            if t != 'id' or n not in by_file[path].get('menu', ()) or name in ids:
                continue
            text = files[path]
            before, after = text[max(0, s - 40):s], text[e:text.find('\n', e)]
            if re.search(r'(findItem\s*\(|[iI]temId\(?\)?\s*==\s*|\bid\s*==\s*|case\s+)$', before) or \
                    re.match(r'\s*(,[^\n]*)?->', after):
                ids.append(name)
                # an item whose action view the code casts (searchView = (SearchView) getActionView(item)) gets that view
                cast = re.search(r'\((\w+)\)\s*(?:MenuItemCompat\.)?getActionView\(|actionView\s+as\??\s+(\w+)', text[e:e + 300])
                imp = cast and re.search(r'import\s+([\w.]+\.%s)\b' % (cast.group(1) or cast.group(2)), text)
                if imp:
                    views[name] = imp.group(1)
        items = ''.join('<item android:id="@+id/%s" android:title="%s"%s/>' % (i, esc(menu_text(i, ids)), (
            ' app:actionViewClass="%s" app:showAsAction="always"' % views[i]) if i in views else '') for i in ids)
        write('menu/%s.xml' % n, '<menu xmlns:android="http://schemas.android.com/apk/res/android"%s>%s</menu>\n'
              % (' xmlns:app="http://schemas.android.com/apk/res-auto"' if views else '', items))
    # raw: sounds for the sound players, Lottie JSON for the rest
    os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
    for i, n in enumerate(own('raw')):
        if 'answer' in n or 'sound' in n or 'beep' in n:
            wav('raw/%s.wav' % n, 660 + 220 * i)
        else:
            write('raw/%s.json' % n, lottie(n))
    for n in own('font'):
        src = FONTS['bold'] if 'bold' in n or 'medium' in n else FONTS['']
        os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
        shutil.copy(src, os.path.join(RES, 'font', n + '.ttf'))
    for n in own('xml'):
        write('xml/%s.xml' % n, '<defaultsMap>%s</defaultsMap>\n' % ''.join(
            '<entry><key>%s</key><value>%s</value></entry>' % kv for kv in sorted(REMOTE_DEFAULTS.items())))
    write('xml/file_provider_paths.xml', (
        '<paths><files-path name="files" path="."/><cache-path name="cache" path="."/>'
        '<external-files-path name="external_files" path="."/><external-path name="external" path="."/></paths>\n'))

    # layouts
    classes = layouts.Classes(files)
    CLICKS.update(click_words(files, by_file))
    lays = layouts.build(files, by_file, classes)
    for n in own('layout'):
        lays[('layout', n)]
    for (folder, n), lay in sorted(lays.items()):
        if ('layout', n) in lib:
            continue
        write('%s/%s.xml' % (folder, n), layouts.xml(n, folder, lay, classes))
    # layouts written by hand where the binding classes are in a form layouts.py can't read
    overrides = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'layout-overrides')
    for f in sorted(os.listdir(overrides)) if os.path.isdir(overrides) else ():
        with open(os.path.join(overrides, f), encoding='utf-8') as src:
            # a text that still reads as its view's id ("Remind btn", as the generator once wrote it) reads as it now does
            text = re.sub(r'(android:id="@\+id/(\w+)"[^>]*? android:text=")([^"@]*)"', lambda m: m.group(1) + (
                view_text(m.group(2)) if m.group(3) == words(m.group(2)) else m.group(3)) + '"', src.read())
        # a page with a landscape variant (the lesson player's full screen) shows its hand layout there too
        for folder in ('layout', 'layout-land') if ('layout-land', f[:-4]) in lays else ('layout',):
            write(folder + '/' + f, text)
    manifest.write(files, classes, APP_THEME)
    for t in sorted(used):
        counts[t] = (len(own(t)), len(used[t]) - len(own(t)))
    print('written (own, from libraries):', counts)


if __name__ == '__main__':
    main(sys.argv)
