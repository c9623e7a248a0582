// Stand-in for LiveKit's track types (io.livekit:livekit-android); see io/livekit/android/room/Room.kt.
package io.livekit.android.room.track

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class Track {
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, UNKNOWN }
}

/** A published track: muted while its source is turned off; [frontFacing] is the camera in use. */
class TrackPublication(val sid: String, val source: Track.Source) {
    var muted by mutableStateOf(false)
    var frontFacing by mutableStateOf(true)
}
