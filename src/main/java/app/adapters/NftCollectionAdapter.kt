/*
 * Lists NFT collections, each row showing the collection's name, the number of entries in its
 * nftList and its image loaded with Glide. layoutMode picks the row layout when holders are
 * created and also decides whether bind adjusts card margins, so it must be set before the adapter
 * creates holders. Holders already created keep the layout they were inflated with. items must be
 * assigned before the adapter is first queried, because reading an unassigned lateinit property
 * throws.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quarovia.depoc.modals.apis.responses.NftCollectionItem
import com.bumptech.glide.Glide
import com.quarovia.depoc.R

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class NftCollectionAdapter : Adapter<ViewHolder>() {
    lateinit  var items: ArrayList<NftCollectionItem>
    /**
     * 0 selects the card layout with alternating side margins, and 1 selects the list layout.
     */
    var layoutMode = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as HeaderHolder).apply {
            var data = items[position]
            // In card mode the margin dimension is split by parity: even positions get half on the
            // right, odd ones half on the left, and all get the full margin below.
            val clickTarget: View = if(layoutMode == 0){
                var container = this.itemView.findViewById<CardView>(R.id.collection_container)
                var margin = this.itemView.context.resources.getDimension(R.dimen.space_qx)
                val marginLayoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                var spaceRight = if (position % 2 == 0) (margin / 2).toInt() else 0
                var spaceLeft = if (position % 2 == 0) 0 else (margin / 2).toInt()
                marginLayoutParams.setMargins(spaceLeft, 0, spaceRight, margin.toInt())
                container.layoutParams = marginLayoutParams
                container
            }else{
                this.itemView.findViewById<View>(R.id.collection_container)
            }
            clickTarget.setOnClickListener(MenuClickListener(position, 1))
            var avatar = this@apply.itemView.findViewById<ImageView>(R.id.collection_image)
            var title = this@apply.itemView.findViewById<TextView>(R.id.collection_name)
            var count = this@apply.itemView.findViewById<TextView>(R.id.count)
            title.text = data.name
            count.text = data.nftList.size.toString()
            // A failed image load falls back to the default collection icon.
            Glide.with(this@apply.itemView.context).load(data.imageUrl).error(
                ContextCompat.getDrawable(this@apply.itemView.context,R.mipmap.icon_default_collection)).into(avatar)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var resId = if(layoutMode == 0) R.layout.item_collection_card else if (1 == layoutMode) R.layout.item_list_collection else 0
        var view = LayoutInflater.from(parent.context)
            .inflate(resId, parent, false)
        return HeaderHolder(view)
    }
}
