/*
 * Supplies the Random held in an IndexedThreadLocal created with index 1.
 */
package app.random

import app.concurrent.IndexedThreadLocal

import java.util.Random

internal class RandomProvider : BaseRandom() {
    private val randomHolder = IndexedThreadLocal(1)

    override fun getRandom(): Random = randomHolder.get() as Random
}
