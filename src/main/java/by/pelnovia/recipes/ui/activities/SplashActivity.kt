/*
 * Splash screen that fills the local database with bundled recipes on first launch and then opens
 * MainActivity. A coroutine on the main dispatcher checks the recipe table on the IO dispatcher.
 * If the table has a row, it waits 500 ms and moves on. If not, it reads eight raw JSON resources,
 * tags each parsed recipe with that file's category index and inserts it. It then derives
 * ingredient names from every stored recipe. The job is created in onCreate before launch and
 * cancelled in onDestroy, so the coroutine's lifetime follows the activity.
 */
package by.pelnovia.recipes.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.attrs.data.model.IngredientName
import app.attrs.data.model.Recipe
import app.recipe.core.util.RecipeFormat
import by.pelnovia.recipes.App
import by.pelnovia.recipes.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import kotlin.coroutines.CoroutineContext

/**
 * The activity is its own CoroutineScope, so the bare launch in onCreate uses coroutineContext
 * below.
 */
class SplashActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Must be assigned before launch is called, and it is read again in onDestroy; reading it
     * before onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    /**
     * Combining the job with Dispatchers.Main runs the launch body on the main thread, where
     * starting activities is allowed, while each withContext(Dispatchers.IO) block moves resource
     * and database work off it.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        job = Job()
        launch {
            // A null first row is taken to mean an empty recipe table; the ingredient table is not
            // looked at on this path.
            val isRecipesEmpty = withContext(Dispatchers.IO) { App.getDatabase().recipeDao().getFirst() == null }
            if (!isRecipesEmpty) {
                // Handler() with no argument binds to the current thread's looper, which is the
                // main one here. The 500 ms delay keeps the splash visible, and return@launch
                // skips both seeding steps.
                Handler().postDelayed({
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }, 500)
                return@launch
            }
            // TypeToken keeps the generic List<Recipe> type at runtime, which Gson needs to build
            // Recipe objects instead of untyped maps.
            val recipeListType = object : TypeToken<List<Recipe>>() {}.type
            // Each raw file is one category; its index is stored on every recipe it holds
            withContext(Dispatchers.IO) {
                val gson = Gson()
                var inputStream: InputStream? = null
                var s: String

                inputStream = resources.openRawResource(R.raw.soups)
                val writer = StringWriter()
                // Reads up to 1024 chars per call; n is the count actually read and becomes -1 at
                // end of stream, so only filled slots are copied.
                val buffer = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer).also { n = it } != -1) {
                        writer.write(buffer, 0, n)
                    }
                } catch (ex: Exception) {
                    // A read error is only printed; execution continues and parses whatever text
                    // the writer holds so far.
                    ex.printStackTrace()
                } finally {
                    // Closing in finally releases the stream whether or not reading succeeded.
                    inputStream!!.close()
                }
                s = writer.toString()
                val recipesSoups: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesSoups)
                    // Category indexes follow file order: soups 0, salads 1, main courses 2, side
                    // dishes 3, desserts 4, breakfast 5, sandwiches 6, sauces 7.
                    recipe.category = 0
                App.getDatabase().recipeDao().insertAll(recipesSoups)

                // The same read, parse, tag and insert sequence repeats for each file. Each pass
                // gets a fresh writer and buffer, because reusing the previous StringWriter would
                // prepend the earlier file's JSON to this one.
                inputStream = resources.openRawResource(R.raw.salads)
                val writer1 = StringWriter()
                val buffer1 = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer1).also { n = it } != -1) {
                        writer1.write(buffer1, 0, n)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    inputStream!!.close()
                }
                s = writer1.toString()
                val recipesSalads: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesSalads)
                    recipe.category = 1
                App.getDatabase().recipeDao().insertAll(recipesSalads)

                // Index 2 comes from position in the sequence, not from anything in the file.
                inputStream = resources.openRawResource(R.raw.maincourses)
                val writer2 = StringWriter()
                val buffer2 = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer2).also { n = it } != -1) {
                        writer2.write(buffer2, 0, n)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    inputStream!!.close()
                }
                s = writer2.toString()
                val recipesMainCourses: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesMainCourses)
                    recipe.category = 2
                App.getDatabase().recipeDao().insertAll(recipesMainCourses)

                inputStream = resources.openRawResource(R.raw.sidedishes)
                val writer3 = StringWriter()
                val buffer3 = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer3).also { n = it } != -1) {
                        writer3.write(buffer3, 0, n)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    inputStream!!.close()
                }
                s = writer3.toString()
                val recipesSideDishes: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesSideDishes)
                    recipe.category = 3
                App.getDatabase().recipeDao().insertAll(recipesSideDishes)

                // Index 4; the file's JSON is read in full before any recipe is tagged or
                // inserted.
                inputStream = resources.openRawResource(R.raw.desserts)
                val writer4 = StringWriter()
                val buffer4 = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer4).also { n = it } != -1) {
                        writer4.write(buffer4, 0, n)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    inputStream!!.close()
                }
                s = writer4.toString()
                val recipesDesserts: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesDesserts)
                    recipe.category = 4
                App.getDatabase().recipeDao().insertAll(recipesDesserts)

                inputStream = resources.openRawResource(R.raw.breakfast)
                val writer5 = StringWriter()
                val buffer5 = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer5).also { n = it } != -1) {
                        writer5.write(buffer5, 0, n)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    inputStream!!.close()
                }
                s = writer5.toString()
                val recipesBreakfast: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesBreakfast)
                    recipe.category = 5
                App.getDatabase().recipeDao().insertAll(recipesBreakfast)

                inputStream = resources.openRawResource(R.raw.sandwiches)
                val writer6 = StringWriter()
                val buffer6 = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer6).also { n = it } != -1) {
                        writer6.write(buffer6, 0, n)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    inputStream!!.close()
                }
                s = writer6.toString()
                val recipesSandwiches: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesSandwiches)
                    recipe.category = 6
                App.getDatabase().recipeDao().insertAll(recipesSandwiches)

                // Last file, index 7; all eight categories are inserted before the ingredient step
                // begins.
                inputStream = resources.openRawResource(R.raw.sauces)
                val writer7 = StringWriter()
                val buffer7 = CharArray(1024)
                try {
                    val reader =
                        BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                    var n: Int
                    while (reader.read(buffer7).also { n = it } != -1) {
                        writer7.write(buffer7, 0, n)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    inputStream!!.close()
                }
                s = writer7.toString()
                val recipesSauces: MutableList<Recipe> = gson.fromJson(s, recipeListType)
                for (recipe in recipesSauces)
                    recipe.category = 7
                App.getDatabase().recipeDao().insertAll(recipesSauces)
            }
            // Only reached after seeding, because the non-empty path returned earlier.
            val isIngredientsEmpty = withContext(Dispatchers.IO) {
                App.getDatabase().ingredientDao().findFirst() == null
            }
            if (isIngredientsEmpty) {
                // The HashSet removes duplicate words across all recipes, so each name becomes one
                // IngredientName row.
                val keyWords = HashSet<String>()
                val ingredients = ArrayList<IngredientName>()
                withContext(Dispatchers.IO) {
                    for (s in App.getDatabase().recipeDao().getAll()) {
                        // For a formatted string such as "salt to taste, flour/starch, eggs",
                        // removing " to taste" gives "salt, flour/starch, eggs". Splitting on ", "
                        // gives three parts, and splitting on "/" then adds salt, flour, starch
                        // and eggs to the set.
                        for (word in RecipeFormat.formatIngredients(s).replace(" to taste", "").split(", "))
                            keyWords.addAll(word.split("/"))
                    }
                    for (word in keyWords) {
                        // Logs every collected word at error level under the tag AAA.
                        Log.e("AAA",word)
                        ingredients.add(
                            IngredientName(
                                word
                            )
                        )
                    }
                }
                // Runs after the IO block returns, so ingredients already holds every word; this
                // call sits outside withContext and runs on the coroutine's main-thread context.
                App.getDatabase().ingredientDao().insertAll(ingredients)
            }
            // Reached right after seeding, with no delay, unlike the 500 ms wait on the
            // already-seeded path.
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancellation is cooperative: the coroutine stops at its next suspension point, so
        // startActivity is not reached after destruction, but an IO block already running with no
        // suspension points finishes first.
        job.cancel()
    }
}
