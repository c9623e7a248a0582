// Stand-in for LiveKit's Room (io.livekit:livekit-android), which can't load here: its WebRTC
// needs native Android libraries and a LiveKit server. This plain in-process room keeps the
// connection state, the local participant's camera and microphone flags, and sees as remote
// participants the other rooms in this process connected to the same URL. No media flows.
package io.livekit.android.room

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.yield

class Room {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    var state by mutableStateOf(State.DISCONNECTED)
        private set
    var url: String? = null
        private set
    val localParticipant = LocalParticipant()
    private val asRemote by lazy { RemoteParticipant(localParticipant) }

    /** The local participants of the other rooms connected to this URL, by identity. */
    val remoteParticipants: Map<String, RemoteParticipant>
        get() = connected.filter { it !== this && it.url == url }.associate { (it.localParticipant.identity ?: "") to it.asRemote }

    /** The identity comes from the token, as the server would read it from the real one. */
    suspend fun connect(url: String, token: String) {
        state = State.CONNECTING
        yield()
        this.url = url
        localParticipant.identity = token
        connected += this
        state = State.CONNECTED
    }

    /** Leaves the room: the local tracks are unpublished and the state becomes DISCONNECTED. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        connected -= this
        localParticipant.trackPublications.clear()
        state = State.DISCONNECTED
    }

    private companion object {
        val connected = mutableStateListOf<Room>()
    }
}
