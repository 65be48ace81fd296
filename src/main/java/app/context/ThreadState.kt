/*
 * Holds a fixed array of n slots, all null at first, and an index cursor that starts at 0.
 */
package app.context

import kotlin.coroutines.CoroutineContext

/**
 * The saved values of the thread elements of [context], one slot per element, in fold order.
 */
class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    var index = 0
}
