// Stand-in for LiveKit's compose types (io.livekit:livekit-android-compose-components); see
// io/livekit/android/room/Room.kt.
package io.livekit.android.compose.types

import io.livekit.android.annotations.Beta
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

/** A participant's track of one source; [publication] is null for a placeholder (nothing published). */
data class TrackReference(val participant: Participant, val publication: TrackPublication?, val source: Track.Source)

/** The local camera and microphone of [room]. */
@Beta
class LocalMedia(private val room: Room) {
    val isCameraEnabled: Boolean get() = room.localParticipant.isCameraEnabled()
    val isMicrophoneEnabled: Boolean get() = room.localParticipant.isMicrophoneEnabled()
    suspend fun setCameraEnabled(enabled: Boolean) { room.localParticipant.setCameraEnabled(enabled) }
    suspend fun setMicrophoneEnabled(enabled: Boolean) { room.localParticipant.setMicrophoneEnabled(enabled) }
    fun switchCamera() = room.localParticipant.switchCamera()
}
