/*
 * Static helpers shared across the app's screens: parsing and formatting the server's ISO date
 * strings, repairing mis-decoded text, sharing text and images through Android intents, building
 * dialogs (language change, question report, saved-article removal, update prompt), and showing
 * toasts, snackbars and Crashlytics reports. The class itself keeps no fields, so its shared state
 * lives in AppPrefs, other singletons and one cached file. Image sharing runs in order: a view is
 * drawn into a bitmap, saveImage writes it to cache/images/image.png, sharedImageUri builds a
 * FileProvider URI for that same path, and shareImageIntent sends it. Several methods hand off to
 * each other, such as logError to trimStackTrace and logException, or the language dialog to
 * trackLoading.
 */
package support;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.android.blog.BlogsFragment;
import com.dornerio.tbapp.android.ecards.RedeemFragment;
import com.dornerio.tbapp.android.home.dashboard.DashboardFragment;
import com.dornerio.tbapp.android.navdrawer.vault.VaultFragment;
import com.dornerio.tbapp.android.practise.RevisionActivity;
import com.dornerio.tbapp.android.ui.activities.practice.PracticeActivity;
import com.dornerio.tbapp.android.referral.referral_page_mvp.ReferralPageFragment;
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesFragment;
import com.dornerio.tbapp.android.ui.activities.dashboard.settings.SettingsFragment;
import com.dornerio.tbapp.android.ui.activities.examscreen.preparation.ExamPreparationActivity;
import com.dornerio.tbapp.android.ui.activities.practice.PractiseTabsFragment;
import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.explore.TestSeriesExploreFragment;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.libs.PackageUtils;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.models.misc.Chapter;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.misc.TestSpecificExam;
import com.dornerio.tbapp.repo.repositories.BlogRepository;
import com.dornerio.tbapp.transactionsScreen.NewTransactionFragment;
import com.dornerio.tbapp.ui.R;
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage.SelectLangActivity;

import app.analytics.events.ClickEvent;

import app.api2.BlogVaultRepository;
import app.api2.ProfileService;

import app.exam.ExamConfig;

import app.valtara.LegacyModule;

import app.prefs.AppPrefs;
import app.prefs.BlogPostStore;

import app.ui.components.AlertDialogWrapper;

import app.dashboard2.DashboardView;
import app.quiz.support.ReportCategoryToggleListener;
import app.quiz.support.ReportSubmitListener;

import ui.ReportUiHelper;

import de.greenrobot.event.EventBus;

import dialog.ActivityCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, and any state a method relies on comes from its arguments, AppPrefs or
 * other singletons.
 */
public class AppUtils {

    public static int daysFromNow(Date date) {
        // A null date counts as zero days rather than throwing.
        if (date == null) return 0;
        Date now = new Date();
        // Worked example: a date 36 hours ahead gives diff 129600000, which divided by 86400000
        // truncates to 1, plus 1 gives 2. A date 10 hours in the past gives -36000000, which
        // truncates toward zero to 0, so the result is 1.
        long diff = date.getTime() - now.getTime();
        // The result is whole days: diff/86400000 counts full days ahead, and the +1 rounds a
        // partial day upward. A date a day or more in the past gives zero or a negative number.
        return (int) ((diff / 86400000) + 1);
    }

    /**
     * First reinterprets the string's Latin-1 bytes as UTF-8, which restores text whose UTF-8
     * bytes were read as Latin-1. Then Html.fromHtml turns tags and entities into plain text, so
     * "&amp;" becomes "&". Null or empty input skips the re-decoding and yields "".
     */
    public static String decodeHtml(String html) {
        String result = "";
        try {
            if (html != null && !html.isEmpty())
                result = new String(html.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Html.fromHtml(result).toString();
    }

    /**
     * The soft keyboard is hidden through the field's window token, so the EditText must be
     * attached to a window for the request to find it.
     */
    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Asks the package manager for the package's info. The NameNotFoundException it throws for an
     * absent package is the only "not installed" signal here.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The answer comes only from AppPrefs.isFacebookSdkInitialized; no session or token is checked
     * in this method.
     */
    public static boolean isLoggedIn() {
        return AppPrefs.isFacebookSdkInitialized();
    }

    /**
     * Delegates to the same-named method in the libs package; checkLanguageOrRedirect depends on
     * this result to decide whether to redirect.
     */
    public static boolean isLanguageSelected() {
        return com.dornerio.tbapp.libs.AppUtils.isLanguageSelected();
    }

    /**
     * Null is never allowed. Any other id passes unless it appears in
     * ExamConfig.CourseCatalog.excludedIds, so an empty string is allowed too.
     */
    public static boolean isAllowedId(String id) {
        if (id == null) return false;
        return !ExamConfig.CourseCatalog.excludedIds.contains(id);
    }

    // False for empty dates and for the server's "0001-..." placeholder
    public static Boolean isValidDate(String date) {
        // TextUtils.isEmpty runs first and also handles null. Non-empty input must have at least
        // four characters, because the year prefix is taken with substring(0, 4), which catches
        // any other timestamp in year 0001.
        if (!TextUtils.isEmpty(date) && !date.equalsIgnoreCase("0001-01-01T00:00:00Z") && !date.substring(0, 4).equals("0001"))
            return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * The alert text fills the "%1$s" slot by plain string replacement, not by format arguments.
     * With english true it reads "English", otherwise "Hindi". The positive and negative labels
     * come from the caller.
     */
    public static void showLanguageChangeDialog(Context context, String positive, String negative, boolean english) {
        final AlertDialogWrapper dialog = new AlertDialogWrapper(context, 1,
                R.layout.dialog_alert);

        Resources res = context.getResources();
        String message = (english)
                ? res.getString(com.dornerio.tbapp.resource_module.R.string.language_change_alert).replace("%1$s", "English")
                : res.getString(com.dornerio.tbapp.resource_module.R.string.language_change_alert).replace("%1$s", "Hindi");

        ((TextView) dialog.findViewById(com.dornerio.tbapp.feedback.R.id.text_view_primary)).setText(message);
        ((Button) dialog.findViewById(com.dornerio.tbapp.R.id.button_yes)).setText(positive);
        ((Button) dialog.findViewById(com.dornerio.tbapp.base_course.R.id.button_no)).setText(negative);
        dialog.findViewById(com.dornerio.tbapp.R.id.button_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores exactly "English" or "Hindi", the same two values normalizeLanguage
                // returns. The profile update that follows sends LegacyModule's current language
                // code, not this string.
                AppPrefs.setPrefLanguage(english ? "English" : "Hindi");

                // Push the language change to the profile
                AppUtils.trackLoading(context);
                dialog.dismiss();
            }
        });

        // Declining only closes the dialog; no preference or profile change happens.
        dialog.findViewById(com.dornerio.tbapp.base_course.R.id.button_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @SuppressWarnings("all")
    public static int lengthOf(Object list) {
        if (list == null) return 0;
        if (list instanceof List)
            return ((List) list).size();

        AppUtils.logException(new Exception("Unknown type in length"));
        return 0;
    }

    /**
     * Records a non-fatal report in Crashlytics. The exception is not rethrown, so the caller
     * carries on.
     */
    public static void logException(Exception e) {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.recordException(e);
    }

    /**
     * The exception is created inside this method, so its top stack frame is logError itself.
     * trimStackTrace removes that frame, so the report points at whoever called logError.
     */
    public static void logError(String error) {
        Exception exception = new Exception(error);
        trimStackTrace(exception);
        logException(exception);
    }

    public static void openPlayStore(Context context) {
        String appPackageName = context.getPackageName();
        try {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(intent);
        }
    }

    /**
     * Picks one of four patterns depending on whether the string ends in 'Z' and whether it
     * contains '.' (milliseconds). Returns null for null or empty input.
     */
    public static Date parseIsoDate(String date) {
        if (date == null || date.isEmpty())
            return null;
        // The server's all-zero placeholder becomes epoch 0 rather than null, so callers receive a
        // Date object for it.
        if (date.equals("0001-01-01T00:00:00Z"))
            return new Date(0L); // January 1, 1970, 00:00:00 GMT

        SimpleDateFormat df;
        if (date.endsWith("Z")) {
            if (date.contains("."))
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            else
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // In these patterns 'Z' is a quoted literal, so the zone is not parsed from the text.
            // Setting GMT makes such strings read as UTC, while strings without the suffix are
            // read in the device's default zone.
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
        } else {
            if (date.contains("."))
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            else
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        }
        try {
            return df.parse(date);
        } catch(ParseException e) {
            if(date.compareTo("0001-01-01T00:00:00Z") == 0)
                return null;

            // Any other parse failure is reported to Crashlytics and yields null, so callers must
            // handle a null Date.
            logException(e);
            return null;
        }
    }

    @SuppressWarnings("all")
    private static void trimStackTrace(Exception e) {
        StackTraceElement[] trace = e.getStackTrace();

        if (trace == null || trace.length == 0)
            return;

        ArrayList<StackTraceElement> newTrace = new ArrayList<>(Arrays.asList(trace));
        newTrace.remove(0);
        StackTraceElement[] traceArray = new StackTraceElement[newTrace.size()];
        newTrace.toArray(traceArray);
        e.setStackTrace(traceArray);
    }

    /**
     * Starts SelectLangActivity if user hasn't selected a language
     * @param activity activity on which it is called on
     * @param intent (if launched with a deeplink) null
     * @return true if no activity is started else false
     */
    public static boolean checkLanguageOrRedirect(Activity activity, Intent intent) {
        if (isLanguageSelected()) return true;

        // The incoming deep link is saved to AppPrefs before finish(), because this activity and
        // its intent are discarded once SelectLangActivity takes over.
        if (intent != null && intent.getData() != null) AppPrefs.saveDeepLinkUrl(intent.getData().toString());

        Intent newIntent = new Intent(activity, SelectLangActivity.class);

        activity.startActivity(newIntent);
        // Finishing here means pressing back from the language screen does not return to this
        // activity.
        activity.finish();
        return false;
    }

    public static String shareImage(Context context, Bitmap imageBitmap, String shareText, String chooserTitle) {
        // Target 0 goes to the system chooser
        return shareImageWithTarget(context, imageBitmap, shareText, chooserTitle, 0, (Activity)context);
    }

    /**
     * Passes an empty fallback, so the shared text is shareText followed by two newlines, and the
     * Facebook branch receives an empty content URL.
     */
    public static String shareImageWithTarget(Context context, Bitmap imageBitmap, String shareText, String chooserTitle, int shareTarget, Activity activity) {
        return shareImageWithFallback(context, imageBitmap, shareText, "", chooserTitle, shareTarget, activity);
    }

    /**
     * Saves first, then builds the URI for the same cached path. The URI is only used when
     * saveImage returned an empty error. The result is "" on success or an error message to show.
     */
    public static String shareImageWithFallback(Context context, Bitmap imageBitmap, String shareText, String fallbackText, String chooserTitle, int shareTarget, Activity activity) {
        String error = saveImage(context, imageBitmap);
        Uri contentUri = sharedImageUri(context);
        return TextUtils.isEmpty(error)
                ? shareImageIntent(context, contentUri, shareText, fallbackText, chooserTitle, shareTarget, activity)
                : error;
    }

    /**
     * The article link is built from the post's slug and id plus fixed tracking parameters, and
     * the title is HTML-decoded before it goes into the message. The spinner swap wraps only the
     * synchronous call that opens the chooser.
     */
    public static void shareBlogPost(Context context, BlogPost blogPost, ProgressBar spinner, ImageView shareIcon) {
        String url = "https://learnly.example/blog/" + blogPost.slug + "?id=" + blogPost.id + "&utm_source=LearnlyApp&utm_campaign=ArticleSharing&utm_medium=SocialShare&utm_content=" + blogPost.id;

        String shareText = "[Learnly] " + decodeHtml(blogPost.title) + ". Read here " + url;

        shareIcon.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);

        AppUtils.shareText(context, context.getString(com.dornerio.tbapp.resource_module.R.string.share), shareText);

        shareIcon.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
    }

    /**
     * isTestSeries is a boxed Boolean and is unboxed by the if, so it must not be null. The two
     * branches differ only in which string resource formats courseName.
     */
    public static void shareCourse(Boolean isTestSeries, Context context, String courseName, String courseUrl) {
        if (isTestSeries) {
            String messageTitle = "Share course";
            String shareMessageContent = context.getResources().getString(com.dornerio.tbapp.resource_module.R.string.share_testSeries_content, courseName) + "\n\n" + courseUrl;
            AppUtils.shareText(context, messageTitle, shareMessageContent);

        } else {
            String messageTitle = "Share course";
            String shareMessageContent = context.getResources().getString(com.dornerio.tbapp.resource_module.R.string.share_course_content, courseName) + "\n\n" + courseUrl;
            AppUtils.shareText(context, messageTitle, shareMessageContent);
        }
    }

    // Target 2 shares to WhatsApp, 1 to Facebook, anything else opens the chooser
    private static String shareImageIntent(Context context, Uri contentUri, String shareText, String fallbackText, String chooserTitle, int shareTarget, Activity activity) {
        // A null URI returns this message, which shareImageWithFallback passes back and
        // ShareImageTask shows as a toast.
        if (contentUri == null)
            return "ContentUri is null";

        // One ACTION_SEND intent carries both the cached image stream and the text. It is used for
        // the WhatsApp branch and for the chooser.
        Intent sharingIntentWa = new Intent(Intent.ACTION_SEND);
        sharingIntentWa.setType("image/jpeg");
        sharingIntentWa.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n" + fallbackText);
        sharingIntentWa.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Each targeted branch runs only if the matching package is installed. A target of 2 or 1
        // without that app falls through to the chooser.
        if (shareTarget == 2 && isPackageInstalled(context, context.getResources().getString(com.dornerio.tbapp.resource_module.R.string.whatsapp_uri))) {
            sharingIntentWa.setPackage(context.getResources().getString(com.dornerio.tbapp.resource_module.R.string.whatsapp_uri));
            context.startActivity(sharingIntentWa);
        } else if (shareTarget == 1 && isPackageInstalled(context, context.getResources().getString(com.dornerio.tbapp.resource_module.R.string.facebook_uri))) {
            new ShareDialog(activity);
            ShareLinkContent.Builder shareLinkContent = new ShareLinkContent.Builder();

            // This branch shares a link built from fallbackText; the saved image and shareText are
            // not part of this share.
            shareLinkContent.setContentUrl(Uri.parse(fallbackText));
            ShareDialog.show(activity, shareLinkContent.build());
        } else {
            context.startActivity(Intent.createChooser(sharingIntentWa, chooserTitle));
        }
        // An empty string reports success to callers. It means an activity or dialog was started,
        // whether or not the user completes the share.
        return "";
    }

    /**
     * error starts as the localized failure text and is cleared only after the bitmap is written
     * and the stream is closed, so any IOException returns that text. The images directory under
     * the cache is created first if it is missing.
     */
    private static String saveImage(Context context, Bitmap bitmap) {
        String error = context.getString(com.dornerio.tbapp.resource_module.R.string.could_not_create_img_to_send);
        try {
            File cachePath = new File(context.getCacheDir(), "images");
            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            error = ""; // get rid of error message
        } catch (IOException e) {
            e.printStackTrace();
        }
        return error;
    }

    /**
     * Must point at the same cache/images/image.png path that saveImage writes.
     * FileProvider.getUriForFile requires a provider with authority packageName + ".provider"
     * whose paths cover this directory, otherwise it throws IllegalArgumentException.
     */
    public static Uri sharedImageUri(Context context) {
        File imagePath = new File(context.getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");

        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", newFile);
    }

    /**
     * attachContext must come before execute, because onPreExecute already reads the context.
     */
    public static void shareViewAsImage(Context context, View toShare, String shareText) {
        ShareImageTask shareImageTask = new ShareImageTask(toShare, shareText);
        shareImageTask.attachContext(context);

        shareImageTask.execute();
    }

    /**
     * Renders a view into a bitmap and shares it. The constructor measures and lays out the view
     * on the calling thread. onPreExecute creates the bitmap, draws the view and shows progress.
     * doInBackground overlays the logo, saves and shares. onPostExecute reports any error and ends
     * the progress dialog.
     */
    @SuppressWarnings("deprecation")
    private static class ShareImageTask extends AsyncTask<Void, Void, String> {

        /**
         * Created in onPreExecute from the view's own context and ended in onPostExecute.
         */
        ActivityCallback progressDialog;
        Canvas canvas;
        Bitmap bitmap;
        View view;
        /**
         * Taken from the unconstrained measure pass. If either is 0, Bitmap.createBitmap in
         * onPreExecute throws IllegalArgumentException.
         */
        int width, height;
        private String shareText;
        /**
         * Supplied through attachContext and set to null after completion, so the task no longer
         * references the activity once it finishes.
         */
        private Context context;

        ShareImageTask(View toShare, String shareText) {
            this.shareText = shareText;
            // UNSPECIFIED lets the view take its full desired size, regardless of any parent.
            // layout then places it at the origin so draw has bounds to paint into.
            toShare.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            toShare.layout(0, 0, toShare.getMeasuredWidth(), toShare.getMeasuredHeight());
            toShare.setDrawingCacheEnabled(true);
            toShare.buildDrawingCache();
            width = toShare.getMeasuredWidth();
            height = toShare.getMeasuredHeight();
            view = toShare;
        }

        /**
         * Scales the logo to the canvas width, keeps its aspect ratio and centres it vertically.
         * Example: a 1080x1920 canvas and a 540x180 logo give height (1080/540)*180 = 360 and top
         * (1920-360)/2 = 780, so the bounds are 0,780,1080,1140. Alpha 20 out of 255 makes it
         * faint.
         */
        private void drawLogo() {
            Drawable imageOverlay = context.getResources().getDrawable(com.dornerio.tbapp.resource_module.R.drawable.logo_full);
            imageOverlay.setAlpha(20);

            // Using ratio to maintain the image ratios
            int height = (int) (((float) canvas.getWidth() / (float) imageOverlay.getIntrinsicWidth()) * imageOverlay.getIntrinsicHeight());
            int width = canvas.getWidth();
            int top = (canvas.getHeight() - height)/2;

            imageOverlay.setBounds(0, top, width, height + top);
            imageOverlay.draw(canvas);
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            drawLogo();
            // shareImage casts the context to Activity, so the context attached to this task must
            // be an Activity. The returned error string becomes the argument to onPostExecute.
            return AppUtils.shareImage(context, bitmap, shareText, context.getString(com.dornerio.tbapp.resource_module.R.string.ask_a_friend));
        }

        @Override
        protected void onPostExecute(String error) {
            // An empty result means the share was started, so no toast is shown.
            if (!TextUtils.isEmpty(error))
                AppUtils.showLongToast(context, error);
            progressDialog.endLoading();
            context = null;
        }

        public void attachContext(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // The view's context is cast to BaseActivity, so the view being shared must belong to
            // a BaseActivity.
            progressDialog = new ActivityCallback((BaseActivity) view.getContext());
            progressDialog.setMessage(context.getString(com.dornerio.tbapp.resource_module.R.string.sharing_image));
            progressDialog.show();
            // The view is painted onto the canvas here, before doInBackground draws the logo, so
            // the logo ends up on top of the content.
            view.draw(canvas);

        }
    }



    /**
     * The lesson title fills share_lesson_content, and the link follows after a blank line.
     */
    public static void shareLesson(Context context, String lessonTitle, String lessonLink) {
        String shareMessageTitle = "Share lesson";
        String shareMessageContent = context.getResources().getString(com.dornerio.tbapp.resource_module.R.string.share_lesson_content, lessonTitle) + "\n\n" + lessonLink;
        AppUtils.shareText(context, shareMessageTitle, shareMessageContent);
    }

    /**
     * Always goes through a chooser titled with title, sending only plain text.
     */
    public static void shareText(Context context, String title, String text) {
        Intent sharingIntentWa = new Intent(Intent.ACTION_SEND);
        sharingIntentWa.setType("text/plain");
        sharingIntentWa.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sharingIntentWa, title));
    }

    /**
     * The snackbar is attached to the activity's content root. The LENGTH_LONG given to make is
     * replaced by the later setDuration, so it shows for LENGTH_SHORT.
     */
    public static void showSnackbar(final Activity activity, String errorMessage) {
        View rootView = activity.findViewById(android.R.id.content);
        final Snackbar snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG);

        snackbar.setAction(com.dornerio.tbapp.resource_module.R.string.dismiss_snackbar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setDuration(Snackbar.LENGTH_SHORT);

        View snackbarView = snackbar.getView();

        // If specific snackbar type is required
        if(!TextUtils.isEmpty(errorMessage) && errorMessage.equals(activity.getString(com.dornerio.tbapp.resource_module.R.string.transaction_successfull))) {
            snackbarView.setBackgroundColor(activity.getResources().getColor(com.dornerio.tbapp.libs.R.color.green));
        } else {
            snackbarView.setBackgroundColor(activity.getResources().getColor(com.dornerio.tbapp.libs.R.color.coral_red)); // change Snackbar's background color;
        }

        // Looks up the Material library's internal text view id. If it is found, long messages can
        // wrap to five lines instead of being cut short.
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) textView.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Services never show anything. An empty message is replaced by the generic server error.
     * Activities get a snackbar, and any other context gets a long toast.
     */
    public static void showError(final Context context, String errorMessage) {
        if (context instanceof Service)
            return;
        if (TextUtils.isEmpty(errorMessage))
            errorMessage = context.getString(com.dornerio.tbapp.resource_module.R.string.server_error_occurred);

        if (context instanceof Activity) {
            showSnackbar((Activity) context, errorMessage);
        } else
            showLongToast(context, errorMessage);
    }

    public static int clampColumnCount(Context context, int desiredCount) {
        // At most as many 42dp columns as fit on the screen width
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        float widthDp = metrics.widthPixels / metrics.density;
        widthDp /= 42;

        // Worked example: 1080 px at density 2.625 is about 411.4 dp, divided by 42 is 9.79,
        // truncated to 9, so a desired 12 becomes 9. A request at or below the maximum is returned
        // unchanged.
        int maxAllowed = (int) widthDp;
        return desiredCount > maxAllowed ? maxAllowed : desiredCount;
    }

    /**
     * Builds and shows the question-report dialog: one click listener toggles categories, and a
     * separate listener submits the report with the question, course, unit and lesson ids.
     */
    private static Dialog createFlagDialog(final Activity activity, final String question, boolean isPremium, final String examID, final boolean reportQuestionTranslation,
                                                                   final ReportUiHelper<HashMap<String, ?>, Boolean> reportHelper, String courseId, String unitId, final String lessonID) {
        final Dialog flagAQuestionDialog = new Dialog(activity);
        // The wrong-answer, no-solution and translation categories are shown when either flag is
        // true. showFlagDialog always passes true for reportQuestionTranslation, so through that
        // entry point they are always visible.
        boolean shouldShowExtraOption = reportQuestionTranslation || isPremium;

        flagAQuestionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        flagAQuestionDialog.setContentView(com.dornerio.tbapp.base_question.R.layout.dialog_flag_incorrect);

        final EditText editTextOther = (EditText) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.other_edit_text);
        final View editTextContainer = flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.edit_text_divider_flag_incorrect);
        Button submitButton = (Button) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.buttin_submit_flag_incorrect);
        final RelativeLayout wrongQuesContainer = (RelativeLayout) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.container_wrong_ques);
        final RelativeLayout wrongAnswerContainer = (RelativeLayout) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.container_wrong_answer);
        final RelativeLayout formatIssueContainer = (RelativeLayout) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.container_format_issue);
        final RelativeLayout noSolutionContainer = (RelativeLayout) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.container_no_solution);
        final RelativeLayout wrongTranslationContainer = (RelativeLayout) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.container_report_wrong_translated_question);

        final RelativeLayout otherContainer = (RelativeLayout) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.container_other);
        final ScrollView scrollView = (ScrollView) flagAQuestionDialog.findViewById(com.dornerio.tbapp.base_question.R.id.options_scroll_view);

        // One slot for each of the six category containers. The same array object is handed to
        // both listener constructors, which is how the selections reach the submit step.
        final boolean[] checkedStates = new boolean[]{false, false, false, false, false, false};

        // Init click listeners for RelativeLayout boxes
        ReportCategoryToggleListener clickListener = new ReportCategoryToggleListener(checkedStates, scrollView,
                flagAQuestionDialog, editTextContainer, editTextOther);

        // Wrong question
        wrongQuesContainer.setOnClickListener(clickListener);

        //Wrong option
        wrongAnswerContainer.setVisibility(shouldShowExtraOption ? View.VISIBLE : View.GONE);
        wrongAnswerContainer.setOnClickListener(clickListener);

        formatIssueContainer.setOnClickListener(clickListener);

        // No solution
        noSolutionContainer.setVisibility(shouldShowExtraOption ? View.VISIBLE : View.GONE);
        noSolutionContainer.setOnClickListener(clickListener);

        //Translation issues
        wrongTranslationContainer.setVisibility(shouldShowExtraOption ? View.VISIBLE : View.GONE);
        wrongTranslationContainer.setOnClickListener(clickListener);

        // Other
        otherContainer.setOnClickListener(clickListener);

        submitButton.setOnClickListener(new ReportSubmitListener(checkedStates, activity, editTextOther, scrollView,
                flagAQuestionDialog, reportHelper, question, courseId, unitId, lessonID));
        // The dialog is already showing when it is returned, so the caller receives it only to
        // keep or dismiss it.
        flagAQuestionDialog.show();

        return flagAQuestionDialog;
    }

    /**
     * Confirms removing a saved article. On "yes" it syncs the vault if needed, resets the
     * bookmark button, posts a DELETED_BLOG_POST event, tracks the click, shows a toast, removes
     * the article from BlogRepository and marks the post unsaved.
     */
    public static void showRemoveBlogDialog( final Context context, final String source, final BlogPost blog, final BlogPostStore store, final ImageView bookmarkButton, final String vault) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);

        ((TextView) dialog.findViewById(com.dornerio.tbapp.feedback.R.id.text_view_primary)).setText(context.getString(com.dornerio.tbapp.resource_module.R.string.are_you_sure_you_want_to_submit));
        ((Button) dialog.findViewById(com.dornerio.tbapp.R.id.button_yes)).setText((context.getString(com.dornerio.tbapp.resource_module.R.string.remove)));
        ((Button) dialog.findViewById(com.dornerio.tbapp.base_course.R.id.button_no)).setText(context.getString(com.dornerio.tbapp.resource_module.R.string.no));

        dialog.findViewById(com.dornerio.tbapp.R.id.button_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vault push happens only if the store still reports this id as saved. Every
                // step after it runs regardless.
                if (store.isSaved(blog.id)) {
                    BlogVaultRepository blogVaultRepository = new BlogVaultRepository();
                    blogVaultRepository.pushVaultPosts(context, AppPrefs.getUserId(), new BlogPost[]{blog}, false, false);
                }

                // Inside ExamPreparationActivity the bookmark image is left as it is, but its
                // visibility and selected state are still reset below.
                if (!(context instanceof ExamPreparationActivity)) {
                    bookmarkButton.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_blog_bookmark);
                }
                bookmarkButton.setVisibility(View.VISIBLE);

                EventBus.getDefault().post(new com.dornerio.tbapp.models.events.EventSuccess(com.dornerio.tbapp.models.events.EventSuccess.TYPE.DELETED_BLOG_POST)); // Notify that a post has been deleted
                AnalyticsRouter.trackEvent(new ClickEvent(source, "", "Article UnSave Offline", blog.title), context);
                AppUtils.showShortToast(context, context.getResources().getString(com.dornerio.tbapp.resource_module.R.string.article_removed));
                BlogRepository.Companion.getInstance().removeArticle(blog);
                blog.saved = false;
                bookmarkButton.setSelected(false);
                dialog.dismiss();
            }
        });

        dialog.findViewById(com.dornerio.tbapp.base_course.R.id.button_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Always asks for the translation option, which also makes the wrong-answer and no-solution
     * categories visible.
     */
    public static Dialog showFlagDialog(final Activity activity, final String question, boolean isPremium, final String examID, final ReportUiHelper reportHelper, String courseId, String unitId, final String lessonId) {

        return createFlagDialog(activity, question, isPremium, examID, true,
                reportHelper, courseId, unitId, lessonId);
    }

    /**
     * Renders the view synchronously without the logo overlay, using the same measure and layout
     * steps as ShareImageTask. A view that measures to zero width or height makes createBitmap
     * throw.
     */
    public static Bitmap viewToBitmap(View toShare) {
        toShare.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        toShare.layout(0, 0, toShare.getMeasuredWidth(), toShare.getMeasuredHeight());
        toShare.setDrawingCacheEnabled(true);
        toShare.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(toShare.getMeasuredWidth(), toShare.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Create a canvas with the specified bitmap to draw into
        Canvas c = new Canvas(bitmap);
        toShare.draw(c);
        return bitmap;
    }

    public static void showTermsDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.dornerio.tbapp.R.layout.dialog_terms_and_conditions);
        dialog.show();
    }

    /**
     * Shows nothing for a null context or an empty message. The application context is used so the
     * toast does not hold on to an activity.
     */
    public static void showLongToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message))
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Performs the same Latin-1 to UTF-8 reinterpretation as decodeHtml, but keeps HTML untouched.
     * Null returns "", and on failure the input is returned unchanged.
     */
    public static String decodeUtf8(String text) {
        String result = text;
        if (result == null)
            return "";
        try {
            result = new String(result.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppUtils.logException(e);
        }
        return result;
    }

    public static void showShortToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message))
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    public static int dpToPx(Context context, float dp) {
        // Converts using the screen's physical horizontal dpi over 160, not the density bucket.
        // Example: xdpi 320 and 16 dp give 16 * 2 = 32 px.
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static void showLogoutDialog(Context context) {

        // A counter of zero means no prompt. A negative counter means a forced prompt. Both
        // non-zero cases decrement the counter before the dialog is built.
        if (AppPrefs.getUpTimesIfNewBuild() == 0)
            return;

        final Context mContext = context;
        // Forced mode is decided from the counter value read before this call's decrement.
        final boolean forceLogout = AppPrefs.getUpTimesIfNewBuild() < 0;

        if (forceLogout) {
            AppPrefs.decrementUpTimes();
        }
        else {
            //Decrementing update times for new build
            AppPrefs.decrementUpTimes();
        }

        String message = AppPrefs.getUpdateMessage();

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);

        ((TextView) dialog.findViewById(com.dornerio.tbapp.feedback.R.id.text_view_primary)).setText(message);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };
        dialog.findViewById(com.dornerio.tbapp.base_course.R.id.button_no).setOnClickListener(onClickListener);

        // Reassigning the variable does not affect the "no" button, which already holds the first
        // listener object.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the store leaves the dialog showing. Only the "no" button dismisses it.
                openPlayStore(mContext);
            }
        };

        dialog.findViewById(com.dornerio.tbapp.R.id.button_yes).setOnClickListener(onClickListener);

        // In forced mode the only way out is the store button: "no" is hidden and back or outside
        // taps cannot cancel the dialog.
        if(forceLogout){
            dialog.findViewById(com.dornerio.tbapp.base_course.R.id.button_no).setVisibility(View.GONE);
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    /**
     * Follows the set's own iteration order. A null set throws.
     */
    public static ArrayList<String> setToList(Set<String> set) {
        ArrayList<String> list = new ArrayList<>();
        for (String chapterID : set) {
            list.add(chapterID);
        }

        return list;
    }

    /**
     * Does nothing for a null chapter. It passes the whole chapter plus its id and name as
     * separate extras, records a click event, then opens RevisionActivity.
     */
    public static void openLanneVex(Context context, Chapter chapter, String section) {
        if (chapter == null)
            return;
        Intent quesIntent = new Intent(context, RevisionActivity.class);
        quesIntent.putExtra("chapter", chapter);
        quesIntent.putExtra("chapId", chapter.chapterId);
        quesIntent.putExtra("chapName", chapter.chapterName);
        AnalyticsRouter.trackEvent(new ClickEvent("Practice", "Practice Tab", "Chapter Opened ", chapter.chapterName), context);

        context.startActivity(quesIntent);
        // overridePendingTransition must come right after startActivity to apply to this launch. A
        // DashboardView context is cast to BaseActivity, so it must be one. Other contexts keep
        // the default animation.
        if (context instanceof DashboardView) {
            ((BaseActivity) context).overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_right, com.dornerio.tbapp.resource_module.R.anim.slide_out_left);

        } else if (context instanceof PracticeActivity) {
            (((PracticeActivity) context)).overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_right, com.dornerio.tbapp.resource_module.R.anim.slide_out_left);
        }
    }

    /**
     * Example: {"a","b","c"} gives "a,b,c", and a single element is returned alone. A null element
     * is appended as the text "null".
     */
    public static String joinWithComma(String[] strings) {

        if (strings == null || strings.length == 0)
            return "";
        StringBuilder result = new StringBuilder("");
        for (int i = 0; i < strings.length - 1; ++i) {
            result.append(strings[i]).append(",");
        }
        return result.append(strings[strings.length-1]).toString();
    }

    /**
     * Sends a profile update holding only the language field, taken from LegacyModule's module
     * config, with LoadingInterface.DUMMY as the loading callback.
     */
    public static void trackLoading(Context context) {

        ProfileService profileService = new ProfileService();
        HashMap<String, String> fields = new HashMap<>();
        fields.put(ProfileService.KEY_TB_LANG, LegacyModule.INSTANCE.getModuleConfig().getLanguageCode());
        profileService.updateProfile(context, fields, LoadingInterface.DUMMY);
    }

    /**
     * Maps each id through examNames in the collection's iteration order, adding a comma after
     * each, then cuts off the final comma. An id missing from the map contributes the text "null".
     * Null or empty input gives "".
     */
    public static String toCodeList(Collection<String> ids) {
        String examString = "";
        if(ids != null && ids.size() > 0) {
            for (String id : ids) {
                examString += ExamConfig.CourseCatalog.examNames.get(id) + ",";
            }
        }
        if(examString.length() == 0)
            return "";
        return examString.substring(0, examString.length() - 1);
    }

    /**
     * timestamp is in milliseconds since the epoch, formatted in the device's default zone.
     */
    public static String toIsoDate(long timestamp) {
        return formatIsoDate(new Date(timestamp));
    }

    /**
     * The first matching fragment type wins. Null or any unlisted fragment falls through to
     * "Home".
     */
    public static String screenNameOf(Fragment fragment) {
        if (fragment instanceof DashboardFragment)
            return "Home";
        else if (fragment instanceof TestSeriesExploreFragment)
            return "Tests";
        else if (fragment instanceof RedeemFragment)
            return "ECards";
        else if (fragment instanceof ReferralPageFragment)
            return "Invite Friends";
        else if (fragment instanceof SettingsFragment)
            return "Settings";
        else if (fragment instanceof BlogsFragment)
            return "Blog";
        else if (fragment instanceof PractiseTabsFragment)
            return "Practice";
        else if (fragment instanceof VaultFragment)
            return "Saved";
        else if (fragment instanceof NewTransactionFragment)
            return "Transactions";
        else if (fragment instanceof PassesFragment)
            return "Pass";
        return "Home";
    }

    /**
     * The Z pattern gives an offset such as +0530. The end-anchored regex inserts a colon, giving
     * +05:30 in the ISO extended form. Locale.US keeps the digits ASCII.
     */
    public static String formatIsoDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String formatted = dateFormat.format(date);
        return formatted.replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
    }

    /**
     * Case-insensitive reverse lookup in examNames. It returns the first matching key in the map's
     * iteration order, or null when no value matches or value is null.
     */
    public static String keyForValue(String value) {
        for (Map.Entry<String, String> entry : ExamConfig.CourseCatalog.examNames.entrySet())
            if (entry.getValue().equalsIgnoreCase(value))
                return entry.getKey();
        return null;
    }

    /**
     * Vibrates for 200 ms with the single-duration Vibrator call. The app needs the VIBRATE
     * permission for this to take effect.
     */
    public static void vibrate2(Context context) {
        //Get instance of Vibrator from current Context
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long VIBRATION_TIME = 200;
        //Vibrate for the mentioned time in MILLISECONDS
        v.vibrate(VIBRATION_TIME);
    }

    /**
     * Joins the exams' names with commas, with no trailing comma. Null or empty input gives "".
     */
    public static String joinExamNames(TestSpecificExam[] courseArray) {
        String examString = "";
        if(courseArray != null && courseArray.length > 0) {
            for (int i= 0; i< courseArray.length; i++) {
                if(i > 0){
                    examString += "," + courseArray[i].name;
                } else {
                    examString += courseArray[i].name;
                }
            }
        }
        return examString;
    }

    /**
     * Only a case-insensitive "hindi" maps to "Hindi"; every other value becomes "English". A null
     * language throws.
     */
    public static String normalizeLanguage(String language) {
        return (language.equalsIgnoreCase("Hindi")) ? "Hindi" : "English";
    }

    /**
     * Worked example: 125,000,000,000 ns gives 2 minutes and 125 - 120 = 5 seconds, so "2:05".
     * Minutes are not wrapped into hours, so 3,700 s shows as "61:40". A null Long throws on
     * unboxing.
     */
    public static String formatDuration(Long nanoSeconds) {
        final long minutes = TimeUnit.NANOSECONDS.toMinutes(nanoSeconds);
        final long seconds = TimeUnit.NANOSECONDS.toSeconds(nanoSeconds) -
                TimeUnit.NANOSECONDS.toMinutes(nanoSeconds) * 60;

        if (seconds < 10) {
            return minutes + ":0" + seconds;
        } else {
            return minutes + ":" + seconds;
        }
    }

    /**
     * Example: a 12-character "ABCDEFGHIJKL" starts at index 2 and yields "CDEFGHIJKL". Null or
     * empty input gives "".
     */
    public static String lastTenChars(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        // Strings shorter than ten characters are returned whole.
        return string.substring(Math.max(0, string.length() - 10), string.length());

    }

    /**
     * Each &-separated part must contain "=" followed by a value, since index 1 of its split is
     * read. Values are not URL-decoded. A repeated key keeps its last value, and "a=b=c" stores
     * "b" for "a".
     */
    public static Map<String, String> parseQuery(String query) {
        String[] queryWords = query.split("&");
        Map <String, String> queryParams = new HashMap<>();
        for (String queryWord : queryWords) {
            queryParams.put(queryWord.split("=")[0], queryWord.split("=")[1]);
        }
        return queryParams;
    }

    /**
     * format is a SimpleDateFormat pattern, applied in the default locale and time zone.
     */
    public static String formatDate(Date date, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatEpochSeconds(long epochSeconds) {
        // Multiplying by 1000L keeps the seconds-to-milliseconds conversion in long arithmetic, so
        // large values do not overflow int.
        Date date = new Date(epochSeconds * 1000L); // timestamp in seconds
        DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * A null context always uses the standard remote-config text. Otherwise the skill variant is
     * chosen when the package name passes isCalveDexPackage. The code replaces the placeholder
     * exactly as given.
     */
    public static String referralMessage(String referralCode, Context context) {
        if(context  == null) {
            return AppRemoteConfig.getInstance().getReferralMessageShareText()
                    .replace("{referral_code_caps}", referralCode);
        }
        return (PackageUtils.isCalveDexPackage(context.getApplicationContext().getPackageName())
                ? AppRemoteConfig.getInstance().getReferralMessageShareTextSkill()
                :AppRemoteConfig.getInstance().getReferralMessageShareText())
                .replace("{referral_code_caps}", referralCode);
    }

    public static String durationText(Date startDate, Date endDate) {
        double diff = endDate.getTime()- startDate.getTime();
        // The modulo drops whole days, so only the time within a day is shown. Example: 26 h 30
        // min leaves 2 h 30 min, giving "2 hr 30 min".
        diff = diff % (24 * 3600 * 1000);
        int hour = (int) (diff / (3600 * 1000));
        int minute = (int) ((diff % (3600 * 1000)) / (60 * 1000));

        return hour + " hr " + minute + " min";
    }

    /**
     * The context must be an Activity, because of the cast. The result is the default display's
     * width in pixels.
     */
    public static int screenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Duplicates collapse and the list's order is not kept. A null list throws.
     */
    public static Set<String> listToSet(ArrayList<String> list) {
        Set<String> set = new HashSet<String>();

        for (String value : list) {
            set.add(value);
        }
        return set;
    }

    /**
     * startDate must parse; parseIsoDate returns null for empty or invalid input, and formatting
     * null throws. The placeholder date formats as epoch 0 in the default zone.
     */
    public static String formatDayName(String startDate) {
        Date date = AppUtils.parseIsoDate(startDate);
        SimpleDateFormat simpleDate =  new SimpleDateFormat("EEEE, MMM dd, yyyy");
        return simpleDate.format(date);
    }

    /**
     * The denominator is total plus extra, and the cast truncates toward zero. Example: value 3,
     * total 7, extra 1 gives 3/8*100 = 37.5, returned as 37.
     */
    public static int percentOf(int value, int total, int extra) {
        double percentCompleted = ((double)value/((double)total + extra))*100;
        return (int)percentCompleted;
    }
}
