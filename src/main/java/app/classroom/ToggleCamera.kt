/*
 * Flips the local camera by reading its enabled flag, then setting the opposite.
 */
package app.classroom

import io.livekit.android.annotations.Beta
import io.livekit.android.compose.types.LocalMedia

@OptIn(Beta::class)
suspend fun toggleCamera(media: LocalMedia) {
    val target = !media.isCameraEnabled
    media.setCameraEnabled(target)
}
