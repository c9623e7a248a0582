// Stand-in for LiveKit's Android SDK (io.livekit:livekit-android-compose-components), which can't
// be had here: the registry serves no io.livekit artifact, and its WebRTC needs native Android
// libraries and a LiveKit server. Only the members the app's classroom calls; see Room.kt.
package io.livekit.android.annotations

/** As in the SDK: APIs that may still change need an explicit opt-in. */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class Beta
