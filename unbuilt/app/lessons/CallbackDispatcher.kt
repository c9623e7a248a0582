/*
 * Factories that return ready-made lambdas for the UI and for serialization. The page selectors
 * start a page load in the view model's scope, and payoutsContent lays out the payouts screen as a
 * fixed sequence of lazy-list items. The descriptor builders add named elements to a class serial
 * descriptor. The text formatters render descriptor elements and collection or map contents.
 * fadeInFromBelow drives a fade and an upward slide from one animation's progress.
 */
package app.lessons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.viewModelScope
import app.data.model.PayoutsContent
import app.payouts.ConnectPayoutsNotice
import app.payouts.NoPayoutHistory
import app.payouts.NoTransactions
import app.payouts.PayoutAccountRow
import app.payouts.PayoutBalanceSummary
import app.payouts.PayoutHistoryHeader
import app.payouts.PayoutHistoryRow
import app.payouts.PayoutsIntro
import app.payouts.TransactionRow
import app.payouts.TransactionsHeader
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Each page selection launches its own coroutine in viewModelScope, so loads stop when the view
 * model is cleared. Earlier loads are not cancelled.
 */
fun classesPageSelector(viewModel: ClassesViewModel): (Int) -> Unit = { page ->
    viewModel.viewModelScope.launch { viewModel.loadPage(page) }
}

fun lessonsPageSelector(viewModel: LessonsViewModel): (Int) -> Unit = { page ->
    viewModel.viewModelScope.launch { viewModel.loadPage(page) }
}

/**
 * On screen the order is intro, balance, accounts, an optional connect notice, payout history,
 * then transactions. Each list section gets its own empty-state item, because items(...) adds
 * nothing for an empty list.
 */
fun LazyListScope.payoutsContent(content: PayoutsContent) {
    item { PayoutsIntro() }
    item { PayoutBalanceSummary(content) }
    val accounts = content.accounts
    // Id keys keep each row's state attached to its item when the data changes. Compose requires
    // keys to be unique across the whole lazy list, including payouts and transactions.
    items(accounts, key = { it.id }) { account -> PayoutAccountRow(account) }
    // Only providers other than Stripe need the extra setup notice.
    if (!content.payoutsEnabled && content.provider != "stripe") {
        item { ConnectPayoutsNotice() }
    }
    item { PayoutHistoryHeader() }
    val history = content.payoutHistory
    if (history.isEmpty()) {
        item { NoPayoutHistory() }
    }
    items(history, key = { it.id }) { payout -> PayoutHistoryRow(payout) }
    item { TransactionsHeader() }
    val transactions = content.transactions
    if (transactions.isEmpty()) {
        item { NoTransactions() }
    }
    items(transactions, key = { it.id }) { transaction -> TransactionRow(transaction) }
}

fun indexedLookup(source: F2.k_2): (Int) -> Any? = { index -> source.i(index) }

/**
 * Adds a "type" element first, then a "value" element. The value's descriptor name wraps the
 * serializer's a.b() in kotlinx.serialization.Polymorphic<...>.
 */
@OptIn(InternalSerializationApi::class)
fun polymorphicDescriptorElements(serializer: R2.c_2<*>): ClassSerialDescriptorBuilder.() -> Unit = {
    element("type", V2.g0_2.b)
    element(
        "value",
        buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" + serializer.a.b() + ">",
            T2.i_2.i
        )
    )
}

/**
 * Each index renders as the name at e[index], then ": ", then b() of f[index], for example "e[0]:
 * f[0].b()" for index 0.
 */
fun descriptorElementText(descriptor: T2.g_2): (Int) -> String = { index ->
    descriptor.e[index] + ": " + descriptor.f[index].b()
}

fun emptyDescriptorElements(serializer: V2.S_2): ClassSerialDescriptorBuilder.() -> Unit = {}

fun generatedDescriptorElementText(descriptor: PluginGeneratedSerialDescriptor): (Int) -> String = { index ->
    descriptor.e[index] + ": " + descriptor.i(index).b()
}

/**
 * Elements are added in this order, so they get indices 0, 1 and 2.
 */
fun tripleDescriptorElements(serializer: V2.h0_2): ClassSerialDescriptorBuilder.() -> Unit = {
    element("first", serializer.a.descriptor)
    element("second", serializer.b.descriptor)
    element("third", serializer.c.descriptor)
}

/**
 * The identity check against the collection itself keeps toString from recursing without end when
 * a collection contains itself.
 */
fun collectionElementText(collection: l2.a_2<*>): (Any?) -> String = {
    if (it === collection) "(this Collection)" else it.toString()
}

/**
 * Applies the same self-reference guard to both key and value, producing "key=value", with "(this
 * Map)" standing in for either side.
 */
fun mapEntryText(map: l2.e_2<*, *>): (Map.Entry<*, *>) -> String = { entry ->
    val builder = StringBuilder()
    val key = entry.key
    val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
    val value = entry.value
    withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
}

/** Fades in while sliding up from 40px below. */
fun fadeInFromBelow(progress: Animatable<Float, AnimationVector1D>): GraphicsLayerScope.() -> Unit = {
    alpha = progress.value
    translationY = (1f - progress.value) * 40f
}
