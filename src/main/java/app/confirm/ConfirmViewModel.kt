package app.confirm

import androidx.lifecycle.ViewModel

/**
 * Owns the scope of the email-confirmation banner's requests (resend, refresh), so they finish
 * even when the banner leaves the composition.
 */
class ConfirmViewModel : ViewModel()
