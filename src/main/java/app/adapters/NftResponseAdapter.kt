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
    /**
     * items must be assigned before use. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var items: ArrayList<NftResponse>
    var layoutMode = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as DetailHolder).apply {
            var data = items[position]
            val mAvatar = this@apply.itemView.findViewById<ImageView>(R.id.avatar)
            val mTitle = this@apply.itemView.findViewById<TextView>(R.id.title)
            val mAvatarCreator = this@apply.itemView.findViewById<ImageView>(R.id.avatar_creator)
            // Inside apply, this is the holder, so the holder's layoutMode is read here, not the
            // adapter's field.
            if(this.layoutMode == 0){
                var mContainer = this.itemView.findViewById<CardView>(R.id.container)
                mContainer.setOnClickListener(MenuClickListener(position, 2))
                var margin = this.itemView.context.resources.getDimension(R.dimen.space_qx)
                val marginLayoutParams = mContainer.layoutParams as ViewGroup.MarginLayoutParams
                // Even positions get half the margin on the right and odd ones half on the left.
                // For example, a 16px margin gives 8px per side between a pair, plus 16px below.
                var spaceRight = if (position % 2 == 0) (margin / 2).toInt() else 0
                var spaceLeft = if (position%2 == 0) 0 else (margin / 2).toInt()
                marginLayoutParams.setMargins(spaceLeft, 0, spaceRight, margin.toInt())
                mContainer.layoutParams = marginLayoutParams
            }else{

                val mContainer = this.itemView.findViewById<ConstraintLayout>(R.id.container)
                var mLayoutParams = mContainer.layoutParams as ViewGroup.MarginLayoutParams
                // In list mode every row gets a fixed height and a bottom margin taken from
                // dimension resources.
                mLayoutParams.height = this.itemView.context.resources.getDimension(R.dimen.nft_card_height).toInt()
                mLayoutParams.bottomMargin = this.itemView.context.resources.getDimension(R.dimen.space_qx).toInt()
                mContainer.layoutParams = mLayoutParams
                this@apply.itemView.findViewById<ConstraintLayout>(R.id.container).
                setOnClickListener(MenuClickListener(position, 3))
            }

            Glide.with(this@apply.itemView.context).load(data.imageUrl).error(
                ContextCompat.getDrawable(this@apply.itemView.context,R.mipmap.logo_fill)).into(mAvatar)
            mTitle.text = data.title
            Glide.with(this@apply.itemView.context).load(data.creatorAvatar).centerCrop(
                ).error(
                ContextCompat.getDrawable(this@apply.itemView.context,R.mipmap.ic_profile)).into(mAvatarCreator)
            // If the layout has no owned view, createdBy is not shown.
            this@apply.itemView.findViewById<TextView>(R.id.owned)?.let {
                it.text = data.createdBy
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any nonzero layoutMode uses the list layout. The mode is also passed to the holder.
        var resId = if(layoutMode == 0) R.layout.item_nft else R.layout.item_nft_list
        var view = LayoutInflater.from(parent.context)
            .inflate(resId, parent, false)
        return DetailHolder(view,layoutMode)
    }
}
