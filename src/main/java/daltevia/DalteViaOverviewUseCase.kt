package daltevia

/** The overview use case that the pass sheet's and the promo banner's view models are built with; they call nothing on it. */
class DalteViaOverviewUseCase
