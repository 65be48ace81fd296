package app.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val ZERO = Symbol("ZERO")

/**
 * Restores the thread context from [oldState], the value returned by [prepareThreadContext].
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.updateThreadContext(oldState: Any?) {
    // ZERO means the context had no thread elements when the state was saved, so there is nothing
    // to restore.
    if (oldState === ZERO) return
    if (oldState is ThreadState) {
        // Restore folds the elements in the same order as the save did, so reading starts again
        // from the first saved value.
        oldState.index = 0
        fold(oldState, ThreadStateUpdater.restoreElement)
        return
    }
    // a single thread context element: restore it directly
    (fold(null, FindThreadElement) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
}

/**
 * Returns 0 if there are no [ThreadContextElement]s in this context, the element itself
 * if there is exactly one, and otherwise the number of such elements.
 */
internal fun CoroutineContext.countThreadElements(): Any =
    fold(0, CountElements)!!

/**
 * Updates the thread context for the [ThreadContextElement]s of this context and returns
 * the state to pass to [updateThreadContext] afterwards. [oldState] is the result of
 * [countThreadElements], or null to count the elements here.
 */
@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
internal fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    val state = oldState ?: countThreadElements()
    return when {
        // A zero count gives ZERO rather than null, because null can be a real saved value for a
        // single element.
        state === 0 -> ZERO
        state is Int -> fold(ThreadState(this, state), ThreadStateUpdater.saveElement)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
