/*
 * Represents one saved question with English (en) and Hindi (hn) content, its type and votes, and
 * the chapter, course and test it came from. The getters pick the content for the requested
 * language and return an empty string or null instead of falling back to the other language.
 * Answers are read from the English content only: a start and end range for numerical questions,
 * and the correct option otherwise. validateAndStripAll checks both languages against the type's
 * rules and runs text through AppUtils.stripTrailingBreaks in place, reporting the first problem
 * as a numeric code.
 */
package com.dornerio.tbapp.models.misc;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

public class VaultQuestion {

    public String qid;

    public String type;
    public String lang;
    public int votes = 0;
    public Questions.QuestionContent hn;
    public Questions.QuestionContent en;

    public String createdOn;

    public String chapterName;
    public String chapterId;
    public String courseId;
    public String testName;
    public String tid;

    /**
     * Each parsed row supplies the prompt in position 0 and the value in position 1; the chosen
     * language's options array is replaced, not appended to.
     */
    private void addOptions(String opt, boolean english) {

        String[][] optionsArray = Questions.stringToArray(opt);
        if(english) {
            this.en.options = new Questions.Options[optionsArray.length];
            for (int i = 0; i < optionsArray.length; i++) {
                this.en.options[i] = new Questions.Options();
                this.en.options[i].prompt = optionsArray[i][0];
                this.en.options[i].value = optionsArray[i][1];
            }
        } else {

            // When parsing yields no array, the Hindi options keep whatever they held before.
            if (optionsArray == null) return;

            this.hn.options = new Questions.Options[optionsArray.length];
            for (int i = 0; i < optionsArray.length; i++) {
                this.hn.options[i] = new Questions.Options();
                this.hn.options[i].prompt = optionsArray[i][0];
                this.hn.options[i].value = optionsArray[i][1];
            }
        }
    }

    public String getAnswer() {
        // Numerical answers join the range start and end with Questions.OPTIONS_SEPARATOR; both
        // come from the English content, which must be present.
        if (isNumerical())
            return this.en.range.start + Questions.OPTIONS_SEPARATOR + this.en.range.end;
        else {
            return this.en.co;
        }
    }

    public String getMultiCorrectOptionsCommaSeparated() {
        // Delegates formatting of the English multi-correct answers to the shared helper.
        return TestQuizPracticeUtils.Companion.getMultiCorrectAnswersCommaSeparated(this.en.mco);
    }

    public String getHTMLValue(boolean english) {

        // English returns en.value as stored, possibly null, whenever en exists, while Hindi needs
        // non-empty text. Neither falls back to the other language, and every miss gives an empty
        // string.
        if (english) {
            if (en != null) {
                return en.value;
            }
        }
        // Cross language Question Check
        if (!english) {
            if (hn != null && !TextUtils.isEmpty(hn.value)) {
                return hn.value;
            }
        }
        return "";
    }

    // Returns null if there aren't any options found
    public String getOptionsColumn(boolean english) {
        // English uses en and gives null when en is missing; Hindi gives null early unless hn has
        // at least one option.
        Questions.QuestionContent content;
        if (english && en != null) {
            content = en;
        } else {
            if (english) return null;
            content = hn;
            if (content == null || content.options == null || content.options.length <= 0)
                return null;
        }

        // Only the mcq and mamcq types yield a column; each option becomes a [prompt, value] row
        // serialised by Questions.ArrayToString.
        if (type.equals("mcq") || type.equals("mamcq")) {
            if (content.options != null && content.options.length > 0) {
                String[][] options = new String[content.options.length][2];
                for (int i = 0; i < content.options.length; i++) {
                    options[i][0] = content.options[i].prompt;
                    options[i][1] = content.options[i].value;
                }
                return Questions.ArrayToString(options);
            }
        }
        return null;
    }

    public String getComprehension(boolean english) {
        if (english && en != null && en.comp != null) {
            return en.comp;
        }

        // XL Check
        if (!english && hn != null && hn.comp != null) {
            return hn.comp;
        }

        return "";
    }

    public String getSolution(boolean english) {
        // Only the first solution entry is used.
        if (english && en != null && en.sol != null && en.sol.length > 0) {
            return en.sol[0].value;
        }

        if (!english && hn != null && hn.sol != null && hn.sol.length > 0) {
            return hn.sol[0].value;
        }

        return "";
    }

    public boolean isMamcq() {
        return type.equals("mamcq");
    }

    public boolean isNumerical() {
        return type.equals("numerical");
    }

    public int getVotes() {
        return this.votes;
    }

    /** A Vault Question is Valid if: value, options, actual options, co exist for all
        languages present for question
        Returns:
        0 - Valid Question
        1 - Invalid Question (no question at all)
        2 - Blank Options
        3 - Invalid Option
        4 - Invalid Correct Option
        5 - Null or Empty Numerical Range
    */

    public int validateAndStripAll() {

        // A question without English content is rejected with code 1, even if Hindi content
        // exists.
        if (en == null)
            return 1;

        /** Loop through Content of both languages */
        for (Questions.QuestionContent content : new Questions.QuestionContent[] { en, hn }) {
            if (content != null) {

                /** Validating Content (Question) */
                if (content.value == null) {
                    // Content with no value skips every later check for that language, including
                    // options and range.
                    continue;
                }
                else {
                    content.value = AppUtils.stripTrailingBreaks(content.value);
                }

                /** Case: Check Options for MCQ and MAMCQ */
                if (!isNumerical()) {

                    // Every type other than numerical, not just mcq and mamcq, needs options and a
                    // correct option.
                    if (content.options == null || content.options.length == 0 || content.co == null) return 2;

                    /** Whether the correct option matches one of the options */
                    boolean match = false;

                    /** Loop Through Options to Validate */
                    for (Questions.Options option: content.options) {
                        // Every option is checked even after a match, so a blank prompt or value
                        // anywhere gives 3.
                        if (TextUtils.isEmpty(option.prompt) || TextUtils.isEmpty(option.value)) return 3;

                        option.value = AppUtils.stripTrailingBreaks(option.value);

                        /** If Option exists, check for Correct Option */
                        if (!match)
                            match = content.co.equals(option.prompt);
                    }

                    // co is compared to each prompt with case-sensitive equals, so co "b" against
                    // prompts "A" to "D" returns 4.
                    if (!match) {
                        return 4;
                    }
                }

                /** Case: Check Range for Numerical */
                else if (isNumerical()) {
                    // Numerical questions need both range ends as non-empty text, and their
                    // options are not checked.
                    if (content.range == null ||
                        TextUtils.isEmpty(content.range.start) ||
                        TextUtils.isEmpty(content.range.end)) return 5;
                }

                /** Validating Solution */
                if (content.sol != null && content.sol.length > 0) {

                    // Only the first solution entry is stripped, and only when it holds text.
                    if (content.sol[0] != null && !TextUtils.isEmpty(content.sol[0].value))
                        content.sol[0].value = AppUtils.stripTrailingBreaks(content.sol[0].value);
                }

                /** Validating Comprehension */
                if (!TextUtils.isEmpty(content.comp)) {
                    content.comp = AppUtils.stripTrailingBreaks(content.comp);
                }
            }
        }

        return 0;
    }
}
