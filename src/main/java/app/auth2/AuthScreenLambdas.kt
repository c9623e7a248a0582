/*
 * Composable lambdas used as content slots on the auth screens. signedOutNotice draws a card for
 * an AnimatedVisibility block, and its body is signedOutCard. The remaining four are text labels
 * for buttons. Each is a top-level value rather than a function, so one lambda instance is shared
 * by every caller.
 */
package app.auth2

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography

/**
 * Body of the signed-out notice, passed to the Card below as its content.
 */
internal val signedOutCard: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "You've been signed out. Please sign in again.",
        modifier = Modifier.padding(12.dp),
        style = LocalTypography.current.body
    )
}

/**
 * Full-width notice card with 16 dp below it. Its container colour is the theme's
 * noticeBackground.
 */
internal val signedOutNotice: @Composable AnimatedVisibilityScope.() -> Unit = {
    Card(
        modifier = Modifier.fillMaxWidth(1.0f).padding(bottom = 16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.noticeBackground),
        content = signedOutCard
    )
}

/**
 * The RowScope receiver matches the content slot of a Material3 Button. Only the label is drawn
 * here; the enclosing button supplies the click handler.
 */
internal val forgotPasswordButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Forgot password?"
    )
}

internal val createAccountButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "New to Lernova? Create an account"
    )
}

/**
 * Like the other labels, this carries no state and no callback, so it renders the same text
 * wherever it is placed.
 */
internal val haveAccountButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "I already have an account"
    )
}

internal val backToSignInButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Back to sign in"
    )
}
