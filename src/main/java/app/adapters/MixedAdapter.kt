/*
 * Shows one kind of row in a RecyclerView, with the kind fixed for the whole adapter by the
 * constructor's viewType instead of per item. onCreateViewHolder inflates the layout and holder
 * for that kind, and onBindViewHolder casts each entry of the untyped items list to the model that
 * kind expects. It then fills the row either by view lookup or through a data binding. A kind 1
 * row in LIST mode nests another MixedAdapter of kind 2 over its own items.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.auth.ListItem
import app.auth.ListState
import app.binding.TextItemBinding
import app.binding.ChoiceItemBinding
import app.binding.ListBinding
import app.binding.TransactionItemHolder
import app.binding.ImageOnlyBinding
import app.binding.ImageTextBinding
import app.util.AppLogger

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.quarovia.depoc.modals.apis.responses.Attribute
import com.quarovia.depoc.modals.apis.responses.HistoryResponse
import com.quarovia.depoc.modals.apis.responses.NftCollectionDetail
import com.bumptech.glide.Glide
import com.quarovia.depoc.R

import app.text.FormatUtils

/**
 * items is untyped, so an entry that doesn't match the kind's model fails with a
 * ClassCastException at bind time, not at construction.
 */
class MixedAdapter(private val viewType:Int,
                   private val items:ArrayList<*>) : Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       when (viewType){
           0->{
               // Kind 0 shows an attribute's trait type and value, and each view is set only if
               // the inflated layout contains it. The value is turned into a string, and a null
               // value is passed on as null to AppLogger.orEmpty.
               var data = items[position] as Attribute

             holder.itemView.findViewById<TextView>(R.id.trait_type)?.let {
               it.text = data.traitType
             }
             holder.itemView.findViewById<TextView>(R.id.trait_value)?.let {
                 it.text = AppLogger.orEmpty(data.value?.toString())
             }

           }
           1->{
            var data = items[position] as ListState
               ((holder as SettingsHolder).binding as TransactionItemHolder).apply {
                   // mark the item as dirty, notify the change and request a rebind
                   this.viewModel = data
                   // The flag bit is set while holding the binding's lock. notifyPropertyChanged
                   // and executePendingBindings then run, so the row's views show the new view
                   // model before this method returns instead of on a later frame.
                   synchronized(this) {
                       this.mDirtyFlags = this.mDirtyFlags or 0x80L
                   }
                   this.notifyPropertyChanged(20)
                   this.executePendingBindings()
                   // Only the exact string LIST builds the nested list. Every bind attaches a
                   // fresh kind 2 adapter over data.items, so the inner list follows the current
                   // model.
                   if(data.mode == "LIST"){
                       this.recyclerView.adapter = MixedAdapter(2,data.items)
                       // A rebound row keeps one registration of its holder's listener.
                       this.recyclerView.removeOnItemTouchListener(holder.touchListener)
                       this.recyclerView.addOnItemTouchListener(holder.touchListener)
                   }
               }
           }
           2->{
               var data = items[position] as ListItem
               ((holder as SelectionHolder).binding as ChoiceItemBinding).apply {
                   this.viewModel = data
                   synchronized(this) {
                       this.dirtyFlags = this.dirtyFlags or 2L
                   }
                   this.notifyPropertyChanged(20)
                   this.executePendingBindings()

               }
           }
           3->{
                val data = items[position] as HistoryResponse
             holder.itemView.findViewById<TextView>(R.id.amount)?.let {
                 // A null timestamp leaves the text unchanged. Otherwise the timestamp goes
                 // through FormatUtils.formatDate with a year-month-day hour-minute-second
                 // pattern.
                 if (data.timestamp != null) {
                     it.text = FormatUtils.formatDate(data.timestamp!!, "yyyy-MM-dd HH:mm:ss")
                 }
             }
             holder.itemView.findViewById<TextView>(R.id.status)?.let {
               it.text = data.status
             }

           }
           4->{
               var data = items[position] as NftCollectionDetail
             var card =   holder.itemView.findViewById<CardView>(R.id.nft_container)
             var avatar =   holder.itemView.findViewById<ImageView>(R.id.nft_image)
             var title =   holder.itemView.findViewById<TextView>(R.id.nft_title)
               // The click listener is built with this bind's position, so a recycled card reports
               // its new position.
               card.setOnClickListener(MenuClickListener(position, 0))
             var  margin =  holder.itemView.context.resources.getDimension(R.dimen.space_qx)
               val marginLayoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
               // Even positions get half the margin on the right and odd ones get it on the left,
               // and every card gets the full margin below. With a 16px dimension, position 0 gets
               // left 0 and right 8, and position 1 gets left 8 and right 0, both with bottom 16.
               var spaceRight = if (position % 2 == 0) (margin / 2).toInt() else 0
               var spaceLeft = if (position%2 == 0) 0 else (margin / 2).toInt()
               marginLayoutParams.setMargins(spaceLeft, 0, spaceRight, margin.toInt())
               card.layoutParams = marginLayoutParams
               // If the image fails to load, Glide shows the logo_fill drawable instead.
               Glide.with(holder.itemView.context).load(data.imageUrl).error(
                 ContextCompat.getDrawable(holder.itemView.context,R.mipmap.logo_fill)).into(avatar)
               title.text = "Mitt #"+data.tokenId
           }
           else->{
               var data = items[position] as ListItem
               ((holder as ActionHolder).item as ImageTextBinding).apply {
                   this.viewModel = data
                   synchronized(this) {
                       this.dirtyFlags = this.dirtyFlags or 1L
                   }
                   this.notifyPropertyChanged(20)
                   this.executePendingBindings()
                   // Each bind replaces the image's click listener with one carrying the current
                   // position.
                   holder.item.imageView.setOnClickListener(MenuClickListener(position, 4))
               }
           }

       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The viewType argument is ignored, and switching on the constructor's viewType gives
        // every holder of this adapter the same layout.
        when(this.viewType){
            0->{
                var view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty_view, parent, false)
                return EmptyHolder(view)
            }
            1->{
                return SettingsHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),R.layout.item_settings, parent,false) as ListBinding)
            }
            2->{
                return SelectionHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),R.layout.item_selection, parent,false) as TextItemBinding)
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
               return ActionHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),R.layout.item_single_action, parent,false) as ImageOnlyBinding)
           }
        }

    }

}
