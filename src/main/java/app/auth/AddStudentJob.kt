/*
 * Sends the NewStudent unchanged to createStudent and returns the created Student.
 */
package app.auth

import app.data.model.NewStudent

class AddStudentJob(private val service: AuthRepository, private val student: NewStudent) {
    suspend operator fun invoke() = service.api.createStudent(student)
}
