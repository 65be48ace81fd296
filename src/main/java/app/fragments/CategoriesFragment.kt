/*
 * Shows a home screen with a horizontal row of random recipes above a two-column grid of
 * categories. Each time the view is created, a fresh Job backs the fragment's coroutine scope on
 * the main dispatcher. One coroutine reads the categories JSON from a raw resource and then loads
 * random recipes from the database, both on the IO dispatcher, before handing both lists to their
 * adapters and hiding the progress overlay. The refresh icon spins and starts its own coroutine
 * that replaces only the recipe list.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.pelnovia.recipes.App
import by.pelnovia.recipes.R
import app.recipe.list.CategoryAdapter
import app.recipe.list.RandomRecipeAdapter
import app.attrs.data.model.Category
import by.pelnovia.recipes.ui.activities.MainActivity
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesFragment : Fragment(), CoroutineScope {

    lateinit var job: Job
    /**
     * Every launch below runs its UI steps on the main thread and is cancelled with job; since job
     * is lateinit, reading this before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling a Job that onDestroyView already cancelled has no further effect.
        job.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The coroutines call requireView(), which throws once the view is gone, so their work is
        // cancelled together with the view.
        job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setScreenTitle("What are you cooking today?")
        // A new Job is made each time the view is created. It is cancelled with the view.
        job = Job()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewRecipes).also { listView ->
            listView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            listView.adapter =
                RandomRecipeAdapter()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewCategories).also { listView ->
            listView.layoutManager = GridLayoutManager(activity, 2)
            listView.adapter = CategoryAdapter()

            (listView as RecyclerView).isNestedScrollingEnabled = false
        }

        requireView().findViewById<ImageView>(R.id.refreshRandomRecipes).setOnClickListener { v ->
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 500
            // Taps are ignored until the reload sets this back to true, so repeated taps cannot
            // start overlapping loads.
            v.isClickable = false
            v.startAnimation(rotateAnimation)
            launch {
                // The query runs on an IO thread, and the result comes back to the main thread
                // where the adapter is updated.
                val recipes = withContext(Dispatchers.IO) {
                    App.getDatabase().recipeDao().getRandomRecipes()
                }
                (requireView().findViewById<RecyclerView>(R.id.recyclerViewRecipes).adapter
                        as RandomRecipeAdapter).apply {
                    this.recipes = recipes
                    notifyDataSetChanged()
                }
                v.isClickable = true
            }
        }
        launch {

            // Reads the whole raw resource as UTF-8 text into a StringWriter in chunks of up to
            // 1024 chars.
            val categories = withContext(Dispatchers.IO) {
                val context = this@CategoriesFragment.activity!!
                val gson = Gson()
                val inputStream: InputStream = context.resources.openRawResource(R.raw.categories)
                val writer = StringWriter()
                val buffer = CharArray(1024)
                try {
                    val reader = BufferedReader(
                        InputStreamReader(
                            inputStream,
                            "UTF-8"
                        )
                    )
                    var n: Int
                    // The also block stores the count in n while it is compared with -1; for
                    // example, 2500 chars are read as 1024, 1024 and 452, after which read returns
                    // -1.
                    while (reader.read(buffer).also { n = it } != -1) {
                        writer.write(buffer, 0, n)
                    }
                } catch (e: Exception) {
                    // A read error is printed and not rethrown, and the finally block closes the
                    // stream in both cases.
                    e.printStackTrace()
                } finally {
                    inputStream.close()
                }

                val jsonString = writer.toString()

                // Gson maps the top-level JSON array onto Array<Category>.
                val categories = gson.fromJson(jsonString, Array<Category>::class.java)
                categories.toList()
            }

            // This query starts only after the categories have been parsed, so the two loads run
            // one after the other.
            val recipes = withContext(Dispatchers.IO) {
                App.getDatabase().recipeDao().getRandomRecipes()
            }

            (requireView().findViewById<RecyclerView>(R.id.recyclerViewCategories).adapter
                    as CategoryAdapter).also { adapter ->
                adapter.categories = categories
                adapter.notifyDataSetChanged()
            }

            (requireView().findViewById<RecyclerView>(R.id.recyclerViewRecipes).adapter
                    as RandomRecipeAdapter).also { adapter ->
                adapter.recipes = recipes
                adapter.notifyDataSetChanged()
            }

            // The overlay is hidden only after both adapters have their data.
            requireView().findViewById<ConstraintLayout>(R.id.progress).visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

}
