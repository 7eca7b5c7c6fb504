/*
 * Models a batch of quiz questions, each with up to twenty-three per-language QuestionContent
 * blocks (text, comprehension, options, solutions and correct-answer data) and a QuestionResponse
 * that is created on first use to hold the user's answer and time. Static helpers join option
 * prompt/value pairs into one string with OPTIONS_SEPARATOR and split them back. Numerical answers
 * travel as "start~!!~end" strings, built by getAnswer and checked inclusively by
 * isNumericalCorrect. Lookups by language name, or by an English/Hindi flag, fall back to the
 * English block when the chosen block is missing or empty. Every nested type is Parcelable, and
 * each Parcel constructor reads fields in exactly the order its writeToParcel writes them.
 * correctImagesSrc and getAllImageSources scan HTML with the same img-src pattern; the first
 * rewrites sources to local files or https URLs.
 */
package com.dornerio.tbapp.models.misc;

import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds an int skip and an array of Question, alongside the static helpers and nested types that
 * the rest of the file builds on.
 */
public class Questions {
    public int skip;
    public Question[] questions;


    public static int QUESTION_STREAK_COUNT = 5;
    /**
     * Question.type is compared against these strings by isNumerical, isMamcq and
     * getOptionsColumn, and setResponse picks one of them when type is empty, so they must match
     * the type values the data carries.
     */
    public static final String QuestionTypeMCQ = "mcq";
    public static final String QuestionTypeMAMCQ = "mamcq";
    public static final String QuestionTypeNumerical = "numerical";


    /**
     * Used both as a literal join string (ArrayToString, getAnswer) and as a regular expression in
     * String.split (stringToArray, getNumericalBounds). That works because it has no regex
     * metacharacters; a separator such as "|" would split at every character.
     */
    public static String OPTIONS_SEPARATOR = "~!!~";

    public static String correctImagesSrc(String s) {
        if (TextUtils.isEmpty(s)) return s;
        // Used only as a set of sources already handled; the stored value is never read.
        Map<String,Integer> map = new HashMap();
        Pattern pattern = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        // The matcher keeps scanning the original string. Reassigning s below does not shift its
        // positions, so every tag in the input is visited even as the output text changes length.
        Matcher matcher = pattern.matcher(s);

        while (matcher.find()) {
            String src = matcher.group(1);
            // Each distinct src is handled once. replaceAll already rewrites every quoted
            // occurrence of exactly this src, so repeating it would prefix https: a second time.
            if (!map.containsKey(src)) {
                map.put(src,1);
                // The local file name is the decimal String.hashCode of the src, so it may carry a
                // minus sign, e.g. "-1234". Sources with equal hash codes map to the same file.
                File file = new File(getImgDir(), Integer.toString(src.hashCode()));

                if (file.exists()) {
                    // The lookbehind and lookahead replace the src only where it sits directly
                    // between quotes. Pattern.quote keeps characters such as "?" or "." in the URL
                    // literal, and quoteReplacement keeps "$" or "\" in the URI from being read as
                    // group references.
                    s = s.replaceAll("(?<=['\"])" + Pattern.quote(src) + "(?=['\"])", Matcher.quoteReplacement(Uri.fromFile(file).toString()));
                } else if(src.startsWith("//")) {
                    s = s.replaceAll("(?<=['\"])" + Pattern.quote(src) + "(?=['\"])", Matcher.quoteReplacement("https:".concat(src)));
                }
            }
        }

        return s;
    }

    /**
     * Builds the path from the external storage root plus a fixed two-level subfolder, ending in a
     * separator. correctImagesSrc appends a hashed file name to it.
     */
    public static String getImgDir() {
        String dir = Environment.getExternalStorageDirectory() +
                File.separator + "Testbook/qs" + File.separator;

        return dir;
    }


    /**
     * Joins rows as prompt, separator, value, separator, and so on: [["A","x"],["B","y"]] gives
     * "A~!!~x~!!~B~!!~y". A null array gives null, and so does an empty one, because result is
     * only set inside the loop.
     */
    public static String ArrayToString (String [][] array) {
        String result = null;

        if(array == null)
            return null;

        for (int i = 0; i < array.length; i++) {
            if(result == null) {
                // Only indexes 0 and 1 of each row are read, so every row needs at least two
                // elements. A null element is joined as the text "null".
                result = array[i][0] + OPTIONS_SEPARATOR + array[i][1];
            } else
                result += OPTIONS_SEPARATOR + array[i][0] + OPTIONS_SEPARATOR + array[i][1];
        }

        return result;
    }

    /**
     * Splits "start~!!~end" into its two bounds. Because of String.split, trailing empty pieces
     * are dropped: "5~!!~" yields a single element.
     */
    public static String[] getNumericalBounds (String bounds) {
        return bounds.split(OPTIONS_SEPARATOR);
    }

    /**
     * Inverse of ArrayToString: "A~!!~x~!!~B~!!~y" splits into four pieces and gives
     * [["A","x"],["B","y"]]. Null or empty input gives null rather than an empty array.
     */
    public static String [][] stringToArray (String string) {
        if(TextUtils.isEmpty(string)) return null;
        String array [] = string.split(OPTIONS_SEPARATOR);
        // Integer division discards an unpaired last piece. Five pieces give two rows and the
        // fifth piece is lost.
        String result [][] = new String [array.length/2][2];

        // offset advances twice per row, once inside the body and once in the update clause, so
        // row i reads pieces 2i and 2i+1.
        for (int i = 0, offset = 0; i < result.length; i++, offset++) {
            result[i][0] = array[offset];
            offset+=1;
            result[i][1] = array[offset];
        }

        return result;
    }

    /**
     * Parses the user's value and both stored bounds as floats and accepts the closed interval.
     * With answer "2.5~!!~3.0", a saved "3" and a saved "2.5" both pass, while "3.01" fails. Text
     * that is not a number makes Float.parseFloat throw NumberFormatException.
     */
    public static boolean isNumericalCorrect(TestAnswer sub, String saved) {
        String [] bounds = getNumericalBounds(sub.getAnswer());
        float savedFloat = Float.parseFloat(saved);
        float minFloat = Float.parseFloat(bounds[0]);
        float maxFloat = Float.parseFloat(bounds[1]);

        return (savedFloat >= minFloat && savedFloat <= maxFloat);
    }

    public enum TimeState {
        SUPERFAST(-1),
        ONTIME(0),
        SLOW(1);

        private int value;
        TimeState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps the codes 1, 2 and 3 to SUPERFAST, ONTIME and SLOW in declaration order. Every
         * other code, 0 and -1 included, yields ONTIME.
         */
        public static TimeState getTimeFromValue(int value) {
            switch (value) {
                case 1:
                    return SUPERFAST;
                case 2:
                    return ONTIME;
                case 3:
                    return SLOW;
                default:
                    return ONTIME;
            }
        }
    }

    public enum QuestionState {
        UNSEEN(-1),
        SKIPPED(0),
        CORRECT(1),
        WRONG(2),
        PARTIAL(3),
        OVERTIME(4),
        PERSONALITY_QUESTION(5);

        private int value;
        QuestionState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Inverts getValue exactly for all seven states, so getStateFromValue(s.getValue()) == s
         * holds for every constant. Unknown codes fall back to UNSEEN.
         */
        public static QuestionState getStateFromValue(int value) {
            switch (value) {
                case -1:
                    return UNSEEN;
                case 0:
                    return SKIPPED;
                case 1:
                    return CORRECT;
                case 2:
                    return WRONG;
                case 3:
                    return PARTIAL;
                case 4:
                    return OVERTIME;
                case 5:
                    return PERSONALITY_QUESTION;
                default:
                    return UNSEEN;
            }
        }
    }

    /**
     * Parcels its single string. QuestionContent keeps an array of these, but every reader in this
     * file uses only the first element.
     */
    public static class Solution implements Parcelable {
        public String value;

        protected Solution(Parcel in) {
            value = in.readString();
        }

        public Solution() {}

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Solution> CREATOR = new Creator<Solution>() {
            @Override
            public Solution createFromParcel(Parcel in) {
                return new Solution(in);
            }

            @Override
            public Solution[] newArray(int size) {
                return new Solution[size];
            }
        };
    }

    /**
     * One answer choice: prompt is the key matched against co in validateAndStripAll, and value is
     * the HTML shown. The parcel holds prompt first, then value, which is not the field
     * declaration order, so both methods must change together.
     */
    public static class Options implements Parcelable {
        public String value;
        public String prompt;

        protected Options(Parcel in) {
            prompt = in.readString();
            value = in.readString();
        }

        public Options() {}

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(prompt);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Options> CREATOR = new Creator<Options>() {
            @Override
            public Options createFromParcel(Parcel in) {
                return new Options(in);
            }

            @Override
            public Options[] newArray(int size) {
                return new Options[size];
            }
        };
    }

    /**
     * Keeps the bounds as text. getAnswer joins them with OPTIONS_SEPARATOR, and only
     * isNumericalCorrect parses them to floats.
     */
    public static class NumericalRange implements Parcelable {
        public String start;
        public String end;

        protected NumericalRange(Parcel in) {
            start = in.readString();
            end = in.readString();
        }

        public NumericalRange() {}

        /**
         * A range counts as empty if either bound is null or "". containsLanguage and
         * validateAndStripAll both need both ends present.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(start) || TextUtils.isEmpty(end);
        }

        @Override
        public String toString() {
            return "NumericalRange{" +
                    "start='" + start + '\'' +
                    ", end='" + end + '\'' +
                    '}';
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(start);
            dest.writeString(end);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NumericalRange> CREATOR = new Creator<NumericalRange>() {
            @Override
            public NumericalRange createFromParcel(Parcel in) {
                return new NumericalRange(in);
            }

            @Override
            public NumericalRange[] newArray(int size) {
                return new NumericalRange[size];
            }
        };
    }


    /**
     * The content of one question in one language. The parcel order is co, comp, value, sol,
     * options, range, mco, and reading must follow it exactly.
     */
    public static class QuestionContent implements Parcelable{
        public String value;
        public Options[] options;
        public String co;
        public String[] mco;
        public Solution[] sol;
        public String comp;

        //numbers
        public NumericalRange range;

        protected QuestionContent(Parcel in) {
            co = in.readString();
            comp = in.readString();
            value = in.readString();
            sol = in.createTypedArray(Solution.CREATOR);
            options = in.createTypedArray(Options.CREATOR);
            // writeParcelable records a null range as a null marker, so a missing range
            // round-trips as null.
            range = in.readParcelable(NumericalRange.class.getClassLoader());
            mco = in.createStringArray();
        }

        public QuestionContent(){}

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(co);
            dest.writeString(comp);
            dest.writeString(value);
            dest.writeTypedArray(sol, flags);
            dest.writeTypedArray(options, flags);
            dest.writeParcelable(range,flags);
            dest.writeStringArray(mco);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuestionContent> CREATOR = new Creator<QuestionContent>() {
            @Override
            public QuestionContent createFromParcel(Parcel in) {
                return new QuestionContent(in);
            }

            @Override
            public QuestionContent[] newArray(int size) {
                return new QuestionContent[size];
            }
        };
    }

    /**
     * A question with an id, a type string, one optional content block per language, and user
     * state such as the response, bookmark, page number and votes. Most text getters and
     * createResponse read en directly.
     */
    public static class Question implements Parcelable {

        public String _id;
        public String type;
        public QuestionContent en; // English
        public QuestionContent hn; // Hindi
        public QuestionContent te; // Telugu
        public QuestionContent mr; // Marathi
        public QuestionContent bn; // Bengali
        public QuestionContent asa; // Assamese
        public QuestionContent gu; // Gujarati
        public QuestionContent kn; // kannada
        public QuestionContent ks; // Kashmiri
        public QuestionContent kok; // Konkani
        public QuestionContent ml; // Malayalam
        public QuestionContent mni; // Manipuri
        public QuestionContent ne; // Nepali
        public QuestionContent or; // Oriya
        public QuestionContent pa; // Punjabi
        public QuestionContent sa; // Sanskrit
        public QuestionContent sd; // Sindhi
        public QuestionContent ta; // Tamil
        public QuestionContent ur; // Urdu
        public QuestionContent sat; // Santhali
        public QuestionContent mai; // Maithili
        public QuestionContent brx; // Bodo
        public QuestionContent doi; // Dogri

        /**
         * -1 means unset; merge copies the other question's page number only while this one is
         * still -1.
         */
        public int pageNumber = -1;
        public QuestionResponse response;
        public long createdOn;
        public int questionType;
        public boolean isBookmarked;
        /**
         * Set by getHTMLValue(String) and not parcelled, so it is null again after the question
         * crosses a Parcel.
         */
        public String languageShown;
        public String lang;
        public String subjectLang;

        private String questionTitle;
        public int votes;

        /**
         * Must mirror writeToParcel field for field. The twenty-three content blocks are read in
         * the same fixed language order, followed by the scalar fields. Inserting a field in one
         * method but not the other corrupts every later value.
         */
        protected Question(Parcel in) {
            _id = in.readString();
            type = in.readString();
            en = in.readParcelable(QuestionContent.class.getClassLoader());
            hn = in.readParcelable(QuestionContent.class.getClassLoader());
            te = in.readParcelable(QuestionContent.class.getClassLoader());
            mr = in.readParcelable(QuestionContent.class.getClassLoader());
            bn = in.readParcelable(QuestionContent.class.getClassLoader());
            asa = in.readParcelable(QuestionContent.class.getClassLoader());
            gu = in.readParcelable(QuestionContent.class.getClassLoader());
            kn = in.readParcelable(QuestionContent.class.getClassLoader());
            ks = in.readParcelable(QuestionContent.class.getClassLoader());
            kok = in.readParcelable(QuestionContent.class.getClassLoader());
            ml = in.readParcelable(QuestionContent.class.getClassLoader());
            mni = in.readParcelable(QuestionContent.class.getClassLoader());
            ne = in.readParcelable(QuestionContent.class.getClassLoader());
            or = in.readParcelable(QuestionContent.class.getClassLoader());
            pa = in.readParcelable(QuestionContent.class.getClassLoader());
            sa = in.readParcelable(QuestionContent.class.getClassLoader());
            sd = in.readParcelable(QuestionContent.class.getClassLoader());
            ta = in.readParcelable(QuestionContent.class.getClassLoader());
            ur = in.readParcelable(QuestionContent.class.getClassLoader());
            sat = in.readParcelable(QuestionContent.class.getClassLoader());
            mai = in.readParcelable(QuestionContent.class.getClassLoader());
            brx = in.readParcelable(QuestionContent.class.getClassLoader());
            doi = in.readParcelable(QuestionContent.class.getClassLoader());
            pageNumber = in.readInt();
            response = in.readParcelable(QuestionResponse.class.getClassLoader());
            createdOn = in.readLong();
            questionType = in.readInt();
            // The boolean travels as one byte, 1 for true and 0 for false.
            isBookmarked = in.readByte() != 0;
            lang = in.readString();
            questionTitle = in.readString();
            subjectLang = in.readString();
            votes = in.readInt();
        }


        /**
         * Both checks call equals on type itself, so they need type to be set, either from the
         * data or by setResponse or merge.
         */
        public boolean isNumerical(){
            return type.equals(QuestionTypeNumerical);
        }

        public boolean isMamcq(){
            return type.equals(QuestionTypeMAMCQ);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(type);
            dest.writeParcelable(en, flags);
            dest.writeParcelable(hn, flags);
            dest.writeParcelable(te, flags);
            dest.writeParcelable(mr, flags);
            dest.writeParcelable(bn, flags);
            dest.writeParcelable(asa, flags);
            dest.writeParcelable(gu, flags);
            dest.writeParcelable(kn, flags);
            dest.writeParcelable(ks, flags);
            dest.writeParcelable(kok, flags);
            dest.writeParcelable(ml, flags);
            dest.writeParcelable(mni, flags);
            dest.writeParcelable(ne, flags);
            dest.writeParcelable(or, flags);
            dest.writeParcelable(pa, flags);
            dest.writeParcelable(sa, flags);
            dest.writeParcelable(sd, flags);
            dest.writeParcelable(ta, flags);
            dest.writeParcelable(ur, flags);
            dest.writeParcelable(sat, flags);
            dest.writeParcelable(mai, flags);
            dest.writeParcelable(brx, flags);
            dest.writeParcelable(doi, flags);
            dest.writeInt(pageNumber);
            dest.writeParcelable(response, flags);
            dest.writeLong(createdOn);
            dest.writeInt(questionType);
            dest.writeByte((byte) (isBookmarked ? 1 : 0));
            dest.writeString(lang);
            dest.writeString(questionTitle);
            dest.writeString(subjectLang);
            dest.writeInt(votes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Question> CREATOR = new Creator<Question>() {
            @Override
            public Question createFromParcel(Parcel in) {
                return new Question(in);
            }

            @Override
            public Question[] newArray(int size) {
                return new Question[size];
            }
        };


        /**
         * Looks only at the English block when isEngTest is true and only at the Hindi block
         * otherwise. A block passes only if it has answer data and either question text or
         * comprehension text.
         */
        public boolean containsLanguage(boolean isEngTest){

            QuestionContent questionContent = null;

            if(isEngTest)
                questionContent = en;
            else
                questionContent = hn;

            if(questionContent == null)
                return false;

            // A block with no correct option, no multi options and no usable range has no answer
            // data.
            if(TextUtils.isEmpty(questionContent.co) && questionContent.mco == null && (questionContent.range == null || questionContent.range.isEmpty())) {
                return false;
            }

            // Comprehension alone is enough, so a block with an empty value but a passage still
            // counts as present.
            if(!TextUtils.isEmpty(questionContent.value)){
                return true;
            }

            if(!TextUtils.isEmpty(questionContent.comp))
                return true;

            return false;
        }

        /**
         * Creates the response on first access from the question's own correct answer, so callers
         * never receive null here.
         */
        public QuestionResponse getResponse() {

            if(response == null)
                createResponse();

            return response;
        }

        /**
         * When type is empty, it is inferred from the response: a non-empty mco gives "mamcq",
         * else a non-empty co gives "mcq", else "numerical". A type that is already set is never
         * overwritten.
         */
        public void setResponse(QuestionResponse response) {

            if(TextUtils.isEmpty(type)){
                //Infer the type from the response when it is missing
                if(response.mco != null && response.mco.length > 0){
                    type = Questions.QuestionTypeMAMCQ;
                } else if(!TextUtils.isEmpty(response.co)){
                    type = Questions.QuestionTypeMCQ;
                } else{
                    type = Questions.QuestionTypeNumerical;
                }
            }

            this.response = response;
        }

        /**
         * Seeds the response with the question id and the English block's answer data for the
         * current type: range for numerical, mco for mamcq, co for everything else. It therefore
         * depends on type and en being set.
         */
        private void createResponse() {

            if(isNumerical()){
                this.response = new QuestionResponse(_id, en.range);
            } else if( isMamcq()){
                this.response = new QuestionResponse(_id, en.mco);
            } else
                this.response = new QuestionResponse(_id, en.co);

        }

        public String getQuestionTitle() {
            return TextUtils.isEmpty(questionTitle)? "" : questionTitle;
        }

        public void setQuestionTitle(String title) {
            this.questionTitle = title;
        }

        /* Fill fields that are still empty from the other question; the bookmark flag is always taken from it */
        public void merge(Question other) {
            if(other == null) return;

            if (this.en == null)
                this.en = other.en;

            if (this.hn == null)
                this.hn = other.hn;

            if (this.te == null)
                this.te = other.te;

            if (this.bn == null)
                this.bn = other.bn;

            if (this.mr == null)
                this.mr = other.mr;

            if (this.asa == null)
                this.asa = other.asa;

            if (this.gu == null)
                this.gu = other.gu;

            if (this.kn == null)
                this.kn = other.kn;

            if (this.ks == null)
                this.ks = other.ks;

            if (this.kok == null)
                this.kok = other.kok;

            if (this.ml == null)
                this.ml = other.ml;

            if (this.mni == null)
                this.mni = other.mni;

            if (this.ne == null)
                this.ne = other.ne;

            if (this.or == null)
                this.or = other.or;

            if (this.pa == null)
                this.pa = other.pa;

            if (this.sa == null)
                this.sa = other.sa;

            if (this.sd == null)
                this.sd = other.sd;

            if (this.ta == null)
                this.ta = other.ta;

            if (this.ur == null)
                this.ur = other.ur;

            if (this.sat == null)
                this.sat = other.sat;

            if (this.mai == null)
                this.mai = other.mai;

            if (this.brx == null)
                this.brx = other.brx;

            if (this.doi == null)
                this.doi = other.doi;


            // An existing response is kept and QuestionResponse.merge combines the other response
            // into it. When this side has none, the other's response object itself is adopted.
            if (this.response == null) {
                this.response = other.response;
            } else {
                this.response.merge(other.response);
            }

            if (this.pageNumber == -1)
                this.pageNumber = other.pageNumber;

            if(TextUtils.isEmpty(this.type))
                this.type = other.type;

            this.isBookmarked = other.isBookmarked;
        }

        /**
         * Creates the response first if needed, so the value is never lost for lack of a response.
         */
        public void setRecOn (String date) {
            if (response == null) createResponse();

            response.recOn = date;
        }

        /**
         * Prefers the English block and uses the response's stored answer only when en is null.
         * Numerical answers come back as "start~!!~end", the format getNumericalBounds and
         * isNumericalCorrect expect.
         */
        public String getAnswer () {
            if(en == null) {
                if( isNumerical() )
                    return response.range.start + OPTIONS_SEPARATOR + response.range.end;
                return response.co;
            }

            if( isNumerical() )
                return en.range.start + OPTIONS_SEPARATOR + en.range.end;
            return en.co;
        }

        /**
         * Formatting is delegated to TestQuizPracticeUtils. Without an English block the result is
         * "".
         */
        public String getMultiCorrectOptionsCommaSeparated() {

            if(en != null) {
                return TestQuizPracticeUtils.Companion.getMultiCorrectAnswersCommaSeparated(en.mco);
            }

            return "";
        }

        /**
         * Returns "" instead of null when there is no response or no value in response.mo.
         */
        public String getUserAnswer() {
            if(response == null || response.mo == null)
                return "";

            return response.mo;
        }

        public String[] getUserMultiMarkedOption() {
            if (response == null)
                return null;
            else
                return response.mmo;

        }

        /**
         * Only fills slots that are still empty: a second call with a different mo does not
         * replace the first non-empty one, and mmo is set only while it is null.
         */
        public void setUserAnswer (Question que, String mo, String [] multiOptions) {

            if (response == null)
                createResponse();

            if (mo != null && TextUtils.isEmpty(response.mo)) {
                response.mo = mo;
            }

            if(multiOptions != null && response.mmo == null) {
                response.mmo = multiOptions;
            }

        }

        public void setPreferredLanguage(String language) {
            this.lang = language;
        }

        /**
         * Falls back to "en" when no language was stored.
         */
        public String getPreferredLanguage() {
            return TextUtils.isEmpty(lang)? "en" : lang;
        }

        /**
         * Parses the response's updatedOn string with AppUtils.parseServerTime and returns null
         * when that string is null.
         */
        public Date getUpdatedOnTime () {
            String updatedOn = response.updatedOn;
            if(updatedOn == null) return null;

            return AppUtils.parseServerTime(updatedOn);
        }


        /**
         * Concatenates the question text, comprehension, first solution and option values into one
         * string for image scanning. StringBuilder appends null fields as the text "null", which
         * the img pattern never matches.
         */
        private String getAllText(QuestionContent question) {
            StringBuilder ret = new StringBuilder();
            if(question != null){
                ret.append(question.value);
                ret.append(question.comp);

                //only the first solution is used
                if(question.sol != null && question.sol.length > 0)
                    ret.append(question.sol[0].value);

                if(question.options != null) {
                    for (Options options : question.options) {
                        ret.append(options.value);
                    }
                }
            }
            return ret.toString();
        }

        /**
         * Scans every non-null language block, in a fixed order starting with en, for img src
         * values, using the same pattern as correctImagesSrc.
         */
        public ArrayList<String> getAllImageSources() {
            Pattern pattern = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
            String text = "";

            if(en != null)
                text = getAllText(en);

            if(hn != null)
                text += getAllText(hn);

            if(te != null)
                text += getAllText(te);

            if(mr != null)
                text += getAllText(mr);

            if(bn != null)
                text += getAllText(bn);

            if(asa != null)
                text += getAllText(asa);

            if(gu != null)
                text += getAllText(gu);

            if(kn != null)
                text += getAllText(kn);

            if(ks != null)
                text += getAllText(ks);

            if(kok != null)
                text += getAllText(kok);

            if(ml != null)
                text += getAllText(ml);

            if(mni != null)
                text += getAllText(mni);

            if(ne != null)
                text += getAllText(ne);


            if(or != null)
                text += getAllText(or);

            if(pa != null)
                text += getAllText(pa);

            if(sa != null)
                text += getAllText(sa);

            if(sd != null)
                text += getAllText(sd);

            if(ta != null)
                text += getAllText(ta);

            if(ur != null)
                text += getAllText(ur);

            if(sat != null)
                text += getAllText(sat);

            if(mai != null)
                text += getAllText(mai);

            if(brx != null)
                text += getAllText(brx);

            if(doi != null)
                text += getAllText(doi);

            Matcher matcher = pattern.matcher(text);

            // Duplicates are kept: an image used in several languages or places appears once per
            // occurrence.
            ArrayList<String> list = new ArrayList();
            while (matcher.find()) {
                list.add(matcher.group(1));
            }

            return list;
        }

        /**
         * Builds a question with only an id; all content blocks and the response start null and
         * pageNumber starts at -1.
         */
        public Question(String _id) {
            this._id = _id;
        }

        /**
         * true selects English and false selects Hindi. When the chosen text is null or empty,
         * including a missing Hindi block, the English value is used.
         */
        public String getHTMLValue(boolean lang) {
            String ret = "";

            if(lang)
                ret = en != null ? en.value : "";
            else
                ret = hn != null && !TextUtils.isEmpty(hn.value) ? hn.value : "";


            if(ret == null || ret.isEmpty())
                ret = en.value;

            return ret;
        }

        /**
         * Returns the options of the English (true) or Hindi (false) block as one separator-joined
         * string, or null. Unlike getOptionsColumn(String), there is no fallback to English here.
         */
        public String getOptionsColumn(boolean lang) {

            QuestionContent que = null;
            if(lang)
                que = en;
            else
                que = hn;

            if(que == null) {
                return null;
            }

            // A Hindi block without options yields null at once; an English block goes on to the
            // type check and yields null there if it has no options.
            if (!lang && (que.options == null || que.options.length == 0)) {
                return null;
            }

            // Only "mcq" and "mamcq" questions have an options string; numerical questions always
            // get null.
            if (type.equals(Questions.QuestionTypeMCQ) || type.equals(Questions.QuestionTypeMAMCQ)) {
                if(que.options != null && que.options.length > 0) {

                    String [][] options = new String[que.options.length][2];
                    for (int i = 0; i < que.options.length; i ++) {
                        options[i][0] = que.options[i].prompt;
                        options[i][1] = que.options[i].value;
                    }

                    return Questions.ArrayToString(options);
                }
            }

            return null;
        }

        /**
         * Inverse of getOptionsColumn: parses "A~!!~x~!!~B~!!~y" and replaces the whole options
         * array of en (true) or hn (false) with new Options objects. Null or empty input leaves
         * the existing options untouched. The target block must already exist.
         */
        public void addOptions(String string, boolean lang) {

            String [][] options = stringToArray(string);

            if(lang){
                if(options == null) return;
                en.options = new Options[options.length];
                for (int i = 0; i < options.length; i++) {

                    en.options[i] = new Options();
                    en.options[i].prompt = options[i][0];
                    en.options[i].value = options[i][1];
                }
            }else{
                if(options == null) return;
                hn.options = new Options[options.length];
                for (int i = 0; i < options.length; i++) {

                    hn.options[i] = new Options();
                    hn.options[i].prompt = options[i][0];
                    hn.options[i].value = options[i][1];
                }
            }


        }

        /**
         * Records which language was actually shown. When the chosen block is missing or has no
         * text, it falls back to English and records "English". The Odia key here is "Oria", as in
         * getOptionsColumn(String).
         */
        public String getHTMLValue(String language) {
            languageShown = language;

            String ret = null;
            switch (language) {
                case "English":
                    ret = en.value;
                    break;
                case "Hindi":
                    ret = hn != null ? hn.value : "";
                    break;
                case "Marathi":
                    ret = mr != null ? mr.value : "";
                    break;
                case "Assamese":
                    ret = asa != null ? asa.value : "";
                    break;
                case "Bengali":
                    ret = bn != null ? bn.value : "";
                    break;
                case "Gujarati":
                    ret = gu != null ? gu.value : "";
                    break;
                case "Kannada":
                    ret = kn != null ? kn.value : "";
                    break;
                case "Kashmiri":
                    ret = ks != null ? ks.value : "";
                    break;
                case "Konkani":
                    ret = kok != null ? kok.value : "";
                    break;
                case "Maithili":
                    ret = mai != null ? mai.value : "";
                    break;
                case "Malayalam":
                    ret = ml != null ? ml.value : "";
                    break;
                case "Manipuri":
                    ret = mni != null ? mni.value : "";
                    break;
                case "Nepali":
                    ret = ne != null ? ne.value : "";
                    break;
                case "Oria":
                    ret = or != null ? or.value : "";
                    break;
                case "Punjabi":
                    ret = pa != null ? pa.value : "";
                    break;
                case "Sanskrit":
                    ret = sa != null ? sa.value : "";
                    break;
                case "Santhali":
                    ret = sat != null ? sat.value : "";
                    break;
                case "Sindhi":
                    ret = sd != null ? sd.value : "";
                    break;
                case "Tamil":
                    ret = ta != null ? ta.value : "";
                    break;
                case "Telugu":
                    ret = te != null ? te.value : "";
                    break;
                case "Urdu":
                    ret = ur != null ? ur.value : "";
                    break;
                case "Bodo":
                    ret = brx != null ? brx.value : "";
                    break;
                case "Dogri":
                    ret = doi != null ? doi.value : "";
                    break;
                // An unrecognised name yields "", which the check below turns into the English
                // text with languageShown reset to "English".
                default:
                    ret = "";

            }

            if (ret == null || ret.length() == 0) {
                ret = en.value;
                languageShown = "English";
            }

            return ret;
        }

        /**
         * Picks en.comp for true and hn.comp for false. A missing block or a null passage gives ""
         * and never falls back to the other language.
         */
        public String getComprehension(boolean lang) {

            String ret = null;
            if(lang)
                ret = en != null ? en.comp : "";
            else
                ret = hn != null? hn.comp : "";

            if(ret == null)
                return "";
            else
                return ret;
        }

        public String getComprehension (String language) {
            String ret = null;

            switch (language) {
                case "Hindi":
                    ret = hn != null ? hn.comp : "";
                    break;
                case "Marathi":
                    ret = mr != null ? mr.comp : "";
                    break;
                case "Assamese":
                    ret = asa != null ? asa.comp : "";
                    break;
                case "Bengali":
                    ret = bn != null ? bn.comp : "";
                    break;
                case "Gujarati":
                    ret = gu != null ? gu.comp : "";
                    break;
                case "Kannada":
                    ret = kn != null ? kn.comp : "";
                    break;
                case "Kashmiri":
                    ret = ks != null ? ks.comp : "";
                    break;
                case "Konkani":
                    ret = kok != null ? kok.comp : "";
                    break;
                case "Maithili":
                    ret = mai != null ? mai.comp : "";
                    break;
                case "Malayalam":
                    ret = ml != null ? ml.comp : "";
                    break;
                case "Manipuri":
                    ret = mni != null ? mni.comp : "";
                    break;
                case "Nepali":
                    ret = ne != null ? ne.comp : "";
                    break;
                case "Oria":
                    ret = or != null ? or.comp : "";
                    break;
                case "Punjabi":
                    ret = pa != null ? pa.comp : "";
                    break;
                case "Sanskrit":
                    ret = sa != null ? sa.comp : "";
                    break;
                case "Santhali":
                    ret = sat != null ? sat.comp : "";
                    break;
                case "Sindhi":
                    ret = sd != null ? sd.comp : "";
                    break;
                case "Tamil":
                    ret = ta != null ? ta.comp : "";
                    break;
                case "Telugu":
                    ret = te != null ? te.comp : "";
                    break;
                case "Urdu":
                    ret = ur != null ? ur.comp : "";
                    break;
                case "Bodo":
                    ret = brx != null ? brx.comp : "";
                    break;
                case "Dogri":
                    ret = doi != null ? doi.comp : "";
                    break;
                // "English" has no case of its own and lands here, as does any unknown name.
                default:
                    ret = en.comp;

            }

            // An empty or null passage in the chosen language is replaced by the English one.
            if (ret == null || ret.length() == 0) {
                ret = en.comp;
            }

            return ret;
        }

        /**
         * Maps a language name to its block with the same names as getHTMLValue(String), including
         * "Oria". An unknown name leaves que null.
         */
        public String getOptionsColumn(String language) {

            QuestionContent que = null;
            if (language.equals("English"))
                que = en;
            else if (language.equals("Hindi"))
                que = hn;
            else if (language.equals("Telugu"))
                que = te;
            else if (language.equals("Marathi"))
                que = mr;
            else if (language.equals("Bengali"))
                que = bn;
            else if (language.equals("Assamese"))
                que = asa;
            else if (language.equals("Gujarati"))
                que = gu;
            else if (language.equals("Kannada"))
                que = kn;
            else if (language.equals("Kashmiri"))
                que = ks;
            else if (language.equals("Konkani"))
                que = kok;
            else if (language.equals("Malayalam"))
                que = ml;
            else if (language.equals("Manipuri"))
                que = mni;
            else if (language.equals("Nepali"))
                que = ne;
            else if (language.equals("Oria"))
                que = or;
            else if (language.equals("Punjabi"))
                que = pa;
            else if (language.equals("Sanskrit"))
                que = sa;
            else if (language.equals("Sindhi"))
                que = sd;
            else if (language.equals("Tamil"))
                que = ta;
            else if (language.equals("Urdu"))
                que = ur;
            else if (language.equals("Santhali"))
                que = sat;
            else if (language.equals("Maithili"))
                que = mai;
            else if (language.equals("Bodo"))
                que = brx;
            else if (language.equals("Dogri"))
                que = doi;

            // A missing block, unknown name or block without options falls back to English, so
            // partly translated questions still show English options.
            if(que == null || que.options == null || que.options.length == 0) {
                que = en;
            }

            // As in getOptionsColumn(boolean), only "mcq" and "mamcq" produce an options string;
            // everything else returns null.
            if (type.equals(Questions.QuestionTypeMCQ) || type.equals(Questions.QuestionTypeMAMCQ)) {
                if(que.options != null && que.options.length > 0) {

                    String [][] options = new String[que.options.length][2];
                    for (int i = 0; i < que.options.length; i ++) {
                        options[i][0] = que.options[i].prompt;
                        options[i][1] = que.options[i].value;
                    }

                    return Questions.ArrayToString(options);
                }
            }

            return null;
        }

        public int getVotes() {
            return votes;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }

        /**
         * Goes through getResponse, so it creates a response if none exists yet.
         */
        public int getTimeSpent () {
            return (int) getResponse().time;
        }

        /**
         * Returns the first solution of the English (true) or Hindi (false) block, or "" when that
         * block has none; there is no cross-language fallback.
         */
        public String getSolution(boolean lang) {
            String ret = "";

            if(lang && en != null && en.sol != null && en.sol.length > 0) {
                ret = en.sol[0].value;
            }

            if(!lang && hn != null && hn.sol != null && hn.sol.length > 0) {
                ret = hn.sol[0].value;
            }

            return ret;
        }

        /**
         * Returns the first solution for the named language. "English" and unknown names take the
         * default English branch.
         */
        public String getSolution(String language) {
            String ret = null;
            switch (language) {
                case "Hindi":
                    ret = hn != null && hn.sol != null && hn.sol.length > 0? hn.sol[0].value : "";
                    break;
                case "Marathi":
                    ret = mr != null && mr.sol != null && mr.sol.length > 0? mr.sol[0].value : "";
                    break;
                case "Assamese":
                    ret = asa != null && asa.sol != null && asa.sol.length > 0? asa.sol[0].value : "";
                    break;
                case "Bengali":
                    ret = bn != null && bn.sol != null && bn.sol.length > 0? bn.sol[0].value : "";
                    break;
                case "Gujarati":
                    ret = gu != null && gu.sol != null && gu.sol.length > 0? gu.sol[0].value : "";
                    break;
                case "Kannada":
                    ret = kn != null && kn.sol != null && kn.sol.length > 0 ? kn.sol[0].value : "";
                    break;
                case "Kashmiri":
                    ret = ks != null && ks.sol != null && ks.sol.length > 0 ? ks.sol[0].value : "";
                    break;
                case "Konkani":
                    ret = kok != null && kok.sol != null && kok.sol.length > 0 ? kok.sol[0].value : "";
                    break;
                case "Maithili":
                    ret = mai != null && mai.sol != null && mai.sol.length > 0 ? mai.sol[0].value : "";
                    break;
                case "Malayalam":
                    ret = ml != null && ml.sol != null && ml.sol.length > 0 ? ml.sol[0].value : "";
                    break;
                case "Manipuri":
                    ret = mni != null && mni.sol != null && mni.sol.length > 0 ? mni.sol[0].value : "";
                    break;
                case "Nepali":
                    ret = ne != null && ne.sol != null && ne.sol.length > 0 ? ne.sol[0].value : "";
                    break;
                case "Oria":
                    ret = or != null && or.sol != null && or.sol.length > 0 ? or.sol[0].value : "";
                    break;
                case "Punjabi":
                    ret = pa != null && pa.sol != null && pa.sol.length > 0 ? pa.sol[0].value : "";
                    break;
                case "Sanskrit":
                    ret = sa != null && sa.sol != null && sa.sol.length > 0 ? sa.sol[0].value : "";
                    break;
                case "Santhali":
                    ret = sat != null && sat.sol != null && sat.sol.length > 0 ? sat.sol[0].value : "";
                    break;
                case "Sindhi":
                    ret = sd != null && sd.sol != null && sd.sol.length > 0 ? sd.sol[0].value : "";
                    break;
                case "Tamil":
                    ret = ta != null && ta.sol != null && ta.sol.length > 0 ? ta.sol[0].value : "";
                    break;
                case "Telugu":
                    ret = te != null && te.sol != null && te.sol.length > 0 ? te.sol[0].value : "";
                    break;
                case "Urdu":
                    ret = ur != null && ur.sol != null && ur.sol.length > 0 ? ur.sol[0].value : "";
                    break;
                case "Bodo":
                    ret = brx != null && brx.sol != null && brx.sol.length > 0 ? brx.sol[0].value : "";
                    break;
                case "Dogri":
                    ret = doi != null && doi.sol != null && doi.sol.length > 0 ? doi.sol[0].value : "";
                    break;

                default:
                    ret = en != null && en.sol != null && en.sol.length > 0? en.sol[0].value : "";
            }

            // An empty result in another language is replaced by the English solution only when
            // one exists; otherwise the empty or null value is returned as it is.
            if ((ret == null || ret.length() == 0) && en != null && en.sol != null && en.sol.length > 0) {
                ret = en.sol[0].value;
            }

            return ret;
        }

        /**
         * Unlike getResponse, this does not create a response; a question never answered reports
         * UNSEEN.
         */
        public QuestionState getQuestionState() {

            if(response == null)
                return QuestionState.UNSEEN;

            return response.getQuestionState();
        }

        /**
         * Creates the response first if needed, then passes the time on to
         * QuestionResponse.addTime.
         */
        public void addTime(int time) {

            if (response == null)
                createResponse();

            response.addTime(time);
        }


        public int getPageNumber() {
            return pageNumber;
        }

        /**
         * Checks each language block and trims trailing breaks in place. It returns 0 when every
         * block passes, 1 with no English block, 2 for a non-numerical block without options or
         * co, 3 for an option with an empty prompt or value, 4 when co matches no option prompt,
         * and 5 for a numerical block without both range bounds.
         */
        public int validateAndStripAll() {

            if(en ==  null)
                return 1;

            // Same language order as the Parcel methods. The checks run in this order and stop at
            // the first failing block.
            QuestionContent [] contents = new QuestionContent[]{en, hn, te, mr, bn, asa, gu, kn, ks,
            kok, ml, mni, ne, or, pa, sa, sd, ta, ur, sat, mai, brx, doi};

            for (QuestionContent content : contents) {

                // Blocks with no question text are skipped entirely, so they are neither validated
                // nor stripped.
                if(content == null || content.value == null)
                    continue;

                // Stripping happens before validation, so blocks already visited, and options
                // already looped over, stay modified even when a later check returns an error
                // code.
                content.value = AppUtils.stripTrailingBreaks(content.value);

                boolean found = false;
                if (!isNumerical()) {
                    if (content.options == null || content.options.length == 0 || content.co == null) {
                        return 2;
                    }

                    for (Options opt : content.options) {
                        if (TextUtils.isEmpty(opt.prompt) || TextUtils.isEmpty(opt.value)) {
                            return 3;
                        }

                        opt.value = AppUtils.stripTrailingBreaks(opt.value);

                        if(!found){
                            // co must equal one option's prompt, not its value: with co "B" and
                            // prompts "A" and "B" the check passes. The loop still visits every
                            // option so that all of them are checked and stripped.
                            found = content.co.equals(opt.prompt);
                        }

                    }

                    if(!found) {
                        return 4;
                    }

                } else if(isNumerical()) {

                    if(content.range == null || TextUtils.isEmpty(content.range.start) ||
                            TextUtils.isEmpty(content.range.end)) {
                        return 5;
                    }
                }

                // Only the first solution is stripped, matching the readers that use only sol[0].
                if (content.sol != null && content.sol.length > 0 &&
                        (content.sol[0] != null && !TextUtils.isEmpty(content.sol[0].value))) {
                    content.sol[0].value = AppUtils.stripTrailingBreaks(content.sol[0].value);
                }

                if (!TextUtils.isEmpty(content.comp)) {
                    content.comp = AppUtils.stripTrailingBreaks(content.comp);
                }


            }

            // Every non-null block with text passed its checks and has been stripped.
            return 0;
        }
    }
}
