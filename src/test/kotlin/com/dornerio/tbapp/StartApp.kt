package com.dornerio.tbapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.android.FirstStart
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command (README), not a test: surefire's default includes leave it out, `-Dtest=StartApp` runs it.
 * It starts the activity that the manifest declares as the launcher and follows each activity that the app starts,
 * printing each screen's class and saving a PNG of it once it has settled to target/screens/NN-Class.png. Where the
 * first start waits for the user (language, sign-up, onboarding) it takes the start test's steps. With
 * -Dstart.activity=fully.qualified.Activity (and -Dstart.extras=key=value,... as string extras) it opens that
 * activity instead, for a signed-in student.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val named = System.getProperty("start.activity")
        var next: Intent? = if (named == null) {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
            Intent(main).setClassName(launcher.packageName, launcher.name)
        } else {
            SignedIn.student()
            Intent().setClassName(app, named).apply {
                System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
                    .forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
            }
        }
        var n = 0
        while (next != null && n < 20) {
            @Suppress("UNCHECKED_CAST")
            val screen = Screens.start(Class.forName(next.component!!.className) as Class<Activity>, next)
            n++
            println("screen $n: ${screen.javaClass.name}")
            val step = FirstStart.steps[screen.javaClass.simpleName].takeIf { named == null }
            next = if (step != null) step(screen as FragmentActivity) { save(it, n) } else {
                settle(screen)
                save(screen, n)
                shadowOf(screen).nextStartedActivity
            }
        }
        Screens.settle()
    }

    /** Runs the screen until what it shows has stayed the same for two seconds (its answers from the backend are in);
     *  one that keeps changing (a playing video's clock) is saved as it stands after twenty. */
    private fun settle(screen: Activity) {
        val root = screen.window.decorView
        var shown = emptyList<String>()
        var since = System.currentTimeMillis()
        runCatching { Screens.waitFor(root, frames = true) {
            val now = Screens.texts(root)
            if (now != shown) { shown = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 2_000
        } }.onFailure { println("  ${screen.javaClass.simpleName} still changing: $shown") }
        ShadowChoreographer.setPaused(false) // left paused, the next screens lag behind (sign-up was drawn at its OTP step)
    }

    private fun save(screen: Activity, n: Int) {
        val root = screen.window.decorView
        Screens.layOut(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        repeat(30) { // frames drawn as the clock moves: images fade in, and an image painter learns its size on its first draw
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Screens.layOut(root); root.draw(Canvas(bitmap))
        }
        val file = File("target/screens/%02d-%s.png".format(n, screen.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved $file")
    }
}
