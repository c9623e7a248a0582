/*
 * Builds the content of one lazy-list row from the row index, in one of two ways that the kind
 * field picks: a notification row with a remembered click action followed by a LinearProgress, or
 * a booking card. Each constructor fixes the kind and fills the two shared fields hostOrState and
 * repositoryOrState with values of different types. invoke reads them back with casts that match
 * that kind. Both branches take the list scope, the row index, the composer and the changed flags,
 * skip when neither scope nor index changed, and otherwise read items[index] and emit the row.
 */
package app.notifications

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.booking.BookingCardContent
import app.bookings.BookingCardKt
import app.auth.AuthRepository
import app.data.model.Booking
import app.data.model.NotificationItem
import app.notifications2.NotificationScreensKt
import callbacks.FourArgAction
import collections.ArrayHelpers
import collections.IterableHelpers
import com.google.crypto.tink.shaded.protobuf.i0_2
import composable.ComposableLambdas
import core.Done
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import material.LinearProgress
import runtime.ComposerEmpty
import runtime.ComposerEngine
import androidx.compose.runtime.MutableState
import ui.ModifierRoot

/**
 * A four-argument composable lambda (super(4)) for a lazy list's item slot; one class serves both
 * row kinds so the calling list can pass a single instance.
 */
class LazyItemContent : Lambda<Any?>, FourArgAction {
    /**
     * 0 selects the notification branch; every other value falls through to the booking branch in
     * invoke.
     */
    @JvmField val kind: Int
    @JvmField val items: List<*>
    /**
     * Holds a CoroutineScope for kind 0 and a MutableState for kind 1; invoke casts it to the type
     * of its own kind, so a mismatch would throw ClassCastException.
     */
    @JvmField val hostOrState: Any?
    @JvmField val repositoryOrState: Any?
    @JvmField val onClick: Function1<*, *>
    /**
     * Passed unchanged into each row's click action or card content; invoke never reads it itself.
     */
    @JvmField val state: MutableState<*>

    /**
     * Kind 0: hostOrState holds the CoroutineScope and repositoryOrState holds the AuthRepository.
     * Both are passed on to each row's click action.
     */
    constructor(
        items: List<*>,
        host: CoroutineScope,
        repository: AuthRepository,
        onClick: Function1<*, *>,
        state: MutableState<*>
    ) : super(4) {
        kind = 0
        this.items = items
        hostOrState = host
        repositoryOrState = repository
        this.onClick = onClick
        this.state = state
    }

    /**
     * Kind 1: hostOrState and repositoryOrState hold two more MutableState values, which are passed
     * on to each booking card's content.
     */
    constructor(
        items: List<*>,
        onClick: Function1<*, *>,
        state: MutableState<*>,
        hostOrState: MutableState<*>,
        repositoryOrState: MutableState<*>
    ) : super(4) {
        kind = 1
        this.items = items
        this.onClick = onClick
        this.state = state
        this.hostOrState = hostOrState
        this.repositoryOrState = repositoryOrState
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        // Both branches start with the same skip check and differ only in the item type and what
        // they emit.
        when (kind) {
            0 -> {
                val scope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // If the caller left the scope bits (mask 6) unset, they are computed here: 4 if
                // the composer saw a new scope, 2 if not.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerEngine).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Same for the index bits (mask 0x30): 32 for a new index, 16 for the same one.
                // For example, an unchanged scope and index give 2 | 16 = 18 here, and the 146
                // test below also needs bit 0x80 from the caller's flags.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerEngine).changedInt(index)) 32 else 16)
                }
                // Skip when neither the scope nor the index changed.
                if ((dirty and 0x93) == 146 && (composer as ComposerEngine).isSkipping()) {
                    (composer as ComposerEngine).skipToGroupEnd()
                } else {
                    // Cast to NotificationItem, so in this kind items must hold only
                    // notifications; an index outside the list throws.
                    val item = items[index] as NotificationItem
                    val composerImpl = composer as ComposerEngine
                    composerImpl.startReplaceGroup(368867296)
                    val animationSpec = i0_2.s()
                    // Only the middle animation spec is set; the other two arguments stay null.
                    val element = LazyLayoutAnimateItemElement(null, animationSpec, null)
                    composerImpl.startReplaceGroup(-2066307264)
                    val itemChanged = composerImpl.changed(item)
                    val host = hostOrState as CoroutineScope
                    // The item, scope, repository and onClick are the only inputs compared; a new
                    // state instance alone does not rebuild the action.
                    val invalid = itemChanged or composerImpl.changedInstance(host) or
                        composerImpl.changedInstance(repositoryOrState as AuthRepository) or composerImpl.changed(onClick)
                    var remembered = composerImpl.rememberedValue()
                    // The click action is recreated only when one of its inputs changed.
                    if (invalid || remembered === ComposerEmpty.EMPTY) {
                        val repository = repositoryOrState as AuthRepository
                        val action = ItemClickAction(item, host, onClick, state, repository)
                        remembered = action
                        composerImpl.updateRememberedValue(action)
                    }
                    // The action is read back from the slot even when it was not rebuilt, so the
                    // row keeps the same lambda instance across recompositions.
                    val onItemClick = remembered as () -> Unit
                    // Closes the inner group that wraps the remember block, before the row is
                    // emitted inside the outer group.
                    composerImpl.endGroup(false)
                    NotificationScreensKt.ItemRow(item, element, onItemClick, composerImpl, 0)
                    // Emitted after every row, so each notification is followed by its own
                    // progress indicator.
                    LinearProgress.render(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.endGroup(false)
                }
            }
            else -> {
                val scope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerEngine).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerEngine).changedInt(index)) 32 else 16)
                }
                // Skip when neither the scope nor the index changed.
                if ((dirty and 0x93) == 146 && (composer as ComposerEngine).isSkipping()) {
                    (composer as ComposerEngine).skipToGroupEnd()
                } else {
                    // In this kind items must hold Booking values.
                    val booking = items[index] as Booking
                    val composerImpl = composer as ComposerEngine
                    composerImpl.startReplaceGroup(-1675043790)
                    // Joins first and last name with one space, the same way the subject name and
                    // code are joined on the next line.
                    val name = IterableHelpers.join(
                        ArrayHelpers.toList(arrayOf(booking.first, booking.last)), " ", null, null, null, 62
                    )
                    val subject = IterableHelpers.join(
                        ArrayHelpers.toList(arrayOf(booking.subjectName, booking.subjectCode)), " ", null, null, null, 62
                    )
                    // For example first "Ann", last "Lee", subject "Maths", code "M1" give "Ann
                    // Lee with Maths M1".
                    val title = "$name with $subject"
                    val modifier: Modifier =
                        androidx.compose.foundation.lazy.a_2.b(scope, ModifierRoot.INSTANCE, i0_2.s())
                    BookingCardKt.BookingCard(
                        booking,
                        title,
                        modifier,
                        ComposableLambdas.rememberLambda(
                            1909893674,
                            BookingCardContent(
                                booking,
                                onClick,
                                state,
                                hostOrState as MutableState<*>,
                                repositoryOrState as MutableState<*>
                            ),
                            composerImpl
                        ),
                        composerImpl,
                        3072,
                        0
                    )
                    composerImpl.endGroup(false)
                }
            }
        }
        // Returns the same Done value whether the row was skipped or drawn.
        return Done.INSTANCE
    }
}
