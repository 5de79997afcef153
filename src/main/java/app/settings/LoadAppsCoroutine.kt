package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.taltato.kyuubimask.R
import com.taltato.kyuubimask.SelectAppsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppsCoroutine(private val activity: SelectAppsActivity, private val recyclerView: RecyclerView, private val chipGroup: ChipGroup, private val chip: Chip) {
    suspend fun load(): Unit {
        // Loading runs on IO; afterwards it resumes on the caller's main-thread context, where
        // views are touched.
        val apps = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (LoadAppsTask(activity, null).invoke(null, null) as List<AppEntry>)
        }
        val adapter = AppListAdapter(apps, activity.getString(R.string.grid_type_default), AppToggleListener(activity))
        recyclerView.adapter = adapter
        // The filter group is only ever shown, never hidden here, and only if some app is from
        // another profile.
        if (apps.isNotEmpty() && apps.any { it.otherProfile }) {
            chipGroup.visibility = View.VISIBLE
        }
        // A checked chip shows only the other-profile apps.
        chip.setOnCheckedChangeListener { _, isChecked ->
            adapter.filterActive = isChecked
            adapter.refreshItems()
        }
    }
}
