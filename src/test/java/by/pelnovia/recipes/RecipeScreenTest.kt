/*
 * Exercises RecipeActivity end to end, reaching it the way a user does: the list of a category is
 * launched, a row is tapped and the intent that the tap started is launched. Before every test the
 * shipped data is seeded, and a recipe of our own is stored beside it. That recipe has no image,
 * only two timing stages, and ingredients with missing amounts or units. The tests then read the
 * header, the three pager pages, the like button, the cooking time dialog and the share intent.
 * The helpers flatten each page into one string per row, so a whole page compares in a single
 * assertion.
 */
package by.pelnovia.recipes

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.attrs.data.model.Claim
import app.attrs.data.model.Ingredient
import app.attrs.data.model.Nutrition
import app.attrs.data.model.Recipe
import app.ui.pager.StatefulFragmentPagerAdapter
import by.pelnovia.recipes.ui.activities.ListActivity
import by.pelnovia.recipes.ui.activities.MainActivity
import by.pelnovia.recipes.ui.activities.RecipeActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shipped data plus a recipe of our own (category 2) with unset stages and bare ingredients. */
@RunWith(RobolectricTestRunner::class)
class RecipeScreenTest {

    @Before
    fun seedWithOwnStew() {
        seed()
        App.getDatabase().recipeDao().insertAll(listOf(Recipe().apply {
            id = "own_stew"; name = "Own Stew"; category = 2
            // Only cooking and standing are set, so the header time is 20 + 5 = 25 min and the
            // dialog lists just these two stages.
            cooking = "20 min"; standing = "5 min"
            // No image or mass is set; the header is expected to show "300 kcal" from the calories
            // and "250 g" from the weight in the legend.
            calories = "300 kcal/serving"; servings = "2"; nutritionLegend = "Per serving (250 g)"
            ingredients.add(ingredient("500", "beef", "g"))
            // Salt has neither amount nor unit and pepper has only a unit; the ingredients page
            // and the share text both show how empty parts are handled.
            ingredients.add(ingredient("", "salt", ""))
            ingredients.add(ingredient("", "pepper", "a pinch"))
            instruction.addAll(listOf("Brown the beef.", "Simmer."))
            claims.add(Claim().apply { title = "Hearty"; text = "Warming" })
            nutrition.add(Nutrition().apply { nameAmount = "Protein 30 g"; value = "60%" })
        }))
    }

    /**
     * The parameters follow the order the ingredient row shows them in: amount, name, unit.
     */
    private fun ingredient(v1: String, n: String, v2: String) = Ingredient().apply { value1 = v1; name = n; value2 = v2 }

    /** Opens [name] by tapping its row in the list of [category], as the app does. */
    private fun open(category: Int, name: String): RecipeActivity {
        val list = launch(ListActivity::class.java, Intent().putExtra("extra_category", category))
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills after launch, so the test waits for rows before looking a name up.
        waitFor { rows.adapter!!.itemCount > 0 }
        // If the name is absent, indexOf gives -1, no view holder is found and the !! below fails.
        val position = rowTexts(rows, R.id.item_name).indexOf(name)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Under Robolectric the tap only records the intent it started; launching that intent
        // opens the recipe with whatever extras the list put in.
        return launch(RecipeActivity::class.java, shadowOf(list).nextStartedActivity).also { frame() }
    }

    private fun ViewGroup.kids() = (0 until childCount).map { getChildAt(it) }

    private fun text(a: RecipeActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The rows of page [position]: the texts in each row joined, then its colour or its line. */
    private fun rows(a: RecipeActivity, position: Int, container: Int): List<String> {
        // The page is found by the adapter's tag for its position, so the page must already have
        // been instantiated.
        val page = a.supportFragmentManager.findFragmentByTag(StatefulFragmentPagerAdapter.makeFragmentTag(R.id.viewPager, position.toLong()))!!
        // Ids that a row lacks give null and are dropped, so an ingredient row gives
        // "amount|name|unit" and a step row gives "number|step".
        return page.requireView().findViewById<ViewGroup>(container).kids().map { row ->
            val texts = listOf(R.id.item_value1, R.id.item_number, R.id.item_name, R.id.item_step, R.id.item_value2, R.id.item_value)
                .mapNotNull { row.findViewById<TextView>(it)?.text }.joinToString("|")
            // A row with a visible dotted line adds " :"; a hidden line or none at all adds
            // nothing.
            val line = row.findViewById<View>(R.id.dotted_line)?.let { if (it.visibility == View.VISIBLE) " :" else "" } ?: ""
            // A solid background adds its colour as ARGB hex, for example ffeeeeee for a grey row.
            texts + line + ((row.background as? ColorDrawable)?.let { " #" + Integer.toHexString(it.color) } ?: "")
        }
    }

    /**
     * The summed heights of a page's rows; the assertions compare this with the pager's height to
     * show that the pager fits the page it shows.
     */
    private fun pageHeight(a: RecipeActivity, position: Int, container: Int) =
        a.supportFragmentManager.findFragmentByTag(StatefulFragmentPagerAdapter.makeFragmentTag(R.id.viewPager, position.toLong()))!!
            .requireView().findViewById<ViewGroup>(container).kids().sumOf { it.height }

    @Test
    fun recipeScreenShowsHeaderTabsAndPages() {
        val soup = open(0, "Tomato Soup")
        // createdFromResId tells which resource the header image was loaded from.
        assertEquals(R.mipmap.tomato_soup, shadowOf(soup.findViewById<ImageView>(R.id.recipeImage).drawable).createdFromResId)
        assertEquals(listOf("Tomato Soup", "180 kcal", "350 g", "4", "45 min", "4 steps"),
            listOf(R.id.recipeName, R.id.recipeCalories, R.id.recipeMass, R.id.recipeServingsCount, R.id.recipeTime, R.id.recipeStepsCount).map { text(soup, it) })
        val tabs = soup.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Ingredients", "Cooking", "Info"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Ingredient rows alternate grey and white, starting with grey.
        assertEquals(listOf("1 |onion |pcs  #ffeeeeee", "2 |garlic |cloves  #ffffffff", "2 |olive oil |tbsp  #ffeeeeee",
            "800 |tomato |g  #ffffffff", "500 |water |ml  #ffeeeeee", "1 |salt to taste |pinch  #ffffffff"), rows(soup, 0, R.id.itemContainer))
        assertEquals(pageHeight(soup, 0, R.id.itemContainer), soup.findViewById<View>(R.id.viewPager).height)

        // The steps button selects tab 1, and the pager follows to page 1 and takes that page's
        // height.
        soup.findViewById<View>(R.id.stepsButton).performClick()
        frame()
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(1, soup.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(pageHeight(soup, 1, R.id.itemContainer), soup.findViewById<View>(R.id.viewPager).height)
        // Every step but the last carries a visible dotted line.
        assertEquals(listOf("1|Chop the onion and garlic. :", "2|Fry them in olive oil until soft. :",
            "3|Add tomatoes and water and simmer for 25 minutes. :", "4|Blend until smooth and season."), rows(soup, 1, R.id.itemContainer))
        assertEquals(listOf("Vegetarian|No meat or fish", "Gluten free|Contains no wheat or gluten"), rows(soup, 2, R.id.claimsContainer))
        assertEquals(listOf("Protein 4 g|8% #ffeeeeee", "Fat 7 g|10% #ffffffff", "Carbohydrates 22 g|8% #ffeeeeee"), rows(soup, 2, R.id.infoContainer))

        val own = open(2, "Own Stew")
        // A recipe without an image leaves the header image empty.
        assertNull(own.findViewById<ImageView>(R.id.recipeImage).drawable)
        assertEquals(listOf("Own Stew", "300 kcal", "250 g", "2", "25 min", "2 steps"),
            listOf(R.id.recipeName, R.id.recipeCalories, R.id.recipeMass, R.id.recipeServingsCount, R.id.recipeTime, R.id.recipeStepsCount).map { text(own, it) })
        // Empty amounts and units still keep their separators in the row text; only the texts are
        // blank.
        assertEquals(listOf("500 |beef |g  #ffeeeeee", " |salt |  #ffffffff", " |pepper |a pinch  #ffeeeeee"), rows(own, 0, R.id.itemContainer))
        assertEquals(listOf("1|Brown the beef. :", "2|Simmer."), rows(own, 1, R.id.itemContainer))
        assertEquals(listOf("Hearty|Warming"), rows(own, 2, R.id.claimsContainer))
        assertEquals(listOf("Protein 30 g|60% #ffeeeeee"), rows(own, 2, R.id.infoContainer))
    }

    /**
     * The drawable resource the like button currently shows.
     */
    private fun heart(a: RecipeActivity) = shadowOf(a.findViewById<ImageView>(R.id.likeButton).drawable).createdFromResId

    @Test
    fun likeFlipsTheHeartAndIsStored() {
        val soup = open(0, "Tomato Soup")
        // The heart starts unfilled, as no shipped recipe is liked after seeding.
        assertEquals(R.drawable.ic_heart, heart(soup))
        soup.findViewById<View>(R.id.likeButton).performClick()
        assertEquals(R.drawable.ic_heart_filled, heart(soup))
        // A single tap both fills the heart and stores the recipe as a favourite.
        assertEquals(listOf("tomato_soup"), App.getDatabase().recipeDao().getFavorites().map { it.id })

        val main = launch(MainActivity::class.java)
        // Opens favourites from the drawer menu and waits until its list has loaded.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_favorites, 0)
        waitFor { main.findViewById<View>(R.id.progress)?.visibility == View.GONE }
        assertEquals(listOf("Tomato Soup"), rowTexts(main.findViewById(R.id.recyclerView), R.id.item_name))

        val again = open(0, "Tomato Soup")
        // A fresh open of the same recipe reads the stored flag, so the heart is already filled.
        assertEquals(R.drawable.ic_heart_filled, heart(again))
        again.findViewById<View>(R.id.likeButton).performClick()
        assertEquals(R.drawable.ic_heart, heart(again))
        assertEquals(listOf<String>(), App.getDatabase().recipeDao().getFavorites().map { it.id })
        // Opening the recipe once more shows the empty heart, so the unlike was stored as well.
        assertEquals(R.drawable.ic_heart, heart(open(0, "Tomato Soup")))
    }

    /** The title and the visible stage rows of the cooking time dialog. */
    private fun cookingTime(a: RecipeActivity): List<String> {
        a.findViewById<View>(R.id.cookingTimeButton).performClick()
        frame()
        // The dialog opened by the tap is the latest one Robolectric has seen.
        val dialog = ShadowDialog.getLatestDialog()
        // The title comes from the AppCompat alert title; stage rows are read in a fixed order and
        // only the visible ones are kept.
        return listOf(dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()) +
            listOf(R.id.time_preparing, R.id.time_cooking, R.id.time_soaking, R.id.time_marinade, R.id.time_standing)
                .map { dialog.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    @Test
    fun cookingTimeDialogListsTheStagesTheRecipeHas() {
        // Tomato Soup has only preparation and cooking set, so those are its only stage rows.
        assertEquals(listOf("Cooking time", "Preparation: 15 min", "Cooking: 30 min"), cookingTime(open(0, "Tomato Soup")))
        assertEquals(listOf("Cooking time", "Cooking: 20 min", "Standing: 5 min"), cookingTime(open(2, "Own Stew")))
    }

    /** Taps share in the toolbar; gives the chooser's title, the send intent's type and its text. */
    private fun share(a: RecipeActivity): List<String?> {
        a.findViewById<View>(R.id.share_recipe).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        return listOf(chooser.action, chooser.getStringExtra(Intent.EXTRA_TITLE), send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareSendsNameIngredientsStepsAndStoreAddress() {
        // Every share starts the same way: a chooser titled "Share recipe" around a plain-text
        // ACTION_SEND.
        val head = listOf(Intent.ACTION_CHOOSER, "Share recipe", Intent.ACTION_SEND, "text/plain")
        // The text is the name, a blank line, "Ingredients:" with one " • name (amount, unit)"
        // line each, a blank line, "Cooking:" with numbered "n) " steps, then a blank line and the
        // store link.
        assertEquals(head + ("Tomato Soup\n\nIngredients:\n • onion (1, pcs)\n • garlic (2, cloves)\n • olive oil (2, tbsp)\n" +
            " • tomato (800, g)\n • water (500, ml)\n • salt to taste (1, pinch)\n\nCooking:\n1) Chop the onion and garlic.\n" +
            "2) Fry them in olive oil until soft.\n3) Add tomatoes and water and simmer for 25 minutes.\n4) Blend until smooth and season.\n" +
            "\nhttps://play.google.com/store/apps/details?id=by.pelnovia.recipes"), share(open(0, "Tomato Soup")))
        // Empty parts are dropped from the brackets: salt with neither shows its bare name, and
        // pepper with only a unit shows "(a pinch)".
        assertEquals(head + ("Own Stew\n\nIngredients:\n • beef (500, g)\n • salt\n • pepper (a pinch)\n\nCooking:\n1) Brown the beef.\n2) Simmer.\n" +
            "\nhttps://play.google.com/store/apps/details?id=by.pelnovia.recipes"), share(open(2, "Own Stew")))
    }
}
