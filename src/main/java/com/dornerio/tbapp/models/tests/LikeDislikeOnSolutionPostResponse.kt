/*
 * Reply to a like or dislike on a solution: server time, message and success flag.
 */
package com.dornerio.tbapp.models.tests

data class LikeDislikeOnSolutionPostResponse (

	val curTime	 	    : String,
	val message	    	: String,
	val success	        : Boolean
)
