/*
 * Robolectric tests of the favourites screen and its query. Recipes are stored and liked straight
 * through the DAO, and the main screen is switched to favourites. The tests then check the rows,
 * the empty screen and the stored likes after taps on remove buttons and rows. removeRow's frame()
 * call lets the rows be laid out again between steps.
 */
package by.pelnovia.recipes

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attrs.data.model.Recipe
import app.fragments.CategoriesFragment
import by.pelnovia.recipes.ui.activities.MainActivity
import by.pelnovia.recipes.ui.activities.RecipeActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * A getter, so every use fetches the DAO of the current application's database rather than one
     * kept from an earlier test.
     */
    private val dao get() = App.getDatabase().recipeDao()

    /**
     * Stores the recipe, sets its like and writes it back with update, then returns the liked
     * recipe.
     */
    private fun liked(id: String, name: String, category: Int, vararg ingredients: String): Recipe =
        storeRecipe(id, name, category, *ingredients).also { it.isLiked = true; dao.update(it) }

    /** Main screen switched to favourites through the drawer, once loaded. */
    private fun openFavorites(): MainActivity {
        val main = launch(MainActivity::class.java)
        val nav = main.findViewById<NavigationView>(R.id.nav_view)
        // Selects the item through the activity's listener directly, without opening the drawer.
        main.onNavigationItemSelected(nav.menu.findItem(R.id.nav_favorites))
        // Waits until the favourites view exists and its progress view is hidden; frame() then
        // lays out the loaded rows.
        waitFor { main.findViewById<View>(R.id.emptyScreen) != null && main.findViewById<View>(R.id.progress).visibility == View.GONE }
        frame()
        return main
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recyclerView)

    /** Taps the remove button of the row at [position] [taps] times before the rows are laid out again. */
    private fun removeRow(main: MainActivity, position: Int, taps: Int = 1) {
        // The !! fails the test if the row at that position has no laid-out holder.
        val button = list(main).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.remove_favourite_recipe)
        // All taps land on the same button before any re-layout.
        repeat(taps) { button.performClick() }
        frame()
    }

    @Test
    fun favouritesListLikedRecipesRemoveThemAndOpenThem() {
        // Stored in the order a, n, b, c; only the three liked recipes may appear, in the order a,
        // b, c.
        liked("a", "Apple Pie", 4, "apple", "flour")
        storeRecipe("n", "Not Liked", 0, "water")
        liked("b", "Bean Soup", 0, "beans")
        liked("c", "Cheese Toast", 6, "bread", "cheese")
        val main = openFavorites()
        val list = list(main)

        assertEquals("Favorites", main.findViewById<TextView>(R.id.screenTitle).text.toString())
        assertEquals(listOf("Apple Pie", "Bean Soup", "Cheese Toast"), rowTexts(list, R.id.item_name))
        assertEquals(listOf("apple, flour", "beans", "bread, cheese"), rowTexts(list, R.id.item_ingredients))
        // The expected texts end in a space; every row shows the same time and calories because
        // all these recipes were stored the same way.
        assertEquals(listOf("10 min ", "10 min ", "10 min "), rowTexts(list, R.id.item_time))
        assertEquals(listOf("100 kcal ", "100 kcal ", "100 kcal "), rowTexts(list, R.id.item_calories))
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyScreen).visibility)

        // Tapping row 2 starts an activity; launching that intent shows that it opens Cheese
        // Toast.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val recipe = launch(RecipeActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("Cheese Toast", recipe.findViewById<TextView>(R.id.recipeName).text.toString())

        // The middle row, then the row that moved into its place: each removes its own recipe.
        removeRow(main, 1)
        assertEquals(listOf("Apple Pie", "Cheese Toast"), rowTexts(list, R.id.item_name))
        // The database must follow each removal, not only the list.
        assertEquals(listOf("a", "c"), dao.getFavorites().map { it.id })
        removeRow(main, 1)
        assertEquals(listOf("Apple Pie"), rowTexts(list, R.id.item_name))
        assertEquals(listOf("a"), dao.getFavorites().map { it.id })
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyScreen).visibility)
    }

    @Test
    fun aSecondTapBeforeTheRowsAreRedrawnRemovesNoOtherFavourite() {
        liked("a", "Apple Pie", 4, "apple")
        liked("b", "Bean Soup", 0, "beans")
        liked("c", "Cheese Toast", 6, "cheese")
        val main = openFavorites()
        // The first row, then the last one: the second tap of each finds its row already gone.
        for ((position, left) in listOf(0 to listOf("b", "c"), 1 to listOf("b"))) {
            // The first pass removes row 0 (a), leaving b and c; the second removes row 1 (c),
            // leaving b. The second tap of each pass must not remove the recipe that moved into
            // the tapped position.
            removeRow(main, position, taps = 2)
            assertEquals(left, dao.getFavorites().map { it.id })
            assertEquals(dao.getFavorites().map { it.name }, rowTexts(list(main), R.id.item_name))
        }
    }

    @Test
    fun removingTheOnlyFavouriteShowsTheEmptyScreen() {
        liked("a", "Apple Pie", 4, "apple")
        val main = openFavorites()
        assertEquals(listOf("Apple Pie"), rowTexts(list(main), R.id.item_name))

        removeRow(main, 0)
        // With the last favourite gone, the adapter is empty and the empty screen shows.
        assertEquals(0, list(main).adapter!!.itemCount)
        assertTrue(dao.getFavorites().isEmpty())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyScreen).visibility)
    }

    @Test
    fun withoutFavouritesTheEmptyScreenLeadsBackToCategories() {
        storeRecipe("n", "Not Liked", 0, "water")
        val main = openFavorites()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyScreen).visibility)
        assertEquals(0, list(main).adapter!!.itemCount)

        // The empty screen's button must replace favourites with the categories fragment.
        main.findViewById<View>(R.id.showRecipes).performClick()
        frame()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is CategoriesFragment)
        assertTrue(main.findViewById<View>(R.id.recyclerViewCategories) != null)
    }

    @Test
    fun favouritesQueryFollowsTheStoredLike() {
        val a = liked("a", "Apple Pie", 4)
        liked("b", "Bean Soup", 0)
        val n = storeRecipe("n", "Not Liked", 7)
        // The expected order a, b puts category 4 before category 0, and n stays out while it is
        // not liked.
        assertEquals(listOf("a" to 4, "b" to 0), dao.getFavorites().map { it.id to it.category })
        assertTrue(dao.getFavorites().all { it.isLiked })

        // Unliking a and liking n through update must swap them in the query result.
        a.isLiked = false
        dao.update(a)
        n.isLiked = true
        dao.update(n)
        assertEquals(listOf("b", "n"), dao.getFavorites().map { it.id })
    }
}
