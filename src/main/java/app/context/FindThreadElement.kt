/*
 * Fold step that keeps the first ThreadContextElement of a context; folded from null, it returns
 * null when the context has none.
 */
package app.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object FindThreadElement : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = found ?: (element as? ThreadContextElement<*>)
}
