/*
 * Builds Handlers whose messages may be asynchronous, and at load wraps a main-looper Handler as a
 * coroutine dispatcher, left null if that fails.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory
{
	private val main: HandlerDispatcher?

	init
	{
		main = runCatching {
			createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
		}.fold({ it }, { null })
	}

	@JvmStatic
	fun createHandler(looper: Looper, async: Boolean): Handler
	{
		if (!async) return Handler(looper)
		// API 28 and later use the public createAsync; older versions try the hidden
		// three-argument constructor, and only a missing constructor falls back to a plain
		// Handler.
		if (Build.VERSION.SDK_INT >= 28)
			return Handler::class.java
					.getDeclaredMethod("createAsync", Looper::class.java)
					.invoke(null, looper) as Handler
		return try {
			val ctor = Handler::class.java.getDeclaredConstructor(
					Looper::class.java,
					Handler.Callback::class.java,
					Boolean::class.java)
			ctor.newInstance(looper, null, true) as Handler
		} catch (e: NoSuchMethodException) {
			Handler(looper)
		}
	}
}
