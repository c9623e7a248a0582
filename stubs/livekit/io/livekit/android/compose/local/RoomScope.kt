// Stand-in for LiveKit's RoomScope (io.livekit:livekit-android-compose-components); see
// io/livekit/android/room/Room.kt.
package io.livekit.android.compose.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

val RoomLocal = staticCompositionLocalOf<Room?> { null }

/** The room passed in, else the one of the enclosing RoomScope. */
@Composable
fun requireRoom(passedRoom: Room? = null): Room = passedRoom ?: RoomLocal.current ?: error("No room: pass one or call inside RoomScope")

/**
 * Makes a room (or uses [passedRoom]), connects it to [url] with [token] when [connect], turns the
 * microphone and camera on or off as [audio] and [video] say, and disconnects on leaving
 * composition. [onDisconnected] runs when a connected room is disconnected.
 */
@Composable
fun RoomScope(
    url: String? = null,
    token: String? = null,
    audio: Boolean = false,
    video: Boolean = false,
    connect: Boolean = true,
    onConnected: (suspend CoroutineScope.(Room) -> Unit)? = null,
    onDisconnected: (suspend CoroutineScope.(Room) -> Unit)? = null,
    passedRoom: Room? = null,
    content: @Composable (room: Room) -> Unit,
) {
    val room = passedRoom ?: remember { Room() }
    LaunchedEffect(room, url, token, connect) {
        if (!connect || url == null || token == null) return@LaunchedEffect
        room.connect(url, token)
        room.localParticipant.setMicrophoneEnabled(audio)
        room.localParticipant.setCameraEnabled(video)
        onConnected?.invoke(this, room)
        snapshotFlow { room.state }.drop(1).first { it == Room.State.DISCONNECTED }
        onDisconnected?.invoke(this, room)
    }
    DisposableEffect(room) { onDispose { room.disconnect() } }
    CompositionLocalProvider(RoomLocal provides room) { content(room) }
}
