/*
 * Shows the user's favorite recipes in a list, with an empty-screen panel and a button that
 * returns to the activity's default fragment. After the view is created, a coroutine on a fresh
 * Job reads the favorites on the IO dispatcher, then on the main thread hands them to the adapter,
 * toggles the empty panel and hides the progress panel. The Job is cancelled when the view or the
 * fragment is destroyed, so a load still running is dropped.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.pelnovia.recipes.App
import by.pelnovia.recipes.R
import app.recipe.list.FavoriteAdapter
import by.pelnovia.recipes.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class FavoritesFragment : Fragment(), CoroutineScope {

    /**
     * The getter reads job on every access, so coroutines launched after job is replaced attach to
     * the new Job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    lateinit var job: Job

    private fun setEmptyVisible(visible: Boolean) {

        // requireView throws when the fragment has no view, so this may only run while the view
        // exists.
        requireView()
            .findViewById<ConstraintLayout>(R.id.emptyScreen)
            .visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {

        super.onDestroy()
        // Cancelling a Job that onDestroyView already cancelled has no further effect.
        job.cancel()
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Cancelling stops a database load still running once the view is gone.
        job.cancel()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).setScreenTitle("Favorites")

        // A fresh Job is made each time the view is created, because the previous one was
        // cancelled in onDestroyView and children launched into a cancelled Job are cancelled at
        // once.
        job = Job()

        // List

        requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
            .run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                // The adapter is given a callback whose Boolean argument decides whether the empty
                // panel is shown.
                adapter = FavoriteAdapter { isEmpty -> setEmptyVisible(isEmpty) }
            }

        // Button

        requireView()
            .findViewById<TextView>(R.id.showRecipes)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        val it = activity as MainActivity

                        it.selectDefaultFragment()
                    }
                }
            )

        // Fetch data

        launch {

            // Only the database read runs on the IO dispatcher; the rest of the coroutine resumes
            // on Main, where views may be touched.
            val recipes = withContext(Dispatchers.IO) {

                val db = App.getDatabase()

                db.recipeDao().getFavorites()
            }

            val adapter = requireView()
                .findViewById<RecyclerView>(R.id.recyclerView)
                .adapter as FavoriteAdapter

            // The setter refreshes the list
            adapter.favorites = recipes.toList()

            // With zero favorites the empty panel becomes visible; with one or more it is set to
            // GONE.
            setEmptyVisible(recipes.isEmpty())

            requireView()
                .findViewById<ConstraintLayout>(R.id.progress)
                .visibility = View.GONE

        }
    }
}
