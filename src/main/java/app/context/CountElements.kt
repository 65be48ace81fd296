package app.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object CountElements : (Any?, CoroutineContext.Element) -> Any? {
    // The first element replaces the count 0 by itself; further elements turn it into a number
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A count that is not an Int is the single element found earlier, so it counts as one.
            val i = if (count is Int) count else 1
            return if (i == 0) element else i + 1
        }
        return count
    }
}
