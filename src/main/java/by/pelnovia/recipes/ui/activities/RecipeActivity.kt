/*
 * Shows one recipe passed in through the launching intent: it fills header views from the recipe's
 * fields, sets up a tabbed pager over the recipe's pages, and wires three buttons. The like and
 * cooking-time buttons get a RecipeButtonListener, which works on the same Recipe instance this
 * activity holds. The toolbar menu handles back navigation and sharing, where the held recipe
 * becomes plain text. The recipe field is set in onCreate before any menu action can read it.
 */
package by.pelnovia.recipes.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.recipe.core.util.RecipeFormat
import app.recipe.list.RecipePagerAdapter
import by.pelnovia.recipes.R
import app.attrs.data.model.Recipe
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_recipe.*

class RecipeActivity : AppCompatActivity() {

    // Kept so the share action can read the recipe after onCreate has finished.
    private var recipe: Recipe? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The launching intent must carry a Recipe under "recipe"; otherwise the cast fails.
        val recipe = intent.getSerializableExtra("recipe") as Recipe
        this.recipe = recipe
        // Looks up a mipmap resource whose name is the recipe id.
        recipeImage.setImageResource(resources.getIdentifier("@mipmap/" + recipe.id, "mipmap", packageName))
        recipeName.text = recipe.name
        // For example, "320 kcal/serving" becomes "320 kcal".
        recipeCalories.text = recipe.calories.replace("/serving", "")
        // Takes the text between the first '(' and the first ')', so "Per serving (250g)" shows
        // "250g"; the legend is expected to contain both characters in that order.
        recipeMass.text = recipe.nutritionLegend.substring(recipe.nutritionLegend.indexOf('(') + 1, recipe.nutritionLegend.indexOf(')'))
        recipeServingsCount.text = recipe.servings
        recipeTime.text = RecipeFormat.formatTime(recipe)
        recipeStepsCount.text = "${recipe.instruction.size} steps"

        viewPager.adapter = RecipePagerAdapter(supportFragmentManager, recipe)
        // Keeps up to two pages on each side of the current one alive, so they are not rebuilt
        // when swiping back.
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            override fun onPageSelected(position: Int) { }
            // Asks for a fresh layout pass whenever the scroll state changes, so the pager is
            // measured again as swipes start and settle.
            override fun onPageScrollStateChanged(state: Int) {
                viewPager.requestLayout()
            }
        })
        // Tab titles and count come from the adapter set above.
        tabLayout.setupWithViewPager(viewPager)

        // Kind 0 toggles the like state; kind 1, below, opens the cooking time dialog.
        likeButton.setOnClickListener(RecipeButtonListener(0, recipe, this))
        stepsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Index 1 is the second tab, so this depends on the page order set by
                // RecipePagerAdapter.
                tabLayout.getTabAt(1)?.select()
            }
        })
        cookingTimeButton.setOnClickListener(RecipeButtonListener(1, recipe, this))

        // Sets the starting icon from the stored flag; the listener swaps it on each tap.
        likeButton.setImageResource(if (recipe.isLiked) R.drawable.ic_heart_filled else R.drawable.ic_heart)

        // Ads are initialized before the banner's first request.
        MobileAds.initialize(this)
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_recipe_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }

        R.id.share_recipe -> {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"

            val shareText = StringBuilder()
            // If the recipe is null, the chooser gets empty text.
            recipe?.let {
                shareText.append(it.name)
                shareText.append("\n")
                if (it.ingredients.isNotEmpty()) {
                    shareText.append("\n")
                    shareText.append("Ingredients:\n")
                    it.ingredients.forEach {
                        shareText.append(" • ${it.name}")
                        // The amounts go in parentheses, joined by a comma only when both are
                        // present: name "Flour", value1 "200 g", value2 "1 cup" gives " • Flour
                        // (200 g, 1 cup)".
                        if (it.value1.isNotEmpty() || it.value2.isNotEmpty()) {
                            shareText.append(" (")
                            if (it.value1.isNotEmpty()) shareText.append(it.value1)
                            if (it.value2.isNotEmpty()) {
                                if (it.value1.isNotEmpty()) shareText.append(", ")
                                shareText.append(it.value2)
                            }
                            shareText.append(")\n")
                        } else {
                            shareText.append("\n")
                        }
                    }
                }
                if (it.instruction.isNotEmpty()) {
                    shareText.append("\n")
                    shareText.append("Cooking:\n")
                    // Steps are numbered from 1, e.g. "1) Preheat the oven".
                    it.instruction.forEachIndexed { index, stepText ->
                        shareText.append("${index+1}) $stepText\n")
                    }
                }
                // Ends with the app's store page, built from this app's package name.
                shareText.append("\nhttps://play.google.com/store/apps/details?id=")
                shareText.append(applicationContext.packageName)
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString())
            startActivity(Intent.createChooser(shareIntent, "Share recipe"))
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}
