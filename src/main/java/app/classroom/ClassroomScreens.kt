/*
 * Runs a video class for two people. ClassroomRoom asks for camera and microphone permission once,
 * then has a view model fetch the join details. When they arrive it opens a LiveKit room that
 * turns on audio and video only where permission was granted. ClassroomContent shows the other
 * person's camera large and your own camera as a small mirrored inset, plus a status line and a
 * row of control buttons built by ControlButton. The error screen, the room's disconnect handler
 * and the leave button all call one guarded leave callback, so onLeave runs once even when more
 * than one of them fires.
 */
package app.classroom

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.data.model.JoinResponse
import app.ui.UiState
import app.ui.StatusMessageText
import app.ui.ErrorState
import app.ui.LoadingIndicator
import app.ui.LocalApiClient
import app.ui.ValueData
import io.livekit.android.annotations.Beta
import io.livekit.android.compose.local.RoomScope
import io.livekit.android.compose.state.rememberConnectionState
import io.livekit.android.compose.state.rememberLocalMedia
import io.livekit.android.compose.state.rememberTracks
import io.livekit.android.compose.ui.VideoTrackView
import io.livekit.android.room.Room
import io.livekit.android.room.track.Track
import kotlinx.coroutines.launch

@Composable
fun ClassroomRoom(classId: Int, onLeave: () -> Unit) {
    // The repository comes from a composition local and goes to the factory below, whose
    // initializer runs only when no view model exists yet for this key.
    val repository = LocalApiClient.current
    // The key includes classId, so each class gets its own view model rather than reusing
    // one made for a different class.
    val viewModel: ClassroomViewModel =
        viewModel(
            key = "classroom-$classId",
            factory = viewModelFactory { initializer { ClassroomViewModel(repository, classId) } },
        )
    // Each new uiState value recomposes this screen and picks a branch of the when block below.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Remembered across recompositions. Pressing the leave button disconnects the room, which can
    // then fire onDisconnected as well, and this flag turns that second call into a no-op.
    var hasLeft by remember { mutableStateOf(false) }
    // Calls onLeave at most once.
    val leave: () -> Unit = remember(onLeave) {
        {
            if (!hasLeft) {
                hasLeft = true
                onLeave()
            }
        }
    }
    // Only the permission result sets this to true, and the effect below sets it back to false, so
    // join runs once per permission result.
    var joinRequested by remember { mutableStateOf(false) }

    // Both permission flags are read from the context once, at first composition. After that, only
    // the permission result below changes them.
    var cameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
        )
    }
    var micPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED,
        )
    }

    // A permission missing from the results map gives null, and null == true is false, so a
    // dismissed request counts as denied. Every result asks to join, whether or not anything was
    // granted.
    val permissionsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        cameraPermission = results[Manifest.permission.CAMERA] == true
        micPermission = results[Manifest.permission.RECORD_AUDIO] == true
        joinRequested = true
    }

    // With Unit as the key, the request runs once when this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    // Joining waits for the permission result, granted or not, so RoomScope starts with the final
    // audio and video flags. Resetting joinRequested to false lets a later result set it true
    // again and re-run this effect.
    LaunchedEffect(joinRequested) {
        if (joinRequested) {
            joinRequested = false
            viewModel.join()
        }
    }

    Box(
        Modifier.fillMaxSize().background(Color(0xFF0B0F0D)),
    ) {
        // Binding state to s lets the ErrorState and ValueData branches read their fields through
        // smart casts. The error branch shows the message with leave as its action.
        when (val s = state) {
            UiState.Loading -> LoadingIndicator()
            is ErrorState -> StatusMessageText(s.message, leave)
            is ValueData -> {
                val joinResponse = s.value
                // The room gets the permission flags as they stand at this point. With connect =
                // true it connects once composed, and any disconnect goes through leave.
                RoomScope(
                    url = joinResponse.url,
                    token = joinResponse.token,
                    audio = micPermission,
                    video = cameraPermission,
                    connect = true,
                    onDisconnected = { leave() },
                ) { room ->
                    ClassroomContent(
                        joinResponse = joinResponse,
                        room = room,
                        cameraOn = cameraPermission,
                        micOn = micPermission,
                        onLeave = leave,
                    )
                }
            }
        }
    }
}

@OptIn(Beta::class)
@Composable
private fun ClassroomContent(
    joinResponse: JoinResponse,
    room: Room,
    cameraOn: Boolean,
    micOn: Boolean,
    onLeave: () -> Unit,
) {
    // Only the exact string "teacher" counts as a teacher. Any other role, including a different
    // capitalisation, is treated as a student.
    val isTeacher = joinResponse.role == "teacher"
    val scope = rememberCoroutineScope()
    val connectionState by rememberConnectionState(room)

    // Only camera-source tracks are gathered, so the local and remote picks below never pick up
    // other track sources.
    val cameraTracks = rememberTracks(
        listOf(Track.Source.CAMERA),
        setOf(Track.Source.CAMERA),
        room,
    )
    val localMedia = rememberLocalMedia(room)
    // Each pick takes the first matching track. If several remote participants publish a camera,
    // only the first one is shown.
    val remoteCamera = cameraTracks.value.firstOrNull { it.participant !is io.livekit.android.room.participant.LocalParticipant }
    val localCamera = cameraTracks.value.firstOrNull { it.participant is io.livekit.android.room.participant.LocalParticipant }

    // A teacher sees the student's name and a student sees the teacher's name, in both the status
    // line and the placeholders.
    val roleLabel = if (isTeacher) joinResponse.classInfo.studentName else joinResponse.classInfo.teacherName
    val classTitle = joinResponse.classInfo.subject

    Column(Modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp)) {
            Text(classTitle, color = Color.White, style = MaterialTheme.typography.titleLarge)
            Text(
                when (connectionState) {
                    // Once connected, the status depends on whether a remote camera track
                    // reference exists, not on whether it has a publication.
                    Room.State.CONNECTED -> if (remoteCamera != null) "In class with $roleLabel" else "Waiting for $roleLabel to join…"
                    Room.State.CONNECTING -> "Connecting…"
                    Room.State.RECONNECTING -> "Reconnecting…"
                    else -> "Disconnected"
                },
                color = Color(0xFFB8C7C0),
            )
        }
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF1B2420)),
                contentAlignment = Alignment.Center,
            ) {
                // A reference without a publication means the other person is present with no
                // camera track, hence "camera is off". No reference at all gives "isn't here yet".
                val remotePublication = remoteCamera?.publication
                if (remotePublication != null) {
                    VideoTrackView(remoteCamera, Modifier.fillMaxSize(), room)
                } else {
                    Text(
                        if (remoteCamera != null) "$roleLabel's camera is off" else "$roleLabel isn't here yet",
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            val localPublication = localCamera?.publication
            // The inset needs both a local publication and the camera switched on, so turning the
            // camera off hides it at once. Its size is 110 dp wide at 3:4, about 147 dp tall, and
            // mirror flips it to look like a mirror.
            if (localPublication != null && localMedia.isCameraEnabled) {
                VideoTrackView(
                    localCamera,
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(12.dp)
                        .width(110.dp)
                        .aspectRatio(3f / 4f)
                        .clip(RoundedCornerShape(12.dp)),
                    room,
                    mirror = true,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        ) {
            // The button is enabled from the permission flag, not from the current mic state, so
            // without permission it stays disabled. The toggle runs in the composition's coroutine
            // scope, which is cancelled when this content leaves composition.
            ControlButton(
                icon = if (localMedia.isMicrophoneEnabled) Icons.Filled.Mic else Icons.Filled.MicOff,
                label = if (localMedia.isMicrophoneEnabled) "Mute microphone" else "Unmute microphone",
                isActive = micOn,
                onClick = {
                    scope.launch {
                        toggleMicrophone(localMedia)
                    }
                },
            )
            // Works the same way as the microphone button, but for the camera and its permission.
            ControlButton(
                icon = if (localMedia.isCameraEnabled) Icons.Filled.Videocam else Icons.Filled.VideocamOff,
                label = if (localMedia.isCameraEnabled) "Turn camera off" else "Turn camera on",
                isActive = cameraOn,
                onClick = {
                    scope.launch {
                        toggleCamera(localMedia)
                    }
                },
            )
            // Switching cameras needs the camera permission and the camera currently switched on.
            // Otherwise the button is disabled.
            ControlButton(
                icon = Icons.Filled.Cameraswitch,
                label = "Switch camera",
                isActive = cameraOn && localMedia.isCameraEnabled,
                onClick = { localMedia.switchCamera() },
            )
            // onLeave here is the guarded leave from ClassroomRoom. If disconnect then fires
            // onDisconnected, that second call does nothing.
            ControlButton(
                icon = Icons.Filled.CallEnd,
                label = "Leave class",
                isDanger = true,
                onClick = {
                    onLeave()
                    room.disconnect()
                },
            )
        }

        // This notice shows when either permission flag is false, as set by the permission result.
        // It stays until the flags change.
        if (!cameraOn || !micOn) {
            Text(
                "Camera or microphone permission is off. Enable it in Settings to be seen or heard.",
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                color = Color(0xFFFFD27A),
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Draws a 56 dp circular filled icon button. isActive maps to enabled, and isDanger picks the
 * other container colour, which only the leave button uses.
 */
@Composable
private fun ControlButton(
    icon: ImageVector,
    label: String,
    isActive: Boolean = true,
    isDanger: Boolean = false,
    onClick: () -> Unit,
) {
    FilledIconButton(
        onClick = onClick,
        modifier = Modifier.size(56.dp),
        enabled = isActive,
        shape = CircleShape,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Color(if (isDanger) 0xFFD93F3F else 0xFF2C3833),
            contentColor = Color.White,
        ),
    ) {
        // The label is also the accessibility description. Since callers change it with the mic or
        // camera state, a screen reader announces the action the button will take.
        Icon(icon, contentDescription = label)
    }
}
