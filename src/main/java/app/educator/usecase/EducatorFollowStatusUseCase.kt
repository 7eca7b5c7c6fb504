/*
 * Sends a follow or unfollow request for an educator and returns the repository's Boolean result
 * unchanged.
 */
package app.educator.usecase

import app.repo.educator.EducatorRepository

class  EducatorFollowStatusUseCase(private val educatorRepository: EducatorRepository){
    suspend fun getFollowStatus(isFollow:Boolean,educatorId:String) : Boolean?{
        return educatorRepository.followEducator(isFollow, educatorId)
    }
}
