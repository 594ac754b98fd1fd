package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.auth.ListItem
import app.auth.ListState
import app.binding.ItemSelectionBinding
import app.binding.ItemSelectionBindingImpl
import app.binding.ItemSettingsBinding
import app.binding.ItemSettingsBindingImpl
import app.binding.ItemSingleActionBinding
import app.binding.ItemSingleActionBindingImpl

import A0.G_2
import A0.g0_2

import com.quarovia.depoc.modals.apis.responses.Attribute
import com.quarovia.depoc.modals.apis.responses.HistoryResponse
import com.quarovia.depoc.modals.apis.responses.NftCollectionDetail
import com.bumptech.glide.Glide

import model.DateUtils

/**
 * viewType is fixed per instance. Every entry in items must be the type its branch casts to, or
 * binding throws ClassCastException.
 */
class MixedAdapter(private val viewType:Int,
                   private val items:ArrayList<*>) : G_2() {
    override fun a(): Int {
        return items.size
    }

    override fun c(holder: g0_2, position: Int) {
       when (viewType){
           0->{
               var data = items[position] as Attribute

             // findViewById returns null when the layout lacks the view, so that field is skipped
             // instead of failing.
             holder.a.findViewById<TextView>(R.id.trait_type)?.let {
               it.text = data.traitType
             }
             holder.a.findViewById<TextView>(R.id.trait_value)?.let {
                 it.text = AppLogger.n(data.value)
                 DimensionUtils.r(it,AppLogger.n(data.value))
             }

           }
           1->{
            var data = items[position] as ListState
               ((holder as SettingsHolder).binding as ItemSettingsBindingImpl).apply {
                   // mark the item as dirty, notify the change and request a rebind
                   this.mItem = data
                   // The flag bit is ORed inside synchronized(this), so this read-modify-write of
                   // mDirtyFlags cannot interleave with others locking the same binding.
                   synchronized(this) {
                       this.mDirtyFlags = this.mDirtyFlags or 0x80L
                   }
                   this.d(20)
                   this.o()
                   // Only LIST-mode entries get a nested MixedAdapter with viewType 2, which
                   // renders data.items as selection rows.
                   if(data.mode == "LIST"){
                       this.recyclerView.adapter = MixedAdapter(2,data.items)
                       this.recyclerView.w.add(holder.touchListener)
                   }
               }
           }
           2->{
               var data = items[position] as ListItem
               ((holder as SelectionHolder).binding as ItemSelectionBindingImpl).apply {
                   this.mItem = data
                   synchronized(this) {
                       // This is the same mark, notify and rebind sequence as the settings row,
                       // using this binding's own flag bit.
                       this.mDirtyFlags = this.mDirtyFlags or 2L
                   }
                   this.d(20)
                   this.o()

               }
           }
           3->{
                val data = items[position] as HistoryResponse
             holder.a.findViewById<TextView>(R.id.amount)?.let {
                 // A null timestamp leaves the amount text as it was.
                 if (data.timestamp != null) {
                     it.text = DateUtils.formatDate(data.timestamp!!, "yyyy-MM-dd HH:mm:ss")
                 }
             }
             holder.a.findViewById<TextView>(R.id.status)?.let {
               it.text = data.status
             }

           }
           4->{
               var data = items[position] as NftCollectionDetail
             var mCard =   holder.a.findViewById<CardView>(R.id.nft_container)
             var mAvatar =   holder.a.findViewById<ImageView>(R.id.nft_image)
             var mTitle =   holder.a.findViewById<TextView>(R.id.nft_title)
               mCard.setOnClickListener(MenuClickListener(position, 0))
             var  margin =  holder.a.context.resources.getDimension(R.dimen.space_qx)
               val marginLayoutParams = mCard.layoutParams as ViewGroup.MarginLayoutParams
               // Even positions get half the margin on the right and odd ones half on the left, so
               // neighbours at positions 0 and 1 are a full margin apart. With a margin of 16px,
               // position 0 gets 8px right, position 1 gets 8px left, and each gets 16px below.
               var spaceRight = if (position % 2 == 0) (margin / 2).toInt() else 0
               var spaceLeft = if (position%2 == 0) 0 else (margin / 2).toInt()
               marginLayoutParams.setMargins(spaceLeft, 0, spaceRight, margin.toInt())
               mCard.layoutParams = marginLayoutParams
               Glide.e(holder.a.context).m(data.imageUrl).f(
                 F.k_2.getDrawable(holder.a.context,R.mipmap.logo_fill)).D(mAvatar)
               mTitle.text = "Mitt #"+data.tokenId
           }
           else->{
               // Any viewType outside 0 to 4 binds a ListItem as a single-action row with a
               // clickable button.
               var data = items[position] as ListItem
               ((holder as ActionHolder).item as ItemSingleActionBindingImpl).apply {
                   this.mItem = data
                   synchronized(this) {
                       this.mDirtyFlags = this.mDirtyFlags or 1L
                   }
                   this.d(20)
                   this.o()
                   holder.item.button.setOnClickListener(MenuClickListener(position, 4))
               }
           }

       }
    }

    /**
     * The layout depends only on the instance's viewType, never on position, so all rows of one
     * adapter share one holder type.
     */
    override fun d(parent: RecyclerView): g0_2 {
        when(this.viewType){
            0->{
                var view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty_view, parent, false)
                return EmptyHolder(view)
            }
            1->{
                return SettingsHolder(X.s_2.j(LayoutInflater.from(parent.context),R.layout.item_settings, parent,false) as ItemSettingsBinding)
            }
            2->{
                return SelectionHolder(X.s_2.j(LayoutInflater.from(parent.context),R.layout.item_selection, parent,false) as ItemSelectionBinding)
            }
            3->{
                var view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_history_list, parent, false)
                return FooterHolder(view)
            }
            4->{
                var view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_footer, parent, false)
                return LoadingHolder(view)
            }
           else->{
               return ActionHolder(X.s_2.j(LayoutInflater.from(parent.context),R.layout.item_single_action, parent,false) as ItemSingleActionBinding)
           }
        }

    }

}
