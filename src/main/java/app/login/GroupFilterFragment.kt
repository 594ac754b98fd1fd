/*
 * Shows a picker list: onCreate binds this model to a PickerListBinding and fills its recycler
 * view with the ListState items the intent carries.
 */
package app.login

import app.adapters.MixedAdapter
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.auth.ListState
import app.binding.PickerListBinding
import java.util.ArrayList

class GroupFilterFragment : BaseFragment() {

    /**
     * Starts empty and is replaced in onCreate; the adapter gets that same list object.
     */
    var groupFilters = ArrayList<ListState>()

    /**
     * super must run first so that binding is assigned before the cast below.
     */
    override fun onCreate(binding: ViewDataBinding, intent: Intent, savedInstanceState: Bundle?) {
        super.onCreate(binding, intent, savedInstanceState)
        (this.binding as PickerListBinding).viewModel = this
        // The cast checks only that the extra is an ArrayList, not the type of its elements.
        groupFilters = intent.getSerializableExtra("GROUP_ITEMS_FILTER") as ArrayList<ListState>
        (this.binding as PickerListBinding).recyclerView.adapter = MixedAdapter(
            1,
            groupFilters
        )
    }
}
