/*
 * Robolectric tests of the splash launcher: on an empty database it seeds every shipped raw recipe
 * file into the recipe and ingredient tables, then opens the main screen and finishes; once a
 * recipe is stored it seeds nothing and opens main only after a posted delay.
 */
package by.pelnovia.recipes

import android.os.Looper
import app.attrs.data.model.Recipe
import by.pelnovia.recipes.ui.activities.MainActivity
import by.pelnovia.recipes.ui.activities.SplashActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Each file's list position is taken as its category number by the seeding check below, so
     * reordering this list breaks that test.
     */
    private val files = listOf(R.raw.soups, R.raw.salads, R.raw.maincourses, R.raw.sidedishes,
        R.raw.desserts, R.raw.breakfast, R.raw.sandwiches, R.raw.sauces)

    @Test
    fun firstStartSeedsEveryFileThenOpensMain() {
        val splash = launch(SplashActivity::class.java)
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        val dao = App.getDatabase().recipeDao()
        val expectedNames = HashSet<String>()
        // For example, index 0 is soups, so getByCategory(0) must hold exactly the soup file's
        // ids.
        files.forEachIndexed { category, file ->
            val text = RuntimeEnvironment.getApplication().resources.openRawResource(file).reader().readText()
            val recipes = Gson().fromJson(text, Array<Recipe>::class.java)
            assertTrue(recipes.size >= 2)
            assertEquals(recipes.map { it.id }.toSet(), dao.getByCategory(category).map { it.id }.toSet())
            // Ingredient names are expected cleaned and split: "salt to taste" becomes salt, and
            // "pepper/chili" becomes pepper and chili.
            recipes.flatMap { it.ingredients }.forEach { expectedNames.addAll(it.name.replace(" to taste", "").split("/")) }
        }
        // With "%" the search must return every stored ingredient for the set comparison below to
        // pass.
        val names = App.getDatabase().ingredientDao().searchByName("%").map { it.name }
        assertEquals(expectedNames, names.toSet())
        assertTrue(names.containsAll(listOf("salt", "pepper", "chili")))
        assertTrue("salt to taste" !in names && "pepper/chili" !in names)
    }

    @Test
    fun laterStartSeedsNothingAndOpensMainAfterItsDelay() {
        storeRecipe("own_soup", "Own Soup", 0, "water")
        val splash = launch(SplashActivity::class.java)
        // A recipe is already stored, so instead of seeding the splash posts a delayed start; wait
        // until that task is queued.
        waitFor { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime != Duration.ZERO }
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // The delay must be at most 500 ms for main to be started here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(listOf("own_soup"), App.getDatabase().recipeDao().getAll().map { it.id })
        // Storing own_soup with water adds no ingredient row, so any row here would have come from
        // seeding.
        assertNull(App.getDatabase().ingredientDao().findFirst())
    }
}
