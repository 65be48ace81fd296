/*
 * Shows the recipes of one category in a list. The category id from the launch intent picks both
 * the title and the database query. The query runs on the IO dispatcher, and the adapter is filled
 * back on the main thread. Coroutines run in a Job that is created in onCreate and cancelled in
 * onDestroy.
 */
package by.pelnovia.recipes.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.pelnovia.recipes.App
import by.pelnovia.recipes.R
import app.recipe.list.RecipeListAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_list.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ListActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Built fresh on each access, so job must be set before the first launch, or the lateinit read
     * throws.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    lateinit var job: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_list)

        job = Job()

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ListActivity, RecyclerView.VERTICAL, false)
            adapter = RecipeListAdapter()
        }

        // A missing extra gives 0, so both the title and the query fall back to soups; an unknown
        // id also shows "Soups" but still queries its own id.
        val categoryId = intent.getIntExtra("extra_category", 0)

        supportActionBar?.setTitle(when (categoryId) {
            0 -> "Soups"
            1 -> "Salads"
            2 -> "Main courses"
            3 -> "Side dishes"
            4 -> "Deserts"
            5 -> "Breakfast"
            6 -> "Sandwiches"
            7 -> "Sauces"
            else -> "Soups"
        })

        launch {
            val recipes = withContext(Dispatchers.IO) {
                App.getDatabase().recipeDao().getByCategory(categoryId)
            }
            (recyclerView.adapter as RecipeListAdapter).apply {
                this.recipes = recipes
                notifyDataSetChanged()
            }
        }

        // AdMob initialize and load Ad
        MobileAds.initialize(this)
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing resources
        job.cancel()
    }
}
