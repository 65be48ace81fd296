/*
 * Handles clicks on two recipe-screen buttons, picking its behavior from the kind passed in. Kind
 * 0 flips the recipe's like flag, writes the recipe through the database DAO and swaps the heart
 * icon on the activity's like button. Kind 1 builds a dialog listing the recipe's time fields,
 * hiding any field that is null. It mutates the same Recipe instance the activity holds, so the
 * activity's later share text reads the new state.
 */
package by.pelnovia.recipes.ui.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import by.pelnovia.recipes.App
import by.pelnovia.recipes.R
import app.attrs.data.model.Recipe

class RecipeButtonListener(_kind: Int, _recipe: Recipe, _recipeActivity: RecipeActivity) : View.OnClickListener {

    /**
     * Any value other than 0 or 1 makes clicks do nothing.
     */
    private val kind = _kind
    private val recipe: Recipe = _recipe
    private val activity: RecipeActivity = _recipeActivity

    // kind 0 toggles the like state, kind 1 shows the cooking time dialog
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The button stays disabled while the flag is flipped and saved, then is
                // re-enabled at the end of this branch.
                activity.findViewById<ImageView>(R.id.likeButton).isEnabled = false
                if (recipe.isLiked) {
                    recipe.isLiked = false
                    // Only the flag changes before the DAO update, so the stored row gets the new
                    // like state together with the recipe's other current values.
                    App.getDatabase().recipeDao().update(recipe)
                    activity.findViewById<ImageView>(R.id.likeButton).setImageResource(R.drawable.ic_heart)
                } else {
                    recipe.isLiked = true
                    App.getDatabase().recipeDao().update(recipe)
                    activity.findViewById<ImageView>(R.id.likeButton).setImageResource(R.drawable.ic_heart_filled)
                }
                activity.findViewById<ImageView>(R.id.likeButton).isEnabled = true
            }

            // A fresh dialog and view are built on each click, so the rows always reflect the
            // recipe's current fields.
            1 -> AlertDialog.Builder(activity)
                    .setTitle("Cooking time")
                    .setView(activity.layoutInflater.inflate(R.layout.dialog_cooking_time, null).apply {
                        findViewById<TextView>(R.id.time_marinade).apply {
                            // Each row follows this pattern: a null field hides the row, otherwise
                            // the row shows a label and the value, e.g. "Marinade: 2 hours".
                            visibility = if (recipe.marinade == null) View.GONE else View.VISIBLE
                            text = if (recipe.marinade == null) "" else "Marinade: ${recipe.marinade}"
                        }
                        findViewById<TextView>(R.id.time_soaking).apply {
                            visibility = if (recipe.soaking == null) View.GONE else View.VISIBLE
                            text = if (recipe.soaking == null) "" else "Soaking: ${recipe.soaking}"
                        }
                        findViewById<TextView>(R.id.time_preparing).apply {
                            visibility = if (recipe.preparation == null) View.GONE else View.VISIBLE
                            text = if (recipe.preparation == null) "" else "Preparation: ${recipe.preparation}"
                        }
                        findViewById<TextView>(R.id.time_cooking).apply {
                            visibility = if (recipe.cooking == null) View.GONE else View.VISIBLE
                            text = if (recipe.cooking == null) "" else "Cooking: ${recipe.cooking}"
                        }
                        findViewById<TextView>(R.id.time_standing).apply {
                            visibility = if (recipe.standing == null) View.GONE else View.VISIBLE
                            text = if (recipe.standing == null) "" else "Standing: ${recipe.standing}"
                        }
                    })
                    .setPositiveButton("OK", null)
                    .create()
                    .show()
        }
    }
}
