/*
 * Tests search on the main screen and the DAO queries behind it. On screen it covers search by
 * name, narrowed by the category spinner and coloured with ForegroundColorSpan over each match. It
 * also covers search by ingredients, where a query fills suggestions, a chosen suggestion becomes
 * a chip, and the list holds the recipes that have every chip. The UI helpers act, then settle by
 * waiting for the progress view to hide. openSearch starts either from the seeded shipped data or
 * from only the recipes the test stored. The last three tests call findByName and
 * findByIngredients directly with the patterns and category arrays they take.
 */
package by.pelnovia.recipes

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.attrs.data.model.IngredientName
import app.recipe.list.HighlightRecipeAdapter
import by.pelnovia.recipes.ui.activities.MainActivity
import by.pelnovia.recipes.ui.activities.RecipeActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * A getter, so each use fetches the DAO afresh from App.getDatabase().
     */
    private val dao get() = App.getDatabase().recipeDao()
    /**
     * The eight category numbers 0 to 7, passed when a query should cover every category.
     */
    private val all = arrayOf(0, 1, 2, 3, 4, 5, 6, 7)

    /** The main screen, after the shipped data was seeded, or on the recipes stored so far. */
    private fun openSearch(shipped: Boolean): MainActivity {
        // seed() runs only for the shipped case; otherwise launch gets null and the database holds
        // just what the test stored.
        val main = launch(MainActivity::class.java, if (shipped) seed() else null)
        // The item is handed straight to the activity's listener rather than tapped in the drawer.
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_search))
        settle(main)
        return main
    }

    /** Lets the layout pass and the search it started finish. */
    private fun settle(main: MainActivity) {
        // The first frame lets the search start, the wait ends when the progress view hides, and
        // the second frame lays out the rows it produced.
        frame()
        waitFor { main.findViewById<View>(R.id.progress).visibility == View.GONE }
        frame()
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recyclerView)
    private fun searchView(main: MainActivity) = main.findViewById<SearchView>(R.id.searchView)
    private fun names(main: MainActivity) = rowTexts(list(main), R.id.item_name)

    private fun submit(main: MainActivity, query: String) {
        // Passing true submits the query, which runs the search.
        searchView(main).setQuery(query, true)
        settle(main)
    }

    private fun category(main: MainActivity, position: Int) {
        main.findViewById<Spinner>(R.id.spinnerCategory).setSelection(position)
        settle(main)
    }

    /** The coloured ranges of each row's name, as "start-end". */
    private fun marks(main: MainActivity): List<List<String>> = names(main).indices.map { position ->
        list(main).scrollToPosition(position)
        // Only rows laid out on screen have a view holder, so each row is scrolled to and laid out
        // before it is read.
        frame()
        val text = list(main).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.item_name).text as Spanned
        // Ranges are start-end with an exclusive end, sorted so span order does not matter;
        // "Sauce" in "Basic Tomato Sauce" runs from 13 to 18.
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { "${text.getSpanStart(it)}-${text.getSpanEnd(it)}" }.sorted()
    }

    private fun suggestions(main: MainActivity): List<String> {
        val cursor = searchView(main).suggestionsAdapter.cursor
        // Each suggestion is read from the cursor's "name" column.
        return (0 until cursor.count).map { cursor.moveToPosition(it); cursor.getString(cursor.getColumnIndex("name")) }
    }

    /** Picks suggestion [position] as a tap on its row does, and waits for the recipes it lists. */
    private fun choose(main: MainActivity, position: Int) {
        val adapter = list(main).adapter as HighlightRecipeAdapter
        // Choosing starts a new search, so the test waits until the adapter holds a different list
        // object, not just different contents.
        val before = adapter.recipes
        val field = searchView(main).findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        // Calls the field's item click listener directly with null views, as a tap on that
        // suggestion row would.
        field.onItemClickListener.onItemClick(null, null, position, position.toLong())
        waitFor { adapter.recipes !== before }
        frame()
    }

    private fun chips(main: MainActivity): List<Chip> {
        val group = main.findViewById<ChipGroup>(R.id.chipGroup)
        return (0 until group.childCount).map { group.getChildAt(it) as Chip }
    }

    @Test
    fun searchByNameListsAndHighlightsWithinTheCategory() {
        val main = openSearch(shipped = true)
        assertEquals("Search", main.findViewById<TextView>(R.id.screenTitle).text.toString())
        assertEquals(dao.getAll().map { it.name }.toSet(), names(main).toSet())
        // With an empty query, all 22 shipped recipes are listed.
        assertEquals(22, names(main).size)

        submit(main, "SAUCE")
        assertEquals(listOf("Basic Tomato Sauce", "Hot Chili Sauce"), names(main))
        // "Sauce" sits at 10-15 in "Hot Chili Sauce", after "Hot " and "Chili ".
        assertEquals(listOf(listOf("13-18"), listOf("10-15")), marks(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress).visibility)

        // The category narrows the same query: position 1 leaves no sauce.
        category(main, 1)
        assertEquals(emptyList<String>(), names(main))
        category(main, 8)
        assertEquals(listOf("Basic Tomato Sauce", "Hot Chili Sauce"), names(main))

        // Clearing without submitting runs nothing; the next category change searches with the
        // empty query, so no name is coloured.
        searchView(main).setQuery("", false)
        category(main, 2)
        assertEquals(listOf("Greek Salad", "Chicken Caesar Salad", "Potato Salad"), names(main))
        assertEquals(listOf(emptyList<String>(), emptyList(), emptyList()), marks(main))

        // Tapping a search result opens that recipe's screen.
        list(main).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val recipe = launch(RecipeActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("Chicken Caesar Salad", recipe.findViewById<TextView>(R.id.recipeName).text.toString())
    }

    @Test
    fun searchByIngredientsAddsChipsAndListsRecipesHoldingThemAll() {
        val main = openSearch(shipped = true)
        searchView(main).setQuery("cake", false)
        // Switching to ingredient search clears the typed query, changes the hint and shows the
        // chip group.
        main.findViewById<View>(R.id.changeSearch).performClick()
        assertEquals("", searchView(main).query.toString())
        assertEquals("Search by Ingredients", searchView(main).queryHint.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.chipGroup).visibility)

        submit(main, "egg")
        // In ingredient mode, submitting fills the suggestions rather than the list.
        assertEquals(listOf("egg"), suggestions(main))
        choose(main, 0)
        assertEquals(listOf("egg"), chips(main).map { it.text.toString() })
        // One chip lists every recipe that has egg among its ingredients.
        assertEquals(listOf("Potato Salad", "Chocolate Cake", "Fluffy Pancakes", "Vegetable Omelette", "Egg Salad Sandwich"), names(main))

        submit(main, "pepper")
        assertEquals(listOf("pepper", "bell pepper"), suggestions(main))
        choose(main, 1)
        // Choosing a suggestion clears the query for the next ingredient.
        assertEquals("", searchView(main).query.toString())
        assertEquals(listOf("egg", "bell pepper"), chips(main).map { it.text.toString() })
        // With two chips, only recipes holding both egg and bell pepper are left.
        assertEquals(listOf("Vegetable Omelette"), names(main))

        // The closed chip's name no longer narrows the next search.
        val pepper = chips(main)[1]
        assertTrue(pepper.isCloseIconVisible)
        pepper.performCloseIconClick()
        assertEquals(listOf("egg"), chips(main).map { it.text.toString() })
        submit(main, "butter")
        choose(main, 0)
        assertEquals(listOf("Chocolate Cake", "Fluffy Pancakes", "Vegetable Omelette"), names(main))

        main.findViewById<View>(R.id.changeSearch).performClick()
        // Switching back restores the name hint and hides the chips.
        assertEquals("Search by Name", searchView(main).queryHint.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.chipGroup).visibility)
    }

    @Test
    fun everyMatchOfTheQueryJustRunIsColouredCaseAside() {
        storeRecipe("b", "Banana Bread", 4, "banana")
        storeRecipe("s", "Bandana Split", 4, "banana")
        storeRecipe("j", "Ananas Juice", 5, "pineapple")
        // Without shipped data, only these three recipes, in categories 4 and 5, can match.
        val main = openSearch(shipped = false)

        submit(main, "ANA")
        assertEquals(listOf("Banana Bread", "Bandana Split", "Ananas Juice"), names(main))
        // Overlapping matches each get their colour.
        assertEquals(listOf(listOf("1-4", "3-6"), listOf("4-7"), listOf("0-3", "2-5")), marks(main))

        // Only the latest query is coloured: "nan" sits at 2-5 in "Banana" and 1-4 in "Ananas",
        // and "Bandana" has no "nan", so it drops out.
        submit(main, "nan")
        assertEquals(listOf("Banana Bread", "Ananas Juice"), names(main))
        assertEquals(listOf(listOf("2-5"), listOf("1-4")), marks(main))
    }

    @Test
    fun nameQueryMatchesCaseAsideWithinTheCategoriesAtMostFifty() {
        (1..51).forEach { storeRecipe("soup$it", "Soup $it", 0, "water") }
        storeRecipe("salad", "Green salad", 1, "lettuce")
        storeRecipe("soupy", "Soupy Salad", 1, "lettuce")

        // The caller supplies the % wildcards; 51 soups in category 0 come back capped at 50.
        assertEquals(50, dao.findByName("%soup%", arrayOf(0)).size)
        // Case does not matter, and category 1 holds only one soup.
        assertEquals(listOf("Soupy Salad"), dao.findByName("%SOUP%", arrayOf(1)).map { it.name })
        assertEquals(listOf("Green salad", "Soupy Salad"), dao.findByName("%salad%", all).map { it.name })
        // "%%" matches every name, so the categories alone decide what is returned.
        assertEquals(listOf("Green salad", "Soupy Salad"), dao.findByName("%%", arrayOf(1, 2)).map { it.name })
        assertTrue(dao.findByName("%pizza%", all).isEmpty())
        // Both salads are in category 1, so categories 0 and 2 give nothing.
        assertTrue(dao.findByName("%salad%", arrayOf(0, 2)).isEmpty())
    }

    @Test
    fun ingredientQueryNeedsEveryNameWithinTheCategories() {
        storeRecipe("omelette", "Omelette", 5, "egg", "bell pepper", "salt to taste")
        storeRecipe("pancakes", "Pancakes", 5, "egg", "flour")
        storeRecipe("cake", "Cake", 4, "egg", "flour", "sugar")

        assertEquals(listOf("omelette", "pancakes", "cake"), dao.findByIngredients(listOf("egg"), all).map { it.id })
        assertEquals(listOf("pancakes", "cake"), dao.findByIngredients(listOf("egg", "flour"), all).map { it.id })
        // The order of the names does not matter, and category 5 leaves out the cake in category
        // 4.
        assertEquals(listOf("pancakes"), dao.findByIngredients(listOf("flour", "egg"), arrayOf(5)).map { it.id })
        // Names match parts of ingredients: "pepper" matches "bell pepper" and "salt" matches
        // "salt to taste".
        assertEquals(listOf("omelette"), dao.findByIngredients(listOf("pepper", "salt"), all).map { it.id })
        // Every name must be present in the same recipe; each of these is in a different one.
        assertTrue(dao.findByIngredients(listOf("sugar", "bell pepper"), all).isEmpty())
        assertTrue(dao.findByIngredients(listOf("sugar"), arrayOf(5, 6)).isEmpty())
    }

    @Test
    fun suggestionsPutEarlierMatchesFirstAndTheChosenRowBecomesTheChip() {
        storeRecipe("stew", "Pepper Stew", 2, "sweet peppers", "red pepper")
        // The ingredient names are stored apart from the recipe and are what the suggestions draw
        // on; "salt" holds no "pepper" and is never suggested.
        App.getDatabase().ingredientDao().insertAll(
            listOf("sweet peppers", "bell pepper", "salt", "pepper", "red pepper").map { IngredientName(it) })
        val main = openSearch(shipped = false)
        main.findViewById<View>(R.id.changeSearch).performClick()

        submit(main, "pepper")
        // Ordered by where "pepper" starts: at 0 in "pepper", 4 in "red pepper", 5 in "bell
        // pepper" and 6 in "sweet peppers".
        assertEquals(listOf("pepper", "red pepper", "bell pepper", "sweet peppers"), suggestions(main))

        // The fourth suggestion becomes the chip under its full name, and it lists the stew that
        // holds it.
        choose(main, 3)
        assertEquals(listOf("sweet peppers"), chips(main).map { it.text.toString() })
        assertEquals(listOf("Pepper Stew"), names(main))
    }
}
