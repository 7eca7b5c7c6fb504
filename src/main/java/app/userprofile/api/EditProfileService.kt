package app.userprofile.api

/** The profile endpoints, [ProfileApi], under the name the profile-edit repository uses. */
typealias EditProfileService = ProfileApi
