package com.dornerio.tbapp.ca_module.customViews;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.dornerio.tbapp.ca_module.model.CACommon;
import com.dornerio.tbapp.resource_module.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import app.zaldazo.LoadingTask;
import app.prefs.AppPrefs;

public class TtsCacheManager {
    /**
     * Top cache folder; each category folder sits directly inside it.
     */
    public static String rootFolder = "ca_news";
    /**
     * Limits used by deleteOldestFile (entries directly in the root) and deleteOldestInFolder
     * (entries in one category); each pass deletes at most one entry.
     */
    static int maxCachedFiles = 5, maxCachedFilesPerCategory = 10;
    /**
     * State for the current utterance, set by setSpeechParams and read by the save, lookup and
     * clear methods.
     */
    static String textToSpeak, category, folderName, fileName, title;
    /**
     * Set by initTts even when the engine package is absent; the delete and lookup methods need it
     * to be non-null.
     */
    static Context appContext;
    static TextToSpeech tts;
    /**
     * NONE before init or after shutdown, READY then LOADING once init succeeds, IDLE after
     * clearCache stops speech.
     */
    static int STATE_IDLE = 1, STATE_READY = 2, STATE_LOADING = 3, STATE_NONE = 0;
    static int state = STATE_NONE;
    private static SpeechRate currentSpeechRate;

    public static void saveSpeechToFile(final UtteranceProgressListener listener, Context context) {
        // The article folder is created before pruning, so it is counted against the limits; its
        // fresh timestamp keeps it from being the oldest entry.
        new File(TtsCacheManager.getCacheRootDir(context), "/" + rootFolder + "/" + category + "/" + folderName).mkdirs();
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                // The argument is the category, so this trims article folders inside that
                // category, while the next call trims whole categories.
                deleteOldestInFolder(category);
                deleteOldestFile();
                return null;
            }


            @Override
            protected void onPostExecute(Object o) {
                // Runs on the main thread after pruning and rebuilds the path from the same static
                // fields.
                File audioFile = new File(TtsCacheManager.getCacheRootDir(context), "/" + rootFolder + "/" + category + "/" + folderName + "/" + fileName + ".wav");
                audioFile.getParentFile().mkdirs();
                try {
                    // Goes ahead whether the file was just created or already existed, so an
                    // existing cache file is synthesized into again.
                    if (audioFile.createNewFile() || audioFile.exists()) {
                        Bundle params = new Bundle();
                        // The rate is read again from preferences, so it matches the rate label
                        // already built into fileName.
                        tts.setSpeechRate(TtsCacheManager.getSpeechRate().getSpeed());
                        tts.synthesizeToFile(textToSpeak, params, audioFile, "utteranceId");
                        tts.setOnUtteranceProgressListener(listener);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Deletes the least recently modified entry directly under the cache root when there are more
     * than maxCachedFiles of them, and returns true only if that deletion fully succeeded. A
     * missing root gives false, and so does a null listing, through the caught exception.
     */
    public static boolean deleteOldestFile() {
        boolean successful = false;
        try {
            File parent = new File(TtsCacheManager.getCacheRootDir(appContext), "/" + rootFolder);
            if (parent.isDirectory()) {
                File[] allFiles = parent.listFiles();
                if (allFiles.length > maxCachedFiles || isStorageLow(appContext)) {
                    int indexDeleted = 0;
                    // Starting one above the first entry's time makes index 0 the first candidate,
                    // and ties keep the earlier index. Example: times 50, 20, 20 select index 1.
                    long oldest = allFiles[0].lastModified() + 1;
                    for (int i = 0; i < allFiles.length; i++) {
                        if (allFiles[i].lastModified() < oldest) {
                            indexDeleted = i;
                            oldest = allFiles[i].lastModified();
                        }
                    }
                    successful = deleteRecursively(allFiles[indexDeleted]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return successful;
    }

    /**
     * Uses the same selection as deleteOldestFile, but inside one category folder and with
     * maxCachedFilesPerCategory as the limit; the parameter shadows the folderName field.
     * Exceptions are swallowed and give false.
     */
    public static boolean deleteOldestInFolder(String folderName) {
        boolean successful = false;
        try {
            File parent = new File(TtsCacheManager.getCacheRootDir(appContext), "/" + rootFolder + "/" + folderName);
            if (parent.isDirectory()) {
                File[] allFiles = parent.listFiles();
                if (allFiles.length > maxCachedFilesPerCategory || isStorageLow(appContext)) {
                    int indexDeleted = 0;
                    long oldest = allFiles[0].lastModified() + 1;
                    for (int i = 0; i < allFiles.length; i++) {
                        if (allFiles[i].lastModified() < oldest) {
                            indexDeleted = i;
                            oldest = allFiles[i].lastModified();
                        }
                    }
                    successful = deleteRecursively(allFiles[indexDeleted]);
                }
            }
        } catch (Exception e) {

        }
        return successful;
    }

    /**
     * Deletes the first entry with exactly this name in the category folder, recursively if it is
     * a directory. The result is false in every case, so it says nothing about the deletion.
     */
    public static boolean deleteFileInFolder(String category, String fileName) {
        try {
            File parent = new File(TtsCacheManager.getCacheRootDir(appContext), "/" + rootFolder + "/" + category);
            if (parent.isDirectory()) {
                File[] allFiles = parent.listFiles();
                for (int i = 0; i < allFiles.length; i++) {
                    if (allFiles[i].getName().equals(fileName)) {
                        deleteRecursively(allFiles[i]);
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Depth-first: children go first because File.delete fails on a non-empty directory. The first
     * child that fails stops the walk, leaves the rest in place and returns false.
     */
    public static boolean deleteRecursively(File f) {
        if (f.isDirectory()) {
            String[] children = f.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(f, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return f.delete();
    }

    // Storage check is disabled; always reports enough free space.
    private static boolean isStorageLow(Context context) {
        return false;
    }

    /**
     * True only when the WAV for the current params exists with non-zero length; a zero-length
     * file counts as not cached.
     */
    public static boolean isAudioCached() {
        boolean isCached = false;
        try {
            File audioFile = new File(TtsCacheManager.getCacheRootDir(appContext), "/" + rootFolder + "/" + category + "/" + folderName + "/" + fileName + ".wav");
            if (audioFile.exists() && audioFile.length() > 0) {
                isCached = true;
            }
        } catch (Exception e) {

        }
        return isCached;
    }

    /**
     * Exact float comparison against the enum speeds; a stored value that matches none of them
     * falls back to NORMAL.
     */
    private static SpeechRate speechRateForValue(final float value) {
        if (value == SpeechRate.SLOW.getSpeed()) return SpeechRate.SLOW;
        if (value == SpeechRate.NORMAL.getSpeed()) return SpeechRate.NORMAL;
        if (value == SpeechRate.FAST.getSpeed()) return SpeechRate.FAST;
        return SpeechRate.NORMAL;
    }

    /**
     * Reads the preference on every call and keeps the result in currentSpeechRate.
     */
    public static SpeechRate getSpeechRate() {
        currentSpeechRate = speechRateForValue(AppPrefs.getTtsSpeechSpeed());
        return currentSpeechRate;
    }

    public static File getCacheRootDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Joins the parts with underscores. Example: category "eco", subject "gdp", title "t" and part
     * 2 at the normal rate give folder "eco_gdp_t" and file "eco_gdp_t_part2_n". A null or empty
     * text becomes "".
     */
    public static void setSpeechParams(final String text, final String catgorySubject, final String subject, final String title, final int part) {
        textToSpeak = TextUtils.isEmpty(text) ? "" : text;
        fileName = catgorySubject + "_" + subject + "_" + title + "_part" + part + "_" + getSpeechRate().getLabel();
        folderName = catgorySubject + "_" + subject + "_" + title;
        category = catgorySubject;
        TtsCacheManager.title = title;
    }

    /**
     * Returns without calling the listener when the engine package is missing or older than
     * isPackageInstalled allows. A new engine is built only when none exists; otherwise the
     * listener is told at once. In onInit the listener gets true on both success and failure, and
     * failure also shows a toast.
     */
    public static void initTts(final Context context, final LoadingTask listener, boolean existingTts) {
        appContext = context;
        if (!CACommon.isPackageInstalled(context.getPackageManager(), "com.google.android.tts")) {
            return;
        }

        if (tts == null) {
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        state = STATE_READY;
                        if (tts != null) {
                            state = STATE_LOADING;
                            // Tries the Hindi locale first and falls back to the device default
                            // when its data is missing or unsupported.
                            int result = tts.setLanguage(new Locale("hi"));

                            if (result == TextToSpeech.LANG_MISSING_DATA
                                    || result == TextToSpeech.LANG_NOT_SUPPORTED )
                            {
                                tts.setLanguage(Locale.getDefault());
                            }
                            tts.setSpeechRate(TtsCacheManager.getSpeechRate().getSpeed());
                        }
                        listener.endLoading(true);
                    } else {
                        CACommon.showCustomToast(context, context.getString(R.string.tts_not_found), false);
                        listener.endLoading(true);
                    }
                }
            }, "com.google.android.tts");
        } else {
            listener.endLoading(true);
        }
    }


    /**
     * Releases the engine and resets the state, so the next initTts builds a fresh engine.
     */
    public static void shutdownTts() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
            state = STATE_NONE;
        }
    }

    /**
     * Stops any speech, then deletes the current article folder in the background (folderName is
     * passed as the entry name inside the category) and reports true afterwards. With no params
     * set it reports false at once.
     */
    public static void clearCache(final Context context, final LoadingTask listener) {
        if (tts != null) {
            tts.stop();
            state = STATE_IDLE;
        }

        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(folderName)) {
            //clear individual files
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    TtsCacheManager.deleteFileInFolder(category, folderName);
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    listener.endLoading(true);
                }
            }.execute();
        } else {
            listener.endLoading(false);
        }
    }

    /**
     * Each speed is passed to TextToSpeech.setSpeechRate, where 1.0 is the engine's normal pace.
     * The label ends the file name, so each rate gets its own cached file.
     */
    public enum SpeechRate {
        SLOW(0.75F, "s"),
        FAST(0.97F, "f"),
        NORMAL(0.86F, "n");

        float speed;
        String label;

        SpeechRate(final float rate, final String l) {
            speed = rate;
            label = l;
        }

        public float getSpeed() {
            return speed;
        }

        public String getLabel() {
            return label;
        }
    }
}
