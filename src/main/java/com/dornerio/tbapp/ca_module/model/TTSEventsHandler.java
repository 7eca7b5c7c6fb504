/*
 * Reads a list of news cards aloud, one card at a time. Each NewsCard is split into text parts,
 * TtsCacheManager synthesizes each part into a cached wav file, and a single reused MediaPlayer
 * plays that file. beginYo starts a card and must be called first; handleNewsMedia then loads
 * speech for the current part, playMedia prepares and starts it, and each completion moves to the
 * next part or, after the last part, to the next card. While one part plays,
 * createAudioFilesSimultaneously synthesizes the following part ahead of time. The asynchronous
 * callbacks share pos, notePartsPos, the word counts and several flags, and subclasses receive
 * progress, status and errors through the abstract callbacks.
 */
package com.dornerio.tbapp.ca_module.model;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.speech.tts.UtteranceProgressListener;

import app.zaldazo.LoadingTask;
import app.prefs.AppPrefs;

import com.dornerio.tbapp.ca_module.customViews.TtsCacheManager;
import com.dornerio.tbapp.ca_module.views.BookmarkViewActivity;
import com.dornerio.tbapp.ca_module.views.CAActivity;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.currentAffair.NewsCard;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the UI reactions; all playback state lives here and is changed from TTS and
 * MediaPlayer callbacks.
 */
public abstract class TTSEventsHandler {

    private AudioManager mAudioManager;
    private boolean isMediaPlayerReleased;
    private  MediaControls mediaControl;
    private boolean swap;
    private boolean isMediaLoading;
    private MediaPlayer mediaPlayer;
    private MediaPlayerData mediaPlayerData;
    private int cardsPlayedInStreak,uniqueCardsPlayedInStreak,pointsPlayedInStreak;
    private MediaPlayerNotification mediaPlayerNotification;
    /**
     * Positions of cards whose first part has started, so uniqueCardsPlayedInStreak counts each
     * position once.
     */
    private ArrayList<Integer> cardsPlayedList;
    /**
     * Set by stopMediaPlayingCompletely and cleared only by beginYo; while set, playMedia stops
     * instead of playing, so late TTS callbacks cannot restart audio after a stop.
     */
    private boolean dumpMediaPlayer;
    private boolean isTtsInit;
    private boolean shouldKeepPlaying;
    /**
     * Set by play() on pause; prefetch completion callbacks check it so they do not start playback
     * that was paused.
     */
    private boolean isPaused;

    /**
     * True while a prefetch synthesis is running; handleNewsMedia returns early meanwhile and the
     * prefetch's onDone starts playback instead.
     */
    private boolean simultaneousLoading;

    private List<Object> news;
    /**
     * pos is the index in news of the card being read, prevPos the card left by the last step,
     * swipePos the card begun by the previous beginYo call, and notePartsPos the index in
     * noteParts of the part being read.
     */
    private int pos,prevPos= -1,swipePos= -1,notePartsPos,wordCountTotal;
    private ArrayList<String> noteParts;
    /**
     * One word count per entry of noteParts, in the same order; wordCountTotal holds their sum.
     */
    private int[] wordCount;
    private Context context;
    private final  AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
           // play() toggles between pause and resume, so -1 flips the current state, while 1
           // resumes only an existing player that is not playing.
           if(focusChange == -1 || (focusChange==1 && mediaPlayer!=null && !mediaPlayer.isPlaying())){
              play();
           }
        }
    };

    /**
     * Java runs onPlayerInit before the subclass's own field initializers and constructor body, so
     * an override cannot rely on those yet.
     */
    public TTSEventsHandler(Context context, List<Object> news, int pos){
        this.context = context;
        this.news = news;
        this.pos = pos;
        cardsPlayedList = new ArrayList<Integer>();
        onPlayerInit();
    }
    private Handler handler;
    private Runnable runnable;

    /*******************************   Methods to be implemented by the parent activity and fragment   *****************************/
    public abstract void onPlayerInit();
    public abstract void onNewsProgressChanged(int notePos, int currentDurPos, int duration, int wordPercentage, int prevWordPercentage, MediaPlayerData mediaData);
    public abstract void onMediaPlayingStopped(int notePos, boolean dismissNotification);
    public abstract void OnNewsInitialized(int notePos);
    public abstract void onSwipedNote(int notePos);
    public abstract void stoppedPlayingOneNote(int notePos);
    public abstract void onSomeErrorEncountered(String error);
    public abstract void onSomeExceptionsEncountered(String error);
    public abstract void onPreviousNoteFinished(int notePos, boolean finished);
    public abstract void onPlayingNewsStatusChanged( int notePos,int partPos, boolean isMediaPlaying);
    public abstract void onPlayingNewsDataChanged(MediaPlayerData data);
    /*********************************************************************************/
    //    Must call following method before calling any other method
    public void beginYo(int pos){
        this.pos = pos;
        dumpMediaPlayer = false;
        // Reports the card begun by the previous call before swipePos is overwritten; on the first
        // call swipePos is -1 and nothing is reported.
        if(swipePos >-1) {
            onSwipedNote(swipePos);
        }
        swipePos = pos;
        // Entries that are not a NewsCard are skipped here, and no audio is started for them.
        if(news.get(pos) instanceof NewsCard) {
            createPartsForNewsMedia((NewsCard) news.get(pos));
        }
        isTtsInit = false;
        // requestFocus and playNext dereference this manager, so beginYo must have run before any
        // part is prepared.
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isTtsInit(){
        return isTtsInit;
    }

    public  boolean isMediaLoading(){
        return isMediaLoading;
    }


    /**
     * Synthesizes the audio needed next while the current part plays: the next part of the same
     * card or, after the last part, part 0 of the next card. Nothing happens for the last card's
     * last part. It is called from onPrepared, so at most one prefetch starts per started part.
     */
    private void createAudioFilesSimultaneously(){
        if((notePartsPos+1)<noteParts.size()){
            TtsCacheManager.setSpeechParams(noteParts.get(notePartsPos+1),((NewsCard)news.get(pos)).getServesOn(), getNoteIdForPos(pos), AppPrefs.getPageLanguage(), (notePartsPos+1));
            LoadingTask loader = new LoadingTask("ttsLoader1") {
                @Override
                public void startLoading() {

                }

                @Override
                public void endLoading(boolean shouldProceed) {
                    // Audio that is already cached needs no synthesis; simultaneousLoading then
                    // stays false and the normal completion path plays the part.
                    if(!TtsCacheManager.isAudioCached()){
                        simultaneousLoading = true;
                        TtsCacheManager.saveSpeechToFile(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {
                                // Speaking started.
                            }

                            @Override
                            public void onDone(String utteranceId) {
                                // Speaking stopped.
                                simultaneousLoading = false;
                                // If the current part finished before this file was ready,
                                // handleNewsMedia returned early, so playback resumes here at the
                                // part index that completion already advanced to.
                                if(mediaPlayer!=null && !mediaPlayer.isPlaying() && !isPaused) {
                                    String servesOn3 = ((NewsCard) news.get(pos)).getServesOn();
                                    playMedia(servesOn3, pos,  AppPrefs.getPageLanguage(),notePartsPos);
                                }
                            }

                            @Override
                            public void onError(String utteranceId) {
                                simultaneousLoading = false;
                            }
                        },context);
                    }
                }
            };
            TtsCacheManager.initTts(context, loader, false);
        }
        else{
            if(pos==(news.size()-1)){
                return;
            }
            // Failures while building the next card's parts or speech params are reported through
            // onSomeErrorEncountered and do not stop the loader below from running.
            ArrayList<String> noteParts2 = null;
            try{
                if(news.get(pos+1) instanceof NewsCard) {
                    noteParts2 = getNotePartArray((NewsCard) news.get(pos + 1));
                }
            }
            catch (Exception e){
                if(e instanceof IndexOutOfBoundsException){
                    onSomeErrorEncountered("Parsing Error, Index Out of Bounds in news List, Position: "+pos+", Serves On: "+((NewsCard)news.get(pos)).getServesOn());
                }
                else{
                    onSomeErrorEncountered(e.toString());
                }
            }
            try{
                TtsCacheManager.setSpeechParams(noteParts2.get(0), ((NewsCard)news.get(pos+1)).getServesOn(), getNoteIdForPos(pos+1), AppPrefs.getPageLanguage(), 0);
            }
            catch (Exception e){
                if(e instanceof IndexOutOfBoundsException){
                    onSomeErrorEncountered("Parsing Error, Index Out of Bounds, Position: "+pos+", Serves On: "+((NewsCard)news.get(pos)).getServesOn());
                }
                else{
                    onSomeErrorEncountered(e.toString());
                }
            }
            LoadingTask loader1 = new LoadingTask("ttsLoader2") {
                @Override
                public void startLoading() {

                }

                @Override
                public void endLoading(boolean shouldProceed) {
                    if(!TtsCacheManager.isAudioCached()) {
                        simultaneousLoading = true;

                        TtsCacheManager.saveSpeechToFile(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {
                                // Speaking started.
                            }

                            @Override
                            public void onDone(String utteranceId) {
                                // Speaking stopped.
                                simultaneousLoading = false;
                                // By now playNext has moved pos to the next card, so part 0 of pos
                                // is the file just written.
                                if(mediaPlayer!=null && !mediaPlayer.isPlaying() && !isPaused && news.get(pos) instanceof NewsCard) {
                                    playMedia(((NewsCard)news.get(pos)).getServesOn(), pos,  AppPrefs.getPageLanguage(),0);
                                }
                            }

                            @Override
                            public void onError(String utteranceId) {
                                simultaneousLoading = false;
                            }
                        },context);
                    }
                }
            };
            TtsCacheManager.initTts(context, loader1, false);
        }
    }


    /**
     * Pauses any playing part, restarts at part 0 of the given card, computes word counts for
     * progress and starts loading. Example: a card split into 3 parts with counts 10, 30 and 60
     * gives a total of 100.
     */
    private void createPartsForNewsMedia(NewsCard newsElement){
        if(mediaPlayer!=null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        notePartsPos = 0;
        noteParts = getNotePartArray(newsElement);
        int[] wordCount = CACommon.getWordCount(noteParts);
        setWordCounts(wordCount);
        handleNewsMedia(notePartsPos);
    }
    
    private void handleNewsMedia(int positionForNote) {
        // While a prefetch is synthesizing, no second synthesis is started; the prefetch's onDone
        // starts playback.
        if(simultaneousLoading || !(news.get(pos) instanceof NewsCard)){
            return;
        }
        OnNewsInitialized(pos);
        String servesOn = ((NewsCard)news.get(pos)).getServesOn();
        try{
            TtsCacheManager.setSpeechParams(noteParts.get(positionForNote), servesOn, getNoteIdForPos(pos), AppPrefs.getPageLanguage(), positionForNote);
        }
        catch (Exception e){
            // An index error in noteParts is reported, but loading continues with whatever speech
            // params were last set.
            if(e instanceof IndexOutOfBoundsException || e instanceof ArrayIndexOutOfBoundsException){
                onSomeErrorEncountered("Parsing Error, Index Out of Bounds, Position: "+pos+", Serves On: "+servesOn);
            }
            else{
                onSomeErrorEncountered(e.toString());
            }
        }
        LoadingTask loader0 = new LoadingTask("ttsLoader0") {

            @Override
            public void startLoading() {

            }

            @Override
            public void endLoading(boolean shouldProceed) {
                // isTtsInit turns true once the engine reports it has loaded, whether or not the
                // audio still needs synthesizing.
                isTtsInit = true;
                mediaPlayerData = new MediaPlayerData(((NewsCard)news.get(pos)).getTitle(), CACommon.getReadableDayString(MyDateUtils.INSTANCE.serverDateToJava(servesOn)),pos, notePartsPos, noteParts.size(),news.size(),mediaControl, true,prevPos, ((NewsCard)news.get(pos)).getImage(),mediaPlayer==null || !mediaPlayer.isPlaying());
                mediaPlayerNotification = new MediaPlayerNotification(context,mediaPlayerData);
                if(!TtsCacheManager.isAudioCached()) {
                    TtsCacheManager.saveSpeechToFile(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                            // Speaking started.
                            isMediaLoading = true;
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // Speaking stopped.
                            isMediaLoading = false;
                            // servesOn and positionForNote are the values captured when this part
                            // was requested, while pos is read when onDone runs.
                            playMedia(servesOn, pos, AppPrefs.getPageLanguage(),positionForNote);

                        }

                        // A synthesis error reports the TTS engine's version metadata and shows a
                        // toast. It leaves isMediaLoading true, so playNext returns early until
                        // stopMediaPlayingCompletely clears it.
                        @Override
                        public void onError(String utteranceId) {
                            // There was an error.
                            isMediaLoading = true;
                            String meta = CACommon.getTtsVerCodeAndName(context.getPackageManager());
                            onSomeExceptionsEncountered("Big TTS Issue, Metadata: "+meta);
                            CACommon.showCustomToast(context,"Hindi Language is not supported on the device", false);
                        }
                    },context);
                }
                else{
                    // Cached audio is played at once, without synthesis.
                    playMedia(servesOn, pos,  AppPrefs.getPageLanguage(),positionForNote);
                }
            }
        };
        TtsCacheManager.initTts(context, loader0, true);
    }

    /**
     * Opens the cached wav for one part and prepares it asynchronously. The prepared listener
     * starts playback, and the completion listener chains the next part or card. The same
     * MediaPlayer is reset and reused across parts.
     */
    private void playMedia(String servesOn, int position, String language, int positionForNote){
        // Pending TTS callbacks can arrive after a stop; this keeps the player stopped until
        // beginYo clears the flag.
        if(dumpMediaPlayer) {
            stopMediaPlayingCompletely(false);
            return;
        }
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        else{
            mediaPlayer.reset();
        }
        // Registers the player and controls with MediaPlayerHandler; getMediaPlayer reads the
        // player back from there.
        MediaPlayerHandler.setMediaPlayer(mediaPlayer);
        if(mediaControl==null) {
            mediaControl = new MediaControls();
        }
        MediaPlayerHandler.setMediaControls(mediaControl);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try  {
            // Example: servesOn "2020-01-05", id "ab", language "en", part 2 and rate label
            // "n" (NORMAL) give 2020-01-05/2020-01-05_ab_en/2020-01-05_ab_en_part2_n.wav under
            // the cache root and rootFolder. The name must match what TtsCacheManager wrote.
            String path = servesOn+"/"+servesOn+"_"+getNoteIdForPos(position)+"_"+language+"/";
            String name = servesOn+"_"+getNoteIdForPos(position)+"_"+language+"_part"+positionForNote+"_"+TtsCacheManager.getSpeechRate().getLabel();
            String filepath = TtsCacheManager.getCacheRootDir(context)+"/"+TtsCacheManager.rootFolder+"/"+path+name+".wav";
            FileInputStream fis = new FileInputStream(filepath);
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            mediaPlayer.prepareAsync();
        } catch (FileNotFoundException e) {
            // A missing wav file restarts the current card from part 0, which requests synthesis
            // again.
            if(news.get(pos) instanceof NewsCard) {
                createPartsForNewsMedia((NewsCard) news.get(pos));
            }
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            return;
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Without audio focus, the prepared part is left unstarted.
                if(requestFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                    return;
                }
                // The prefetch begins only when a part is about to start, so synthesis of the next
                // file overlaps its playback.
                createAudioFilesSimultaneously();
                String servesOn = ((NewsCard)news.get(pos)).getServesOn();
                // Example: playing a 2-part card at position 3 through twice gives
                // pointsPlayedInStreak 4, cardsPlayedInStreak 2 and uniqueCardsPlayedInStreak 1,
                // since only part 0 counts a card and cardsPlayedList removes repeated positions.
                pointsPlayedInStreak++;
                mediaPlayerData = new MediaPlayerData(((NewsCard)news.get(pos)).getTitle(), CACommon.getReadableDayString(MyDateUtils.INSTANCE.serverDateToJava(servesOn)),pos, notePartsPos, noteParts.size(),news.size(),mediaControl, true,prevPos, ((NewsCard)news.get(pos)).getImage(),false);
                mediaPlayerNotification = new MediaPlayerNotification(context,mediaPlayerData);
                if(notePartsPos==0){
                    cardsPlayedInStreak++;
                    if(!cardsPlayedList.contains(pos)){
                        uniqueCardsPlayedInStreak++;
                        cardsPlayedList.add(pos);
                    }
                }
                onPlayingNewsDataChanged(mediaPlayerData);
                mp.start();
                // Restarts progress polling, which ends by itself once the player is not playing.
                createHandlerForSeekBar();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clearing the flag lets playNext proceed after the last part.
                isMediaLoading = false;
                // Example: with 3 parts, completions of parts 0 and 1 load parts 1 and 2, and
                // completion of part 2 moves on to the next card.
                if(notePartsPos != (noteParts.size()-1)){
                    notePartsPos++;
                    handleNewsMedia(notePartsPos);
                }
                else {
                    // Reported here with finished false; when a next card exists, playNext reports
                    // the same card again with true.
                    onPreviousNoteFinished(pos, false);
                    playNext();
                }
            }
        });

    }

    /**
     * Only one polling loop exists at a time. It ends once the player stops playing, and the next
     * start creates it again. It posts progress every 50 ms while the player is playing.
     */
    public void createHandlerForSeekBar(){
        if(handler!=null) return;
        handler = new android.os.Handler();
        try {
            runnable =  new Runnable() {
                public void run() {
                    try {
                        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // Example: with word counts 10, 30 and 60, part 2 gives percentage 60,
                            // the share of the current part, and percentage2 40, the share of all
                            // earlier parts. At part 0, percentage2 is 0.
                            int percentage = 100 * getWordCountForEachNotePos(notePartsPos) / getTotalWordCount();
                            int percentage2;
                            if(notePartsPos == 0) percentage2 = notePartsPos;
                            else             percentage2 = 100 * getWordCountForNotePos(notePartsPos - 1) / getTotalWordCount();
                            if (mediaPlayer.getDuration() == 0) {
                                return;
                            }
                            onNewsProgressChanged(pos, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), percentage, percentage2, mediaPlayerData);
                        }
                    }catch (IllegalStateException e){
                        e.printStackTrace();
                    }
                    if(mediaPlayer != null && mediaPlayer.isPlaying()) handler.postDelayed(this, 50);
                    else handler = null;
                }
            };
        }catch(Exception e){
            AppUtils.logException(e);
        }
        // The first tick runs on the UI thread only when context is a CAActivity or a
        // BookmarkViewActivity.
        if(this.runnable != null) {
            if(context instanceof CAActivity) {
                ((CAActivity) context).runOnUiThread(runnable);
            }else if(context instanceof BookmarkViewActivity){
                ((BookmarkViewActivity) context).runOnUiThread(runnable);
            }
        }
    }

    /**
     * The cast is unchecked, so pos must index a NewsCard.
     */
    private String getNoteIdForPos(int pos){
        return ((NewsCard)news.get(pos)).get_id();
    }

    /**
     * CACommon splits the card's title and value into parts; the indexes of these parts are the
     * part numbers in the cached file names.
     */
    private ArrayList<String> getNotePartArray(NewsCard newsElement){
        return CACommon.convertStringToReadableParts(newsElement.getTitle(),newsElement.getValue());
    }

    /**
     * Moves to the next card after the last part finishes. It returns while isMediaLoading is set,
     * and on the last card it stops playback and shows a toast instead.
     */
    private void playNext() {
        if(isMediaLoading()){
            return;
        }
        // Focus is released between cards and requested again when the next part is prepared.
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
        if(pos != news.size() - 1){
            prevPos = pos;
            pos = pos+1;
            onPreviousNoteFinished(pos-1,true);
            if(news.get(pos) instanceof NewsCard){
                createPartsForNewsMedia((NewsCard)news.get(pos));
            }
        }
        else{
            stopMediaPlayingCompletely(false);
            CACommon.showCustomToast(context, "No more news today", false);
        }
    }


    private void playPrev(){
        if(isMediaLoading()){
            return;
        }
        if(pos!=0) {
            prevPos = pos;
            pos = pos-1;
            onPreviousNoteFinished(pos+1,true);
            if(news.get(pos) instanceof NewsCard){
                createPartsForNewsMedia((NewsCard)news.get(pos));
            }

        }
        else if(mediaPlayer.isPlaying()) {
            if(news.get(pos) instanceof NewsCard){
                createPartsForNewsMedia((NewsCard)news.get(pos));
            }
        }
        else {
            CACommon.showCustomToast(context, "This is the first news", false);
        }
    }


    public void setSwap(boolean swap) {
        this.swap = swap;
    }

    public boolean listenForSwap(){
        return swap;
    }

    private int requestFocus(){
        return mAudioManager.requestAudioFocus(mAudioFocusListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
    }

    private void play() {
        if(news.get(pos) instanceof NewsCard) {
            String servesOn = ((NewsCard) news.get(pos)).getServesOn();
            String title = ((NewsCard) news.get(pos)).getTitle();
            String image = ((NewsCard) news.get(pos)).getImage();
            try {
                // Pausing releases focus and sets isPaused. Resuming requests focus without
                // checking the result, then restarts progress polling. An IllegalStateException
                // from the player is swallowed, and state stays as it was.
                if (mediaPlayer.isPlaying()) {
                    MediaPlayerData data = new MediaPlayerData(title, CACommon.getReadableDayString(MyDateUtils.INSTANCE.serverDateToJava(servesOn)), pos, notePartsPos, noteParts.size(), news.size(), mediaControl, false, prevPos, image,false);
                    mediaPlayerNotification = new MediaPlayerNotification(context,data);
                    mediaPlayer.pause();
                    isPaused = true;
                    mAudioManager.abandonAudioFocus(mAudioFocusListener);
                    onPlayingNewsStatusChanged(pos,notePartsPos,false);
                } else {
                    MediaPlayerData data = new MediaPlayerData(title, CACommon.getReadableDayString(MyDateUtils.INSTANCE.serverDateToJava(servesOn)), pos, notePartsPos, noteParts.size(), news.size(), mediaControl, true, prevPos, image,false);
                    requestFocus();
                    mediaPlayer.start();
                    mediaPlayerNotification = new MediaPlayerNotification(context,data);
                    isPaused = false;
                    onPlayingNewsStatusChanged(pos, notePartsPos, true);
                    createHandlerForSeekBar();
                }
            } catch (IllegalStateException e) {

            }
        }
    }

    /**
     * Stores the per-part counts and their sum, which is the divisor for progress percentages.
     */
    private void setWordCounts(int[] wordCountNew) {
        this.wordCount = wordCountNew;

        int wordCountTotal = 0;
        
        for (int i : wordCount) wordCountTotal += i;
        
        this.wordCountTotal = wordCountTotal;
    }

    /**
     * Inclusive prefix sum: counts 10, 30 and 60 with pos 1 give 40.
     */
    private int getWordCountForNotePos(int pos){
        int partialWordCount = 0;
        for (int i = 0; i <= pos; i++) partialWordCount += wordCount[i];

        return partialWordCount;
    }

    public int getWordCountForEachNotePos(int pos){
        return wordCount[pos];
    }


    public int getTotalWordCount(){
        return wordCountTotal;
    }
    public int getCardsPlayedInStreak() {
        return cardsPlayedInStreak;
    }

    public int getUniqueCardsPlayedInStreak() {
        return uniqueCardsPlayedInStreak;
    }

    public int getPointsPlayedInStreak() {
        return pointsPlayedInStreak;
    }

    public int getCurrentNoteNum(){
        return pos;
    }

    public int getCurrentNoteNumPart(){
        return notePartsPos;
    }

    /**
     * Jumps to a card. An index out of range is ignored; otherwise the TTS cache is cleared, and
     * beginYo starts the card once clearing ends.
     */
    public void playANote(int index){
        if(index>(news.size()-1)||index<0){
            return;
        }
        this.pos = index;
        LoadingTask loader = new LoadingTask("loader1") {
            @Override
            public void startLoading() {
            }

            @Override
            public void endLoading(boolean shouldProceed) {
                // Clears any in-flight prefetch flag so that handleNewsMedia is not blocked for
                // the new card.
                simultaneousLoading = false;
                beginYo(pos);
            }
        };
        TtsCacheManager.clearCache(context,loader);
    }

    /**
     * Stops the player and resets it to idle so that playMedia can reuse it, removes its
     * notification, notifies the subclass and releases focus. dumpMediaPlayer then blocks
     * playMedia until beginYo runs.
     */
    public void stopMediaPlayingCompletely(boolean dismissNotification){
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if(mediaPlayerNotification!=null){
                mediaPlayerNotification.removeNotif();
            }
        }
        onMediaPlayingStopped(pos,dismissNotification);
        if(mAudioManager!=null){
            mAudioManager.abandonAudioFocus(mAudioFocusListener);
        }
        isMediaPlayerReleased = true;
        dumpMediaPlayer = true;
        isMediaLoading = false;
    }


    public MediaPlayerData getMediaPlayerData(){
        return mediaPlayerData;
    }


    public MediaControls getMediaControls(){
        return mediaControl;
    }

    public MediaPlayer getMediaPlayer(){
        return MediaPlayerHandler.getMediaPlayer();
    }
    public String getCurrentDateString(){
        return ((NewsCard)news.get(pos)).getServesOn();
    }

    /**
     * Actions for playback controls, each forwarded to the enclosing handler.
     */
    public class MediaControls {

        public void mediaPlay(){
            play();
        }

        public void mediaStop(){
            // The notification is removed at once, before the regular stop path runs.
            MediaPlayerNotification.Companion.removeNotifNow();
            stopMediaPlayingCompletely(true);
        }

        /**
         * Skips only while playing; playANote ignores an index past either end, so nothing happens
         * at the last or first card.
         */
        public void mediaNext(){
            if(mediaPlayer != null && mediaPlayer.isPlaying()){
                playANote(pos+1);
            }
        }

        public void mediaPrev(){
            if(mediaPlayer != null && mediaPlayer.isPlaying()){
                playANote(pos-1);
            }
        }

        public void mediaKeepPlaying() {
            shouldKeepPlaying = true;
        }
    }
}
