/*
 * Helpers for the current-affairs screens: turning escaped list markup into speakable parts, small
 * HTML and URL rewrites, word counts, TTS package checks, toasts, and sharing a card as an image.
 * Most methods are independent static functions. Sharing runs through a private AsyncTask that
 * snapshots a view into a bitmap on the main thread and draws a branded header over it. It then
 * writes a PNG to the cache images folder and hands a FileProvider URI to a share chooser.
 */
package com.dornerio.tbapp.ca_module.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.resource_module.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui3.ToastUtils;

public class CACommon {

    /**
     * Matches a width marker such as "__w-100-300-600__" and captures the dash-separated list
     * "100-300-600".
     */
    private static final Pattern SERVER_MULTIRES_IMG = Pattern.compile("__w-((?:-?\\d+)+)__");

    /**
     * Returns one string per escaped list item, in order, and prefixes a non-empty title to the
     * first item only. Example: title "News" and "&lt;li&gt;A&lt;/li&gt;&lt;li&gt;B&lt;/li&gt;"
     * give ["News. A", "B"]. Text without items gives an empty list.
     */
    public static ArrayList<String> convertStringToReadableParts(String title, String extractionText) {
        ArrayList<String> parts = new ArrayList<>();
        // Matches escaped tags, so the input is expected to contain "&lt;li&gt;" rather than raw
        // markup.
        Pattern pattern = Pattern.compile("&lt;li&gt;(.+?)&lt;/li&gt;");
        // The "." in the pattern does not match line breaks, so an item that spans lines is not
        // picked up.
        Matcher matcher = pattern.matcher(extractionText);
        int counter = 0;
        while (matcher.find()) {
            if (counter == 0 && !TextUtils.isEmpty(title)) {
                parts.add(title + ". " + Html.fromHtml(matcher.group(1)).toString());
            } else {

                parts.add(Html.fromHtml(matcher.group(1)).toString());
            }
            counter++;
        }
        // Cleans entity residues in the converted text: "&#39;" becomes an apostrophe and any
        // leftover "#39;" is dropped, "&amp;" becomes "&", both nbsp spellings become spaces, and
        // the curly quote entities become straight apostrophes.
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i).contains("#39;")) {
                parts.set(i, parts.get(i).replace("&#39;", "'").replaceAll("#39;", ""));
            }
            if (parts.get(i).contains("&amp;")) {
                parts.set(i, parts.get(i).replace("&amp;", "&"));
            }
            if (parts.get(i).contains("#nbsp;")) {
                parts.set(i, parts.get(i).replace("#nbsp;", " "));
            }
            if (parts.get(i).contains("&nbsp;")) {
                parts.set(i, parts.get(i).replace("&nbsp;", " "));
            }
            if (parts.get(i).contains("&rsquo;")) {
                parts.set(i, parts.get(i).replace("&rsquo;", "'"));
            }
            if (parts.get(i).contains("&lsquo;")) {
                parts.set(i, parts.get(i).replace("&lsquo;", "'"));
            }
        }
        return parts;
    }

    /**
     * Flattens a list for display: newlines, tabs and ul tags are removed, and each li becomes two
     * line breaks plus the &#149; reference. The first pair of breaks is then removed so the text
     * starts at the top. Example: "<ul><li>A</li><li>B</li></ul>" gives "&#149; A<br/><br/>&#149;
     * B".
     */
    public static String formattedHtml(String html) {
        String formattedHtml = html;
        return formattedHtml.replace("\n", "").replace("\t", "").replace("<ul>", "").replace("</ul>", "")
                .replace("<li>", "<br/><br/>&#149; ").replace("</li>", "").replaceFirst("<br/><br/>", "");
    }

    /**
     * Formats as abbreviated month, two-digit day and four-digit year in the device locale. A new
     * formatter is built on each call, so threads never share a SimpleDateFormat, which is not
     * thread-safe.
     */
    public static String getReadableDayString(Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
        return dateFormatter.format(date);
    }

    /**
     * Returns the platform's status_bar_height dimension in pixels for the given context's
     * resources.
     */
    public static int getStatusBarHeight(Context mContext) {
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return mContext.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Returns the Google TTS engine's version code and name as one line, "No TTS" when the package
     * is absent, and an error text holding the exception for any other failure.
     */
    public static String getTtsVerCodeAndName(PackageManager pm) {
        String versionCodeAndName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.google.android.tts", 0);

            int verCode = packageInfo.versionCode;
            String verName = packageInfo.versionName;
            versionCodeAndName = "TTS VC: " + verCode + ", TTS VN: " + verName;

        } catch (PackageManager.NameNotFoundException nnfe) {
            return "No TTS";
        } catch (Exception ex) {
            return "Some Other Error" + ex.toString();
        }

        return versionCodeAndName;
    }


    /**
     * Null becomes ""; an address starting with "//" gets "https:" in front; any other value comes
     * back unchanged.
     */
    public static String getUrl(String url) {
        if (url == null) return "";
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        return url;
    }

    /**
     * Picks the first listed width at least as large as the request, or the last one when none is,
     * and replaces the whole marker with "w" plus that width. Example: widths 100-300-600 with a
     * request of 250 give "w300", and a request of 1000 gives "w600". A width of 0, or no marker,
     * returns the normalized URL unchanged.
     */
    public static String getUrlForImage(String imgUrl, final int width) {
        imgUrl = getUrl(imgUrl);
        if (width == 0) return imgUrl;
        final Matcher matcher = SERVER_MULTIRES_IMG.matcher(imgUrl);
        if (matcher.find()) {
            String[] widths = matcher.group(1).split("-");
            int targetWidth = 0;
            for (String w : widths) {
                targetWidth = Integer.parseInt(w);
                if (targetWidth >= width) {
                    break;
                }
            }
            if (targetWidth > 0) {
                imgUrl = matcher.replaceFirst("w" + targetWidth);
            }
        }
        return imgUrl;
    }

    /**
     * Counts whitespace-separated words per note, and null counts as 0. Trimming stops leading
     * spaces from adding an empty token: " a b\tc " gives 3. A blank note still splits into one
     * empty token and counts as 1.
     */
    public static int[] getWordCount(ArrayList<String> notes) {
        int[] words = new int[notes.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = notes.get(i) == null ? 0 : notes.get(i).trim().split("\\s+").length;
        }
        return words;
    }

    /**
     * True only when the package exists with a versionCode of at least 210310121. A lower code is
     * turned into an exception, so both failures end in the same false branch.
     */
    public static boolean isPackageInstalled(PackageManager pm, String packagename) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packagename, 0);
            //check if package version is updated
            int version = packageInfo.versionCode;
            if (version < 210310121) {
                throw new Exception("Version Code Issue");
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Opens the given address with ACTION_VIEW and lets the system choose the handler.
     */
    public static void openPlayStore(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The task's constructor reads the view on the calling thread. setContext must run before
     * execute because every background step uses the context.
     */
    public static void shareImage(Context context, View contentView, String text) {
        CreateBitmapAndShareAsyncTask bitmapAndShareAsyncTask = new CreateBitmapAndShareAsyncTask(contentView, text);
        bitmapAndShareAsyncTask.setContext(context);
        bitmapAndShareAsyncTask.execute();
    }

    /**
     * Uses LENGTH_LONG whatever shortDuration is, and shows nothing when the toast has no view to
     * style. The text is padded with two spaces, set to 17 sp in white, and placed at the bottom,
     * 350 px up.
     */
    public static void showCustomToast(Context context, String message1, boolean shortDuration) {
        Context applicationContext = null;
        applicationContext = context.getApplicationContext();
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(applicationContext, message1, duration);
        View view = toast.getView();
        if (view != null) {
            TextView text = (TextView) view.findViewById(android.R.id.message);
            text.setText("  " + message1 + "  ");
            text.setTextSize(17);
            text.setTextColor(Color.WHITE);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 350);
            toast.setView(view);

            toast.show();

        }
    }

    /**
     * The constructor and onPreExecute fill the fields on the main thread, and doInBackground then
     * uses them; each instance writes one image file name.
     */
    private static class CreateBitmapAndShareAsyncTask extends AsyncTask<Void, Void, String> {
        private static final String IMAGE_FOLDER = "images";
        Bitmap bitmap;
        Canvas canvas;
        int width, height;
        String imageName;
        int heightForLogo;
        TextView newsCardDate;
        String dateText;
        Rect cardActionRect = new Rect();
        RelativeLayout cardActionContainer;
        private Context context;
        View view;
        private String shareText;

        /**
         * Captures the measured size, the header height, a millisecond-based PNG name, the date
         * text and the visible area of the action row before the view can change. The view must
         * contain both looked-up children.
         */
        CreateBitmapAndShareAsyncTask(View view, String text) {
            this.shareText = text;
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            this.view = view;
            heightForLogo = (int) view.getContext().getResources().getDimension(R.dimen.height_top_bar_share_image);
            imageName = System.currentTimeMillis() + ".png";
            cardActionContainer = (RelativeLayout) view.findViewById(com.dornerio.tbapp.ca_module.R.id.card_action_container);
            newsCardDate = (TextView) view.findViewById(com.dornerio.tbapp.ca_module.R.id.news_card_date);
            dateText = newsCardDate.getText().toString();
            cardActionContainer.getLocalVisibleRect(cardActionRect);
        }

        /**
         * Deletes only plain files and keeps subfolders; a missing or unreadable directory is
         * skipped.
         */
        private void cleanDirectory(File directory) {
            if (directory != null && directory.listFiles() != null) {
                for (File f : directory.listFiles()) {
                    if (!f.isDirectory()) {
                        f.delete();
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // The snapshot is taken here, on the main thread, where views are drawn. The bitmap
            // takes the view's measured size, and createBitmap rejects a zero width or height.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setDensity(DisplayMetrics.DENSITY_XXXHIGH);
            canvas = new Canvas(bitmap);
            canvas.setDensity(DisplayMetrics.DENSITY_XXXHIGH);
            view.draw(canvas);
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Old share images are removed first, so the folder keeps only the one being written.
            File imageDirectory = new File(context.getCacheDir(), IMAGE_FOLDER);
            cleanDirectory(imageDirectory);
            String errorMsg = "";
            createLogoOnBitmap();
            errorMsg = createImageFile();
            // The URI is built even when writing failed, but sharing starts only when no error was
            // recorded.
            Uri fileUri = getFileUri();
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = shareFile(fileUri);
            }
            return errorMsg;
        }

        @Override
        protected void onPostExecute(String result) {
            // A non-empty result is an error message, shown to the user as a toast.
            if (!TextUtils.isEmpty(result)) {
                ToastUtils.showToast(context, result);
            }
        }

        /**
         * Paints a header band over the top of the snapshot: the launcher icon scaled so its width
         * is the header height minus 15 dp, the app name and a byline beside it, and a second logo
         * at the right. Example at density 2 with a 112 px header and a 41 px square icon: scale
         * 2, icon 82 px, left 36, right 118, top 31, bottom 113. Last, a bottom strip as tall as
         * the action row is painted in the card color, which hides those controls.
         */
        private void createLogoOnBitmap() {
            if (this.context != null) {
                float density = this.context.getResources().getDisplayMetrics().density;
                Drawable logo = ResourcesCompat.getDrawable(this.context.getResources(), com.dornerio.tbapp.analytics.R.mipmap.ic_launcher, null);
                float scaleFactor = ((float) heightForLogo - 15 * density) / (float) logo.getIntrinsicWidth();
                int newLogoHeight = (int) (logo.getIntrinsicHeight() * scaleFactor);
                int newLogoWidth = (int) (logo.getIntrinsicWidth() * scaleFactor);
                int leftPadding = (int) (18 * density);
                int left = leftPadding;
                int right = left + newLogoWidth;
                int verticalOffset = (int) (8 * density);
                int top = (heightForLogo - newLogoHeight) / 2 + verticalOffset;
                int bottom = top + newLogoHeight;
                logo.setBounds(left, top, right, bottom);
                final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                backgroundPaint.setColor(ThemeUtils.resolveAttributeValue(context, R.attr.color_cardColor));
                this.canvas.drawRect(left - 18 * density, top - 15 * density, right + width * density - newLogoWidth - 9, bottom + 15 * density, backgroundPaint);
                logo.draw(canvas);

                final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
                textPaint.setColor(ThemeUtils.resolveAttributeValue(context, R.attr.color_textPrimary));
                textPaint.setTextSize(15 * density);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                int baseline = (int) (6 * density + (heightForLogo + 15 * density) / 2);
                canvas.drawText(context.getString(com.pierfrancescosoffritti.androidyoutubeplayer.R.string.app_name), right + (int) (10 * density), baseline - 15 * density / 2, textPaint);

                textPaint.setTextSize(12 * density);
                textPaint.setColor(context.getResources().getColor(R.color.grey10));
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                canvas.drawText("by Quizline.example", right + (int) (10 * density), baseline + 12 * density / 2, textPaint);

                Drawable testbookLogo = ContextCompat.getDrawable(this.context, R.drawable.ic_testbook_logo_border);
                // The second logo uses the same scaling but is anchored to the right edge, with
                // the same 18 dp padding on its right side.
                scaleFactor = ((float) heightForLogo - 15 * density) / testbookLogo.getIntrinsicWidth();
                newLogoHeight = (int) (testbookLogo.getIntrinsicHeight() * scaleFactor);
                newLogoWidth = (int) (testbookLogo.getIntrinsicWidth() * scaleFactor);
                right = width;
                left = right - (leftPadding + newLogoWidth);
                top = (heightForLogo - newLogoHeight) / 2 + verticalOffset;
                bottom = top + newLogoHeight;
                testbookLogo.setBounds(left, top, right - leftPadding, bottom);
                testbookLogo.draw(canvas);
                canvas.drawRect(0, canvas.getHeight() - cardActionRect.height(), canvas.getWidth(), canvas.getHeight(), backgroundPaint);
            }
        }

        /**
         * Returns "" on success and the localized incomplete-operation message when writing fails;
         * PNG is lossless, so the quality value has no effect.
         */
        private String createImageFile() {
            String errorMsgForIncompleteOperation = context.getResources().getString(R.string.error_msg_incomplete_operation);
            try {
                final File imagePath = new File(context.getCacheDir(), IMAGE_FOLDER);
                imagePath.mkdirs();
                File image = new File(imagePath, imageName);
                FileOutputStream fileOutputStream = new FileOutputStream(imagePath + "/" + imageName);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                errorMsgForIncompleteOperation = "";
            } catch (IOException e) {
                e.printStackTrace();
            }
            return errorMsgForIncompleteOperation;
        }

        /**
         * Sends the image as EXTRA_STREAM and the text as EXTRA_TEXT through a chooser; a null URI
         * returns an error text instead.
         */
        private String shareFile(Uri fileUri) {
            if (fileUri == null) {
                return "ContentUri is null";
            }
            final Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_TEXT, shareText);
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
            context.startActivity(Intent.createChooser(share, "Share Article"));
            return "";
        }

        /**
         * Needs a FileProvider registered under the package name plus ".provider" that covers the
         * cache images folder.
         */
        public Uri getFileUri() {
            final File imagePath = new File(context.getCacheDir(), IMAGE_FOLDER);
            final File newFile = new File(imagePath, imageName);
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", newFile);
        }
    }
}
