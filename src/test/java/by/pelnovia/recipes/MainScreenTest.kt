/*
 * Robolectric tests of the main screen, the category lists, the drawer, and the recipe queries and
 * formatting behind them. Screens are launched and then waited on until their progress view is
 * hidden. Rows are scrolled into view one at a time before they are read or tapped. The drawer is
 * moved by idling the main looper in frame-sized steps. Some tests store their own recipes; others
 * start from the seeded data.
 */
package by.pelnovia.recipes

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragments.CategoriesFragment
import app.fragments.FavoritesFragment
import app.fragments.SearchFragment
import app.recipe.core.util.RecipeFormat
import app.recipe.list.RandomRecipeAdapter
import app.recipe.list.RecipeListAdapter
import by.pelnovia.recipes.ui.activities.ListActivity
import by.pelnovia.recipes.ui.activities.MainActivity
import by.pelnovia.recipes.ui.activities.RecipeActivity
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /** The main screen the launcher opens once it has seeded the shipped data, filled. */
    private fun seededMain(): MainActivity {
        // seed() supplies the launch intent; filledMain then waits for loading to end.
        return filledMain(seed())
    }

    private fun filledMain(intent: Intent? = null): MainActivity {
        val main = launch(MainActivity::class.java, intent)
        // Waits until the progress view is hidden, so the lists are filled before any assertion.
        waitFor { main.findViewById<View>(R.id.progress).visibility == View.GONE }
        return main
    }

    /**
     * Runs the main-looper tasks that fall due within the next 500 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Runs the drawer's slide to its end: the host draws no frames, and a frame's draw is what steps it. */
    private fun settle(drawer: DrawerLayout) = repeat(50) {
        // Takes 50 steps of 16 ms, about 800 ms of simulated time, with computeScroll advancing
        // the slide after each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    /** The row at [position] of [list], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling and a frame come first because only laid-out rows have a holder; without them
        // the !! would fail.
        list.scrollToPosition(position)
        frame()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Yields one row per adapter item, each scrolled into view in turn.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it) }

    private fun drawable(row: View, id: Int) = row.findViewById<ImageView>(id).drawable

    @Test
    fun mainScreenShowsCategoriesAndRandomRecipes() {
        val main = seededMain()
        assertEquals("What are you cooking today?", main.findViewById<TextView>(R.id.screenTitle).text.toString())

        val categories = main.findViewById<RecyclerView>(R.id.recyclerViewCategories)
        // Categories are laid out in two columns.
        assertEquals(2, (categories.layoutManager as GridLayoutManager).spanCount)
        // The names come in category id order 0 to 7, the same order the list titles use further
        // down.
        assertEquals(listOf("Soups", "Salads", "Main courses", "Side dishes", "Deserts", "Breakfast", "Sandwiches", "Sauces"),
            rowTexts(categories, R.id.item_name))
        // Each category row needs both its picture and its icon loaded.
        rows(categories).forEach { assertNotNull(drawable(it, R.id.item_image)); assertNotNull(drawable(it, R.id.item_icon)) }

        val random = main.findViewById<RecyclerView>(R.id.recyclerViewRecipes)
        assertEquals(RecyclerView.HORIZONTAL, (random.layoutManager as LinearLayoutManager).orientation)
        val adapter = random.adapter as RandomRecipeAdapter
        val first = adapter.recipes
        // Ten distinct names among the random recipes, all of them stored recipes.
        assertEquals(10, rowTexts(random, R.id.item_name).toSet().size)
        assertTrue(App.getDatabase().recipeDao().getAll().containsAll(first))
        rows(random).forEach { assertNotNull(drawable(it, R.id.item_image)) }

        val refresh = main.findViewById<ImageView>(R.id.refreshRandomRecipes)
        // While the refresh runs, the button is not clickable and is animating; once it is
        // clickable again, the new set has loaded.
        refresh.performClick()
        assertFalse(refresh.isClickable)
        assertNotNull(refresh.animation)
        waitFor { refresh.isClickable }
        // assertNotSame checks that the adapter got a new list object, not that the contents
        // differ.
        assertNotSame(first, adapter.recipes)
        assertEquals(adapter.recipes.map { it.name }, rowTexts(random, R.id.item_name))

        // The tap on row 3 must carry adapter.recipes[3], so the rows follow the adapter's list.
        row(random, 3).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, opened.component!!.className)
        assertEquals(adapter.recipes[3], opened.getSerializableExtra("recipe"))
    }

    @Test
    fun categoryOpensItsListWhoseRowsOpenTheirRecipe() {
        val main = seededMain()
        // Category 4 is Deserts; its id travels as extra_category.
        row(main.findViewById(R.id.recyclerViewCategories), 4).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ListActivity::class.java.name, intent.component!!.className)
        assertEquals(4, intent.getIntExtra("extra_category", -1))

        val list = launch(ListActivity::class.java, intent)
        assertEquals("Deserts", list.supportActionBar!!.title)
        // Checks the DISPLAY_HOME_AS_UP bit.
        assertTrue(list.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { recycler.adapter!!.itemCount > 0 }
        val desserts = App.getDatabase().recipeDao().getByCategory(4)
        // The seeded data holds exactly these three desserts.
        assertEquals(setOf("chocolate_cake", "apple_crumble", "panna_cotta"), desserts.map { it.id }.toSet())
        // Each entry holds the name, ingredients, time and calories as the row shows them, with a
        // trailing space on the time and calories, for example "85 min " for the chocolate cake.
        val expected = mapOf(
            "chocolate_cake" to listOf("Chocolate Cake", "dark chocolate, butter, egg, sugar, flour", "85 min ", "410 kcal "),
            "apple_crumble" to listOf("Apple Crumble", "apple, butter, flour, sugar, cinnamon", "60 min ", "330 kcal "),
            "panna_cotta" to listOf("Vanilla Panna Cotta", "cream, milk, sugar, vanilla, gelatine", "270 min ", "290 kcal "))
        // Index i picks the same column from every expected entry, which is compared with the rows
        // in query order.
        listOf(R.id.item_name, R.id.item_ingredients, R.id.item_time, R.id.item_calories).forEachIndexed { i, id ->
            assertEquals(desserts.map { expected[it.id]!![i] }, rowTexts(recycler, id))
        }
        // Row images load after the rows appear, so the test waits for each one.
        rows(recycler).forEach { r -> waitFor { drawable(r, R.id.item_image) != null } }

        // Row 2 must open desserts[2], the third recipe the query returns.
        row(recycler, 2).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(RecipeActivity::class.java.name, opened.component!!.className)
        assertEquals(desserts[2], opened.getSerializableExtra("recipe"))

        // Up finishes the list screen.
        shadowOf(list).clickMenuItem(android.R.id.home)
        assertTrue(list.isFinishing)
    }

    @Test
    fun drawerOpensClosesSwitchesContentAndHandlesBack() {
        val main = filledMain()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menuButton = main.findViewById<View>(R.id.toolbar_menu_button)
        val nav = main.findViewById<NavigationView>(R.id.nav_view)
        fun item(id: Int) = item(nav, id)
        fun content() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        fun title() = main.findViewById<TextView>(R.id.screenTitle).text.toString()

        // The main item starts out checked.
        assertTrue(nav.menu.findItem(R.id.nav_main).isChecked)
        // The menu button toggles: the first tap opens the drawer, the second closes it.
        menuButton.performClick(); settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        menuButton.performClick(); settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // Each item must swap in its fragment, set the title, check itself and close the drawer;
        // ending on nav_main restores the starting state.
        for ((id, fragment, name) in listOf(
            Triple(R.id.nav_favorites, FavoritesFragment::class.java, "Favorites"),
            Triple(R.id.nav_search, SearchFragment::class.java, "Search"),
            Triple(R.id.nav_main, CategoriesFragment::class.java, "What are you cooking today?"))) {
            menuButton.performClick(); settle(drawer)
            item(id).performClick(); settle(drawer)
            assertEquals(fragment, content().javaClass)
            assertEquals(name, title())
            assertTrue(nav.menu.findItem(id).isChecked)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }

        // The privacy item opens a browser view intent rather than a fragment.
        item(R.id.nav_pp).performClick()
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://privacy-policy.example/privacy_policy.html"), browser.data)

        menuButton.performClick(); settle(drawer)
        // Back first closes an open drawer without finishing; the next back finishes the activity.
        main.onBackPressed(); settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theShownScreenAndItsItemStayWhenTheMainScreenIsRecreated() {
        // setup runs the activity to resumed; recreate then destroys and rebuilds it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun nav() = controller.get().findViewById<NavigationView>(R.id.nav_view)
        item(nav(), R.id.nav_favorites).performClick()
        idle()
        // The fragment, the title and the checked item must survive recreation.
        controller.recreate()
        idle()
        val main = controller.get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is FavoritesFragment)
        assertEquals("Favorites", main.findViewById<TextView>(R.id.screenTitle).text.toString())
        assertTrue(nav().menu.findItem(R.id.nav_favorites).isChecked)
        assertFalse(nav().menu.findItem(R.id.nav_main).isChecked)
    }

    /** A screen whose view goes while it loads, the fragment staying, leaves that view alone and loads again with the next one. */
    @Test
    fun aScreenWhoseViewGoesWhileLoadingLeavesItAlone() {
        // Collects any throwable that reaches this thread's uncaught handler, such as one from a
        // load finishing after its view is gone, instead of letting it end the run; the old
        // handler is restored in finally.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val main = filledMain()
            val fragments = main.supportFragmentManager
            val nav = main.findViewById<NavigationView>(R.id.nav_view)
            for (id in listOf(R.id.nav_main, R.id.nav_favorites, R.id.nav_search)) {
                main.onNavigationItemSelected(nav.menu.findItem(id))
                // Runs the switch now so the shown fragment can be found.
                fragments.executePendingTransactions()
                val shown = fragments.findFragmentById(R.id.fragment_container)!!
                if (shown is SearchFragment) {
                    waitFor { main.findViewById<View>(R.id.progress).visibility == View.GONE }
                    // Search needs a query before it starts a load of its own.
                    main.findViewById<SearchView>(R.id.searchView).setQuery("soup", true)
                }
                // Detaching drops the view but keeps the fragment while its load may still be
                // running.
                fragments.beginTransaction().detach(shown).commitNow()
                // Allows about 600 ms of real time plus idling, so background work can finish and
                // post its results.
                repeat(6) { idle(); Thread.sleep(100) }
                // Reattaching builds a new view that must load again.
                fragments.beginTransaction().attach(shown).commitNow()
                waitFor { main.findViewById<View>(R.id.progress).visibility == View.GONE }
            }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** The drawer's row for the menu item [id]. */
    private fun item(nav: NavigationView, id: Int) =
        descendants(nav).filterIsInstance<NavigationMenuItemView>().first { it.itemData.itemId == id }

    /**
     * Walks depth-first, parent before children, so menu item views nested anywhere inside the
     * navigation view are found.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    @Test
    fun categoryQueryKeepsToItsCategoryAndTitlesFollowTheId() {
        storeRecipe("a", "Alpha soup", 0, "water")
        storeRecipe("b", "Beta salad", 1, "lettuce")
        storeRecipe("c", "Gamma salad", 1, "egg")
        val dao = App.getDatabase().recipeDao()
        // getByCategory keeps to category 1; the ids are sorted because the query order is not
        // asserted.
        assertEquals(listOf("b", "c"), dao.getByCategory(1).map { it.id }.sorted())
        // A category with no recipes gives an empty list.
        assertEquals(emptyList<String>(), dao.getByCategory(7).map { it.id })

        // Without an extra, the list opens category 0, Soups.
        val soups = launch(ListActivity::class.java)
        assertEquals("Soups", soups.supportActionBar!!.title)
        val recycler = soups.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { recycler.adapter!!.itemCount > 0 }
        assertEquals(listOf("Alpha soup"), rowTexts(recycler, R.id.item_name))

        val titles = listOf("Soups", "Salads", "Main courses", "Side dishes", "Deserts", "Breakfast", "Sandwiches", "Sauces")
        // The index into titles is the category id sent in extra_category.
        titles.forEachIndexed { id, title ->
            val list = launch(ListActivity::class.java, Intent().putExtra("extra_category", id))
            assertEquals(title, list.supportActionBar!!.title)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lays out real text, so a long name takes several lines
    fun ingredientsGetAnExtraLineWhenTheNameFitsOnOne() {
        // Two recipes in category 1: one with a short name, and one whose name is repeated three
        // times so that it wraps.
        storeRecipe("b", "Beta salad", 1, "lettuce")
        storeRecipe("c", "Gamma salad with a name much too long to fit on one line of this list's row ".repeat(3), 1, "egg")
        val list = launch(ListActivity::class.java, Intent().putExtra("extra_category", 1))
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { recycler.adapter!!.itemCount > 0 }
        idle()
        val holders = rows(recycler).map { recycler.getChildViewHolder(it) as RecipeListAdapter.RecipeViewHolder }
        val byId = holders.associate { it.recipe.id to it }
        // A one-line name leaves room for four ingredient lines; a wrapped name leaves three.
        assertEquals(1, byId["b"]!!.nameView.lineCount)
        assertEquals(4, byId["b"]!!.ingredientsView.maxLines)
        assertTrue(byId["c"]!!.nameView.lineCount > 1)
        assertEquals(3, byId["c"]!!.ingredientsView.maxLines)
    }

    @Test
    fun randomRecipesAreAtMostTen() {
        val dao = App.getDatabase().recipeDao()
        (1..3).forEach { storeRecipe("r$it", "Recipe $it", it % 8) }
        // it % 8 spreads the recipes over the categories; with three stored, the random set
        // returns all three.
        assertEquals(setOf("r1", "r2", "r3"), dao.getRandomRecipes().map { it.id }.toSet())

        (4..12).forEach { storeRecipe("r$it", "Recipe $it", it % 8) }
        val ids = dao.getRandomRecipes().map { it.id }
        // With twelve stored, the query returns ten distinct ids, all among the stored ones, and
        // the main screen shows ten as well.
        assertEquals(10, ids.toSet().size)
        assertTrue((1..12).map { "r$it" }.containsAll(ids))

        val main = filledMain()
        val shown = rowTexts(main.findViewById(R.id.recyclerViewRecipes), R.id.item_name)
        assertEquals(10, shown.toSet().size)
    }

    @Test
    fun recipeFormatJoinsNamesAndSumsTheSetStages() {
        val recipe = storeRecipe("x", "X", 0, "onion", "salt to taste", "pepper/chili")
        assertEquals("onion, salt to taste, pepper/chili", RecipeFormat.formatIngredients(recipe))
        assertEquals("", RecipeFormat.formatIngredients(storeRecipe("y", "Y", 0)))

        // The stages that storeRecipe sets add up to 10 minutes.
        assertEquals("10 min", RecipeFormat.formatTime(recipe))
        recipe.apply { cooking = "30 min"; soaking = "480 min"; marinade = "60 min"; standing = "15 min" }
        // Only preparation keeps its stored value, so it must hold the 10 minutes: 10 + 30 + 480 +
        // 60 + 15 = 595.
        assertEquals("595 min", RecipeFormat.formatTime(recipe))
        recipe.apply { preparation = null; cooking = ""; soaking = null; marinade = null; standing = null }
        // Null and empty stages add nothing, so the total is "0 min".
        assertEquals("0 min", RecipeFormat.formatTime(recipe))
    }
}
