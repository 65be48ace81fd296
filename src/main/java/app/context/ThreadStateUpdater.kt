/*
 * Fold step for both the save pass and the restore pass over a context: each ThreadContextElement
 * writes or reads the ThreadState slot at its running index, so both passes must visit the
 * elements in the same fold order and start from index 0.
 */
package app.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Saves the state of each [ThreadContextElement] into a [ThreadState], or restores it from there.
 */
class ThreadStateUpdater(
    val kind: Int
) : (ThreadState, CoroutineContext.Element) -> ThreadState {
    companion object {
        private const val RESTORE = 0
        private const val SAVE = 1

        @JvmField
        val restoreElement = ThreadStateUpdater(RESTORE)
        @JvmField
        val saveElement = ThreadStateUpdater(SAVE)
    }

    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>
            if (kind == RESTORE) {
                element.restoreThreadContext(state.context, state.values[state.index++])
            } else {
                // Keeps the value the element returns so that the restore pass can hand it back
                // later.
                state.values[state.index++] = element.updateThreadContext(state.context)
            }
        }
        return state
    }
}
