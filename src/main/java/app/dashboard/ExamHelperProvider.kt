package app.dashboard

import app.evmevio.PreSyriLinRepo

/**
 * Each invoke builds a new PreSyriLinRepo; nothing is cached.
 */
internal object ExamHelperProvider
    : Function0<PreSyriLinRepo> by { PreSyriLinRepo() }
