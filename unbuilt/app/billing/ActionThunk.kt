/*
 * Turns a numeric kind and one captured target into a no-argument callable, so a single class can
 * stand in for many small actions. Calling it casts the target to the type that kind expects and
 * runs one action. Kinds 0 to 7 and 13 act on view models, a click-feedback object, a slot list or
 * camera media and return Unit. The other kinds return a value built from the target. A target of
 * the wrong type fails with a ClassCastException at call time, not when the thunk is created.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.billing

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import common.ClickFeedback
import io.livekit.android.compose.types.LocalMedia
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl
import onboarding.AvailabilityLoadCoroutine
import onboarding.AvailabilityViewModel
import onboarding.ProfileSetupViewModel
import onboarding.SlotPresets
import onboarding.TimeSlot

/**
 * Zero-argument closure; [kind] selects what is done with [target].
 */
class ActionThunk(
    val kind: Int,
    val target: Any,
) : () -> Any {

    /**
     * Every branch has to produce a value to satisfy the () -> Any contract, so the side-effect
     * branches end with Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as DashboardViewModel).refresh()
            Unit
        }
        1 -> {
            (target as TeacherSearchViewModel).load()
            Unit
        }
        2 -> {
            val viewModel = target as WalletViewModel
            // The load runs in the view model's own scope, so invoke returns before the wallet
            // data arrives and the work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { WalletLoadCoroutine(viewModel)() }
            Unit
        }
        3 -> {
            (target as NotificationsViewModel).refresh()
            Unit
        }
        4 -> {
            (target as ClickFeedback).perform()
            Unit
        }
        5 -> {
            // Appends a two-hour slot starting where the last one ends
            val slots = target as SnapshotStateList<TimeSlot>
            val start = slots.lastOrNull()?.end ?: "15:00"
            val presets = SlotPresets.options
            // Assumes an "HH:MM" string; any other shape makes toInt or the index access throw.
            val parts = start.split(":").map { it.toInt() }
            // With no slots the start is "15:00", giving 900 + 120 = 1020 minutes, which formats
            // as "17:00".
            var endMinutes = parts[0] * 60 + parts[1] + 120
            // Caps the end at midnight: a last end of "23:00" gives 1380 + 120 = 1500, which is
            // cut to 1440 and formats as "24:00".
            if (endMinutes > 1440) {
                endMinutes = 1440
            }
            val formatted = String.format("%02d:%02d", endMinutes / 60, endMinutes % 60)
            val end = if (formatted > "24:00") "24:00" else formatted
            slots.add(TimeSlot(start, end))
            Unit
        }
        6 -> {
            val viewModel = target as AvailabilityViewModel
            viewModel.viewModelScope.launch { AvailabilityLoadCoroutine(viewModel)() }
            Unit
        }
        7 -> {
            (target as ProfileSetupViewModel).submit()
            Unit
        }
        // Returns the captured value unchanged, acting as a constant supplier.
        8 -> target
        9 -> {
            val serializer = target as PolymorphicSerializer<*>
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = UnaryThunk(4, serializer),
            )
            // Wraps the open polymorphic descriptor with the serializer's base class, so the
            // descriptor carries which hierarchy it covers.
            ContextDescriptor(descriptor, serializer.baseClass)
        }
        10 -> {
            val descriptor = target as SerialDescriptorImpl
            descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
        }
        11 -> buildSerialDescriptor(
            "kotlin.Unit",
            StructureKind.OBJECT,
            builder = UnaryThunk(6, target as ObjectSerializer<*>),
        )
        // Each call returns a new iterator over the same array.
        12 -> (target as Array<*>).iterator()
        13 -> {
            (target as LocalMedia).switchCamera()
            Unit
        }
        else -> (target as State<Float>).value
    }
}
