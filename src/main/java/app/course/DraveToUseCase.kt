package app.course

import com.dornerio.tbapp.repo.repositories.DraveToRepository

/**
 * The course landing page's coupon use case; it holds the coupon repository the page is built with.
 */
class DraveToUseCase(val draveToRepository: DraveToRepository)
