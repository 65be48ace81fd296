/*
 * Searches recipes in one of two modes chosen by searchByName. In name mode, a submitted query
 * loads matching recipes from the database, limited to the selected categories, into the list. In
 * ingredient mode, a submitted query instead fills the SearchView's suggestion list with matching
 * ingredient names; tapping a suggestion adds it as a chip and reloads recipes matching all chosen
 * ingredients. Every search first cancels the current Job and starts a new one, so a newer search
 * drops any database load still in flight, and the view-scoped Job is cancelled when the view is
 * destroyed.
 */
package app.fragments

import android.database.MatrixCursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.pelnovia.recipes.App
import by.pelnovia.recipes.R
import app.recipe.list.HighlightRecipeAdapter
import by.pelnovia.recipes.ui.activities.MainActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SearchFragment : Fragment(), CoroutineScope {

    /**
     * The getter reads job on each access, so search and the suggestion handler can swap in a new
     * Job and later launches use it.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    lateinit var job: Job

    /**
     * Built in onViewCreated before any search can run; search swaps its cursors, and the
     * suggestion click reads column 1 of the current one.
     */
    lateinit var cursorAdapter: SimpleCursorAdapter

    /**
     * Position 0 is the "All categories" entry, so the eight real categories sit at spinner
     * positions 1 to 8.
     */
    val categories = arrayOf(
        "All categories",
        "Soups",
        "Salads",
        "Main courses",
        "Side dishes",
        "Deserts",
        "Breakfast",
        "Sandwiches",
        "Sauces"
    )

    /**
     * Indices of the real categories passed to the DAO: 0 to 7 means all eight; picking spinner
     * position 3 ("Main courses") leaves only index 2.
     */
    var selectedCategories = arrayOf(0, 1, 2, 3, 4, 5, 6, 7)

    /**
     * Ingredient names picked from suggestions, kept in step with the chips and sent whole to
     * findByIngredients.
     */
    var selectedIngredients = arrayListOf<String>()

    /**
     * True for name mode, false for ingredient mode; toggled by the changeSearch icon.
     */
    var searchByName = true

    private fun search(query: String) {

        // Cancelling first means a slower earlier search can no longer overwrite the results of
        // this one.
        job.cancel()
        job = Job()

        launch {

            requireView()
                .findViewById<ConstraintLayout>(R.id.progress)
                .visibility = View.VISIBLE

            if (searchByName) {

                val recipes = withContext(Dispatchers.IO) {

                    val db = App.getDatabase()

                    // The query is wrapped in percent signs on both sides, so "egg" is passed as
                    // "%egg%".
                    db.recipeDao().findByName("%$query%", selectedCategories)
                }

                val adapter = requireView()
                    .findViewById<RecyclerView>(R.id.recyclerView)
                    .adapter as HighlightRecipeAdapter

                // query is set before recipes because the recipes setter refreshes the list, so
                // the refresh already sees the new query.
                adapter.query = query
                // The setter refreshes the list
                adapter.recipes = recipes

                requireView()
                    .findViewById<ConstraintLayout>(R.id.progress)
                    .visibility = View.GONE

            } else {

                // In this mode the results feed the suggestion dropdown, not the recipe list.
                val ingredients = withContext(Dispatchers.IO) {

                    val db = App.getDatabase()

                    db.ingredientDao().searchByName("%$query%")
                }

                // CursorAdapter needs an "_id" column, so the row index after sorting is used as
                // the id.
                val cursor = MatrixCursor(arrayOf("_id", "name"))

                ingredients
                    .sortedWith(NameComparator(query))
                    .forEachIndexed {
                            index, ing ->
                        cursor.addRow(arrayOf(index, ing.name))
                    }

                // swapCursor returns the previous cursor, which is closed here; on the first
                // search it is null, hence the safe call.
                cursorAdapter.swapCursor(cursor)?.close()

                requireView()
                    .findViewById<ConstraintLayout>(R.id.progress)
                    .visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        job.cancel()
    }


    override fun onDestroyView() {

        super.onDestroyView()
        job.cancel()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).setScreenTitle("Search")

        // A new Job replaces the one cancelled in onDestroyView, so searches work after the view
        // is recreated.
        job = Job()

        requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
            .run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                adapter = HighlightRecipeAdapter()
            }

        requireView()
            .findViewById<ImageView>(R.id.changeSearch)
            .setOnClickListener(
                object: View.OnClickListener {
                    // Clearing the query first means text typed in one mode is not carried into
                    // the other.
                    override fun onClick(v: View?) {

                        requireView()
                            .findViewById<SearchView>(R.id.searchView)
                            .setQuery("", false)

                        searchByName = !searchByName

                        requireView()
                            .findViewById<SearchView>(R.id.searchView)
                            .queryHint = if (searchByName) "Search by Name" else "Search by Ingredients"

                        // The chip group is shown only in ingredient mode, where chips are added.
                        requireView()
                            .findViewById<ChipGroup>(R.id.chipGroup)
                            .visibility = if (searchByName) View.GONE else View.VISIBLE
                    }
                }
            )

        requireView()
            .findViewById<SearchView>(R.id.searchView)
            .setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {

                    // Returning false leaves the SearchView's default submit handling in place
                    // after the search starts.
                    override fun onQueryTextSubmit(query: String?): Boolean {

                        search(query ?: "")

                        return false
                    }

                    // Typing does not search; results and suggestions change only on submit.
                    override fun onQueryTextChange(newText: String?): Boolean {

                        return false
                    }
                }
            )

        // Starts with no cursor; the "name" column of each row is shown in the text1 view of a
        // one-line list item.
        cursorAdapter = SimpleCursorAdapter(
            activity,
            android.R.layout.simple_list_item_1,
            null,
            arrayOf("name"),
            intArrayOf(android.R.id.text1),
            CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )

        requireView()
            .findViewById<SearchView>(R.id.searchView)
            .suggestionsAdapter = cursorAdapter

        requireView()
            .findViewById<SearchView>(R.id.searchView)
            .setOnSuggestionListener(
                object : SearchView.OnSuggestionListener {
                    override fun onSuggestionClick(position: Int): Boolean {

                        // Column 1 is "name" in the cursor built by search. The cursor is
                        // moved to the chosen row first.
                        val text = requireView()
                            .findViewById<SearchView>(R.id.searchView)
                            .suggestionsAdapter
                            .cursor
                            .apply { moveToPosition(position) }
                            .getString(1)

                        // Each chip carries a close action that removes both its name from
                        // selectedIngredients and the chip itself, but it does not rerun the
                        // recipe search.
                        val chip = Chip(activity, null).apply {
                            this.text = text
                            this.setOnCloseIconClickListener(
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {

                                        val name = (v as Chip)
                                            .text

                                        selectedIngredients.remove(name)

                                        requireView()
                                            .findViewById<ChipGroup>(R.id.chipGroup)
                                            .removeView(v)
                                    }
                                }
                            )

                        }

                        requireView()
                            .findViewById<ChipGroup>(R.id.chipGroup)
                            .addView(chip)

                        // Picking an ingredient that is already chosen adds a second chip and a
                        // second list entry.
                        selectedIngredients.add(text)

                        requireView()
                            .findViewById<SearchView>(R.id.searchView)
                            .setQuery("", false)

                        // Search recipes by the selected ingredients
                        job.cancel()
                        // Like search, this cancels any running load before starting the
                        // ingredient lookup on the new Job.
                        job = Job()

                        launch {

                            val recipes = withContext(Dispatchers.IO) {

                                val db = App.getDatabase()

                                // The whole current list is sent, so each pick narrows or re-runs
                                // the search with all chips so far.
                                db.recipeDao().findByIngredients(selectedIngredients, selectedCategories)
                            }

                            val adapter = requireView()
                                .findViewById<RecyclerView>(R.id.recyclerView)
                                .adapter as HighlightRecipeAdapter

                            adapter.recipes = recipes
                        }

                        // Returning true marks the click as handled, so the SearchView does not
                        // apply its own handling of the suggestion.
                        return true
                    }

                    // Returning true consumes the selection as well.
                    override fun onSuggestionSelect(position: Int): Boolean {

                        return true
                    }
                }
            )

        // Reset query

        requireView()
            .findViewById<SearchView>(R.id.searchView)
            .setQuery("", false)

        // Category

        val categoryAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, categories)
        // The dropdown uses the platform's dropdown layout while the closed spinner uses the
        // simple item layout.
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView()
            .findViewById<Spinner>(R.id.spinnerCategory)
            .adapter = categoryAdapter

        requireView()
            .findViewById<Spinner>(R.id.spinnerCategory)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position 0 restores all eight indices; position 5 ("Deserts") gives arrayOf(4).
                selectedCategories = if (position > 0) arrayOf(position - 1) else arrayOf(0, 1, 2, 3, 4, 5, 6, 7)

                val query = requireView()
                    .findViewById<SearchView>(R.id.searchView)
                    .query
                    .toString()

                // Re-searches with the current text, so in ingredient mode a category change
                // refreshes suggestions rather than recipes; Spinner also reports its first
                // selection after the adapter is set, which triggers an initial search.
                search(query)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

    }

    companion object {

        const val ALL_CATEGORIES = 0
    }
}
