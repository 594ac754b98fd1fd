package app.login

import app.adapters.MixedAdapter
import android.content.Intent
import android.os.Bundle
import com.quarovia.depoc.modals.GroupFilter
import app.binding.PickerListBinding
import java.util.ArrayList

class GroupFilterFragment : BaseFragment() {

    var groupFilters = ArrayList<GroupFilter>()

    /**
     * super must run first so that biding is assigned before the cast below.
     */
    override fun onBindingReady(biding: X.s_2, intent: Intent, h: Bundle?) {
        super.onBindingReady(biding, intent, h)
        (this.biding as PickerListBinding).viewModel = this
        // A missing extra is null, and the non-null cast then throws.
        groupFilters = intent.getSerializableExtra("GROUP_ITEMS_FILTER") as ArrayList<GroupFilter>
        (this.biding as PickerListBinding).recyclerView.adapter = MixedAdapter(
            1,
            groupFilters
        )
    }
}
