/*
 * Feeds the onboarding ViewPager2: each (title, text) pair of string resource ids becomes one
 * page, inflated from the page layout and bound by its position.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltato.kyuubimask.R

/** One onboarding page per (title, text) pair of string resources. */
class OnboardingPagerAdapter(private val pages: List<Pair<Int, Int>>) : RecyclerView.Adapter<OnboardingPagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.pageTitle)
        val text: TextView = view.findViewById(R.id.pageText)
    }

    override fun getItemCount() = pages.size

    /**
     * Inflates against the parent without attaching, so the pager adds the view itself while the
     * layout params still come from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.title.setText(pages[position].first)
        holder.text.setText(pages[position].second)
    }
}
