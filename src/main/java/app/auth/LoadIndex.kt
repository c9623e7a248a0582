package app.auth

class LoadIndex(private val store: AuthRepository, private val index: Int) {
    /**
     * Joins the class given by index, which is passed unchanged.
     */
    suspend operator fun invoke() = store.api.joinClass(index)
}
