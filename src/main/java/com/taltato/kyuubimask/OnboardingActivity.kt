/*
 * Sets up the first-run onboarding screen: it inflates the layout and binds its four required
 * views by hand, then drives a ViewPager2 of pages with a tab indicator and a page-change
 * callback. updateButtons changes the next button's text and hides the skip button on the last
 * page, and completeOnboarding clears the first-launch flag and closes the screen. The mediator
 * and callback are kept in fields so onDestroy can detach them. The lateinit binding and
 * prefsRepository are set only in onCreate, so neither helper may run before it.
 */
package com.taltato.kyuubimask

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.settings.OnboardingPagerAdapter
import app.settings.OnboardingClickListener
import onboarding.OnboardingBinding
import onboarding.OnboardingPageCallback
import data.PrefsRepository

class OnboardingActivity : AppCompatActivity() {

    companion object {
        const val FIRST_POSITION = 0
    }

    lateinit var binding: OnboardingBinding
    lateinit var prefsRepository: PrefsRepository
    var tabMediator: TabLayoutMediator? = null
    var pageChangeCallback: OnboardingPageCallback? = null

    private val pages by lazy { PagesProvider() }

    fun completeOnboarding() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // finishing right after it is fine.
        prefsRepository.prefs.edit().putBoolean("is_first_launch", false).apply()
        finish()
    }

    fun updateButtons(position: Int) {
        // With three pages lastIndex is 2, so only position 2 shows the got-it text; INVISIBLE
        // hides skip but keeps its space in the layout.
        val isLast = position == pages.lastIndex
        binding.nextButton.setText(if (isLast) R.string.onboarding_got_it else R.string.onboarding_next)
        binding.skipButton.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)

        // Fails with the resource name of the first view the layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws, naming the missing view, rather than leaving a null in the binding.
        val nextButton = ViewBindings.findChildViewById<Button>(view, R.id.nextButton)
            ?: throw missingView(R.id.nextButton)
        val skipButton = ViewBindings.findChildViewById<Button>(view, R.id.skipButton)
            ?: throw missingView(R.id.skipButton)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            ?: throw missingView(R.id.tabLayout)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: throw missingView(R.id.viewPager)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = OnboardingBinding(root, nextButton, skipButton, tabLayout, viewPager)
        setContentView(root)

        prefsRepository = (applicationContext as KyuubiMaskApp).prefsRepository

        onBackPressedDispatcher.addCallback(this, OnboardingBackCallback(this))

        binding.viewPager.adapter = OnboardingPagerAdapter(pages)

        // The tab setup lambda does nothing, so the tabs only mark the current page and show no
        // text.
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager) { _, _ -> }
        mediator.attach()
        tabMediator = mediator

        val callback = OnboardingPageCallback(this)
        binding.viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

        binding.skipButton.setOnClickListener(OnboardingClickListener(this, 0))
        binding.nextButton.setOnClickListener(OnboardingClickListener(this, 1))

        // Sets the button state for the first page directly.
        updateButtons(FIRST_POSITION)
    }

    override fun onDestroy() {
        super.onDestroy()
        tabMediator?.detach()
        // A non-null callback means onCreate got past setting binding, so this lateinit read
        // cannot fail.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
    }
}
