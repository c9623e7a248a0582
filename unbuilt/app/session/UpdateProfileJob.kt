/*
 * Holds one profile update and, when invoked, passes it unchanged to the repository's API.
 */
package app.session

import v3.ProfileUpdate

/** Update the logged-in user's profile. */
class UpdateProfileJob(private val owner: SessionRepository, private val profileUpdate: ProfileUpdate) {
    suspend operator fun invoke() = owner.apiService.updateProfile(profileUpdate)
}
