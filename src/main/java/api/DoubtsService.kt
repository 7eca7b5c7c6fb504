package api

/**
 * The doubts service that WelnoNexRepo holds; the repository calls its Retrofit APIs directly and
 * none of this class's members, so it has none.
 */
class DoubtsService
