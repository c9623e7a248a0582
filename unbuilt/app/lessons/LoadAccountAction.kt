package app.lessons

import kotlinx.coroutines.flow.update

private class LoadAccountAction(
    private val viewModel: LessonViewModel,
) {
    suspend operator fun invoke() = viewModel.uiState.update { s -> s.copy(loading = true, error = null) }.let {
        // Failures are not reported: a failed profile leaves all four text fields empty and a
        // failed list becomes empty, so loading ends false with no error set.
        val profile = viewModel.repository.fetchParentProfile().getOrNull()
        val children = viewModel.repository.fetchChildren().getOrNull().orEmpty()
        val cards = viewModel.repository.loadDefaults().getOrNull().orEmpty()
        viewModel.uiState.update { s ->
            s.copy(
                loading = false,
                firstName = profile?.firstName.orEmpty(),
                lastName = profile?.lastName.orEmpty(),
                phone = profile?.phoneNumber.orEmpty(),
                address = profile?.address.orEmpty(),
                children = children,
                cards = cards,
            )
        }
    }
}
