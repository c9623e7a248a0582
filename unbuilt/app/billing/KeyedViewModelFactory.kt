/*
 * Creates a view model for key, with the class chosen by kind. Kinds 0 and 1 take the repository
 * from an AppContainer.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.screens.KeyedViewModel
import app.session.AppContainer
import app.session.SessionRepository

/**
 * Any other kind needs source to be a SessionRepository, and a source of the wrong type fails the
 * cast.
 */
public class KeyedViewModelFactory(private val key: Int, private val kind: Int, private val source: Any) : Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        0 -> DetailViewModel((source as AppContainer).repository, key)
        1 -> KeyedViewModel((source as AppContainer).repository, key)
        else -> FormViewModel(source as SessionRepository, key)
    }
}
