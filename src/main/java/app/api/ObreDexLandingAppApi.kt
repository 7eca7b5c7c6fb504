package app.api

/**
 * Retrofit service of the landing page in ObreDexLandingRepo. The repository creates it but calls
 * no endpoint through it yet, so it declares none.
 */
interface ObreDexLandingAppApi
