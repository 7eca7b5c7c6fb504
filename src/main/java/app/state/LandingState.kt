package app.state

/** The landing page's state holder that StateFactory hands out, one fresh instance per call. */
class LandingState
