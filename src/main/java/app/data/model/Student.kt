/*
 * Serializable student profile mapping snake_case keys through SerialName, where only id and both
 * names are required.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Student(
    val id: Int,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    // optional/extra profile fields
    @SerialName("date_of_birth") val dateOfBirth: String? = null,
    val grade: String? = null,
    @SerialName("school_name")val schoolName: String? = null,
    @SerialName("arabic_recitation_level") val level: String? = null
) {
    /**
     * Joins the names with one space, so "Ada" and "Lee" give "Ada Lee".
     */
    fun fullName() = "$firstName $lastName"
}
