/*
 * Pages fragments in a ViewPager through a single pending FragmentTransaction that the pager's
 * callbacks share. After startUpdate, instantiateItem, destroyItem and setPrimaryItem queue
 * attach, add, detach and lifecycle operations on it, and finishUpdate commits them at once.
 * Fragments are looked up by a tag built from the container id and the page position.
 * currentFragment tracks the primary page, the only one given menu visibility and the visible
 * hint. New pages are built by casting this adapter to RecipePagerAdapter and passing parts of its
 * recipe in a Bundle, and no pager state is saved.
 */
package app.ui.pager

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import app.recipe.list.RecipePagerAdapter
import app.attrs.data.model.Claim
import app.attrs.data.model.Ingredient
import app.attrs.data.model.Nutrition
import app.fragments.InformationFragment
import app.fragments.IngredientsFragment
import app.fragments.InstructionsFragment

/**
 * [PagerAdapter] whose pages are fragments kept in the fragment manager: a page that
 * leaves the screen is detached, and it is attached again by its tag when it comes back.
 */
abstract class StatefulFragmentPagerAdapter @Deprecated("Deprecated in Java") constructor(val fragmentManager: FragmentManager) : PagerAdapter() {
    /**
     * Created lazily by whichever callback first needs it; it is null again once finishUpdate has
     * committed it.
     */
    var currentTransaction: FragmentTransaction? = null
    /**
     * The page last made primary by setPrimaryItem, or null.
     */
    var currentFragment: Fragment? = null
    /**
     * behavior is a constant BEHAVIOR_SET_USER_VISIBLE_HINT, so the
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT branches below are never taken and visibility goes
     * through setUserVisibleHint.
     */
    @Suppress("DEPRECATION")
    val behavior = FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT

    public override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as Fragment

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        // A fragment owned by another FragmentManager cannot be detached by this transaction, so
        // detach throws before any op is queued.
        currentTransaction!!.detach(fragment)
        // Clearing it means that if the same fragment is attached again later and made primary,
        // the identity check in setPrimaryItem does not skip it.
        if (fragment === currentFragment) {
            currentFragment = null
        }
    }

    public override fun finishUpdate(container: ViewGroup) {
        if (currentTransaction != null) {
            // Commits the pending transaction right away, allowing state loss.
            // A transaction added to the back stack is rejected, and the ops are dropped if the
            // host is gone.
            currentTransaction!!.commitNowAllowingStateLoss()
            // Resetting the field makes the next round of callbacks begin a new transaction.
            currentTransaction = null
        }
    }

    public override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }

        val itemId = position.toLong()
        // For a container id of 7 and position 2 the tag is "android:switcher:7:2", the same tag
        // used when the page is added.
        val tag = makeFragmentTag(container.id, itemId)
        var fragment = fragmentManager.findFragmentByTag(tag)

        if (fragment != null) {
            // Attaches the fragment again.
            currentTransaction!!.attach(fragment)

        } else {
            val fragmentInstance: Fragment
            val bundle = Bundle()
            val fragment1: Fragment
            // Position 0 builds the ingredients page, 1 the instructions page, and any other
            // position the information page with claims and nutrition. The recipe lists must be
            // ArrayList instances at runtime, or the casts throw ClassCastException.
            if (position == 0) {
                fragmentInstance = IngredientsFragment()
                bundle.putSerializable("ingredients", (this as RecipePagerAdapter).recipe.ingredients as ArrayList<Ingredient>)
                fragment1 = fragmentInstance
            } else if (position == 1) {
                fragmentInstance = InstructionsFragment()
                bundle.putSerializable("instructions", (this as RecipePagerAdapter).recipe.instruction as ArrayList<String>)
                fragment1 = fragmentInstance
            } else {
                fragmentInstance = InformationFragment()
                bundle.putSerializable("claims", (this as RecipePagerAdapter).recipe.claims as ArrayList<Claim>)
                bundle.putSerializable("nutrition", (this as RecipePagerAdapter).recipe.nutrition as ArrayList<Nutrition>)
                fragment1 = fragmentInstance
            }

            fragment1.arguments = bundle
            // Adding under the tag lets findFragmentByTag find this fragment when its position is
            // instantiated again.
            currentTransaction!!.add(container.id, fragment1, makeFragmentTag(container.id, itemId))
            fragment = fragment1
        }

        // A page that is not primary starts with its menu hidden and its visible hint false;
        // setPrimaryItem turns these on for the page that becomes current.
        if (fragment !== currentFragment) {
            fragment.setMenuVisibility(false)
            if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                currentTransaction!!.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            } else {
                @Suppress("DEPRECATION")
                fragment.setUserVisibleHint(false)
            }
        }

        return fragment
    }

    public override fun isViewFromObject(view: View, item: Any): Boolean {
        // Matches by identity with the fragment's view, which exists only after the queued
        // transaction has been committed.
        return (item as Fragment).view === view
    }

    public override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as Fragment
        // When the primary page has not changed, nothing is queued or toggled.
        if (fragment === currentFragment) return

        // The previous primary page loses its menu and visible hint before the new one gets them.
        if (currentFragment != null) {
            currentFragment!!.setMenuVisibility(false)
            if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (currentTransaction == null) {
                    currentTransaction = fragmentManager.beginTransaction()
                }
                currentTransaction!!.setMaxLifecycle(currentFragment!!, Lifecycle.State.STARTED)
            } else {
                @Suppress("DEPRECATION")
                currentFragment!!.setUserVisibleHint(false)
            }
        }

        fragment.setMenuVisibility(true)
        if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction()
            }
            currentTransaction!!.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            @Suppress("DEPRECATION")
            fragment.setUserVisibleHint(true)
        }
        currentFragment = fragment
    }

    public override fun startUpdate(container: ViewGroup) {
        // The container id is needed both as the add target and inside every tag, so a pager
        // without an id is rejected before any page is made.
        if (container.id == View.NO_ID)
            throw IllegalStateException("ViewPager with adapter " + this + " requires a view id")
    }

    /**
     * Nothing is restored, because saveState below returns null; fragments are kept by the
     * fragment manager and found again by tag.
     */
    public override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    public override fun saveState(): Parcelable? {
        return null
    }

    companion object {

        @JvmStatic
        fun makeFragmentTag(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }
}
