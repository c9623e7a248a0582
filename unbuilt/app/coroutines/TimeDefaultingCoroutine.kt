package app.coroutines

import P.c0_2

import app.data.Repository
import app.model.TimedItem

/** Syncs through [repository]; on success every item in [times] without a time gets "now". */
internal suspend fun defaultTimes(repository: Repository, times: c0_2<Any?>) {
    val result = repository.sync()
    // On failure times is left unchanged.
    if (result.isSuccess) {
        val timedItems = times.getValue() as List<TimedItem>?
        val updated = timedItems?.map { item ->
            var time = item.time
            // Only a null time is replaced; an empty string is kept.
            if (time == null) {
                time = "now"
            }
            item.copy(time = time)
        }
        times.setValue(updated)
    }
}
