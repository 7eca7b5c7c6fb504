/*
 * Groups a test's questions into named buckets in one of two ways: one bucket per performance tag,
 * or three fixed "Top 10" buckets built from given id lists. Both constructors fill
 * tagQuestionsMap by calling a builder per bucket, which looks each id up in the shared question,
 * answer and response maps. A question is kept only when both its question and its answer are
 * present, and its response is stored even when absent. A later bucket with an existing key
 * replaces the earlier one.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;
import java.util.HashMap;

public class SecondaryTagQuestions {

    /**
     * Maps a bucket name, either a tag name or one of the three Top 10 labels, to its filtered
     * questions.
     */
    public HashMap<String, AllQuestionsData> tagQuestionsMap;
    /**
     * Held by reference to the caller's map, not copied.
     */
    public HashMap<String, Integer> questionIdsMap;
    TestSummary.TestPerformanceType.Tag[] tag;

    /**
     * tag must be non-null; an empty array leaves tagQuestionsMap empty.
     */
    public SecondaryTagQuestions(TestSummary.TestPerformanceType.Tag[] tag, HashMap<String, TestQuestion> questionMap, HashMap<String, TestAnswer> answerMap, HashMap<String, TestResponse> responseMap, HashMap<String, Integer> questionIdsMap) {
        this.tag = tag;
        this.tagQuestionsMap = new HashMap<>();
        this.questionIdsMap = questionIdsMap;
        for (int i = 0; i < tag.length; i++) {
            createTagQuestionMap(tag[i], questionMap, answerMap, responseMap);
        }
    }

    public SecondaryTagQuestions(HashMap<String, TestQuestion> questionMap, HashMap<String, TestAnswer> answerMap, HashMap<String, TestResponse> responseMap, String top10EasyQuestionIds[], String top10DifficultQuestionIds[], String top10TrickyQuestionIds[], HashMap<String, Integer> questionIdsMap) {

        // These labels become map keys; indexes 0, 1 and 2 pair with the easy, difficult and
        // tricky id arrays.
        String top10QuestionTageName[] = new String[]{"Top 10 Easy Questions", "Top 10 Difficult Questions", "Top 10 Tricky Questions"};
        this.tagQuestionsMap = new HashMap<>();
        this.questionIdsMap = questionIdsMap;
        //top 10 easy question
        createMapForTopQuestions(top10QuestionTageName[0], top10EasyQuestionIds, questionMap, answerMap, responseMap);
        //top 10 difficult question
        createMapForTopQuestions(top10QuestionTageName[1], top10DifficultQuestionIds, questionMap, answerMap, responseMap);
        //top 10 tricky question
        createMapForTopQuestions(top10QuestionTageName[2], top10TrickyQuestionIds, questionMap, answerMap, responseMap);
    }

    /**
     * testQuestions follows the order of topIds, so a list ranked by the caller keeps its ranking.
     * An id missing from questionMap or answerMap is skipped: ten ids with one absent from
     * answerMap give nine entries.
     */
    public void createMapForTopQuestions(String key, String[] topIds, HashMap<String, TestQuestion> questionMap, HashMap<String, TestAnswer> answerMap, HashMap<String, TestResponse> responseMap) {

        AllQuestionsData questions = new AllQuestionsData();
        questions.testResponses = new HashMap<>();
        questions.testAnswers = new HashMap<>();
        questions.testQuestions = new ArrayList<>();

        for (int z = 0; z < topIds.length; z++) {
            if (questionMap.containsKey(topIds[z]) && answerMap.containsKey(topIds[z])) {
                questions.testQuestions.add(questionMap.get(topIds[z]));
                questions.testAnswers.put(topIds[z], answerMap.get(topIds[z]));
                // An id with no response stores null here, so testResponses has exactly the same
                // keys as testAnswers.
                questions.testResponses.put(topIds[z], responseMap.get(topIds[z]));
            }
        }

        this.tagQuestionsMap.put(key, questions);
    }

    public void createTagQuestionMap(TestSummary.TestPerformanceType.Tag tag, HashMap<String, TestQuestion> questionMap, HashMap<String, TestAnswer> answerMap, HashMap<String, TestResponse> responseMap) {
        AllQuestionsData questions = new AllQuestionsData();
        questions.testResponses = new HashMap<>();
        questions.testAnswers = new HashMap<>();
        questions.testQuestions = new ArrayList<>();
        for (int z = 0; z < tag.questions.length; z++) {
            if (questionMap.containsKey(tag.questions[z].id)) {
                if (answerMap.containsKey(tag.questions[z].id)) {
                    questions.testQuestions.add(questionMap.get(tag.questions[z].id));
                    questions.testAnswers.put(tag.questions[z].id, answerMap.get(tag.questions[z].id));
                    questions.testResponses.put(tag.questions[z].id, responseMap.get(tag.questions[z].id));
                }
            }
        }
        // Keyed by tag.tag, so two tags with the same name leave only the bucket built last.
        this.tagQuestionsMap.put(tag.tag, questions);

    }

    /**
     * Inner, non-static class, so each instance belongs to the SecondaryTagQuestions that built
     * it. testQuestions keeps insertion order, while both maps are keyed by question id.
     */
    public class AllQuestionsData {
        public ArrayList<TestQuestion> testQuestions;
        public HashMap<String, TestAnswer> testAnswers;
        public HashMap<String, TestResponse> testResponses;
    }

}
