package app.masterclass.remind

/** The group tag (series) the user last picked for live classes; [AccessInfoUseCase] reads it. */
typealias GetSeriesTitleUseCase = AccessInfoUseCase
