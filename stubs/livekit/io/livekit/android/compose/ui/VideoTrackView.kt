// Stand-in for LiveKit's VideoTrackView (io.livekit:livekit-android-compose-components); see
// io/livekit/android/room/Room.kt. No video can be decoded here, so it draws a placeholder.
package io.livekit.android.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import io.livekit.android.compose.types.TrackReference
import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant

/**
 * A dark tile with one solid shape for the track (a circle for a front camera, a square for a back
 * one), none while it is muted. Tagged "local video" or "remote video" for tests.
 */
@Composable
fun VideoTrackView(trackReference: TrackReference?, modifier: Modifier = Modifier, passedRoom: Room? = null, mirror: Boolean = false) {
    val publication = trackReference?.publication
    val tag = if (trackReference?.participant is LocalParticipant) "local video" else "remote video"
    Box(modifier.background(Color(0xFF26332D)).testTag(tag).graphicsLayer(scaleX = if (mirror) -1f else 1f), contentAlignment = Alignment.Center) {
        if (publication != null && !publication.muted) {
            val shape = if (publication.frontFacing) CircleShape else RoundedCornerShape(0)
            val hue = (publication.sid.hashCode() and 0xFFFF) % 360
            Box(Modifier.fillMaxSize(0.4f).aspectRatio(1f).background(Color.hsv(hue.toFloat(), 0.5f, 0.8f), shape))
        }
    }
}
