/*
 * Pins down the lower-level rules the recipe screen relies on, each against data the test stores
 * itself. The first test covers how the pager adapter tags its fragments and keeps them across
 * detach and reattach. The second covers what the recipe DAO's update writes. The third covers how
 * DottedLine reads its attributes and places its dots. The Dots canvas records circle centres, so
 * DottedLine.onDraw can be checked as plain numbers without rendering anything.
 */
package by.pelnovia.recipes

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import app.attrs.data.model.Ingredient
import app.attrs.data.model.Recipe
import app.fragments.InformationFragment
import app.fragments.IngredientsFragment
import app.fragments.InstructionsFragment
import app.recipe.list.RecipePagerAdapter
import app.ui.pager.StatefulFragmentPagerAdapter.Companion.makeFragmentTag
import by.pelnovia.recipes.ui.activities.RecipeActivity
import by.pelnovia.recipes.ui.views.DottedLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the recipe screen rests on: the pager's pages and tags, the update query, DottedLine. */
@RunWith(RobolectricTestRunner::class)
class RecipeScreenRulesTest {

    @Test
    fun pagerKeepsOnePageOfEachKindUnderItsTag() {
        storeRecipe("own", "Own", 1, "egg")
        // single() fails unless the stored recipe is the only row, so this test expects an empty
        // database at its start.
        val recipe = App.getDatabase().recipeDao().getAll().single()
        val activity = launch(RecipeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RecipeActivity::class.java).putExtra("recipe", recipe))
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val adapter = pager.adapter as RecipePagerAdapter
        // Each page is looked up by the tag built from the pager's id and its position as a Long;
        // the !! fails the test if a page was never added under that tag.
        val pages = (0..2).map { activity.supportFragmentManager.findFragmentByTag(makeFragmentTag(R.id.viewPager, it.toLong()))!! }
        // The tag joins view id and item id after "android:switcher:", so id 42 and item 1 give
        // the string asserted here.
        assertEquals("android:switcher:42:1", makeFragmentTag(42, 1))
        assertEquals(listOf(IngredientsFragment::class.java, InstructionsFragment::class.java, InformationFragment::class.java), pages.map { it.javaClass })
        // Only the page at position 0, the pager's first current item, starts with its visible
        // hint set.
        @Suppress("DEPRECATION")
        assertEquals(listOf(true, false, false), pages.map { it.userVisibleHint })

        // A page that leaves is detached, and comes back as the same fragment, not a new one.
        adapter.destroyItem(pager, 1, pages[1])
        // The detach is only done once finishUpdate commits it; isDetached is checked after this
        // call, not before.
        adapter.finishUpdate(pager)
        assertTrue(pages[1].isDetached)
        // instantiateItem finds the existing fragment by its tag and reattaches it; the count of
        // three fragments below shows that nothing new was added.
        assertSame(pages[1], adapter.instantiateItem(pager, 1))
        adapter.finishUpdate(pager)
        assertEquals(false, pages[1].isDetached)
        assertEquals(3, activity.supportFragmentManager.fragments.size)

        // Making page 1 primary clears the hint on page 0 and sets it on page 1.
        adapter.setPrimaryItem(pager, 1, pages[1])
        @Suppress("DEPRECATION")
        assertEquals(listOf(false, true, false), pages.map { it.userVisibleHint })
        // A freshly built ViewPager has no id set, and startUpdate rejects it with
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { adapter.startUpdate(ViewPager(activity)) }
    }

    @Test
    fun updateRewritesEveryColumnOfTheRowWithItsIdOnly() {
        val dao = App.getDatabase().recipeDao()
        // The second recipe is stored first and never edited, so any stray write to it shows up in
        // the comparison below.
        val other = storeRecipe("b_soup", "B Soup", 0, "water")
        storeRecipe("a_soup", "A Soup", 0, "onion")
        // The edits touch a string, a boolean, a nullable column set to null and both list
        // columns.
        val changed = dao.getAll().first { it.id == "a_soup" }.apply {
            name = "Renamed"; isLiked = true; preparation = null; cooking = "5 min"
            ingredients.add(Ingredient().apply { name = "salt" })
            instruction.add("Serve.")
        }
        // The row is found by the id of the object passed in.
        dao.update(changed)
        // Sorting by id makes the check independent of the order getAll returns; the row read back
        // must equal the edited object in every column.
        assertEquals(listOf(changed, other), dao.getAll().sortedBy { it.id })
        // Setting isLiked is what puts the row in getFavorites.
        assertEquals(listOf("a_soup"), dao.getFavorites().map { it.id })
        // The pager casts these lists to ArrayList.
        dao.getAll().forEach { r -> listOf(r.ingredients, r.instruction, r.claims, r.nutrition).forEach { assertEquals(ArrayList::class.java, it.javaClass) } }

        // An id with no row behind it changes nothing and adds no row.
        dao.update(Recipe().apply { id = "ghost"; isLiked = true })
        assertEquals(listOf(changed, other), dao.getAll().sortedBy { it.id })
    }

    /** A canvas of the given size that records where circles are drawn. */
    private class Dots(private val w: Int, private val h: Int) : Canvas() {
        val at = mutableListOf<Pair<Float, Float>>()
        /**
         * Overriding the size lets onDraw see the canvas dimensions without a bitmap behind it.
         */
        override fun getWidth() = w
        override fun getHeight() = h
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { at.add(cx to cy) }
    }

    /**
     * Calls onDraw directly on a fresh recording canvas and returns the centres in draw order.
     */
    private fun dots(line: DottedLine, w: Int, h: Int) = Dots(w, h).also { line.onDraw(it) }.at

    @Test
    fun dottedLineReadsItsAttributesAndSpreadsDotsOverTheCanvas() {
        // The app theme is wrapped around the context so the layout's attributes resolve when it
        // is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val step = LayoutInflater.from(context).inflate(R.layout.item_list_instruction, null)
        val line = step.findViewById<DottedLine>(R.id.dotted_line)
        val dp = context.resources.displayMetrics.density
        // At density 1, dp and px coincide, so radius and spacing compare as the plain numbers 2
        // and 4.
        assertEquals(1f, dp)
        assertEquals(listOf(Color.parseColor("#2E7D32"), 2f, 4f, DottedLine.Orientation.VERTICAL), listOf(line.paint.color, line.radius, line.spacing, line.orientation))
        // 24 px tall: floor((24 - 4) / 8) = 2 gaps, so 3 dots with the last one flush at the end.
        assertEquals(listOf(2f to 2f, 2f to 12f, 2f to 22f), dots(line, 4, 24))

        // Without attributes: horizontal, radius 2 and spacing 2; the padding is left free.
        val plain = DottedLine(context, null).apply { setPadding(10, 0, 10, 0) }
        // Horizontal, 120 wide with 10 padding each side: 120 - 20 - 4 = 96, and 96 / (4 + 2) = 16
        // gaps, so there are 17 dots, from 12 to 108 in steps of 6.
        val row = dots(plain, 120, 4)
        assertEquals(17, row.size)
        assertEquals(listOf(12f to 2f, 18f to 2f, 108f to 2f), listOf(row[0], row[1], row.last()))
        // 26 wide leaves 26 - 20 - 4 = 2, less than one step of 6, so there are no gaps and a
        // single dot sits at 10 + 2 = 12.
        assertEquals(listOf(12f to 2f), dots(plain, 26, 4))
        // 23 wide leaves only 3 px inside the padding, less than the 4 px diameter of one dot, so
        // nothing is drawn.
        assertEquals(listOf<Pair<Float, Float>>(), dots(plain, 23, 4))
    }
}
