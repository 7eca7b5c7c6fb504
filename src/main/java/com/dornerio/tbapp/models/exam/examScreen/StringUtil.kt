/*
 * Translates a string resource id into an alternate wording when a flag is set, mostly doubt- and
 * answer-related labels into post- and comment-related ones. The single static method checks the
 * flag first and only then looks the id up among fixed pairs. Any id not listed, and every id when
 * the flag is false, comes back unchanged.
 */
package com.dornerio.tbapp.models.exam.examScreen

import com.dornerio.tbapp.resource_module.R

class StringUtil {
    companion object {
        /**
         * Returns a resource id, never text; the caller still resolves it. For example, with flag
         * true, R.string.no_answers_yet gives R.string.no_comments_yet, and with flag false it
         * returns R.string.no_answers_yet itself.
         */
        fun stringSwitcher(id: Int, flag: Boolean): Int {
            var newId = id
            if (flag) {
                // The when has no else branch, so an unmatched id leaves newId at the input value.
                when (id) {
                    R.string.doubt_posted_success -> {
                        newId = R.string.post_added
                    }

                    R.string.doubt_and_discussion_title -> {
                        newId = R.string.doubt_and_discussion
                    }

                    R.string.space_answer -> {
                        newId = R.string.space_comment
                    }

                    R.string.doubt_could_not_be_posted -> {
                        newId = R.string.post_could_not_be_added
                    }

                    R.string.answer_doubt -> {
                        newId = R.string.comment_here
                    }

                    R.string.no_answers_yet -> {
                        newId = R.string.no_comments_yet
                    }

                    R.string.be_the_first_to_solve_this_question -> {
                        newId = R.string.be_the_first_to_comment
                    }

                    R.string.answer_to_this_doubt -> {
                        newId = R.string.comment_on_this_post
                    }

                    R.string.exit_doubt -> {
                        newId = R.string.exit_post
                    }

                    R.string.ask_a_doubt -> {
                        newId = R.string.create_a_post
                    }

                    // This pair is not a doubt-to-post rename; with flag true every R.string.next
                    // becomes R.string.submit.
                    R.string.next -> {
                        newId = R.string.submit
                    }

                    R.string.answers_cap -> {
                        newId = R.string.comments_cap
                    }

                    // Two inputs share one output, so the mapping cannot be inverted:
                    // answer_to_this_doubt and comment_on_this_answer both become
                    // comment_on_this_post.
                    R.string.comment_on_this_answer -> {
                        newId = R.string.comment_on_this_post
                    }

                    R.string.added_to_my_doubt -> {
                        newId = R.string.added_to_my_post
                    }

                    R.string.removed_from_my_doubt -> {
                        newId = R.string.removed_from_my_post
                    }

                    R.string.no_doubts_added -> {
                        newId = R.string.no_posts_added
                    }

                    R.string.reply_to_this_answer -> {
                        newId = R.string.reply_to_this_comment
                    }

                    R.string.provide_detailed_answer -> {
                        newId = R.string.write_your_comment_here
                    }
                }
            }

            return newId
        }
    }
}
