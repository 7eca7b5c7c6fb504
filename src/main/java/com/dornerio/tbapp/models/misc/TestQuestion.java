/*
 * Holds one test question: up to 23 per-language content slots, marks, bookmark and position
 * state, and a type string. Lookups take a language display name such as "Tamil", pick the
 * matching slot, and fall back to the en slot when that slot is null or empty. stripAll trims
 * trailing breaks in place on every slot. toQuestion builds a Questions.Question that reuses the
 * same slot objects and writes solution, correct answers and range from a TestAnswer into them.
 * writeToParcel and the Parcel constructor must handle fields in the same order; languageShown is
 * never written.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

public class TestQuestion implements Parcelable {

    // Question types (mcq, mamcq, numerical)
    public static final String TYPE_MCQ = "mcq";
    public static final String TYPE_MAMCQ = "mamcq";
    public static final String TYPE_NUM = "numerical";

    /**
     * A single shared instance built by the private constructor, so every content slot is null and
     * type is "". Because its fields are public, a write to it is seen by every holder of EMPTY.
     */
    public static final TestQuestion EMPTY = new TestQuestion();

    /**
     * Passed to the Questions.Question constructor in toQuestion, and written first in the parcel.
     */
    public String _id;

    /**
     * Read for "English" and used as the fallback slot by getComprehension, getHTMLValue and
     * getOptionsColumn, so most lookups depend on it being set.
     */
    public Questions.QuestionContent en;
    public Questions.QuestionContent hn;
    public Questions.QuestionContent te;
    public Questions.QuestionContent mr;
    public Questions.QuestionContent bn;
    public Questions.QuestionContent asa;
    public Questions.QuestionContent gu;
    public Questions.QuestionContent kn;
    public Questions.QuestionContent ks;
    public Questions.QuestionContent kok;
    public Questions.QuestionContent ml;
    public Questions.QuestionContent mni;
    public Questions.QuestionContent ne;
    public Questions.QuestionContent or;
    public Questions.QuestionContent pa;
    public Questions.QuestionContent sa;
    public Questions.QuestionContent sd;
    public Questions.QuestionContent ta;
    public Questions.QuestionContent ur;
    public Questions.QuestionContent sat;
    public Questions.QuestionContent mai;
    public Questions.QuestionContent brx;
    public Questions.QuestionContent doi;

    /**
     * When true, getOptionsColumn returns null whatever the language, and toQuestion sets the type
     * to TYPE_NUM even if the answer has multi-correct entries.
     */
    public boolean isNum;
    /**
     * Written and read as a double right after isNum; the shown methods only carry it through the
     * parcel and toString.
     */
    public double negMarks;
    public double posMarks;

    /**
     * Parcelled as a byte (1 or 0) after the two mark values.
     */
    public boolean isBookmarked;


    /**
     * Private, with a getter and setter; parcelled after partialMarks rather than beside position.
     */
    private int questionNumber;

    /**
     * Parcelled right after isBookmarked.
     */
    public int position;

    // MCQ, MAMCQ, Numerical
    public String type = "";

    /**
     * Written with writeParcelable and read with the PartialMarks class loader, so a null value
     * comes back as null.
     */
    public PartialMarks partialMarks;

    /**
     * The last value in the parcel; the constructor reads it last.
     */
    public String subjectLang;

    /**
     * Set only by getHTMLValue, to the requested name or to "English" after a fallback. It is not
     * parcelled, so a copy rebuilt from a Parcel has null here until getHTMLValue runs again.
     */
    public String languageShown;

    /**
     * True only when both the en and hn slots have content as judged by containsLanguage; a
     * question with English text and a null hn slot gives false.
     */
    public boolean containsBothLanguages() {
        if (containsLanguage(true) && containsLanguage(false)) return true;
        else return false;
    }

    /**
     * true selects en and false selects hn. A slot counts as present when its value or comp is
     * non-empty; a slot that has only options and empty value and comp counts as absent.
     */
    public boolean containsLanguage(boolean isEnglish) {
        Questions.QuestionContent questionContent = isEnglish ? en : hn;

        if(questionContent==null) return false;

        if (!TextUtils.isEmpty(questionContent.value) || !TextUtils.isEmpty(questionContent.comp))
            return true;

        return false;

    }


    /**
     * Unlike getHTMLValue, this leaves languageShown unchanged. For an unknown name the switch
     * yields "" and then falls back to en.comp.
     */
    public String getComprehension(String language){

        String comp;

        // A switch on a String calls hashCode on it, so a null language throws
        // NullPointerException here.
        switch (language){
            // English is read without a null check, unlike every other language, so asking for
            // English expects en to be non-null.
            case "English" : comp = en.comp; break;
            case "Assamese" : comp = asa!=null?asa.comp : ""; break;
            case "Gujarati" : comp = gu!=null?gu.comp: ""; break;
            case "Hindi" : comp = hn!=null?hn.comp:""; break;
            case "Kannada" : comp = kn!=null?kn.comp:""; break;
            case "Konkani" : comp = kok!=null?kok.comp:""; break;
            case "Marathi" : comp = mr!=null?mr.comp:""; break;
            case "Nepali" : comp = ne!=null?ne.comp:""; break;
            case "Oria" : comp = or!=null?or.comp:""; break;
            case "Punjabi" : comp = pa!=null?pa.comp:""; break;
            case "Sindhi" : comp = sd!=null?sd.comp:""; break;
            case "Tamil" : comp = ta!=null?ta.comp:""; break;
            case "Telugu" : comp = te!=null?te.comp:""; break;
            case "Bengali" : comp = bn!=null?bn.comp:""; break;
            case "Urdu" : comp = ur!=null?ur.comp:""; break;
            case "Maithili" : comp = mai!=null?mai.comp:""; break;
            case "Bodo" : comp = brx!=null?brx.comp:""; break;
            case "Santhali" : comp = sat!=null?sat.comp:""; break;
            case "Dogri" : comp = doi!=null?doi.comp:""; break;
            case "Malayalam" : comp = ml!=null?ml.comp:""; break;
            case "Manipuri" : comp = mni!=null?mni.comp:""; break;
            case "Kashmiri" : comp = ks!=null?ks.comp:""; break;
            case "Sanskrit" : comp = sa!=null?sa.comp:""; break;
            default :
                comp = "";
                break;
        }
        // Example: "Tamil" with ta null gives "", which is replaced by en.comp. If en is null the
        // result stays "" (or null when the chosen slot exists but its comp is null).
        if ((comp==null || comp.length() == 0) && en != null) comp = en.comp;
        return comp;
    }


    /**
     * Records the requested name in languageShown before the lookup, so the field is set even when
     * the name is recognised and its content is present.
     */
    public String getHTMLValue(String language) {
        languageShown = language;

        String html;

        switch (language)
        {
            case "English" : html = en.value; break;
            case "Assamese" : html = asa!=null?asa.value : ""; break;
            case "Gujarati" : html = gu!=null?gu.value: ""; break;
            case "Hindi" : html = hn!=null?hn.value:""; break;
            case "Kannada" : html = kn!=null?kn.value:""; break;
            case "Konkani" : html = kok!=null?kok.value:""; break;
            case "Marathi" : html = mr!=null?mr.value:""; break;
            case "Nepali" : html = ne!=null?ne.value:""; break;
            case "Oria" : html = or!=null?or.value:""; break;
            case "Punjabi" : html = pa!=null?pa.value:""; break;
            case "Sindhi" : html = sd!=null?sd.value:""; break;
            case "Tamil" : html = ta!=null?ta.value:""; break;
            case "Telugu" : html = te!=null?te.value:""; break;
            case "Bengali" : html = bn!=null?bn.value:""; break;
            case "Urdu" : html = ur!=null?ur.value:""; break;
            case "Maithili" : html = mai!=null?mai.value:""; break;
            case "Bodo" : html = brx!=null?brx.value:""; break;
            case "Santhali" : html = sat!=null?sat.value:""; break;
            case "Dogri" : html = doi!=null?doi.value:""; break;
            case "Malayalam" : html = ml!=null?ml.value:""; break;
            case "Manipuri" : html = mni!=null?mni.value:""; break;
            case "Kashmiri" : html = ks!=null?ks.value:""; break;
            case "Sanskrit" : html = sa!=null?sa.value:""; break;
            // Any name outside the list is shown in English, with languageShown corrected to
            // "English" even if en is null and "" is returned.
            default :
                html = en!=null?en.value:"";
                languageShown = "English";
                break;
        }
        // A found language whose value is null or empty still falls back to English when English
        // content exists, and languageShown is reset to match. Callers can read languageShown after
        // this call to learn which language was actually returned.
        if ((html==null || html.length() == 0) && en != null) {html = en.value; languageShown = "English";}
        return html;
    }

    /**
     * Returns the chosen language's options flattened by ArrayToString into one separator-joined
     * string of prompt and value pairs, or null for numerical questions and for questions with no
     * options at all.
     */
    public String getOptionsColumn(String language) {

        Questions.QuestionContent questionContent;

        if (language.equals("English"))
            questionContent = en;
        else if (language.equals("Hindi"))
            questionContent = hn;
        else if (language.equals("Telugu"))
            questionContent = te;
        else if (language.equals("Marathi"))
            questionContent = mr;
        else if (language.equals("Bengali"))
            questionContent = bn;
        else if (language.equals("Assamese"))
            questionContent = asa;
        else if (language.equals("Gujarati"))
            questionContent = gu;
        else if (language.equals("Kannada"))
            questionContent = kn;
        else if (language.equals("Kashmiri"))
            questionContent = ks;
        else if (language.equals("Konkani"))
            questionContent = kok;
        else if (language.equals("Malayalam"))
            questionContent = ml;
        else if (language.equals("Manipuri"))
            questionContent = mni;
        else if (language.equals("Nepali"))
            questionContent = ne;
        else if (language.equals("Oria"))
            questionContent = or;
        else if (language.equals("Punjabi"))
            questionContent = pa;
        else if (language.equals("Sanskrit"))
            questionContent = sa;
        else if (language.equals("Sindhi"))
            questionContent = sd;
        else if (language.equals("Tamil"))
            questionContent = ta;
        else if (language.equals("Urdu"))
            questionContent = ur;
        else if (language.equals("Santhali"))
            questionContent = sat;
        else if (language.equals("Maithili"))
            questionContent = mai;
        else if (language.equals("Bodo"))
            questionContent = brx;
        else if (language.equals("Dogri"))
            questionContent = doi;
        else {
            questionContent = en;
        }

        // A slot with no options falls back to en as a whole, so a language that has its own text
        // but no options still gets English options.
        if(questionContent == null || questionContent.options == null || questionContent.options.length == 0)
            questionContent = en;

        // Checked after slot selection, so numerical questions return null for every language.
        if (isNum) return null;
        // Reached when en itself has no options after the fallback above.
        if (questionContent.options == null || questionContent.options.length == 0)
            return null;

        // Each row is a pair: index 0 holds the option's prompt and index 1 its value.
        String[][] mOptions = new String[questionContent.options.length][2];

        for (int i = 0; i < questionContent.options.length; i++) {
            mOptions[i][0] = questionContent.options[i].prompt;
            mOptions[i][1] = questionContent.options[i].value;
        }

        // Example: options (A, "x") and (B, "y") become "A~!!~x~!!~B~!!~y", so a reader splits on
        // the separator and takes items two at a time.
        return ArrayToString(mOptions);
    }

    /**
     * Used both inside a pair and between pairs, so a prompt or value that contains this text
     * would shift every later item when the string is split.
     */
    private static String OPTIONS_SEPARATOR = "~!!~";

    /**
     * An empty array returns null, not "", because mString only stops being null inside the loop.
     * Each row must have at least two entries; any past index 1 are ignored, and null entries
     * become the text "null" through string concatenation.
     */
    public static String ArrayToString(String[][] mArray) {
        if (mArray == null) return null;

        String mString = null;
        for (int i = 0; i < mArray.length; i++) {
            if (mString == null) mString = mArray[i][0] + OPTIONS_SEPARATOR + mArray[i][1];
            else mString += (OPTIONS_SEPARATOR + mArray[i][0] + OPTIONS_SEPARATOR + mArray[i][1]);
        }

        return mString;
    }

    // 0 = not visited, 1 = seen but unanswered, 2 = answered
    public int getQuestionAttemptState(TestResponse response) {
        // Only null means not visited; any non-null response is 1 or 2 depending on isAnswered.
        if (response == null) return 0;
        return response.isAnswered() ? 2 : 1;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    /**
     * Compares only the type field, which starts as "" and so gives false until type is set or
     * read from a parcel. toQuestion sets the type on the new Questions.Question, not here.
     */
    public boolean isMamcq() {
        return type.equals(TYPE_MAMCQ);
    }

    /**
     * Plain setter; nothing else in the shown code changes this value except the Parcel
     * constructor.
     */
    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    /**
     * Changes the content objects in place. Since toQuestion puts the same slot objects into the
     * question it builds, stripping affects those questions too.
     */
    public void stripAll() {

        // Lists all 23 slots; a new language slot must be added here as well or it will not be
        // stripped.
        Questions.QuestionContent[] languages = new Questions.QuestionContent[]{en, hn, te, mr, bn, asa, gu, kn, ks, kok, ml, mni,
        ne, or, pa, sa, sd, ta, ur, sat, mai, brx, doi };

        for (Questions.QuestionContent l : languages) {
            if (l != null && l.value != null)
                l.value = (AppUtils.stripTrailingBreaks(l.value));

            if (l != null && l.comp != null)
                l.comp = (AppUtils.stripTrailingBreaks(l.comp));

            if (l != null && l.options != null) {
                // Only the option value is stripped; the prompt is left as it is.
                for (Questions.Options o : l.options) {
                    if (o.value != null)
                        o.value = (AppUtils.stripTrailingBreaks(o.value));
                }
            }
        }
    }

    /**
     * Writes into the shared slot objects, so after this call this TestQuestion's slots also hold
     * the solution, correct answers and range. Every non-null slot gets the same mco, co and range
     * arrays from the answer; only the solution text is looked up per language.
     */
    public Questions.Question toQuestion(TestAnswer answer) {
        // The new question receives the very same slot objects assigned below, not copies, so
        // later changes through either object are seen by both.
        Questions.Question question = new Questions.Question(_id);

        question.en = en;
        question.hn = hn;
        question.te = te;
        question.bn = bn;
        question.mr = mr;
        question.asa = asa;
        question.gu = gu;
        question.kn = kn;
        question.ks = ks;
        question.kok = kok;
        question.ml = ml;
        question.mni = mni;
        question.ne = ne;
        question.or = or;
        question.pa = pa;
        question.sa = sa;
        question.sd = sd;
        question.ta = ta;
        question.ur = ur;
        question.sat = sat;
        question.mai = mai;
        question.brx = brx;
        question.doi = doi;

        // Each block below repeats this pattern, passing the display name used by getHTMLValue to
        // answer.getSolution; null slots are skipped and stay null in the question.
        if(question.en!=null)
        {
            // Replaces any earlier solution array with a fresh one-element array, so calling
            // toQuestion twice leaves only the latest solution.
            question.en.sol = new Questions.Solution[1];
            question.en.sol[0] = new Questions.Solution();
            question.en.sol[0].value = answer.getSolution("English");
            question.en.mco  = answer.getMultiCorrectAnswers();
            question.en.co = answer.getAnswer();
            question.en.range = answer.range;
        }

        if(question.hn!=null)
        {
            question.hn.sol = new Questions.Solution[1];
            question.hn.sol[0] = new Questions.Solution();
            question.hn.sol[0].value = answer.getSolution("Hindi");
            question.hn.mco  = answer.getMultiCorrectAnswers();
            question.hn.co = answer.getAnswer();
            question.hn.range = answer.range;
        }

        if(question.te!=null)
        {
            question.te.sol = new Questions.Solution[1];
            question.te.sol[0] = new Questions.Solution();
            question.te.sol[0].value = answer.getSolution("Telugu");
            question.te.mco  = answer.getMultiCorrectAnswers();
            question.te.co = answer.getAnswer();
            question.te.range = answer.range;
        }

        if(question.bn!=null)
        {
            question.bn.sol = new Questions.Solution[1];
            question.bn.sol[0] = new Questions.Solution();
            question.bn.sol[0].value = answer.getSolution("Bengali");
            question.bn.mco  = answer.getMultiCorrectAnswers();
            question.bn.co = answer.getAnswer();
            question.bn.range = answer.range;
        }

        if(question.mr!=null)
        {
            question.mr.sol = new Questions.Solution[1];
            question.mr.sol[0] = new Questions.Solution();
            question.mr.sol[0].value = answer.getSolution("Marathi");
            question.mr.mco  = answer.getMultiCorrectAnswers();
            question.mr.co = answer.getAnswer();
            question.mr.range = answer.range;
        }

        if(question.asa!=null)
        {
            question.asa.sol = new Questions.Solution[1];
            question.asa.sol[0] = new Questions.Solution();
            question.asa.sol[0].value = answer.getSolution("Assamese");
            question.asa.mco  = answer.getMultiCorrectAnswers();
            question.asa.co = answer.getAnswer();
            question.asa.range = answer.range;
        }

        if(question.gu!=null)
        {
            question.gu.sol = new Questions.Solution[1];
            question.gu.sol[0] = new Questions.Solution();
            question.gu.sol[0].value = answer.getSolution("Gujarati");
            question.gu.mco  = answer.getMultiCorrectAnswers();
            question.gu.co = answer.getAnswer();
            question.gu.range = answer.range;
        }

        if(question.kn!=null)
        {
            question.kn.sol = new Questions.Solution[1];
            question.kn.sol[0] = new Questions.Solution();
            question.kn.sol[0].value = answer.getSolution("Kannada");
            question.kn.mco  = answer.getMultiCorrectAnswers();
            question.kn.co = answer.getAnswer();
            question.kn.range = answer.range;
        }

        if(question.ks!=null)
        {
            question.ks.sol = new Questions.Solution[1];
            question.ks.sol[0] = new Questions.Solution();
            question.ks.sol[0].value = answer.getSolution("Kashmiri");
            question.ks.mco  = answer.getMultiCorrectAnswers();
            question.ks.co = answer.getAnswer();
            question.ks.range = answer.range;
        }

        if(question.kok!=null)
        {
            question.kok.sol = new Questions.Solution[1];
            question.kok.sol[0] = new Questions.Solution();
            question.kok.sol[0].value = answer.getSolution("Konkani");
            question.kok.mco  = answer.getMultiCorrectAnswers();
            question.kok.co = answer.getAnswer();
            question.kok.range = answer.range;
        }

        if(question.ml!=null)
        {
            question.ml.sol = new Questions.Solution[1];
            question.ml.sol[0] = new Questions.Solution();
            question.ml.sol[0].value = answer.getSolution("Malayalam");
            question.ml.mco  = answer.getMultiCorrectAnswers();
            question.ml.co = answer.getAnswer();
            question.ml.range = answer.range;
        }

        if(question.mni!=null)
        {
            question.mni.sol = new Questions.Solution[1];
            question.mni.sol[0] = new Questions.Solution();
            question.mni.sol[0].value = answer.getSolution("Manipuri");
            question.mni.mco  = answer.getMultiCorrectAnswers();
            question.mni.co = answer.getAnswer();
            question.mni.range = answer.range;
        }

        if(question.ne!=null)
        {
            question.ne.sol = new Questions.Solution[1];
            question.ne.sol[0] = new Questions.Solution();
            question.ne.sol[0].value = answer.getSolution("Nepali");
            question.ne.mco  = answer.getMultiCorrectAnswers();
            question.ne.co = answer.getAnswer();
            question.ne.range = answer.range;
        }

        if(question.or!=null)
        {
            question.or.sol = new Questions.Solution[1];
            question.or.sol[0] = new Questions.Solution();
            question.or.sol[0].value = answer.getSolution("Oria");
            question.or.mco  = answer.getMultiCorrectAnswers();
            question.or.co = answer.getAnswer();
            question.or.range = answer.range;
        }

        if(question.pa!=null)
        {
            question.pa.sol = new Questions.Solution[1];
            question.pa.sol[0] = new Questions.Solution();
            question.pa.sol[0].value = answer.getSolution("Punjabi");
            question.pa.mco  = answer.getMultiCorrectAnswers();
            question.pa.co = answer.getAnswer();
            question.pa.range = answer.range;
        }

        if(question.sa!=null)
        {
            question.sa.sol = new Questions.Solution[1];
            question.sa.sol[0] = new Questions.Solution();
            question.sa.sol[0].value = answer.getSolution("Sanskrit");
            question.sa.mco  = answer.getMultiCorrectAnswers();
            question.sa.co = answer.getAnswer();
            question.sa.range = answer.range;
        }

        if(question.sd!=null)
        {
            question.sd.sol = new Questions.Solution[1];
            question.sd.sol[0] = new Questions.Solution();
            question.sd.sol[0].value = answer.getSolution("Sindhi");
            question.sd.mco  = answer.getMultiCorrectAnswers();
            question.sd.co = answer.getAnswer();
            question.sd.range = answer.range;
        }

        if(question.ta!=null)
        {
            question.ta.sol = new Questions.Solution[1];
            question.ta.sol[0] = new Questions.Solution();
            question.ta.sol[0].value = answer.getSolution("Tamil");
            question.ta.mco  = answer.getMultiCorrectAnswers();
            question.ta.co = answer.getAnswer();
            question.ta.range = answer.range;
        }

        if(question.ur!=null)
        {
            question.ur.sol = new Questions.Solution[1];
            question.ur.sol[0] = new Questions.Solution();
            question.ur.sol[0].value = answer.getSolution("Urdu");
            question.ur.mco  = answer.getMultiCorrectAnswers();
            question.ur.co = answer.getAnswer();
            question.ur.range = answer.range;
        }

        if(question.sat!=null)
        {
            question.sat.sol = new Questions.Solution[1];
            question.sat.sol[0] = new Questions.Solution();
            question.sat.sol[0].value = answer.getSolution("Santhali");
            question.sat.mco  = answer.getMultiCorrectAnswers();
            question.sat.co = answer.getAnswer();
            question.sat.range = answer.range;
        }

        if(question.mai!=null)
        {
            question.mai.sol = new Questions.Solution[1];
            question.mai.sol[0] = new Questions.Solution();
            question.mai.sol[0].value = answer.getSolution("Maithili");
            question.mai.mco  = answer.getMultiCorrectAnswers();
            question.mai.co = answer.getAnswer();
            question.mai.range = answer.range;
        }

        if(question.brx!=null)
        {
            question.brx.sol = new Questions.Solution[1];
            question.brx.sol[0] = new Questions.Solution();
            question.brx.sol[0].value = answer.getSolution("Bodo");
            question.brx.mco  = answer.getMultiCorrectAnswers();
            question.brx.co = answer.getAnswer();
            question.brx.range = answer.range;
        }

        if(question.doi!=null)
        {
            question.doi.sol = new Questions.Solution[1];
            question.doi.sol[0] = new Questions.Solution();
            question.doi.sol[0].value = answer.getSolution("Dogri");
            question.doi.mco  = answer.getMultiCorrectAnswers();
            question.doi.co = answer.getAnswer();
            question.doi.range = answer.range;
        }

        // Numerical wins over everything; otherwise a non-empty multi-correct list from the answer,
        // which every language shares, makes it multi-answer.
        question.type = (isNum) ? TYPE_NUM : (answer.getMultiCorrectAnswers() != null && answer.getMultiCorrectAnswers().length > 0 ? TYPE_MAMCQ : TYPE_MCQ);


        // Only 1 and -1 are copied; any other value, such as 0, leaves the question's votes as the
        // Question constructor set them.
        if(answer.getVotes()==1 || answer.getVotes()==-1)
        question.setVotes(answer.getVotes());

        return question;
    }

    /**
     * Builds the question as above and then, if a response exists, records the user's marked
     * options, adds the response time and sets recOn to a non-null text. With a null response the
     * result equals toQuestion(answer).
     */
    public Questions.Question toQuestion(TestAnswer answer, TestResponse testResponse) {

        Questions.Question question = toQuestion(answer);
        if (testResponse != null) {
            // setUserAnswer is given the question itself along with both the single and multi
            // marked options, so one call covers single-answer and multi-answer questions alike.
            question.setUserAnswer(question, testResponse.markedOption, testResponse.multiMarkedOptions);
            question.response.addTime(testResponse.time);
            question.response.recOn = "Not null";
        }
        return question;
    }

    /**
     * Private, so outside this class an instance can only come from EMPTY or from a Parcel through
     * CREATOR.
     */
    private TestQuestion() {
        // Empty object
    }

    /**
     * Prints the asa slot under the key "as" and lists slots in an order different from the
     * parcel's; type, partialMarks, subjectLang and languageShown are left out.
     */
    @Override
    public String toString() {
        return "TestQuestion{" +
                "_id='" + _id + '\'' +
                ", en=" + en +
                ", hn=" + hn +
                ", te=" + te +
                ", bn=" + bn +
                ", mr=" + mr +
                ", as=" + asa +
                ", gu=" + gu +
                ", kn=" + kn +
                ", ks=" + ks +
                ", kok=" + kok +
                ", ml=" + ml +
                ", mni=" + mni +
                ", ne=" + ne +
                ", or=" + or +
                ", pa=" + pa +
                ", sa=" + sa +
                ", sd=" + sd +
                ", ta=" + ta +
                ", ur=" + ur +
                ", sat=" + sat +
                ", mai=" + mai +
                ", brx=" + brx +
                ", doi=" + doi +
                ", isNum=" + isNum +
                ", negMarks=" + negMarks +
                ", posMarks=" + posMarks +
                ", isBookmarked=" + isBookmarked +
                ", questionNumber=" + questionNumber +
                ", position=" + position +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the value the Parcelable contract expects.
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor: adding, removing or
     * reordering any field requires the same change there or every later field is read wrongly.
     * Null slots are written as a null marker by writeParcelable and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeParcelable(this.en, flags);
        dest.writeParcelable(this.hn, flags);
        dest.writeParcelable(this.te, flags);
        dest.writeParcelable(this.mr, flags);
        dest.writeParcelable(this.bn, flags);
        dest.writeParcelable(this.asa, flags);
        dest.writeParcelable(this.gu, flags);
        dest.writeParcelable(this.kn, flags);
        dest.writeParcelable(this.ks, flags);
        dest.writeParcelable(this.kok, flags);
        dest.writeParcelable(this.ml, flags);
        dest.writeParcelable(this.mni, flags);
        dest.writeParcelable(this.ne, flags);
        dest.writeParcelable(this.or, flags);
        dest.writeParcelable(this.pa, flags);
        dest.writeParcelable(this.sa, flags);
        dest.writeParcelable(this.sd, flags);
        dest.writeParcelable(this.ta, flags);
        dest.writeParcelable(this.ur, flags);
        dest.writeParcelable(this.sat, flags);
        dest.writeParcelable(this.mai, flags);
        dest.writeParcelable(this.brx, flags);
        dest.writeParcelable(this.doi, flags);
        // Booleans go out as one byte, 1 or 0, and are read back as byte != 0.
        dest.writeByte((byte) (this.isNum ? 1 : 0));
        dest.writeDouble(this.negMarks);
        dest.writeDouble(this.posMarks);
        dest.writeByte((byte) (this.isBookmarked ? 1 : 0));
        dest.writeInt(this.position);
        dest.writeString(this.type);
        dest.writeParcelable(this.partialMarks, flags);
        dest.writeInt(this.questionNumber);
        dest.writeString(this.subjectLang);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; type is overwritten by the
     * parcelled value, so the "" initializer does not apply here.
     */
    protected TestQuestion(Parcel in) {
        this._id = in.readString();
        this.en = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.hn = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.te = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.mr = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.bn = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.asa = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.gu = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.kn = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.ks = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.kok = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.ml = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.mni = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.ne = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.or = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.pa = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.sa = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.sd = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.ta = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.ur = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.sat = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.mai = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.brx = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        this.doi = in.readParcelable(Questions.QuestionContent.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.isNum = in.readByte() != 0;
        this.negMarks = in.readDouble();
        this.posMarks = in.readDouble();
        this.isBookmarked = in.readByte() != 0;
        this.position = in.readInt();
        this.type = in.readString();
        this.partialMarks = in.readParcelable(PartialMarks.class.getClassLoader());
        this.questionNumber = in.readInt();
        this.subjectLang = in.readString();
    }

    /**
     * Required by the Parcelable framework to rebuild TestQuestion objects; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<TestQuestion> CREATOR = new Parcelable.Creator<TestQuestion>() {
        @Override
        public TestQuestion createFromParcel(Parcel source) {
            return new TestQuestion(source);
        }

        @Override
        public TestQuestion[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new TestQuestion[size];
        }
    };
}
