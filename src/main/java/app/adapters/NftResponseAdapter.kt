/*
 * Lists NFT items, filling each row with the item's image, title and creator avatar, plus the
 * creator name where the layout has a view for it. The adapter's layoutMode chooses the layout at
 * creation and is handed to each DetailHolder. Bind, however, branches on the holder's own
 * layoutMode, so a row keeps the mode it was created with. items is lateinit and must be assigned
 * before the adapter is queried.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.quarovia.depoc.modals.apis.responses.NftResponse
import com.bumptech.glide.Glide
import com.quarovia.depoc.R

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class NftResponseAdapter : Adapter<ViewHolder>() {
    lateinit  var items: ArrayList<NftResponse>
    var layoutMode = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as DetailHolder).apply {
            var data = items[position]
            val avatar = this@apply.itemView.findViewById<ImageView>(R.id.avatar)
            val title = this@apply.itemView.findViewById<TextView>(R.id.title)
            val creatorAvatar = this@apply.itemView.findViewById<ImageView>(R.id.avatar_creator)
            // Mode 0 uses a card with side margins split by parity. For example, a 16px dimension
            // gives position 2 a right margin of 8 and position 3 a left margin of 8. Its click
            // listener gets 2 as the second argument, where the other mode passes 3.
            if(this.layoutMode == 0){
                var container = this.itemView.findViewById<CardView>(R.id.container)
                container.setOnClickListener(MenuClickListener(position, 2))
                var margin = this.itemView.context.resources.getDimension(R.dimen.space_qx)
                val marginLayoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                var spaceRight = if (position % 2 == 0) (margin / 2).toInt() else 0
                var spaceLeft = if (position%2 == 0) 0 else (margin / 2).toInt()
                marginLayoutParams.setMargins(spaceLeft, 0, spaceRight, margin.toInt())
                container.layoutParams = marginLayoutParams
            }else{

                val container = this.itemView.findViewById<ConstraintLayout>(R.id.container)
                var layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // The other mode sets the row height and bottom margin from dimension resources on
                // each bind, truncating the float pixel values to whole pixels.
                layoutParams.height = this.itemView.context.resources.getDimension(R.dimen.nft_card_height).toInt()
                layoutParams.bottomMargin = this.itemView.context.resources.getDimension(R.dimen.space_qx).toInt()
                container.layoutParams = layoutParams
                this@apply.itemView.findViewById<ConstraintLayout>(R.id.container).
                setOnClickListener(MenuClickListener(position, 3))
            }

            Glide.with(this@apply.itemView.context).load(data.imageUrl).error(
                ContextCompat.getDrawable(this@apply.itemView.context,R.mipmap.logo_fill)).into(avatar)
            title.text = data.title
            // The creator avatar is center-cropped and falls back to the profile icon if loading
            // fails.
            Glide.with(this@apply.itemView.context).load(data.creatorAvatar).centerCrop(
                ).error(
                ContextCompat.getDrawable(this@apply.itemView.context,R.mipmap.ic_profile)).into(creatorAvatar)
            // Skipped when the inflated layout has no owned view.
            this@apply.itemView.findViewById<TextView>(R.id.owned)?.let {
                it.text = data.createdBy
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var resId = if(layoutMode == 0) R.layout.item_nft else R.layout.item_nft_list
        var view = LayoutInflater.from(parent.context)
            .inflate(resId, parent, false)
        return DetailHolder(view,layoutMode)
    }
}
