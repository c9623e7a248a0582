/*
 * Declares the app's extra colour and text-style sets, and the composition locals that carry them
 * to composables.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's own colours beside Material's colour scheme. */
data class AppColors(
    val primary: Color = Color(0xFF1B5E7A),
    val muted: Color = Color(0xFF6B7280),
    val textSecondary: Color = Color(0xFF4B5563),
    val noticeBackground: Color = Color(0xFFFFF4D6),
)

/** The app's own text styles beside Material's typography. */
data class AppTypography(
    val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    val body: TextStyle = TextStyle(fontSize = 15.sp, lineHeight = 21.sp),
)

/**
 * staticCompositionLocalOf recomposes everything under a provider when its value changes, instead
 * of tracking each reader; without a provider, the defaults built here are used.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
val LocalTypography = staticCompositionLocalOf { AppTypography() }
