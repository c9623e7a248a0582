/*
 * Serializable form data for adding a student; school name and grade default to empty strings.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NewStudent(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val schoolName: String = "",
    val grade: String = "",
    val arabicRecitationLevel: String
)
