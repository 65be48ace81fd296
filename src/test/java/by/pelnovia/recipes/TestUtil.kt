/*
 * Test helpers for Robolectric, which runs the main looper only on demand: waitFor alternates
 * looper runs with sleeps so IO-thread work can land, seed drives the splash screen to the intent
 * that opens main (ready to pass to launch), rowTexts reads a list row by row, and storeRecipe
 * inserts a recipe directly.
 */
package by.pelnovia.recipes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attrs.data.model.Recipe
import by.pelnovia.recipes.ui.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Runs the main looper, with short sleeps for the IO threads, until [done] holds (at most 10 s). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idle before testing, so results posted back from IO threads are handled first.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Past the deadline this throws IllegalStateException with "timed out".
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Runs the main looper for a frame's worth of time, so pending layout passes happen. */
fun frame() {
    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
}

/** Starts the launcher, lets it seed the shipped data, and returns the intent it opens the main screen with. */
fun seed(): Intent {
    val splash = launch(SplashActivity::class.java)
    waitFor { shadowOf(splash).peekNextStartedActivity() != null }
    // Unlike peek, this removes the intent from the queue.
    return shadowOf(splash).nextStartedActivity
}

/** Starts [activity] the way the app does and runs it up to resumed. */
fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(activity, intent).setup().get()

/** The texts of [id] in every row of [list], scrolling through all of it. */
fun rowTexts(list: RecyclerView, id: Int): List<String> =
    (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        // Without this the scrolled-to row is not laid out, findViewHolderForAdapterPosition gives
        // null and the !! throws.
        frame()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

/** A recipe of [category], stored as the app stores the seeded ones. */
fun storeRecipe(id: String, name: String, category: Int, vararg ingredients: String): Recipe {
    val recipe = Recipe().apply {
        this.id = id
        this.name = name
        this.category = category
        preparation = "10 min"
        calories = "100 kcal/serving"
        nutritionLegend = "Per serving (200 g)"
        // Every ingredient gets value1 "1" and value2 "pc".
        this.ingredients.addAll(ingredients.map { app.attrs.data.model.Ingredient().apply { this.name = it; value1 = "1"; value2 = "pc" } })
        instruction.add("Mix.")
    }
    App.getDatabase().recipeDao().insertAll(listOf(recipe))
    return recipe
}
