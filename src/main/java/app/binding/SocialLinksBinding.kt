/*
 * Binds a collection-detail screen layout to a NftCollectionItemActivity2 model: it maps the
 * inflated views into fields, registers observers on the model's observable fields and pushes
 * their values into visibility, text, image, margin and listener settings. Observed changes,
 * setViewModel and invalidateAll each set bits in dirtyValue and request a rebind; executeBindings
 * takes those bits under a lock, reads only the fields whose bits are set, applies the matching
 * views, and then runs the three included bindings. Taps on the four social icons come back
 * through onLinkClick, which picks a link from the model's socialLinks and hands it to openLink.
 */
package app.binding

import com.quarovia.depoc.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapter.ViewBindingAdapters
import app.state.ItemState
import app.listener.OnSocialLinkClickListener
import app.listener.SocialLinkClickListener
import app.login.NftCollectionItemActivity2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.resources.ViewClickHandler
import app.items.BooleanSource
import com.quarovia.depoc.modals.apis.responses.SocialLinks


// Dirty bits 0-18 track the observed fields, bit 20 requests a full rebind.
class SocialLinksBinding private constructor(view: View, bindings: Array<Any?>) : ListBindingBase(
    null,
    view,
    bindings[18] as ImageView,
    bindings[4] as TextView,
    bindings[13] as RecyclerView,
    bindings[19] as RecyclerView,
    bindings[1] as NestedScrollView,
    bindings[15] as InputFieldBinding,
    bindings[17] as InputFieldBinding
), OnSocialLinkClickListener {

    /**
     * mapBindings walks the view tree and fills a 20-slot array: tagged views by their tag, the
     * included layouts by the includes table and untagged views by the viewIds table. The slot
     * numbers used below and in the super call are positions in that array.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 20, includes, viewIds))

    // The bound model is the base class's viewModel.
    private val controller: NftCollectionItemActivity2? get() = viewModel
    /**
     * Inverse listener currently attached to firstTitle. It stays null until the first full
     * rebind, so that pass has no earlier listener to detach.
     */
    var observer: TitleUpdater? = null
    /**
     * Cached click handler for headerSocialSection. It is created on first need and then reused,
     * with only its target changed when the model changes.
     */
    var listenerHolder: ViewClickHandler? = null
    val viewModelObserver: TitleUpdater = TitleUpdater(this, 0)
    /**
     * Starts with every bit set, but invalidateAll in init overwrites it with the full-rebind bit
     * before any pass runs.
     */
    var dirtyValue: Long = -1L
    val twitterIcon: ImageView
    val instagramIcon: ImageView
    val tiktokIcon: ImageView
    /**
     * Nullable because it is cast from the bindings slot, which is null if the include is not in
     * the inflated layout. It is only registered as a contained binding when present.
     */
    val header: BlurBaseBinding?
    val headerTitleText: TextView
    val headerSocialSection: LinearLayout
    val headerSubtitleText: TextView
    val avatarImageView: ImageView
    val extraInfoSection: LinearLayout
    val websiteIcon: ImageView
    /**
     * One listener per social icon. They are attached during the full-rebind pass and route back
     * into onLinkClick.
     */
    val websiteClickListener: SocialLinkClickListener
    val tiktokClickListener: SocialLinkClickListener
    val instagramClickListener: SocialLinkClickListener
    val twitterClickListener: SocialLinkClickListener

    init {
        (bindings[0] as ConstraintLayout).tag = null
        // mapBindings finds these views by their binding tag; clearing it afterward leaves the tag
        // free for other use.
        twitterIcon = bindings[10] as ImageView
        twitterIcon.tag = null
        instagramIcon = bindings[11] as ImageView
        instagramIcon.tag = null
        tiktokIcon = bindings[12] as ImageView
        tiktokIcon.tag = null
        (bindings[14] as LinearLayout).tag = null
        header = bindings[16] as BlurBaseBinding?
        if (header != null) {
            // Contained bindings are tied to this binding, so their pending work is run by
            // executeBindingsOn at the end of each pass.
            setContainedBinding(header)
        }
        (bindings[2] as LinearLayout).tag = null
        headerTitleText = bindings[3] as TextView
        headerTitleText.tag = null
        headerSocialSection = bindings[5] as LinearLayout
        headerSocialSection.tag = null
        headerSubtitleText = bindings[6] as TextView
        headerSubtitleText.tag = null
        avatarImageView = bindings[7] as ImageView
        avatarImageView.tag = null
        extraInfoSection = bindings[8] as LinearLayout
        extraInfoSection.tag = null
        websiteIcon = bindings[9] as ImageView
        websiteIcon.tag = null
        titleView.tag = null
        firstList.tag = null
        scrollView.tag = null
        val firstBinding: ViewDataBinding? = firstTitle
        if (firstBinding != null) {
            setContainedBinding(firstBinding)
        }
        val secondBinding: ViewDataBinding? = secondTitle
        if (secondBinding != null) {
            setContainedBinding(secondBinding)
        }
        // Links the binding to its root view so the library can find this binding from the view.
        setRootTag(view)
        websiteClickListener = SocialLinkClickListener(this, 1, 0)
        tiktokClickListener = SocialLinkClickListener(this, 4, 0)
        instagramClickListener = SocialLinkClickListener(this, 3, 0)
        twitterClickListener = SocialLinkClickListener(this, 2, 0)
        // Sets only the full-rebind bit, so the first executeBindings pass reads every observed
        // field and wires all listeners.
        invalidateAll()
    }

    // Click ids: 1 website, 2 twitter, 3 instagram, 4 tiktok.
    public override fun onLinkClick(sourceId: Int) {
        // Each case returns early with no click action when there is no model or the model has no
        // socialLinks. The chosen link itself may still be null when it is passed on.
        val controller: NftCollectionItemActivity2
        val link: String?
        when (sourceId) {
            1 -> {
                // Example: a tap on the website icon with socialLinks present passes
                // links.homepage to openLink; an id outside 1 to 4 does nothing.
                controller = this.controller ?: return
                val links: SocialLinks = controller.nftCollectionItem.socialLinks ?: return
                link = links.homepage
            }
            2 -> {
                controller = this.controller ?: return
                val links: SocialLinks = controller.nftCollectionItem.socialLinks ?: return
                link = links.twitter
            }
            3 -> {
                controller = this.controller ?: return
                val links: SocialLinks = controller.nftCollectionItem.socialLinks ?: return
                link = links.instagram
            }
            4 -> {
                controller = this.controller ?: return
                val links: SocialLinks = controller.nftCollectionItem.socialLinks ?: return
                link = links.tiktok
            }
            else -> return
        }
        controller.openLink(link)
    }

    public override fun executeBindings() {
        // Takes and clears the bits in one locked step. A field change that arrives during this
        // pass therefore sets fresh bits for the next pass rather than being lost or cleared
        // unseen.
        var dirtyFlags: Long = synchronized(this) {
            val flags = dirtyValue
            dirtyValue = 0L
            flags
        }
        // Read once, so the whole pass works against a single model even if setViewModel runs
        // concurrently.
        val controller = this.controller
        val clickHandler: ViewClickHandler?
        val headerAction: ItemState?
        val tiktokVisibility: Int
        val secondSearchActive: Boolean?
        val listVisibility: Int
        val websiteVisibility: Int
        val twitterVisibility: Int
        val instagramVisibility: Int
        val topOffset: Int
        val socialSectionVisibility: Int
        val collectionName: String?
        val searchQuery: String?
        val searchCallback: BooleanSource?
        val title: String?
        val bottomOffset: Int
        val filterCallback: BooleanSource?
        val extraInfoVisibility: Int
        val avatar: Drawable?
        val subtitle: String?
        val socialSectionTopMargin: Int
        val searchHint: Int?
        if ((0x1efffbL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x180001L) != 0L) {
                // The model and the field may both be null. updateRegistration with null drops any
                // observer held in slot 0, and safeUnbox turns the missing Int into 0.
                val topOffsetField = controller?.blurHeight
                // Registers this binding on the field under local id 0, replacing whatever was
                // registered there before. onFieldChange later receives that same id.
                updateRegistration(0, topOffsetField)
                // Example: with no model, topOffset becomes 0, and it is applied to the scroll
                // view below because bits 19 or 20 are set.
                topOffset = ViewDataBinding.safeUnbox(topOffsetField?.get() as Int?)
            } else {
                topOffset = 0
            }
            // The high bits set below only record the branch taken; later checks test lower bits.
            val websiteDirty = dirtyFlags and 0x180002L
            if (websiteDirty != 0L) {
                // A missing model or field unboxes to false, which leaves the website icon GONE.
                val websiteVisibleField = controller?.hasHomepage
                updateRegistration(1, websiteVisibleField)
                val visible = ViewDataBinding.safeUnbox(websiteVisibleField?.get() as Boolean?)
                if (websiteDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 17179869184L else 8589934592L)
                }
                websiteVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                websiteVisibility = 0
            }
            val twitterDirty = dirtyFlags and 0x180008L
            if (twitterDirty != 0L) {
                val twitterVisibleField = controller?.hasTwitter
                updateRegistration(3, twitterVisibleField)
                val visible = ViewDataBinding.safeUnbox(twitterVisibleField?.get() as Boolean?)
                if (twitterDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 4294967296L else 2147483648L)
                }
                twitterVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                twitterVisibility = 0
            }
            if ((dirtyFlags and 0x180010L) != 0L) {
                // Passed through as a nullable Int rather than unboxed, so the search bars receive
                // null when there is no model or no field.
                val searchHintField = controller?.sortIconRes
                updateRegistration(4, searchHintField)
                if (searchHintField != null) {
                    searchHint = searchHintField.get() as Int?
                } else {
                    searchHint = null
                }
            } else {
                searchHint = null
            }
            // These scopes and actions are not observed fields. They are re-read only when the
            // model is set (bit 19) or on a full rebind (bit 20).
            if ((dirtyFlags and 0x180000L) != 0L && controller != null) {
                filterCallback = controller.mainScope
                var handler = listenerHolder
                if (handler == null) {
                    handler = ViewClickHandler(4)
                    listenerHolder = handler
                }
                // Pointing the cached handler at the current model keeps taps going to the new
                // model after setViewModel, with no new handler allocated.
                handler.target = controller
                clickHandler = handler
                searchCallback = controller.ioScope
                headerAction = controller.headerClicks
            } else {
                searchCallback = null
                filterCallback = null
                clickHandler = null
                headerAction = null
            }
            val listDirty = dirtyFlags and 0x180020L
            if (listDirty != 0L) {
                // Read through the ObservableBoolean getter directly. A null field counts as
                // false, and the list is hidden.
                val listVisibleField: ObservableBoolean? = controller?.hasSelectedFilters
                updateRegistration(5, listVisibleField)
                val listVisible: Boolean
                if (listVisibleField != null) {
                    listVisible = listVisibleField.get()
                } else {
                    listVisible = false
                }
                if (listDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (listVisible) 4194304L else 2097152L)
                }
                listVisibility = if (!listVisible) View.GONE else View.VISIBLE
            } else {
                listVisibility = 0
            }
            if ((dirtyFlags and 0x180040L) != 0L) {
                // Despite the field's name, its value becomes the header title text; see the
                // comment at the setText call below.
                val titleField = controller?.showMoreText
                updateRegistration(6, titleField)
                if (titleField != null) {
                    title = titleField.get() as String?
                } else {
                    title = null
                }
            } else {
                title = null
            }
            if ((dirtyFlags and 0x180080L) != 0L) {
                val subtitleField = controller?.collectionDescription
                updateRegistration(7, subtitleField)
                if (subtitleField != null) {
                    subtitle = subtitleField.get() as String?
                } else {
                    subtitle = null
                }
            } else {
                subtitle = null
            }
            if ((dirtyFlags and 0x180100L) != 0L) {
                val bottomOffsetField = controller?.paddingBottom
                // Stays 0 when the field is unset. That value still goes to bindBottomOffset
                // whenever bit 8, 19 or 20 is dirty.
                updateRegistration(8, bottomOffsetField)
                bottomOffset = ViewDataBinding.safeUnbox(bottomOffsetField?.get() as Int?)
            } else {
                bottomOffset = 0
            }
            val extraInfoDirty = dirtyFlags and 0x180200L
            if (extraInfoDirty != 0L) {
                val extraInfoVisibleField = controller?.hasAttributes
                updateRegistration(9, extraInfoVisibleField)
                val visible = ViewDataBinding.safeUnbox(extraInfoVisibleField?.get() as Boolean?)
                if (extraInfoDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 67108864L else 33554432L)
                }
                extraInfoVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                extraInfoVisibility = 0
            }
            val socialSectionDirty = dirtyFlags and 0x180400L
            if (socialSectionDirty != 0L) {
                // Controls headerSocialSection visibility and is observed under local id 10, so a
                // change there refreshes only this visibility and its apply step.
                val socialSectionVisibleField = controller?.isDescriptionTruncated
                updateRegistration(10, socialSectionVisibleField)
                val visible = ViewDataBinding.safeUnbox(socialSectionVisibleField?.get() as Boolean?)
                if (socialSectionDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 268435456L else 134217728L)
                }
                socialSectionVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                socialSectionVisibility = 0
            }
            if ((dirtyFlags and 0x180800L) != 0L) {
                val searchQueryField = controller?.searchQuery
                updateRegistration(11, searchQueryField)
                if (searchQueryField != null) {
                    searchQuery = searchQueryField.get() as String?
                } else {
                    searchQuery = null
                }
            } else {
                searchQuery = null
            }
            if ((dirtyFlags and 0x181000L) != 0L) {
                val avatarResField = controller?.placeholderIconRes
                updateRegistration(12, avatarResField)
                // The resource id is unboxed to 0 when missing, and the drawable is resolved
                // against the root view's context on every pass that has bit 12, 19 or 20 set.
                val avatarRes = ViewDataBinding.safeUnbox(avatarResField?.get() as Int?)
                avatar = AppCompatResources.getDrawable(root.context, avatarRes)
            } else {
                avatar = null
            }
            if ((dirtyFlags and 0x182000L) != 0L) {
                val collectionNameField = controller?.collectionName
                updateRegistration(13, collectionNameField)
                if (collectionNameField != null) {
                    collectionName = collectionNameField.get() as String?
                } else {
                    collectionName = null
                }
            } else {
                collectionName = null
            }
            val tiktokDirty = dirtyFlags and 0x184000L
            if (tiktokDirty != 0L) {
                val tiktokVisibleField = controller?.hasTiktok
                updateRegistration(14, tiktokVisibleField)
                val visible = ViewDataBinding.safeUnbox(tiktokVisibleField?.get() as Boolean?)
                if (tiktokDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 1073741824L else 536870912L)
                }
                tiktokVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                tiktokVisibility = 0
            }
            val instagramDirty = dirtyFlags and 0x188000L
            if (instagramDirty != 0L) {
                val instagramVisibleField = controller?.hasInstagram
                updateRegistration(15, instagramVisibleField)
                val visible = ViewDataBinding.safeUnbox(instagramVisibleField?.get() as Boolean?)
                if (instagramDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 16777216L else 8388608L)
                }
                instagramVisibility = if (visible) View.VISIBLE else View.GONE
            } else {
                instagramVisibility = 0
            }
            if ((dirtyFlags and 0x1a0000L) != 0L) {
                // Its mask 0x1a0000 is bits 17, 19 and 20, because this field is registered under
                // local id 17.
                val topMarginField = controller?.topMargin
                updateRegistration(17, topMarginField)
                socialSectionTopMargin = ViewDataBinding.safeUnbox(topMarginField?.get() as Int?)
            } else {
                socialSectionTopMargin = 0
            }
            if ((dirtyFlags and 0x1c0000L) != 0L) {
                // Registered under local id 18; mask 0x1c0000 is bits 18, 19 and 20. The nullable
                // Boolean is passed on to secondTitle without unboxing.
                val secondSearchActiveField = controller?.isScrolledToTop
                updateRegistration(18, secondSearchActiveField)
                if (secondSearchActiveField != null) {
                    secondSearchActive = secondSearchActiveField.get() as Boolean?
                } else {
                    secondSearchActive = null
                }
            } else {
                secondSearchActive = null
            }
        } else {
            // These defaults only give each value a definite assignment. On this path no apply
            // step below runs.
            instagramVisibility = 0
            tiktokVisibility = 0
            socialSectionVisibility = 0
            socialSectionTopMargin = 0
            twitterVisibility = 0
            extraInfoVisibility = 0
            avatar = null
            subtitle = null
            title = null
            searchCallback = null
            clickHandler = null
            headerAction = null
            filterCallback = null
            bottomOffset = 0
            topOffset = 0
            listVisibility = 0
            websiteVisibility = 0
            collectionName = null
            searchQuery = null
            searchHint = null
            secondSearchActive = null
        }
        // Bit 20 is set only by invalidateAll, so the listener and icon wiring in this block runs
        // once per full invalidation, not on every field change.
        val fullRebind = dirtyFlags and 0x100000L
        if (fullRebind != 0L) {
            twitterIcon.setOnClickListener(twitterClickListener)
            instagramIcon.setOnClickListener(instagramClickListener)
            tiktokIcon.setOnClickListener(tiktokClickListener)
            // Back icon for the header, resolved from the root view's context.
            header!!.setIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_back))
            websiteIcon.setOnClickListener(websiteClickListener)
            val firstSearchBar = firstTitle
            firstSearchBar.markVisible()
            // Detaches the previously stored listener (null the first time) and attaches
            // viewModelObserver to firstTitle. The assignment to observer at the end of the pass
            // keeps the next call's old listener in step.
            ViewDataBinding.setBindingInverseListener(firstTitle, observer, viewModelObserver)
            firstTitle.setFocusable(true)
            secondTitle.markVisible()
        }
        // Each apply step tests the same mask its value was computed under, so a view is written
        // only in passes where its value was actually read.
        if ((dirtyFlags and 0x180008L) != 0L) {
            twitterIcon.visibility = twitterVisibility
        }
        if ((0x188000L and dirtyFlags) != 0L) {
            instagramIcon.visibility = instagramVisibility
        }
        if ((0x184000L and dirtyFlags) != 0L) {
            tiktokIcon.visibility = tiktokVisibility
        }
        if ((dirtyFlags and 0x180000L) != 0L) {
            // The header action, the click handler and both search bars' callbacks change only
            // with the model, so they share the model and full-rebind mask.
            header!!.setCallback(headerAction)
            headerSocialSection.setOnClickListener(clickHandler)
            firstTitle.setLayoutToggleAction(searchCallback)
            firstTitle.setFilterAction(filterCallback)
            secondTitle.setLayoutToggleAction(searchCallback)
            secondTitle.setFilterAction(filterCallback)
        }
        if ((dirtyFlags and 0x180040L) != 0L) {
            TextViewBindingAdapter.setText(headerTitleText, title)
        }
        if ((dirtyFlags and 0x180400L) != 0L) {
            headerSocialSection.visibility = socialSectionVisibility
        }
        if ((0x1a0000L and dirtyFlags) != 0L) {
            // Reads the current layout params as margin params, changes only topMargin, and
            // reassigns them so the view is laid out again. Example: a field value of 24 sets
            // topMargin to 24; no model or no field sets 0.
            val view: View = headerSocialSection
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = socialSectionTopMargin
            view.layoutParams = params
        }
        if ((dirtyFlags and 0x180080L) != 0L) {
            TextViewBindingAdapter.setText(headerSubtitleText, subtitle)
        }
        if ((dirtyFlags and 0x181000L) != 0L) {
            avatarImageView.setImageDrawable(avatar)
        }
        if ((dirtyFlags and 0x180200L) != 0L) {
            extraInfoSection.visibility = extraInfoVisibility
        }
        if ((dirtyFlags and 0x180002L) != 0L) {
            websiteIcon.visibility = websiteVisibility
        }
        if ((0x182000L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleView, collectionName)
            // The header names the collection; title is the description toggle's label.
            header!!.setLabel(collectionName)
        }
        if ((dirtyFlags and 0x180020L) != 0L) {
            firstList.visibility = listVisibility
        }
        if ((dirtyFlags and 0x180001L) != 0L) {
            // Top and bottom offsets go to the same scroll view through separate adapters and
            // separate bits, so either can change alone.
            ViewBindingAdapters.bindTopOffset(scrollView, topOffset)
        }
        if ((dirtyFlags and 0x180100L) != 0L) {
            ViewBindingAdapters.bindBottomOffset(scrollView, bottomOffset)
        }
        if ((dirtyFlags and 0x180800L) != 0L) {
            // Only firstTitle receives the search query; secondTitle gets the icon and focus
            // settings but no label text.
            firstTitle.setLabelText(searchQuery)
        }
        if ((dirtyFlags and 0x180010L) != 0L) {
            firstTitle.setIconResId(searchHint)
            secondTitle.setIconResId(searchHint)
        }
        if ((dirtyFlags and 0x1c0000L) != 0L) {
            secondTitle.setFocusable(secondSearchActive)
        }
        if (fullRebind != 0L) {
            // Stored after setBindingInverseListener has run, so that call always sees the
            // listener attached on the previous full pass.
            observer = viewModelObserver
        }
        // Included bindings run after this binding has pushed callbacks and labels into them, so
        // they apply the new values in the same frame.
        executeBindingsOn(firstTitle)
        executeBindingsOn(header!!)
        executeBindingsOn(secondTitle)
    }

    /**
     * Reports true when this binding or any of its three included bindings has work waiting. Its
     * own bits are checked under the same lock used for writing them.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyValue != 0L) {
                return true
            }
        }
        if (firstTitle.hasPendingBindings()) {
            return true
        }
        if (header!!.hasPendingBindings()) {
            return true
        }
        if (secondTitle.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the pending bits with the full-rebind bit alone. That covers every field, because
     * each compute and apply mask includes bit 20.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyValue = 1048576L
        }
        // Children are invalidated as well, so their own bindings are redone in the same pass.
        firstTitle.invalidateAll()
        header!!.invalidateAll()
        secondTitle.invalidateAll()
        requestRebind()
    }

    // Variable 20 is the screen model.
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 20) {
            setViewModel(variable as NftCollectionItemActivity2?)
            return true
        }
        return false
    }

    /**
     * Bit 19 forces every observed field to be re-read and re-registered against the new model. A
     * null model clears the registrations and leaves views at their defaults.
     */
    fun setViewModel(model: NftCollectionItemActivity2?) {
        viewModel = model
        synchronized(this) {
            dirtyValue = dirtyValue or 0x80000L
        }
        // Notifies listeners on this binding that variable 20 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(20)
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration, and each case ORs in bit (1 shl
     * localFieldId). Only fieldId 0, the library's whole-object change, marks the bit; any other
     * fieldId returns false and schedules nothing.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        var changed = true
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 1L
                    }
                } else {
                    changed = false
                }
                changed
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 2L
                    }
                } else {
                    changed = false
                }
                changed
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 4L
                    }
                } else {
                    changed = false
                }
                changed
            }
            // Example: a change to hasTwitter, registered as 3, sets bit 8. The next pass then
            // recomputes and applies only the twitter icon's visibility, since 0x180008 is the
            // only mask that contains it.
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 8L
                    }
                } else {
                    changed = false
                }
                changed
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x10L
                    }
                } else {
                    changed = false
                }
                changed
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x20L
                    }
                } else {
                    changed = false
                }
                changed
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x40L
                    }
                } else {
                    changed = false
                }
                changed
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x80L
                    }
                } else {
                    changed = false
                }
                changed
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x100L
                    }
                } else {
                    changed = false
                }
                changed
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x200L
                    }
                } else {
                    changed = false
                }
                changed
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x400L
                    }
                } else {
                    changed = false
                }
                changed
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x800L
                    }
                } else {
                    changed = false
                }
                changed
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x1000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x2000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x4000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            15 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x8000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            16 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x10000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x20000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            18 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyValue = dirtyValue or 0x40000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            else -> false
        }
    }

    companion object {
        // Private: IncludedLayouts is protected in ViewDataBinding.
        private val includes: IncludedLayouts = IncludedLayouts(20)

        @JvmField
        val viewIds: SparseIntArray

        init {
            // The view in slot 2 holds an include of search_bar_home_view, whose binding goes into
            // slot 15. The view in slot 14 holds the header and a second search bar, in slots 16
            // and 17.
            includes.setIncludes(2, arrayOf("search_bar_home_view"), intArrayOf(15), intArrayOf(R.layout.search_bar_home_view))
            includes.setIncludes(14, arrayOf("header", "search_bar_home_view"), intArrayOf(16, 17), intArrayOf(R.layout.header, R.layout.search_bar_home_view))
            viewIds = SparseIntArray()
            // These two views carry no binding tag and are found by id, filling slots 18 and 19,
            // which the super call takes as an ImageView and a RecyclerView.
            viewIds.put(R.id.img_banner, 18)
            viewIds.put(R.id.rv_nft_content, 19)
        }
    }
}
