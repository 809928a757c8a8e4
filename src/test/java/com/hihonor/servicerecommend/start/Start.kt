package com.hihonor.servicerecommend.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView
import com.hihonor.android.content.pm.SystemAppRestorer
import com.hihonor.hosmananger.HosHostStandIn
import com.hihonor.servicecore.recall.activity.RecallDialogActivity
import com.hihonor.servicecore.recall.anno.DIALOG_ACTIVITY
import com.hihonor.servicecore.recall.anno.DIALOG_NORMAL
import com.hihonor.servicecore.recall.callback.RecallCallback
import com.hihonor.servicecore.recall.recallAppByPkg
import org.robolectric.shadows.ShadowSystemProperties
import com.hihonor.cloudserver.CloudStandIn
// --- widgetbase ---
import android.content.AttributionSource
import com.hihonor.hianalytics.process.HiAnalyticsInstance
import org.robolectric.shadows.ShadowBinder
// --- end widgetbase ---
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.io.File
import org.json.JSONObject
import java.io.FileOutputStream
import java.time.Duration
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The host's part of starting the app under Robolectric: boots the Application from the manifest,
 * sets the stand-ins going, then runs one component and prints what a person would see. Used by the
 * `./start` command (through [StartHarness]) and by the tests, so both take the same path.
 */
object Start {
    /** Hooks that set stand-ins going once the Application exists; each area adds its own. */
    val standIns = mutableListOf<(Application, File) -> Unit>(
        { app, _ -> online(app, true) },
        { app, data -> HosHostStandIn.install(app, File(data, "hos")) },
        { _, _ -> ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" }) },
        { app, data -> SystemAppRestorer.install(app, File(data, "recall")) },
        { app, _ -> launcher(app) },
        // The apps the cards check for and open; video/apps.json is absent in stubs/data (a data folder adds it).
        { app, data -> listOf("search", "video", "shopping").forEach { apps(app, File(data, "$it/apps.json")) } },
    )

    /** Gives the device a network with internet capability, or takes it away. */
    fun online(app: Application, on: Boolean) {
        // With on false the network keeps no capabilities at all, so the device has no internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are tied to the active network, which is what the app queries.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Installs the launcher, signed as in the app's caller whitelist, announcing real-time widget exposure. */
    fun launcher(app: Application) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.hihonor.android.launcher"
        signatures = arrayOf(Signature("launcher-stand-in".toByteArray()))
        applicationInfo = ApplicationInfo().apply {
            packageName = "com.hihonor.android.launcher"
            // A fixed uid, which caller() reads back through getPackageUid when a call names the
            // launcher.
            uid = 10078
            metaData = Bundle().apply { putBoolean("supportWidgetExposure", true) }
        }
    })

    /**
     * Installs the apps the widgets check for and open (data folder search/apps.json): each package
     * with its meta-data and an activity that views the URI schemes it lists.
     */
    fun apps(app: Application, file: File) {
        // A missing file installs nothing; this is how video stays uninstalled under stubs/data.
        if (!file.isFile) return
        val apps = JSONObject(file.readText())
        for (pkg in apps.keys()) {
            val spec = apps.getJSONObject(pkg)
            val meta = Bundle()
            // Booleans and ints keep their type; any other value, such as 1.5 or a nested object,
            // becomes its text, e.g. "1.5".
            spec.optJSONObject("meta")?.let { m ->
                for (key in m.keys()) when (val v = m.get(key)) {
                    is Boolean -> meta.putBoolean(key, v)
                    is Int -> meta.putInt(key, v)
                    else -> meta.putString(key, v.toString())
                }
            }
            val pm = shadowOf(app.packageManager)
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; metaData = meta }
                // A spec without a version gets 0.
                longVersionCode = spec.optLong("version") // video: the version the app is at
            })
            val activity = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(activity)
            // Without schemes the package and its activity exist but nothing resolves to them by
            // URI.
            val schemes = spec.optJSONArray("schemes") ?: continue
            for (i in 0 until schemes.length()) {
                pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addDataScheme(schemes.getString(i))
                })
            }
        }
    }

    /** The launcher's lifecycle broadcast to a widget provider: [event] is onShow or onHide. */
    fun lifecycleIntent(providerClass: String, event: String, vararg ids: Int): Intent =
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClassName(app, providerClass)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            .putExtra("SEND_DATA_BY_HONOR_APPWIDGET", Bundle().apply { putString("WIDGET_LIFECYCLE", event) })

    var out: (String) -> Unit = { println(it) }

    lateinit var app: Application
        private set

    fun boot(dataDir: File = File("stubs/data")): Application {
        // The Application is created lazily (robolectric.properties), after the cloud address is set, as on a device whose cloud is up.
        cloud = CloudStandIn.install(File(dataDir, "cloud"))
        // The baseline that lets reportAnalytics print only requests made after this boot.
        cloudSeen = cloud.received("").size
        // Set before the Application is created, so code reading it at start sees 36.
        ShadowSystemProperties.override("ro.build.magic_api_level", "36")
        app = RuntimeEnvironment.getApplication()
        // Each test is a new process for the app: its global context is the new Application.
        serviceCoreGlobalContext = app
        // Cleared so that `follow` never reaches an activity started under an earlier boot.
        started.clear()
        // Hooks run in list order: the defaults first, then those added by init and by tests.
        standIns.forEach { it(app, dataDir) }
        settle()
        out("booted ${app.javaClass.name} (data ${dataDir.path})")
        return app
    }

    /** Runs the main looper, and gives background work time to post back to it. */
    fun settle(millis: Long = 1500) {
        // At least one pass always runs; at the default 1500 ms that is about 75 passes of idle
        // plus a 20 ms sleep.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        // A last idle picks up anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the looper until [what] holds, for up to 15 s (a card's data lands once the cloud has answered). */
    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // On timeout this returns without failing; the caller's next assertion fails instead.
        while (!what() && System.currentTimeMillis() < end) settle(200)
    }

    /** Launches an activity, performs the actions (`click:<id name>` or `click:text=<text>`), prints the screen. */
    fun activity(className: String, actions: List<String> = emptyList(), extras: Bundle? = null): Activity {
        val intent = Intent().setClassName(app, className)
        extras?.let { intent.putExtras(it) }
        return activity(intent, actions)
    }

    fun activity(intent: Intent, actions: List<String> = emptyList()): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        showWindows(activity, cls.simpleName)
        reportStarted()
        for (action in actions) {
            // `follow` launches the activity the last click started (a link's page); the activity is shown after it.
            if (action == "follow") activity(checkNotNull(started.lastOrNull()) { "nothing to follow" })
            else click(dialog()?.window?.decorView ?: activity.window.decorView, action)
            settle()
            showWindows(activity, cls.simpleName)
            reportStarted()
        }
        return activity
    }

    /** The dialog showing on top of the activity, if any. */
    fun dialog(): android.app.Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun showWindows(activity: Activity, name: String) {
        show(activity.window.decorView, name)
        dialog()?.let { show(it.window!!.decorView, "$name-dialog") }
    }

    /** Adds a widget of the provider, runs its update and prints the applied RemoteViews. */
    fun widget(providerClass: String, actions: List<String> = emptyList(), layoutId: Int = android.R.layout.simple_list_item_1): Int {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(providerClass) as Class<out AppWidgetProvider>
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(cls, layoutId)
        settle()
        // --- video, search: the first card waits on the cloud and is drawn off the main thread; wait (up to 10 s) for it to replace the host's layout ---
        repeat(20) { if (manager.getViewFor(id).findViewById<View>(android.R.id.text1) != null) settle(500) }
        // --- end video, search ---
        show(manager.getViewFor(id), "${cls.simpleName}-$id", card = true)
        for (action in actions) {
            // --- game: a card's views come once its data has loaded: a click waits up to 15 s for its view to take clicks ---
            val target = action.substringAfter(':').takeIf { (action.startsWith("click:") || action.startsWith("open:")) && '=' !in it }
            if (target != null) waitFor { find(manager.getViewFor(id)) { idName(it) == target && it.hasOnClickListeners() } != null }
            // --- end game ---
            // video: `follow` launches the activity the last click started; the card is shown after it.
            if (action == "follow") activity(checkNotNull(started.lastOrNull()) { "nothing to follow" })
            else if (action == "onShow" || action == "onHide") broadcast(lifecycleIntent(providerClass, action, id)) else click(manager.getViewFor(id), action)
            // open:<id> clicks the cell and follows its PendingIntent into the activity it starts
            if (action.startsWith("open:")) activity(checkNotNull(shadowOf(app).nextStartedActivity) { "no activity for $action" })
            settle()
            show(manager.getViewFor(id), "${cls.simpleName}-$id", card = true)
            reportStarted()
        }
        return id
    }

    fun broadcast(intent: Intent) {
        send(intent)
        settle()
        out("broadcast ${intent.action}")
        reportAnalytics()
    }

    fun call(authority: String, method: String, arg: String? = null, extras: Bundle? = null): Bundle? {
        // Through the provider's binder, as another app reaches it, so the four-argument call() runs.
        val result = app.contentResolver.acquireContentProviderClient(authority)?.use {
            // The provider's binder is called with an attribution source, so the provider's
            // four-argument call() receives the request.
            it.localContentProvider!!.iContentProvider.call(caller(extras), authority, method, arg, extras)
        }.also { ShadowBinder.reset() }
        settle()
        out("call $authority $method -> ${result?.let { b -> b.keySet().associateWith { b.get(it) } }}")
        return result
    }

    // --- widgetbase: a call as another installed app (extra caller=<package>, as the launcher calls), a broadcast to the one receiver it names, and the analytics reports it caused ---
    private fun caller(extras: Bundle?): AttributionSource {
        // With no caller extra, the call comes from the app itself.
        val pkg = extras?.getString("caller") ?: return app.attributionSource
        // The named package must be installed, or getPackageUid throws.
        val uid = app.packageManager.getPackageUid(pkg, 0)
        ShadowBinder.setCallingUid(uid)
        return AttributionSource.Builder(uid).setPackageName(pkg).build()
    }

    /**
     * Robolectric hands a broadcast that names its receiver to every receiver whose filter matches
     * as well; a permission that no app holds leaves only the named one, as on a device.
     */
    private fun send(intent: Intent) =
        if (intent.component != null) app.sendBroadcast(intent, "start.ONLY_THE_NAMED_RECEIVER") else app.sendBroadcast(intent)

    private var analyticsSeen = 0
    private lateinit var cloud: CloudStandIn
    private var cloudSeen = 0
    private var hostSeen = 0

    /**
     * Runs after the default hooks on each boot: only analytics events from after the boot are
     * printed, and host calls are counted from zero.
     */
    init { standIns += { _, _ -> analyticsSeen = HiAnalyticsInstance.getEvents().size; hostSeen = 0 } }

    /** Prints the analytics reports, and what reached the cloud and the HOS host stand-ins, since the last print. */
    fun reportAnalytics() {
        val events = HiAnalyticsInstance.getEvents()
        // Only entries added since the previous print are printed, and the counters then move to
        // the end.
        events.drop(analyticsSeen).forEach { out("analytics ${it.eventId} ${it.data}") }
        analyticsSeen = events.size
        val requests = cloud.received("")
        requests.drop(cloudSeen).forEach { out("cloud ${it.method} ${it.path} ${it.status}") }
        cloudSeen = requests.size
        val calls = HosHostStandIn.calls()
        calls.drop(hostSeen).forEach { out("host ${it.cmdCode} ${it.params}") }
        hostSeen = calls.size
    }
    // --- end widgetbase ---

    /** Binds the service the intent names and returns its binder; the app's own service is created as the system does. */
    fun bind(intent: Intent): IBinder {
        // Only a service of the app's own package is created here; bindService has to supply any
        // other.
        app.packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == app.packageName }?.let { info ->
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent).create().get()
            // Registers the created service's binder so bindService below connects to it.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, info.name), service.onBind(intent))
        }
        var binder: IBinder? = null
        app.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) { binder = service }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, android.content.Context.BIND_AUTO_CREATE)
        settle()
        // Fails if no connection was made while the looper settled.
        return binder ?: error("no service bound for $intent")
    }

    /**
     * Binds the app's service by [action] and calls [method] of the AIDL interface it answers. Each
     * argument is the text of a String, an int or a comma-separated list; each callback parameter
     * gets an object that reports its calls, and those reports are returned in order.
     */
    fun service(action: String, method: String, args: List<String> = emptyList()): List<String> {
        val binder = bind(Intent(action).setPackage(app.packageName))
        // The interface's Stub is a nested class named after the binder's descriptor; asInterface
        // turns the binder into the AIDL proxy.
        val api = Class.forName(binder.interfaceDescriptor + "\$Stub").getMethod("asInterface", IBinder::class.java).invoke(null, binder)
        // With overloads, the first method of that name is used.
        val call = Class.forName(binder.interfaceDescriptor!!).methods.first { it.name == method }
        val told = Collections.synchronizedList(mutableListOf<String>())
        val values = args.iterator()
        // Arguments are used in parameter order; callback parameters use none, and too few
        // arguments throws NoSuchElementException.
        val params = call.parameterTypes.map { type ->
            when {
                IInterface::class.java.isAssignableFrom(type) -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, a ->
                    when {
                        // Each callback call is recorded as its name and its arguments joined by
                        // spaces, e.g. "onResult 0 ok", and null is returned.
                        m.declaringClass == type -> { told += listOfNotNull(m.name, a?.joinToString(" ")).joinToString(" "); null }
                        // Object's own methods are answered by identity, so the proxy works as a
                        // map key or in a set.
                        m.name == "equals" -> proxy === a!![0]
                        m.name == "hashCode" -> System.identityHashCode(proxy)
                        m.name == "toString" -> type.simpleName
                        else -> null
                    }
                }
                type == Int::class.javaPrimitiveType -> values.next().toInt()
                // Empty parts are dropped: "a,,b" gives [a, b] and "" gives an empty list.
                type == List::class.java -> values.next().split(",").filter { it.isNotEmpty() }
                else -> values.next()
            }
        }
        call.invoke(api, *params.toTypedArray())
        settle()
        out("service $action $method -> $told")
        return told
    }

    /**
     * Recalls [pkg] as a page of the app does: from an activity (the dialog shows in it) or from the
     * application (the host launches the RecallDialogActivity the app starts). Then performs the
     * actions on the dialog (`click:...`, or `homekey`: the system's close-dialogs broadcast), and
     * returns what the recall callback was told, in order.
     */
    fun recall(pkg: String?, fromActivity: Boolean, actions: List<String> = emptyList()): List<String> {
        val told = Collections.synchronizedList(mutableListOf<String>())
        val callback = object : RecallCallback {
            override fun onStartApp(code: Int, message: String?) { told += "start $code" }
            override fun onRecall(code: Int, message: String?) { told += "recall $code" }
            override fun onDialogClick(position: String) { told += "click $position" }
            override fun onAlertDialog() { told += "dialog" }
        }
        // From an activity the dialog shows in place (DIALOG_NORMAL); from the application it is
        // shown by a started RecallDialogActivity (DIALOG_ACTIVITY).
        val host: Context = if (fromActivity) Robolectric.buildActivity(Activity::class.java).setup().get() else app
        host.recallAppByPkg(pkg, callback, dialogType = if (fromActivity) DIALOG_NORMAL else DIALOG_ACTIVITY)
        settle()
        // A peek, so any other started activity is left for reportStarted to print.
        shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == RecallDialogActivity::class.java.name }
            ?.let { activity(shadowOf(app).nextStartedActivity) }
        // Read anew on each call, because an action may close the dialog.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        dialog()?.let { show(it, "RecallDialog") }
        for (action in actions) {
            if (action == "homekey") broadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
            else click(checkNotNull(dialog()) { "no dialog for $action" }, action)
            // The restored app is launched seconds later.
            settle()
            // Moves the main looper's clock past the delayed launch of the restored app.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            settle()
            dialog()?.let { show(it, "RecallDialog") } ?: out("no dialog")
        }
        reportStarted()
        out("recall callback: $told")
        return told
    }

    private fun reportStarted() {
        // Robolectric hands out the latest start first; they are printed in the order they happened.
        val latestFirst = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        for (next in latestFirst.reversed()) {
            started += next
            out("started activity ${next.component?.className ?: next.action} ${next.dataString ?: ""} ${next.extras?.let { b -> b.keySet().associateWith { b.get(it) } } ?: ""}")
        }
    }

    fun click(root: View, action: String) {
        val target = action.removePrefix("click:").removePrefix("open:")
        if (target.startsWith("span=")) return clickSpan(root, target.removePrefix("span="))
        // text= matches a TextView's whole text exactly; otherwise the target is an id's entry
        // name.
        val view = if (target.startsWith("text=")) find(root) { it is TextView && it.text.toString() == target.removePrefix("text=") }
        else find(root) { it.id != View.NO_ID && idName(it) == target }
        checkNotNull(view) { "no view for $action" }
        out("click $target")
        view.performClick()
    }

    // --- consent: links inside a text (click:span=<link text>) and the activities started ---
    /** The activities started so far, in order (printed as they start). */
    val started = Collections.synchronizedList(mutableListOf<Intent>())

    private fun clickSpan(root: View, name: String) {
        // Underscores stand for spaces: span=privacy_policy looks for "privacy policy".
        val text = name.replace('_', ' ')
        val view = find(root) { it is TextView && it.text is Spanned && it.text.indexOf(text) >= 0 } as TextView?
        val start = view?.text?.indexOf(text) ?: -1
        val span = (view?.text as Spanned?)?.getSpans(start, start + text.length, ClickableSpan::class.java)?.firstOrNull()
        checkNotNull(span) { "no link $text" }
        out("click link $text")
        span.onClick(view!!)
    }
    // --- end consent ---

    fun find(root: View, match: (View) -> Boolean): View? {
        // Depth-first, first match wins; a view that isn't VISIBLE never matches, but its children
        // are still searched.
        if (root.visibility == View.VISIBLE && match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Views whose id has no resource entry, such as generated ids, are named by the number.
     */
    fun idName(view: View): String = try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.id.toString() }

    /** Prints the visible views with their ids and texts and each WebView's address, and saves a PNG under target/screens/ ([card]: a widget). */
    fun show(root: View, name: String, card: Boolean = false) {
        out("screen $name:")
        print(root, 1)
        webViews(root).forEach { out("  WebView #${idName(it)} loads ${shadowOf(it).lastLoadedUrl}") }
        screenshot(root, name, card)
    }

    private fun webViews(view: View): List<WebView> =
        if (view is WebView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList()

    private fun print(view: View, depth: Int) {
        // A view that isn't VISIBLE hides its whole subtree from the printout.
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) " #" + idName(view) else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Views with neither id nor text are not printed, but their children still are, one level
        // deeper.
        if (id.isNotEmpty() || text.isNotEmpty()) out("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    /**
     * Lays the screen out anew and draws it: a widget ([card]) at a launcher card's size, 4x2 cells
     * (360x180 dp: 1080x540 px on a 1080-px-wide screen at density 3), a window as its layout asks
     * within the display.
     */
    fun screenshot(root: View, name: String, card: Boolean = false): File {
        val display = root.resources.displayMetrics
        // A card is measured EXACTLY on both axes; a window is EXACTLY where it asks MATCH_PARENT,
        // else AT_MOST the display size.
        val spec = { size: Int, param: Int? -> View.MeasureSpec.makeMeasureSpec(size, if (card || param == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST) }
        // At density 3 a card is 360*3 = 1080 by 180*3 = 540 px.
        val (width, height) = if (card) (360 * display.density).toInt() to (180 * display.density).toInt() else display.widthPixels to display.heightPixels
        root.measure(spec(width, root.layoutParams?.width), spec(height, root.layoutParams?.height))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // A view laid out at zero size would get a zero-sized bitmap, which createBitmap rejects,
        // so at least 1 px is used.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A later screen with the same name overwrites the file.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
