// Stand-in for LiveKit's participants (io.livekit:livekit-android); see io/livekit/android/room/Room.kt.
package io.livekit.android.room.participant

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

abstract class Participant(val trackPublications: SnapshotStateMap<Track.Source, TrackPublication>) {
    abstract val identity: String?

    fun getTrackPublication(source: Track.Source): TrackPublication? = trackPublications[source]
    fun isCameraEnabled() = trackPublications[Track.Source.CAMERA]?.muted == false
    fun isMicrophoneEnabled() = trackPublications[Track.Source.MICROPHONE]?.muted == false
}

class LocalParticipant : Participant(mutableStateMapOf()) {
    override var identity: String? = null
        internal set

    suspend fun setCameraEnabled(enabled: Boolean) = setEnabled(Track.Source.CAMERA, enabled)
    suspend fun setMicrophoneEnabled(enabled: Boolean) = setEnabled(Track.Source.MICROPHONE, enabled)

    /** Publishes the source's track on first use; later calls mute or unmute it, as the SDK does. */
    private fun setEnabled(source: Track.Source, enabled: Boolean): Boolean {
        val publication = trackPublications[source]
        if (publication != null) publication.muted = !enabled
        else if (enabled) trackPublications[source] = TrackPublication("TR_${source.name.lowercase()}_$identity", source)
        return true
    }

    /** Flips between the front and back camera. */
    fun switchCamera() {
        trackPublications[Track.Source.CAMERA]?.let { it.frontFacing = !it.frontFacing }
    }
}

/** Another room's local participant as this room sees it (same tracks). */
class RemoteParticipant(private val of: LocalParticipant) : Participant(of.trackPublications) {
    override val identity: String? get() = of.identity
}
