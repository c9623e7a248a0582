/*
 * Holds a teacher's own profile, with every field optional and null by default; lessonPrice uses
 * the JSON key lesson_price and FlexDoubleSerializer.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("za.co.bribeza.app.data.model.TeacherOwnProfile")
data class TeacherOwnProfile(
    @SerialName("lesson_price") @Serializable(with = FlexDoubleSerializer::class) val lessonPrice: Double? = null,
    val bio: String? = null,
    val currency: String? = null,
    val timezone: String? = null,
)
