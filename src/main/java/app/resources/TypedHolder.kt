package app.resources

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import android.content.ClipDescription
*/
import android.content.Context
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import android.content.Intent
*/
import android.content.SharedPreferences
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.k_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.n_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import animation.Frame
import appinfo.AppInfo
import appsettings.AppSettings
import backend.BackendRequest
import bitmap.BitmapResource
import bitmap.BufferedImageStream
import buffers.ByteBufferInputStream
import buffers.ByteBufferUtil
import buffers.SourceInputStream
import constraints.ConstraintWidget
import constraints.ConstraintWidgetContainer
import content.ContextResources
import contentinfo.UriSource
import drawable.DrawableResources
import events.EventListener
import extras.CreationExtras
import extras.EmptyCreationExtras
import extras.MutableCreationExtras
import fonts.ResourceLoader
import fragment.Callback
import fragment.ViewModelHost
import frames.FillRequest
import gif.GifDrawable
import holders.HolderFactory
import inputcontent.ClipSource
*/
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import load.ImageHeaderParserEntry
import load.Options
import masks.ItemHolder
import measurement.Measure
import measurement.Measurer
import memory.BitmapPool
import memory.ImageReader
import parsers.CompositeParser
import pools.Pool
import queue.ElementStream
import queue.StreamReader
import recycling.ClipDataHolder
import recycling.Factory
import reports.Controller
import reports.CrashlyticsTasks
import reports.ResourceIds
import resource.Resource
import scheduling.DeltaRequest
import settings.ClipSettings
import solver.ConstraintWidgetGroup
import solver.GoalVariable
import sources.ViewModelResource
import transcode.Transcoder
import transport.Priority
import typeparse.TypeParser
import values.StaticValue
import views.ViewRegistry
import widget.FontCallback
import widget.ResourceCache
*/
import com.google.gson.Gson

/**
 * One class plays many roles, chosen by type; each constructor fixes what primary, secondary and
 * tertiary hold. A method works only on a holder whose constructor stored the field types it casts
 * to, and otherwise throws ClassCastException.
 */
open class TypedHolder {
    // Selects which role this holder plays; the other fields hold that role's state.
    @JvmField
    var type: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
    companion object {
        @JvmField
        var instance: TypedHolder? = null

        /**
         * Wraps the styled attributes in a type 2 holder. The caller owns the TypedArray and must
         * call recycleAttrs when done.
         */
        @JvmStatic
        fun obtain(
            context: Context,
            set: AttributeSet?,
            res: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): TypedHolder {
            return TypedHolder(
                context, context.obtainStyledAttributes(
                    set, res, defStyleAttr, defStyleRes
                )
            )
        }
    }

    /**
     * Resolves to the (Int, Any?) constructor, so this is type 24 with all three fields null.
     */
    constructor() : this(24, null)

    /**
     * Type 7 keeps three parallel tables of equal length, so index i in each belongs to the same
     * entry. A size of 0 makes every setTables call throw.
     */
    constructor(size: Int) {
        this.type = 7
        this.primary = arrayOfNulls<Array<out String?>>(size)
        this.secondary = arrayOfNulls<IntArray>(size)
        this.tertiary = arrayOfNulls<IntArray>(size)
    }

    /**
     * extra is ignored. Types 21 and 22 keep every field null, and 25 takes its primary from
     * HolderFactory. Every other type gets a FillRequest that fillAndBuild reuses.
     */
    constructor(type: Int, extra: Int) {
        this.type = type
        when (type) {
            21, 22 -> {}
            25 -> this.primary = HolderFactory.create()
            else -> {
                this.primary = FillRequest()
                this.tertiary = null
            }
        }
    }

    */
    /**
     * obj is ignored; only the type is stored and all fields stay null.
     */
    constructor(type: Int, obj: Any?) {
        this.type = type
    /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
    }

    /**
     * Argument order differs from the next constructor: here tertiary comes before primary.
     */
    constructor(type: Int, tertiary: Any?, primary: Any?, secondary: Any?) {
        this.type = type
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Type 17 layout: the pool goes in secondary, the parser list in tertiary, and the wrapped
     * stream in primary. Type 18 uses different slots.
     */
    constructor(arrayPool: ImageReader, stream: SourceInputStream, list: List<*>) {
        this.type = 17
        CompositeParser.checkNotNull(arrayPool, "Argument must not be null")
        this.secondary = arrayPool
        CompositeParser.checkNotNull(list, "Argument must not be null")
        this.tertiary = list
        this.primary = n_2(stream, arrayPool)
    }

    /**
     * The listener holds this holder, so the holder stays reachable for as long as resource.source
     * keeps the listener.
     */
    constructor(resource: ViewModelResource, parser: TypeParser) {
        this.type = 26
        this.primary = parser
        this.secondary = resource
        val eventListener = EventListener(this, 1)
        this.tertiary = eventListener
        resource.source.addListener(eventListener)
    }

    constructor(value: StaticValue) {
        this.type = 12
        this.primary = FillRequest()
        this.tertiary = value
    */
    }

    /**
     * Delegates to the type 13 holder with empty fields, then fills them in; the preferences need
     * the context stored first.
     */
    constructor(context: Context) : this(13, null) {
        this.primary = context
        this.tertiary = Gson()
        val storedContext: Context = this.primary as Context

        val sharedPreferences = storedContext.getSharedPreferences("apt_domain_preference", Context.MODE_PRIVATE)
        this.secondary = sharedPreferences
    }

    /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
    constructor(context: Context, typedArray: TypedArray) {
        this.type = 2
        this.primary = context
        this.secondary = typedArray
    }

    constructor(context: Context, locationManager: LocationManager) {
        this.type = 1
        this.tertiary = Locator()
        this.primary = context
        this.secondary = locationManager
    }

    /**
     * Type 9 maps the intent's data URI, action and MIME type to primary, secondary and tertiary,
     * which toString prints.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 9)

    /**
     * Type 18 layout: the pool goes in primary, the parser list in secondary, and the descriptor
     * wrapper in tertiary.
     */
    constructor(descriptor: ParcelFileDescriptor, list: List<*>, arrayPool: ImageReader) {
        this.type = 18
        CompositeParser.checkNotNull(arrayPool, "Argument must not be null")
        this.primary = arrayPool
        CompositeParser.checkNotNull(list, "Argument must not be null")
        this.secondary = list
        this.tertiary = n_2(descriptor)
    }

    constructor(store: d0_2, factory: a0_2) : this(store, factory, 0)

    /**
     * The Int argument is ignored; the extras default to empty.
     */
    constructor(store: d0_2, factory: a0_2, unused: Int) : this(
        store,
        factory,
        EmptyCreationExtras.INSTANCE
    )

    constructor(store: d0_2, factory: a0_2, defaultCreationExtras: CreationExtras) {
        this.type = 8
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultCreationExtras
    }

    /**
     * Default extras come from the owner only when it is a k_2; otherwise they are empty.
     */
    constructor(owner: e0_2, factory: a0_2) : this(
        owner.f(),
        factory,
        if (owner is k_2) owner.d() else EmptyCreationExtras.INSTANCE
    )

    constructor(host: ViewModelHost) : this(
        host.viewModelStore,
        host.viewModelFactory,
        host.creationExtras
    )

    /**
     * A copy-on-write list lets hasPendingCallbacks iterate a snapshot while callbacks are added
     * or removed.
     */
    constructor(runnable: Runnable) {
        this.type = 5
        this.secondary = CopyOnWriteArrayList<Any?>()
        this.tertiary = HashMap<Any?, Any?>()
        this.primary = runnable
    }

    /**
     * primary and secondary are built parallel to masks, so entry i of each belongs to masks[i].
     * Empty masks give two empty lists.
     */
    constructor(masks: List<*>) {
        this.type = 11
        this.tertiary = masks
        this.primary = ArrayList<Any?>(masks.size)
        this.secondary = ArrayList<Any?>(masks.size)
        var i = 0
        while (i < masks.size) {
            val frames = this.primary as MutableList<Any?>
            val shape = (masks[i] as ItemHolder).path
            frames.add(Frame(shape.keyframes as List<*>))
            val opacity = (masks[i] as ItemHolder).opacity
            (this.secondary as MutableList<Any?>).add(opacity.createAnimation())
            i++
        }
    }

    /**
     * A resource id of 0 means the version string is absent. In that case an asset probe decides
     * the platform label, and secondary stays null. When the id is found, primary gets a label and
     * secondary the version string.
     */
    constructor(appInfo: AppInfo) {
        this.type = 27
        this.tertiary = appInfo
        val unityVersion = ResourceIds.getResourceId(
            appInfo.context as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        if (unityVersion == 0) {
            if ((appInfo.context as Context).assets != null) {
                try {
                    // The asset is opened only to test that it exists and is closed at once. A
                    // missing asset throws IOException and leaves both fields null.
                    val open =
                        (appInfo.context as Context).assets.open("flutter_assets/NOTICES.Z")
                    if (open != null) {
                        open.close()
                    }
                    this.primary = "Flutter"
                    this.secondary = null
                    // Level 2 is Log.VERBOSE.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v(
                            "FirebaseCrashlytics", "Development platform is: Flutter", null
                        )
                        return
                    }
                    return
                } catch (e: IOException) {
                    this.primary = null
                    this.secondary = null
                    return
                }
            }
            this.primary = null
            this.secondary = null
            return
        }
        this.primary = "Unity"
        this.secondary = (appInfo.context as Context).resources.getString(unityVersion)
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v(
                "FirebaseCrashlytics",
                "Unity Editor version is: " + (this.secondary as String?),
                null
            )
        }
    }

    /**
     * value is ignored.
     */
    constructor(appInfo: AppInfo, value: Int) : this(appInfo)

    constructor(viewRegistry: ViewRegistry) {
        this.type = 15
        this.primary = viewRegistry
        this.secondary = LinkedHashMap<Any?, Any?>()
        this.tertiary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * primary stays null here, so toString prints "[ ] null" until a GoalVariable is stored.
     */
    constructor(constraintWidgetGroup: ConstraintWidgetGroup, c: ConstraintWidgetGroup) {
        this.type = 3
        this.tertiary = constraintWidgetGroup
        this.secondary = c
    }

    constructor(container: ConstraintWidgetContainer) {
        this.type = 4
        this.primary = ArrayList<Any?>()
        this.secondary = Measure()
        this.tertiary = container
    }

    /**
     * The list is cleared first so repeated calls do not accumulate. It keeps widgets whose
     * horizontal or vertical behaviour is 3. The dependency graph is always flagged for rebuild.
     */
    fun collectMatchConstraints(container: ConstraintWidgetContainer) {
        (this.primary as kotlin.collections.ArrayList<ConstraintWidget>).clear()
        val size = container.constraintWidgetGroupList.size
        for (i in 0..<size) {
            val constraintWidget =
                    container.constraintWidgetGroupList[i] as ConstraintWidget
            val dimensionBehaviours = constraintWidget.dimensionBehaviours
            if (dimensionBehaviours[0] == 3 || dimensionBehaviours[1] == 3) {
                (this.primary as kotlin.collections.ArrayList<ConstraintWidget>).add(constraintWidget)
            }
        }
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Null settings yield an already-completed task and nothing is sent. Otherwise the task
     * completes when both the wait and the upload finish. The id is passed only when includeId is
     * set.
     */
    final override fun then(result: Any?): Task<Void> {
        val appSettings = result as AppSettings?
        val task: Task<Void>
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            task = Tasks.forResult(null)
        } else {
            val tasks = arrayOfNulls<Task<*>>(2)
            tasks[0] = CrashlyticsTasks.waitForAll((this.tertiary as Controller).core)
            val controller = this.tertiary as Controller
            val uploader = controller.core.reportUploader
            val executor = this.primary as Executor
            tasks[1] = uploader.send(
                if (controller.includeId) (this.secondary as String?) else null,
                executor
            )
            task = Tasks.whenAll(*tasks)
        }
        return task
    }

    final override fun toString(): String {
        when (this.type) {
            3 -> {
                val variable = this.primary as GoalVariable?
                var s = "[ "
                if (variable != null) {
                    // Prints exactly nine strength entries.
                    for (i in 0 until 9) {
                        s = StringBuilder().append(s)
                            .append((this.primary as GoalVariable).strengthVector[i])
                            .append(" ").toString()
                    }
                }
                return StringBuilder().append(s).append("] ")
                    .append(this.primary as GoalVariable?).toString()
            }

            // Null parts are left out, e.g. an intent with only an action prints
            // "NavDeepLinkRequest{ action=android.intent.action.VIEW }".
            9 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                if (this.primary as Uri? != null) {
                    builder.append(" uri=")
                    builder.append((this.primary as Uri?).toString())
                }
                if (this.secondary as String? != null) {
                    builder.append(" action=")
                    builder.append(this.secondary as String?)
                }
                if (this.tertiary as String? != null) {
                    builder.append(" mimetype=")
                    builder.append(this.tertiary as String?)
                }
                return builder.append(" }").toString()
            }

            else -> return super.toString()
        }
    }

    fun hasAttr(i: Int): Boolean {
        return (this.secondary as TypedArray).hasValue(i)
    }

    open fun getPayload(fillRequest: FillRequest): Any? {
        return this.tertiary
    }

    /**
     * Uses the one shared Measure: widget behaviours and size go in, measured size and baseline
     * come back. The return value is the flag the measurer set during this call.
     */
    fun getValue(i: Int, constraintWidget: ConstraintWidget, measurer: Measurer): Boolean {
        val m = this.secondary as Measure
        val value = constraintWidget.dimensionBehaviours
        m.horizontalBehavior = value[0]
        m.verticalBehavior = value[1]
        m.horizontalDimension = constraintWidget.width
        (this.secondary as Measure).verticalDimension = constraintWidget.height
        val m2 = this.secondary as Measure
        // Cleared before measuring so the returned flag reflects only this call.
        m2.measureStrategyResult = false
        m2.measureStrategy = i
        val horizontalBehavior = m2.horizontalBehavior == 3
        val verticalBehavior = m2.verticalBehavior == 3
        val isWrapContent = horizontalBehavior && constraintWidget.dimensionRatio > 0.0f
        val isWrapContent2 = verticalBehavior && constraintWidget.dimensionRatio > 0.0f
        val dimensionRatioSide = constraintWidget.dimensionRatioSide
        // A behaviour of 3 with a positive ratio and ratio side 4 is measured as behaviour 1.
        if (isWrapContent && dimensionRatioSide[0] == 4) {
            m2.horizontalBehavior = 1
        }
        if (isWrapContent2 && dimensionRatioSide[1] == 4) {
            m2.verticalBehavior = 1
        }
        measurer.measure(constraintWidget, m2)
        constraintWidget.width = (this.secondary as Measure).measuredWidth
        constraintWidget.height = (this.secondary as Measure).measuredHeight
        val m3 = this.secondary as Measure
        constraintWidget.hasBaseline = m3.measuredHasBaseline
        constraintWidget.setBaselineDistance(m3.measuredBaseline)
        val m4 = this.secondary as Measure
        // Reset to 0 so a later measure does not inherit this strategy.
        m4.measureStrategy = 0
        return m4.measureStrategyResult
    }

    /**
     * A bitmap drawable is rewrapped as a pooled bitmap resource before secondary transcodes it. A
     * GIF passes the original resource to tertiary. Any other drawable, or null, yields null.
     */
    final override fun transform(value: Resource<*>, resource2: Options): Resource<*>? {
        val drawable: Drawable? = value.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val obtain = BitmapResource.obtain(
                drawable.bitmap, (this.primary as BitmapPool)
            )
            return (this.secondary as Transcoder).transform(
                obtain,
                resource2
            )
        }
        if (drawable is GifDrawable) {
            return (this.tertiary as Transcoder).transform(
                value,
                resource2
            )
        }
        return null
    }

    final override fun getClipDescription(): ClipDescription? {
        return this.secondary as ClipDescription?
    }

    /**
     * Marks the object released before it returns to the pool. Unless the settings type is 17,
     * value must be a MutableList, which is emptied.
     */
    final override fun sanitizeAndDelegate(value: Any?): Boolean {
        if (value is ClipDataHolder) {
            value.state().released = true
        }
        // Kind 17 resets nothing; every other kind clears the pooled list.
        when ((this.secondary as ClipSettings).type) {
            17 -> {}
            else -> (value as MutableList<*>).clear()
        }
        return (this.tertiary as Pool).sanitizeAndDelegate(value)
    }

    final override fun getNullResult(): Any? {
        return null
    }

    final override fun getPrimaryUri(): Uri? {
        return this.primary as Uri?
    }

    final override fun reset() {
    }

    final override fun getFallbackUri(): Uri? {
        return this.tertiary as Uri?
    }

    /**
     * Null is rejected when set rather than at build.
     */
    fun setBackendName(string: String?) {
        if (string == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = string
    }

    fun setTables(i: Int, intArray: IntArray?, intArray2: IntArray?, array: Array<out String?>?) {
        (this.primary as Array<Array<out String?>?>)[i] = array
        (this.secondary as Array<IntArray?>)[i] = intArray
        (this.tertiary as Array<IntArray?>)[i] = intArray2
    }

    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        this.tertiary = priority
    }

    /**
     * All missing fields are reported together. With both missing the message is "Missing required
     * properties: backendName priority". secondary is optional.
     */
    fun build(): BackendRequest {
        var str = ""
        if (this.primary as String? == null) {
            str = " backendName"
        }
        if (this.tertiary as Priority? == null) {
            str = str + " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return BackendRequest(
            this.primary as String?,
            this.secondary as ByteArray?, this.tertiary as Priority?
        )
    }

    /**
     * With all three missing the message is "Missing required properties: delta maxAllowedDelay
     * flags".
     */
    fun buildDeltaRequest(): DeltaRequest {
        var str = ""
        if (this.primary as Long? == null) {
            str = " delta"
        }
        if (this.secondary as Long? == null) {
            str = str + " maxAllowedDelay"
        }
        if (this.tertiary as Set<*>? == null) {
            str = str + " flags"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return DeltaRequest(
            this.primary as Long?,
            this.secondary as Long?,
            this.tertiary as Set<*>?
        )
    }

    */
    fun removePref(key: String?) {
        val editor = (this.secondary as SharedPreferences).edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Primitive and String values are stored natively. Anything else is stored as a JSON string,
     * and getPref returns the default for such types instead of reading it back.
     */
    fun putPref(value: Any?, key: String) {
        val editor = (this.secondary as SharedPreferences).edit()
        if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is String) {
            editor.putString(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Long) {
            editor.putLong(key, value)
        } else {
            val serializer = (this.tertiary as Gson?)!!
            editor.putString(key, serializer.toJson(value))
        }
        editor.apply()
    }

    /**
     * The getter is chosen from the default's runtime type. A null or non-primitive default is
     * returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPref(defaultValue: T, key: String): T {
        if (defaultValue is Boolean) {
            return (this.secondary as SharedPreferences).getBoolean(key, defaultValue) as T
        }
        if (defaultValue is String) {
            return (this.secondary as SharedPreferences).getString(key, defaultValue) as T
        }
        if (defaultValue is Float) {
            return (this.secondary as SharedPreferences).getFloat(key, defaultValue.toFloat()) as T
        }
        if (defaultValue is Int) {
            return (this.secondary as SharedPreferences).getInt(key, defaultValue.toInt()) as T
        }
        if (defaultValue is Long) {
            return (this.secondary as SharedPreferences).getLong(key, defaultValue.toLong()) as T
        }
        return defaultValue
    }

    /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
    /**
     * Any exception, including a null provider name or a missing permission, is logged and yields
     * null.
     */
    fun getLastKnownLocation(s: String?): Location? {
        try {
            if ((this.secondary as LocationManager).isProviderEnabled(s!!)) {
                return (this.secondary as LocationManager).getLastKnownLocation(s)
            }
        } catch (su: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", su)
        }
        return null
    }

    fun getStringAttr(index: Int): String? {
        return (this.secondary as TypedArray).getString(index)
    }

    fun getTextAttr(index: Int): CharSequence? {
        return (this.secondary as TypedArray).getText(index)
    }

    fun getBooleanAttr(index: Int, value: Boolean): Boolean {
        return (this.secondary as TypedArray).getBoolean(index, value)
    }

    fun getIntAttr(index: Int, value: Int): Int {
        return (this.secondary as TypedArray).getInt(index, value)
    }

    /**
     * A resource id of 0 means the attribute is unset. The TypedValue is created once and reused
     * by later calls. A restricted context returns null without loading.
     */
    fun getFontAttr(i: Int, value2: Int, provider: FontCallback?): Typeface? {
        val index = (this.secondary as TypedArray).getResourceId(i, 0)
        if (index == 0) {
            return null
        }
        if (this.tertiary as TypedValue? == null) {
            this.tertiary = TypedValue()
        }
        val resourceFont = ResourceLoader.cache
        if ((this.primary as Context).isRestricted) {
            return null
        }
        return ResourceLoader.load(this.primary as Context, index, this.tertiary as TypedValue, value2, provider, true, false)
    }

    fun getResourceIdAttr(i: Int, p: Int): Int {
        return (this.secondary as TypedArray).getResourceId(i, p)
    }

    fun getDimensionOffset(i: Int, p: Int): Int {
        return (this.secondary as TypedArray).getDimensionPixelOffset(i, p)
    }

    fun getDimensionSize(i: Int, p: Int): Int {
        return (this.secondary as TypedArray).getDimensionPixelSize(i, p)
    }

    /**
     * A resource id is resolved through DrawableResources. Values without an id, such as inline
     * colours, fall back to the TypedArray.
     */
    fun getDrawableAttr(index: Int): Drawable? {
        val typedArray = this.secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return DrawableResources.getDrawable(this.primary as Context, resourceId)
            }
        }
        return (this.secondary as TypedArray).getDrawable(index)
    }

    /**
     * Also falls back to the TypedArray when the id lookup returns null.
     */
    fun getColorStateListAttr(index: Int): ColorStateList? {
        val typedArray = this.secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = ContextResources.getColorStateList(this.primary as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return (this.secondary as TypedArray).getColorStateList(index)
    }

    /**
     * After this, every getter that reads secondary must not be used.
     */
    fun recycleAttrs(): Unit {
        return (this.secondary as TypedArray).recycle()
    }

    /**
     * Unlike getDrawableAttr there is no TypedArray fallback: no resource id gives null. The cache
     * is shared, so the lookup runs under its lock.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val typedArray: TypedArray = this.secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val instance = ResourceCache.get()
                val context: Context? = this.primary as Context?
                synchronized(instance) {
                    return instance.manager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * Each call overwrites the one FillRequest from the previous call. Subclasses override
     * getPayload to turn it into a value.
     */
    fun fillAndBuild(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val d = this.primary as FillRequest
        d.startFrame = startFrame
        d.endFrame = endFrame
        d.startValue = startValue
        d.endValue = endValue
        d.linearProgress = linearProgress
        d.interpolatedProgress = interpolatedProgress
        d.overallProgress = overallProgress
        return getPayload(d)
    }

    /**
     * True if any registered callback's owner is active.
     */
    fun hasPendingCallbacks(): Boolean {
        for (callback in this.secondary as CopyOnWriteArrayList<Callback>) {
            if (callback.owner.isActive()) {
                return true
            }
        }
        return false
    }

    /**
     * Minimums are zeroed while the size is set, then restored with negatives clamped to 0, e.g. a
     * saved -5 becomes 0. Layout runs on the container held in tertiary, not on the argument.
     */
    fun layoutWidget(
        container: ConstraintWidgetContainer,
        optimizationLevel: Int,
        width: Int,
        height: Int
    ): Unit {
        val savedMinWidth = container.minWidth
        val savedMinHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.width = width
        container.height = height
        if (savedMinWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = savedMinWidth
        }
        if (savedMinHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = savedMinHeight
        }
        val layout = this.tertiary as ConstraintWidgetContainer
        layout.optimizationLevel = optimizationLevel
        layout.layout()
    }

    /**
     * A stored instance of cls is reused, and a c0_2 factory is notified of the reuse. Otherwise a
     * new one is created with the key added to a copy of the extras. Any instance it replaces
     * under the same key gets b() called.
     */
    fun getOrCreateViewModel(cls: Class<*>, key: String): X_2 {
        var viewModel2: X_2
        val viewModel = (this.primary as d0_2).a.get(key) as X_2?
        if (cls.isInstance(viewModel)) {
            val factory = this.secondary as a0_2
            val requeryFactory: c0_2? = if (factory is c0_2) factory else null
            if (requeryFactory != null) {
                requeryFactory.a(viewModel!!)
            }
            return viewModel as X_2
        }
        val creationExtras = MutableCreationExtras(this.tertiary as CreationExtras)
        creationExtras.map.put(Y_2.b, key)
        try {
            viewModel2 = (this.secondary as a0_2).r(cls, creationExtras)
        } catch (e: AbstractMethodError) {
            viewModel2 = (this.secondary as a0_2).c(cls)
        }
        val previous = (this.primary as d0_2).a.put(key, viewModel2) as X_2?
        if (previous != null) {
            previous.b()
        }
        return viewModel2
    }

    /**
     * canonicalName is null for local and anonymous classes, which throws
     * IllegalArgumentException. The key is, e.g.,
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo".
     */
    fun obtainViewModel(cls: Class<*>): X_2 {
        val canonicalName = cls.canonicalName
        requireNotNull(canonicalName) { "Local and anonymous classes can not be ViewModels" }
        return getOrCreateViewModel(
            cls,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    /**
     * A pool miss creates a fresh object through the factory. The released flag is cleared,
     * mirroring sanitizeAndDelegate.
     */
    final override fun acquire(): Any? {
        var result: Any? = (this.tertiary as Pool).acquire()

        if (result == null) {
            result = (this.primary as Factory).create()

            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + result!!.javaClass)
            }
        }
        if (result is ClipDataHolder) {
            result.state().released = false
        }
        return result
    }

    /**
     * Reads i bytes at the stored offset and advances it by i, e.g. offset 10 and i 4 give 14. The
     * stream is closed even when the read fails.
     */
    @Throws(IOException::class)
    final override fun readFully(inputStream: ElementStream, i: Int) {
        try {
            val buffer = this.primary as ByteArray
            val offsetHolder = this.secondary as IntArray
            inputStream.read(buffer, offsetHolder[0], i)
            val iArr = this.secondary as IntArray
            iArr[0] = iArr[0] + i
        } finally {
            inputStream.close()
        }
    }

    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        when (this.type) {
            16 -> {
                // Rewound so repeated decodes start from position 0.
                val rewind = ByteBufferUtil.rewind(this.primary as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferInputStream(rewind), null, options)
            }

            17 -> {
                val inputStream = (this.primary as n_2).b as BufferedImageStream
                // Reset so each decode rereads from the start of the buffered stream.
                inputStream.reset()
                return BitmapFactory.decodeStream(inputStream, null, options)
            }

            else -> {
                val options3 = options
                val container = this.tertiary as n_2
                return BitmapFactory.decodeFileDescriptor(
                    container.a().fileDescriptor, null, options3
                )
            }
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType? {
        when (this.type) {
            16 -> return CompositeParser.getType(
                this.secondary as List<*>, ByteBufferUtil.rewind(
                    this.primary as ByteBuffer
                )
            )

            17 -> {
                val imageHeaderParsers = this.tertiary as List<*>

                val stream = (this.primary as n_2).b as BufferedImageStream
                // Reset so the parsers see the header from the start.
                stream.reset()

                return CompositeParser.getType(
                    this.secondary as ImageReader,
                    stream,
                    imageHeaderParsers
                )
            }

            else -> {
                val list = this.secondary as List<*>

                val rewinder = this.tertiary as n_2

                val typeParser = TypeParser(9, rewinder, this.primary as ImageReader)

                // Parsers are tried in order and the first non-UNKNOWN type wins. An empty list
                // yields UNKNOWN.
                val size = list.size
                var i = 0
                while (i < size) {
                    val imageType =
                        typeParser.parse(list[i] as ImageHeaderParserEntry)
                    if (imageType != ImageType.UNKNOWN) {
                        return imageType
                    }
                    i++
                }
                return ImageType.UNKNOWN
            }
        }
    }
    */
}
