/*
 * Builds the content lambda for the reset-password AnimatedContent from state holders the caller
 * owns. While the target is null it shows an email form whose button runs sendResetLinkAction.
 * That action writes loading, emailError and sendResult. When the message in sendResult comes back
 * as the target, the form is replaced by a confirmation that can only lead back to sign in.
 */
package app.auth2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.auth.AuthRepository
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui.ErrorText
import app.ui.HapticFeedbackHelper
import app.ui.InputField
import app.ui.PrimaryButton
import app.ui.TitleWithSubtitle
import kotlinx.coroutines.CoroutineScope

// Content of the reset-password AnimatedContent; the target state is the confirmation message, null while the form is shown.
internal fun ResetPasswordScreen(
    scope: CoroutineScope,
    authRepository: AuthRepository,
    haptics: HapticFeedbackHelper,
    onBackToSignIn: () -> Unit,
    email: MutableState<String>,
    emailError: MutableState<String?>,
    loading: MutableState<Boolean>,
    sendResult: MutableState<String?>
): @Composable AnimatedContentScope.(String?) -> Unit = { result ->
    Column {
        // Only null shows the form; any non-null string, even an empty one, switches to the
        // confirmation.
        if (result == null) {
            TitleWithSubtitle(
                title = "Reset your password",
                subtitle = "Enter your account email and we'll send you a link to choose a new password."
            )
            // The remembered setter writes straight into the hoisted email state. Typing does not
            // clear emailError; only the next send does.
            InputField(
                value = email.value,
                hint = "Email",
                onChange = remember { { value: String -> email.value = value } },
                keyboardType = KeyboardType.Email
            )
            // This shows the failure message written by SendResetLinkJob, and it is reset to null
            // when the button is pressed again.
            ErrorText(emailError.value)
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The button enables as soon as the text contains "@", so "a@" passes and "ab" does
            // not. Its enabled state does not depend on loading.
            PrimaryButton(
                enabled = email.value.contains("@"),
                loading = loading.value,
                text = "Send reset link",
                onClick = remember(scope, authRepository, haptics) {
                    // The click handler is rebuilt only when scope, authRepository or haptics
                    // changes. The state holders are not keys, so the first ones passed stay
                    // captured.
                    sendResetLinkAction(
                        scope,
                        loading,
                        emailError,
                        authRepository,
                        email,
                        haptics,
                        sendResult
                    )
                }
            )
        } else {
            // result is either the server's message or the fallback text that SendResetLinkJob
            // supplies when the response message is null.
            TitleWithSubtitle(
                title = "Check your email",
                subtitle = result
            )
            Text(
                text = "The link is valid for 1 hour and opens the Lernova website. After choosing a new password, sign in here.",
                color = LocalAppColors.current.textSecondary,
                style = LocalTypography.current.body
            )
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            // Navigation is left to onBackToSignIn. Nothing in this lambda resets sendResult or
            // email.
            PrimaryButton(
                text = "Back to sign in",
                onClick = onBackToSignIn
            )
        }
    }
}
