/*
 * Robolectric test that starts the main screen with the seeded intent, waits for loading to end,
 * and prints the title, the category names and the random recipe names.
 */
package by.pelnovia.recipes

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.pelnovia.recipes.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app here (README): the launcher seeds the database and opens the main screen,
 * whose views are printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val main = launch(MainActivity::class.java, seed())
        // With the safe call, a missing progress view compares null to GONE, which is false, so
        // waiting goes on until the view exists and is hidden.
        waitFor { main.findViewById<View>(R.id.progress)?.visibility == View.GONE }
        println("Title: " + main.findViewById<TextView>(R.id.screenTitle).text)
        println("Categories: " + rowTexts(main.findViewById<RecyclerView>(R.id.recyclerViewCategories), R.id.item_name))
        println("Random recipes: " + rowTexts(main.findViewById<RecyclerView>(R.id.recyclerViewRecipes), R.id.item_name))
    }
}
