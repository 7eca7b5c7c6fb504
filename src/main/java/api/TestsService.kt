package api

/**
 * The tests service that WelnoNexRepo holds; the repository calls its Retrofit APIs directly and
 * none of this class's members, so it has none.
 */
class TestsService
