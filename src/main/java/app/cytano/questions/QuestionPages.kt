package app.cytano.questions

/**
 * The owner of a rendered question page, handed to the page's WebView as its JavaScript interface
 * ("Android1"). What the page's script calls is [JsBridge].
 */
interface QuestionPages {

    /** Calls from the question page's script: answers, bookmarks, reports, hints and ratings. */
    interface JsBridge : QuestionPages {
        fun askAFriend(index: Int)

        fun reportQuestion(index: Int)

        fun setBookmark(index: Int, state: Boolean)

        fun onAnswered(index: Int, answer: String?)

        fun onAnsweredCorrect(index: Int, answer: String?)

        fun onAnsweredWrong(index: Int, answer: String?)

        fun onHintClicked(hint: String)

        fun onImageClicked(pageNumber: Int)

        fun onLikeSolution(solutionId: String?)

        fun onDislikeSolution(solutionId: String?)

        fun onInactiveLikeDislikeSolution(solutionId: String?)

        fun setUserMarkedOptions(markedOptions: String?)

        fun stopParentScroll()
    }
}
