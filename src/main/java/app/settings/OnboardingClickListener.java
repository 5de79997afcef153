/*
 * Handles the onboarding Skip and Next buttons: Next moves the pager one page on, and Skip, or
 * Next on the last page, ends onboarding through the activity.
 */
package app.settings;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.kyuubimask.OnboardingActivity;

public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int option;

    public OnboardingClickListener(OnboardingActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Option 0 is Skip; any other value is Next, which completes onboarding on the last page.
        ViewPager2 viewPager = activity.getBinding().getViewPager();
        int next = viewPager.getCurrentItem() + 1;
        // With three pages and page 2 showing, next is 3, which is not below 3, so onboarding
        // completes instead of paging.
        if (option != 0 && next < viewPager.getAdapter().getItemCount()) {
            viewPager.setCurrentItem(next);
        } else {
            activity.completeOnboarding();
        }
    }
}
