package com.dornerio.tbapp.base.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.ui.R
import com.dornerio.tbapp.resource_module.R as ResourceR

import json.GsonHolder
import com.dornerio.tbapp.base.utils.ThemeUtils.resolveHexColor
import com.bumptech.glide.request.RequestOptions
import app.prefs.AppPrefs
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

object UiUtils {

    private var primaryBackgroundColor: String? = null
    private var secondaryBackgroundColor: String? = null
    private var textPrimaryColor: String? = null
    private var textSecondaryColor: String? = null
    private var textTertiaryColor: String? = null
    private var dividerColor: String? = null
    private var accentColor: String? = null

    @JvmStatic
    fun setupToolbarWithSubtitle(
        toolbar: Toolbar,
        title: String?,
        subtitle: String?
    ): ImageView {
        //  title and subtitle textviews
        val onSubtitleClickListener =
            { v: View -> toggleSelectedForSubtitle(v) }

        //  back navigation icon
        val ivNavigation = toolbar.findViewById<View>(R.id.toolbar_navigation_iv) as ImageView


        //  multiplexing views
        if (toolbar.findViewById<View>(R.id.toolbar_texts) != null) {
            toolbar.findViewById<View>(R.id.toolbar_texts).visibility = View.VISIBLE
        }
        if (toolbar.findViewById<View>(R.id.toolbar_mutiple_textviews) != null) {
            toolbar.findViewById<View>(R.id.toolbar_mutiple_textviews).visibility = View.VISIBLE
        }
        ivNavigation.visibility = View.VISIBLE

        //  toolbar icon
        ivNavigation.setImageResource(ResourceR.drawable.ic_menu_back)

        //  toolbar text views
        val tvTitle = toolbar.findViewById<View>(R.id.toolbar_title_tv) as TextView
        val tvSubtitle = toolbar.findViewById<View>(R.id.toolbar_sub_title) as TextView
        tvSubtitle.visibility =
            if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        // This is read before the new subtitle is assigned. It is true when the view held no text,
        // so the expand animation runs only when the subtitle goes from empty to non-empty.
        val isSubtitleSet =
            TextUtils.isEmpty(tvSubtitle.text)
        tvTitle.text = title
        tvSubtitle.text = subtitle
        tvTitle.isSelected = true
        if (!TextUtils.isEmpty(subtitle)) {
            if (isSubtitleSet)
                ViewAnimationUtils.expandWithStep(tvSubtitle, null, 27)
        } else {
            // An empty or null subtitle always collapses, even if the view was already hidden by
            // the visibility change above.
            ViewAnimationUtils.collapseWithListener(tvSubtitle, null, 27)
        }
        tvSubtitle.isSelected = true
        tvTitle.setOnClickListener(onSubtitleClickListener)
        tvSubtitle.setOnClickListener(onSubtitleClickListener)
        // Plain subtitle toolbars share a layout with the progress variant, so any section
        // progress shown earlier is hidden here.
        if (toolbar.findViewById<View>(R.id.section_progress_container) != null) {
            toolbar.findViewById<View>(R.id.section_progress_container).visibility =
                View.GONE
        }
        return ivNavigation
    }


    private fun toggleSelectedForSubtitle(v: View) {
        v.isSelected = !v.isSelected
    }

    // setup toolbar with image
    @JvmStatic
    fun setupToolbarWithImage(
        toolbar: Toolbar,
        image: Int
    ): ImageView {
        // This listener is built but never attached; only the navigation icon and the title image
        // are set up.
        val onSubtitleClickListener =
            { v: View -> toggleSelectedForImage(v) }

        //  back navigation icon
        val ivNavigation = toolbar.findViewById<View>(R.id.toolbar_navigation_iv) as ImageView

        ivNavigation.visibility = View.VISIBLE
        //  toolbar icon
        ivNavigation.setImageResource(ResourceR.drawable.ic_menu_back)

        //  title image
        val imageView = toolbar.findViewById<View>(R.id.title_image) as ImageView
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(image)
        return ivNavigation
    }

    private fun toggleSelectedForImage(v: View) {
        v.isSelected = !v.isSelected
    }

    @JvmStatic
    fun setupToolbarWithProgress(
        toolbar: Toolbar,
        title: String?,
        subtitle: String?,
        sectionProgress: Int?,
        showSectionProgress: Boolean?
    ): ImageView {
        //  title and subtitle textviews
        val onSubtitleClickListener =
            { v: View -> toggleSelectedForSubtitle(v) }

        //  back navigation icon
        val ivNavigation = toolbar.findViewById<View>(R.id.toolbar_navigation_iv) as ImageView

        if (toolbar.findViewById<View>(R.id.toolbar_texts) != null) {
            toolbar.findViewById<View>(R.id.toolbar_texts).visibility = View.VISIBLE
        }
        ivNavigation.visibility = View.VISIBLE

        //  toolbar icon
        ivNavigation.setImageResource(ResourceR.drawable.ic_menu_back)

        //  toolbar text views
        val tvTitle = toolbar.findViewById<View>(R.id.toolbar_title_tv) as TextView
        val tvSubtitle = toolbar.findViewById<View>(R.id.toolbar_sub_title) as TextView
        tvSubtitle.visibility =
            if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        // As in setupToolbarWithSubtitle, this captures whether the subtitle was empty before the
        // update, so the expand runs only on the first appearance of text.
        val isSubtitleSet =
            TextUtils.isEmpty(tvSubtitle.text)
        tvTitle.text = title
        tvSubtitle.text = subtitle
        tvTitle.isSelected = true
        if (!TextUtils.isEmpty(subtitle)) {
            if (isSubtitleSet)
                ViewAnimationUtils.expandWithStep(tvSubtitle, null, 27)
        } else {
            ViewAnimationUtils.collapseWithListener(tvSubtitle, null, 27)
        }
        tvSubtitle.isSelected = true
        tvTitle.setOnClickListener(onSubtitleClickListener)
        tvSubtitle.setOnClickListener(onSubtitleClickListener)
        // The cast runs before the null check below, so a toolbar without
        // section_progress_container throws here and never reaches that check.
        val sectionProgressLayout =
            toolbar.findViewById<View>(R.id.section_progress_container) as LinearLayout
        if (toolbar.findViewById<View>(R.id.section_progress_container) != null) {
            toolbar.findViewById<View>(R.id.section_progress_container).visibility = View.VISIBLE
        }
        // The non-null assertion throws if showSectionProgress is null. The container is made
        // visible first and then hidden again when the flag is false.
        if (!showSectionProgress!!)
            sectionProgressLayout.visibility = View.GONE
        val sectionProgressBar = toolbar.findViewById<View>(R.id.section_progress) as ProgressBar
        if (sectionProgress != null) {
            sectionProgressBar.progress = sectionProgress
        }
        val sectionProgressTextView = toolbar.findViewById<View>(R.id.section_progress_text) as TextView

        if (sectionProgress != null) {
            // For example, a progress of 45 shows "45%". When sectionProgress is null, the bar and
            // the text keep their earlier values.
            sectionProgressTextView.text = sectionProgress.toString() + "%"
        }
        return ivNavigation
    }

    fun getPlaceholderOptions(context: Context, placeholderRes: Int?): RequestOptions {
        val options = RequestOptions()
        if (placeholderRes != null) {
            options.placeholder(placeholderRes)
        } else {
            options.placeholder(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        ResourceR.color.placeholder_gray
                    )
                )
            )
        }
        return options
    }

    fun getScreenHeight(context: Context): Int {
        // Without an AppCompatActivity in the context chain, the metrics stay at their defaults
        // and 0 is returned.
        val activity = context.findActivity()
        val displayMetrics = DisplayMetrics()
        if (activity != null) {
            val windowManager = activity.windowManager
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                display?.getMetrics(displayMetrics)
            }
        }
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        val activity = context.findActivity()
        val displayMetrics = DisplayMetrics()
        if (activity != null) {
            val windowManager = activity.windowManager
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                display?.getMetrics(displayMetrics)
            }
        }
        return displayMetrics.widthPixels
    }

    fun getTableScrollScript(): String {
        return "<script type=\"text/javascript\">" +
                getTableScrollJs() +
                "</script>"
    }

    fun buildCssStyle(fontSize: String?): String {
        return "<style type=\"text/css\">a:link {\n" +
                "  color: ${accentColor};\n" +
                "  background-color: transparent;\n" +
                "  text-decoration: none;\n" +
                "} body {" +
                "padding-left:16px; padding-right:16px; padding-top:16px;padding-bottom:16px;" +
                "color:${textPrimaryColor}; margin:0px;" +
                " background: ${secondaryBackgroundColor}; font-size: ${fontSize ?: "14px"}" +
                "} " +
                "img {max-width: 100% !important; height: auto !important;} " +
                ".MathJax_SVG svg > g, .MathJax_SVG_Display svg > g {fill: ${textPrimaryColor} !important; stroke: $textPrimaryColor !important} " +
                ".option li{" +
                "box-sizing:border-box; font-size: 20px 16px; width:100%; display:table; border: 1px solid transparent; " +
                "border-bottom-color: ${dividerColor};" +
                " list-style:none; padding:18px; margin-top:5px; margin-bottom:5px; border-radius:2px; background:" +
                "${secondaryBackgroundColor}; }" +
                "div.compClass {\n" +
                "height: 100px;\n" +
                "    overflow: hidden;\n" +
                "  text-overflow: ellipsis; \n" +
                "  white-space: normal; \n" +
                "}" +
                "</style>"
    }

    // Wraps the html in a body tag whose background and text colors are resolved from the given theme attributes.

    fun wrapHtmlWithColors(
        context: Context,
        html: String,
        body_bg_color_attr: Int,
        body_text_color_attr: Int
    ): String {
        var pageWithColorScheme = ""
        pageWithColorScheme += "<body " +
                "style=\"" +
                "background:${resolveHexColor(
                    context,
                    body_bg_color_attr
                )}; " +
                "color:${resolveHexColor(
                    context,
                    body_text_color_attr
                )}" +
                "\">"
        pageWithColorScheme += html
        pageWithColorScheme += "</body>"
        return pageWithColorScheme
    }

    fun containsMathTex(data: String?): Boolean {
        // A null input counts as having no math.
        return data?.let { it.contains("math-tex") } ?: false
    }

    /**
     *  Method to convert px pixel to dp
     */
    fun pxToDp(px: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // The result is truncated, not rounded. For example, 100 px at density 2.625 gives 38.
        return (px / displayMetrics.density).toInt()
    }

    /**
     *  Method to convert px pixel to dp
     */
    fun pxToDpWithXdpi(context: Context, px: Int): Int {
        // This divides by xdpi/160, the physical horizontal dots per inch scaled to mdpi, rather
        // than by the logical density. For example, 420 px at 420 xdpi gives 160.
        return Math.round(px / (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     * This walks ContextWrapper base contexts until it finds an AppCompatActivity. A plain
     * Activity, or an Application context, gives null.
     */
    fun Context.findActivity(): AppCompatActivity? = when (this) {
        is AppCompatActivity -> this

        is ContextWrapper -> baseContext.findActivity()

        else -> null
    }

    fun loadThemeColors(context: Context) {
        primaryBackgroundColor =
            resolveHexColor(context, ResourceR.attr.color_appPrimaryBackground)
        secondaryBackgroundColor =
            resolveHexColor(context, ResourceR.attr.color_appSecondaryBackground)
        textPrimaryColor =
            resolveHexColor(context, ResourceR.attr.color_textPrimary)
        textSecondaryColor =
            resolveHexColor(context, ResourceR.attr.color_textSecondary)
        textTertiaryColor =
            resolveHexColor(context, ResourceR.attr.color_textTertiary)
        dividerColor = resolveHexColor(context, ResourceR.attr.color_divider)
        // Masking with 0xffffff drops the alpha byte so the value formats as a CSS #rrggbb string.
        // For example, 0xff1e90ff becomes "#1e90ff".
        accentColor =
            String.format(
                "#%06x",
                0xffffff and ContextCompat.getColor(
                    context,
                    ResourceR.color.dodger_blue
                )
            )
    }

    // Image loading
    fun loadImage(
        context: Context,
        imageView: ImageView,
        imageUrl: String,
        placeholderRes: Int?
    ) {
        Glide.with(context)
            .load(imageUrl)
            .apply(getPlaceholderOptions(context, placeholderRes))
            .into(imageView)
    }

    fun loadCircularImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .transform(CircularTransformation())
            .into(imageView)
    }

    /**
     * Loads an image with automatic HTTPS scheme handling
     * @param context The context
     * @param imageView The ImageView to load into
     * @param imageUrl The image URL (will be prefixed with https:// if no scheme present)
     * @param placeholderRes Optional placeholder resource ID
     */
    fun loadImageWithScheme(context: Context, imageView: ImageView, imageUrl: String, placeholderRes: Int?) {
        loadImage(context, imageView, ensureHttpsUrl(imageUrl), placeholderRes)
    }

    fun hasPopupContent(
        preventStartTestPopupData: PreventStartTestPopupData?
    ): Boolean {
        preventStartTestPopupData?.also {
            // A popup has content if either the title or the description is non-empty. A null
            // object returns false.
            if ((!preventStartTestPopupData.title.isNullOrEmpty() || !preventStartTestPopupData.description.isNullOrEmpty()))
                return true
        }
        return false
    }

    /**
     * Convert scaled pixels (sp) to device pixels (px)
     */
    fun spToPx(context: Context, sp: Float): Float =
        Math.round(sp * context.resources.displayMetrics.scaledDensity).toFloat()

    /**
     * Adds horizontal scroll callbacks to a RecyclerView
     */
    fun RecyclerView.addHorizontalScrollCallbacks(
        scrollRight: () -> Unit,
        scrollLeft: () -> Unit,
        scrollNone: () -> Unit
    ) {
        this.addOnScrollListener(
            HorizontalScrollListener(scrollRight, scrollLeft, scrollNone)
        )
    }

    /**
     * Adds vertical scroll callbacks to a RecyclerView
     */
    fun RecyclerView.addVerticalScrollCallbacks(
        scrollDown: () -> Unit,
        scrollUp: () -> Unit
    ) {
        this.addOnScrollListener(
            VerticalScrollListener(scrollDown, scrollUp)
        )
    }

    /**
     * Serializes an item view type using the appropriate typed serializer
     * @param itemData The item to serialize
     * @return JSON string representation of the item
     */
    fun serializeItemViewType(itemData: Any): String {
        // Passing the concrete class ties serialization to that declared type; other objects fall
        // back to runtime-type serialization.
        return when (itemData) {
            is VideoLessonItemViewType -> {
                GsonHolder.gson.toJson(itemData, VideoLessonItemViewType::class.java)
            }
            is LiveClassItemViewType -> {
                GsonHolder.gson.toJson(itemData, LiveClassItemViewType::class.java)
            }
            is DoubtClassItemViewType -> {
                GsonHolder.gson.toJson(itemData, DoubtClassItemViewType::class.java)
            }
            else -> {
                // Fallback: use Any serialization for unknown types
                GsonHolder.gson.toJson(itemData)
            }
        }
    }

    /**
     * Sets a throttled click listener on a view that debounces clicks
     * @param throttleMs Time in milliseconds to throttle subsequent clicks (default 600ms)
     * @param action Action to invoke on click
     */
    fun View.setThrottledClickListener(
        throttleMs: Long = 600L,
        action: () -> Unit
    ) {
        // Clicks that arrive within throttleMs of the previous accepted click are handled by
        // ThrottledClickListener, which defaults to 600 ms.
        setOnClickListener(ThrottledClickListener(throttleMs, action))
    }

    /** [setThrottledClickListener] called with the view as an argument (UiUtils.setThrottledClickListener(view) { }). */
    @JvmName("setThrottledClickListenerOn")
    fun setThrottledClickListener(view: View, throttleMs: Long = 600L, action: () -> Unit) =
        view.setThrottledClickListener(throttleMs, action)

    /** Same as [setThrottledClickListener]. */
    fun View.throttledClick(throttleMs: Long = 600L, action: () -> Unit) =
        setThrottledClickListener(throttleMs, action)

    /**
     * Convert dp to px using display density
     */
    fun dpToPxWithDensity(context: Context, dp: Int): Float =
        dp * context.resources.displayMetrics.density

    /**
     * Convert dp to px using system resources
     */
    fun dpToPxStatic(dp: Int): Int =
        (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** This many dp in px, as item decorations write it: `16.dpToPxStatic` or `16.dpToPxStatic()`. */
    val Int.dpToPxStatic: Int
        get() = dpToPxStatic(this)

    @JvmName("dpToPxStaticOf")
    fun Int.dpToPxStatic(): Int = dpToPxStatic(this)

    /** Same as [dpToPxStatic]; the name item decorations call. */
    fun dpToPx(dp: Int): Int = dpToPxStatic(dp)

    /** Same as [dpToPxStatic]; the name item decorations call. */
    fun toPx(dp: Int): Int = dpToPxStatic(dp)

    /**
     * Convert dp to px using xdpi
     */
    fun pxToDpWithXdpiFloat(context: Context, px: Float): Int =
        Math.round(px * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))

    /** Same as [pxToDpWithXdpiFloat]; the form item decorations call with a context. */
    fun pxToDp(context: Context, px: Float): Int = pxToDpWithXdpiFloat(context, px)

    /**
     * Format duration in milliseconds to MM:SS format
     * @param durationMs Duration in milliseconds
     * @param timeFormat Format string for time (default "%02d:%02d")
     * @return Formatted duration string (e.g., "05:30")
     */
    fun formatDuration(
        durationMs: Long,
        timeFormat: String = "%02d:%02d"
    ): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
        // The minutes are not wrapped at 60, so 3,930,000 ms gives "65:30". Negative durations
        // produce negative fields.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        return String.format(timeFormat, minutes, seconds)
    }

    /**
     * Creates an Observable that emits the query text of a SearchView
     * @param searchView The SearchView to observe
     * @return Observable emitting search query strings
     */
    fun searchQueryObservable(searchView: SearchView): Observable<String> {
        // The subject is returned as the observable; it starts with no value and emits whatever
        // SearchQueryListener pushes.
        val behaviorSubject = BehaviorSubject.create<String>()
        searchView.setOnQueryTextListener(SearchQueryListener(behaviorSubject))
        return behaviorSubject
    }

    /**
     * Fetches a Bitmap from a URL
     *
     * @param url The URL of the image to fetch
     * @return The decoded Bitmap or null if fetching fails
     */
    fun fetchBitmap(url: String?): Bitmap? {
        try {
            // URL(null) throws MalformedURLException, an IOException, so a null url also returns
            // null. Failures after decoding begins, and a non-HTTP scheme cast, are not caught
            // here.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                // decodeStream returns null when the bytes are not a decodable image. The stream
                // is closed and the connection disconnected once decoding ends.
                return connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Resolves a theme attribute value to get the resource data
     *
     * @param context The context
     * @param attrId The theme attribute ID
     * @return The TypedValue data
     */
    fun getThemeAttributeValue(context: Context, attrId: Int): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, data holds the final resolved value, such as a color int. If the
        // attribute is missing, data stays 0.
        context.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.data
    }

    /**
     * Gets the appropriate drawable resource based on skill type and current theme
     *
     * @param skillType The skill type (0-6)
     * @return The drawable resource ID, or 0 if not found
     */
    fun getTypeIconDrawable(skillType: Int): Int {
        val drawableIds = when (skillType) {
            // Theme value 0 picks the light icon; every other theme value picks the dark one.
            // Skill types outside 0..6 return 0, which is not a valid drawable id, so callers must
            // check before use.
            0 -> if (AppPrefs.getTheme() == 0) ResourceR.drawable.ic_tb_select_mc_for_light else ResourceR.drawable.ic_tb_select_mc_for_dark
            1 -> if (AppPrefs.getTheme() == 0) ResourceR.drawable.ic_tb_skill_mc_for_light else ResourceR.drawable.ic_tb_skill_mc_for_dark
            2 -> if (AppPrefs.getTheme() == 0) ResourceR.drawable.ic_tb_select_title else ResourceR.drawable.ic_tb_select_title_for_dark
            3 -> if (AppPrefs.getTheme() == 0) ResourceR.drawable.ic_skill_logo_for_light else ResourceR.drawable.ic_skill_logo_for_dark
            4 -> if (AppPrefs.getTheme() == 0) ResourceR.drawable.ic_skill_logo_medium_for_light else ResourceR.drawable.ic_skill_logo_medium_for_dark
            5 -> if (AppPrefs.getTheme() == 0) ResourceR.drawable.ic_skill_academy_small_light else ResourceR.drawable.ic_skill_academy_small_dark
            6 -> if (AppPrefs.getTheme() == 0) ResourceR.drawable.ic_skill_logo_light else ResourceR.drawable.ic_skill_logo_dark
            else -> 0
        }

        return drawableIds
    }

    /**
     * Resolves a theme attribute value to get the resource ID
     *
     * @param context The context
     * @param attrId The theme attribute ID
     * @return The resource ID
     */
    fun getThemeAttributeResourceId(context: Context, attrId: Int): Int {
        // The TypedArray is recycled after reading. A missing attribute gives 0.
        val typedArray = context.theme.obtainStyledAttributes(
            intArrayOf(attrId)
        )
        val resourceId = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        return resourceId
    }

    /**
     * Creates a gradient drawable based on the current theme mode
     *
     * @param orientation The gradient orientation
     * @param lightGradientColors The array of colors for light theme
     * @param darkGradientColors The array of colors for dark theme
     * @return A GradientDrawable appropriate for the current theme
     */
    fun createGradientDrawable(
        orientation: GradientDrawable.Orientation,
        lightGradientColors: IntArray,
        darkGradientColors: IntArray
    ): GradientDrawable {
        return GradientDrawable(
            orientation,
            if (AppPrefs.getTheme() == 1) darkGradientColors else lightGradientColors
        )
    }

    fun buildHtmlPage(
        context: Context?,
        data: String,
        body: String = "<body style=\"min-height: 100%\" >",
        fontSize: String? = null
    ): String {
        // Theme colors are cached in this object and only refreshed when a context is passed. With
        // a null context the CSS uses whatever was loaded last, or the text "null" if nothing has
        // been loaded yet.
        context?.also { loadThemeColors(it) }
        var parsedString = "<html>"
        val head = "<head>" +
                buildCssStyle(fontSize) +
                getCtaScript() +
                getImageClickScript() +
                "</head>"
        var enclosedBody: String = body
        // The MathJax loader is added only when the data contains the "math-tex" marker, so pages
        // without math skip loading the script.
        if (containsMathTex(data)) {
            enclosedBody += getMathJaxScript()
        }
        // The table-scroll script is added only when a table tag is present; its function calls a
        // JavaScript interface named Android, which the hosting WebView must expose.
        if (data.contains("<table")) {
            enclosedBody += getTableScrollScript()
        }
        // The body string is not escaped. The default opens a body tag, and "</body></html>" is
        // appended after the data, so a custom body argument must also open a body tag.
        return parsedString + head + enclosedBody + data + "</body></html>"
    }

    /** The full HTML page for [data] (see [buildHtmlPage]); the name the question view holders call. */
    fun wrapInHTML(context: Context?, data: String, fontSize: String? = null): String =
        buildHtmlPage(context, data, fontSize = fontSize)

    /** The full HTML page for [data] (see [buildHtmlPage]). */
    fun wrapHtml(context: Context?, data: String?): String = buildHtmlPage(context, data.orEmpty())

    /** The full HTML page for [data] (see [buildHtmlPage]). */
    fun buildHtml(context: Context?, data: String?): String = buildHtmlPage(context, data.orEmpty())

    /** Same as [createGradientDrawable]: light or dark colours by the current theme. */
    fun getThemedGradientDrawable(
        orientation: GradientDrawable.Orientation,
        lightGradientColors: IntArray,
        darkGradientColors: IntArray
    ): GradientDrawable = createGradientDrawable(orientation, lightGradientColors, darkGradientColors)

    /** Same as [setupToolbarWithSubtitle]; returns the back navigation icon. */
    @JvmStatic
    fun setupToolbar(toolbar: Toolbar, title: String?, subtitle: String?): ImageView =
        setupToolbarWithSubtitle(toolbar, title, subtitle)

    /** Same as [setupToolbarWithSubtitle]; returns the back navigation icon. */
    @JvmStatic
    fun initToolbar(toolbar: Toolbar, title: String?, subtitle: String?): ImageView =
        setupToolbarWithSubtitle(toolbar, title, subtitle)

    fun fromHtmlCompat(data: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        /**
         * On API 24 and above the compact mode flags are used; older versions use the legacy
         * single-argument overload.
         */
        Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(data)

    private fun getTableScrollJs(): String {
        return "function tableScrolled(){Android.stopParentScroll()}"
    }

    fun getImageClickScript(): String {
        return "<script>\n" +
                "function onQuestionImageClicked() {\n" +
                "Android.onImageClicked();" +
                "}\n" +
                "</script>\n"
    }

    fun getCtaScript(): String {
        return "<script>\n" +
                "function ctaClicked() {\n" +
                "  if (document.getElementById(\"compData\").style.height === \"100px\" ||\n" +
                "document.getElementById(\"compData\").style.height === \"\") {\n" +
                "    document.getElementById(\"compData\").style.height = \"auto\";\n" +
                "    document.getElementById(\"compCta\").innerHTML = \"Collapse" +
                "<span style='color:#4788f4;margin-left:5px'>&#8593;</span>\"\n" +
                "  } else {\n" +
                "    document.getElementById(\"compData\").style.height = \"100px\";\n" +
                "    document.getElementById(\"compCta\").innerHTML = \"Read more" +
                "<span style='color:#4788f4;margin-left:5px'>&#8595;</span>\"\n" +
                "  }\n" +
                "}\n" +
                "</script>"
    }

    fun getMathJaxScript(): String {
        return "<script type='text/x-mathjax-config'>" +
                "MathJax.Hub.Config({ " +
                "showMathMenu:false, " +
                "jax:['input/TeX','output/SVG'], " +
                "extensions:['tex2jax.js'], " +
                "TeX:{ extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, " +
                "'HTML-CSS': { linebreaks: { automatic: true } }," +
                "SVG: { linebreaks: { automatic: true } }" +
                "}); " +
                "</script>" +
                "<script type='text/javascript' src='file:///android_asset/mathjax/MathJax.js'></script>"
    }

    fun ensureHttpsUrl(url: String): String {
        return when {
            url.startsWith("http") -> url
            url.startsWith("//") -> "https:$url"
            else -> "https://$url"
        }
    }

    fun ordinalSuffix(n: Int): String {
        val lastDigit = n % 10
        // The teens 11, 12 and 13 take "th" even though they end in 1, 2 or 3. For example, 112
        // gives "112th" and 22 gives "22nd". For negative n the remainders are negative, so -1
        // gives "-1th".
        val lastTwoDigits = n % 100

        return when {
            lastDigit == 1 && lastTwoDigits != 11 -> "${n}st"
            lastDigit == 2 && lastTwoDigits != 12 -> "${n}nd"
            lastDigit == 3 && lastTwoDigits != 13 -> "${n}rd"
            else -> "${n}th"
        }
    }
}
