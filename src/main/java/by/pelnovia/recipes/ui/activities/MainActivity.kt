package by.pelnovia.recipes.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import by.pelnovia.recipes.R
import app.fragments.CategoriesFragment
import app.fragments.FavoritesFragment
import app.fragments.SearchFragment
import com.google.android.material.navigation.NavigationView
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Sets the text of the screen title view.
     */
    fun setScreenTitle(title: String) {
        screenTitle.text = title
    }

    /**
     * Activity entry point. Assigns the drawer's click listener, shows the default fragment
     * and listens for navigation item clicks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view properties below are used.
        setContentView(R.layout.activity_main)

        // Assigning drawer's click listener to the menu button.
        toolbar_menu_button.setOnClickListener {
            val drawer = drawer_layout
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else {
                drawer.openDrawer(GravityCompat.START)
            }

            // Hides the keyboard
            Handler().postDelayed({
                currentFocus?.let {
                    val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    input.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }, 300)
        }

        // A recreated activity keeps the fragment and the checked item that it saved.
        if (savedInstanceState == null) selectDefaultFragment()

        nav_view.setNavigationItemSelectedListener(this)
    }

    /**
     * Initialize CategoriesFragment as default fragment.
     */
    fun selectDefaultFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, CategoriesFragment())
            commit()
        }
        // Selects the first tab as active
        nav_view.menu.getItem(0).isChecked = true
    }

    /**
     * Closes the drawer if it is open, otherwise goes back.
     */
    override fun onBackPressed() {
        val drawer = drawer_layout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Replaces the content fragment for the menu item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle a navigation view item click
        when (item.itemId) {
            // Every tap creates a new fragment instance, even when the current item is tapped
            // again.
            R.id.nav_main -> {
                // Replace content with categories fragment
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, CategoriesFragment())
                    commit()
                }
            }
            R.id.nav_favorites -> {
                // Replace content with favorites fragment
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, FavoritesFragment())
                    commit()
                }
            }
            R.id.nav_search -> {
                // Replace content with search fragment
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, SearchFragment())
                    commit()
                }
            }

            R.id.nav_pp -> {
                // Open the privacy policy in a browser
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://privacy-policy.example/privacy_policy.html")
                }.run { startActivity(this) }
            }
        }

        // Closes drawer view
        drawer_layout.closeDrawer(GravityCompat.START)

        // Returning true shows the tapped item as selected in the navigation view.
        return true
    }
}
