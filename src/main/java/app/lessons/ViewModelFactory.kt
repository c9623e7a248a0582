package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.AuthRepository

class ViewModelFactory(private val repo: AuthRepository, private val kind: Int) : (CreationExtras) -> ViewModel {

    /**
     * Kind 0 builds a CardViewModel; every other value, including negatives, builds a
     * ParentClassesViewModel.
     */
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        0 -> CardViewModel(repo)
        else -> ParentClassesViewModel(repo)
    }
}
