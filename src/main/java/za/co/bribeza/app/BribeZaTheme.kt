/*
 * Wraps content in Material 3 with a light scheme whose primary colour comes from AppColors. It
 * then provides that same AppColors instance and a fresh AppTypography through the app's own
 * composition locals, so screens can read either Material or app values.
 */
package za.co.bribeza.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalTypography

/** Material 3 with the app's colours, plus the app's own colour and type locals. */
@Composable
fun BribeZaTheme(content: @Composable () -> Unit) {
    val colors = AppColors()
    MaterialTheme(colorScheme = lightColorScheme(primary = colors.primary)) {
        CompositionLocalProvider(
            LocalAppColors provides colors,
            LocalTypography provides AppTypography(),
            content = content,
        )
    }
}
