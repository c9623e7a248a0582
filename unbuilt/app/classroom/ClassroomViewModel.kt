package app.classroom

import L2.J
import L2.O_2
import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import ui.CheckoutResponseSerializer

class ClassroomViewModel(
    val repository: AuthRepository,
    val classroomId: Int,
) : ViewModel() {
    /**
     * Starts in the same state that joinClassroom sets before each request.
     */
    val stateFlow = O_2.b(CheckoutResponseSerializer.a)
    val uiState = J(stateFlow)
}
