// Stand-in for LiveKit's compose state holders (io.livekit:livekit-android-compose-components);
// see io/livekit/android/room/Room.kt.
package io.livekit.android.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import io.livekit.android.annotations.Beta
import io.livekit.android.compose.local.requireRoom
import io.livekit.android.compose.types.LocalMedia
import io.livekit.android.compose.types.TrackReference
import io.livekit.android.room.Room
import io.livekit.android.room.track.Track

@Composable
fun rememberConnectionState(passedRoom: Room? = null): State<Room.State> {
    val room = requireRoom(passedRoom)
    return remember(room) { derivedStateOf { room.state } }
}

/**
 * The tracks of [sources] of every participant, local first; a participant with nothing published
 * for a source in [usePlaceholders] gets a placeholder (publication null).
 */
@Composable
fun rememberTracks(
    sources: List<Track.Source> = listOf(Track.Source.CAMERA, Track.Source.SCREEN_SHARE),
    usePlaceholders: Set<Track.Source> = emptySet(),
    passedRoom: Room? = null,
): State<List<TrackReference>> {
    val room = requireRoom(passedRoom)
    return remember(room, sources, usePlaceholders) {
        derivedStateOf {
            (listOf(room.localParticipant) + room.remoteParticipants.values).flatMap { p ->
                sources.mapNotNull { s ->
                    p.getTrackPublication(s)?.let { TrackReference(p, it, s) } ?: TrackReference(p, null, s).takeIf { s in usePlaceholders }
                }
            }
        }
    }
}

@Beta
@Composable
fun rememberLocalMedia(passedRoom: Room? = null): LocalMedia {
    val room = requireRoom(passedRoom)
    return remember(room) { LocalMedia(room) }
}
