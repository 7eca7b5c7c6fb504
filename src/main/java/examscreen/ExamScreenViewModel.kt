package examscreen

/** The exam screen's view model, as the exam-screen fragments and adapters name it. */
typealias ExamScreenViewModel = ExamViewModel
