/*
 * Returns the constant JSON string of wanted question fields, and reads the current language code
 * through BaseUiModule's locale manager. The string holds fourteen blocks of identical shape, one
 * for each language key, followed by testDetails, target, isSaved, globalConcepts,
 * availableLanguages and relatedQuestions.
 */
package query

import com.dornerio.tbapp.base.BaseUiModule

class QuestionQuery {
    companion object {
        /** The app's current language, the one questions are asked for. */
        fun getLanguageCode(): String = BaseUiModule.getLocaleManager().getLanguageCode()

        /**
         * The string is fixed, so every language block is listed on every call whatever
         * getLanguageCode returns. getLanguageCode asks the locale manager again on each call
         * rather than caching the code.
         */
        fun query(): String {
            // Each language block marks co, value, options with prompt and value, and sol with
            // value and isSolutionPresent, so a new field must be repeated in all fourteen blocks.
            // Inside globalConcepts, st1 to st4 ask only for id, while c, s, st and t also ask for
            // title.
            return "{\"_id\":1,\"en\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"hn\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"as\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"bn\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"gu\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"kn\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"ml\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"mr\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"or\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"pa\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"ta\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"te\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"ur\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"sa\":{\"co\":1,\"value\":1,\"options\":{\"prompt\":1,\"value\":1},\"sol\":{\"value\":1,\"isSolutionPresent\":1}},\"testDetails\":{\"expiry\":1,\"pypTag\":{\"examDate\":1,\"examStage\":1,\"targetInfo\":{\"_id\":1,\"title\":1}},\"stage\":1,\"testId\":1,\"title\":1},\"target\":{\"_id\":1,\"isPrimary\":1,\"title\":1},\"isSaved\":1,\"globalConcepts\":{\"c\":{\"id\":1,\"title\":1},\"s\":{\"id\":1,\"title\":1},\"st\":{\"id\":1,\"title\":1},\"st1\":{\"id\":1},\"st2\":{\"id\":1},\"st3\":{\"id\":1},\"st4\":{\"id\":1},\"t\":{\"id\":1,\"title\":1}},\"availableLanguages\":1,\"relatedQuestions\":1}"
        }
    }
}
