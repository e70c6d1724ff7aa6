/*
 * Robolectric tests that launch MainActivity with its own launch intent plus engine extras. They
 * check the switch set built from those extras and how CaseDispatcher case 1 relaunches the
 * activity.
 */
package app

import android.content.Intent
import core.dispatch.CaseDispatcher
import base.UnitValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the package declares no launch activity; the three
        // extras are the inputs whose switches the first test checks.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("trace-startup", true).putExtra("vm-service-port", 8181).putExtra("enable-impeller", false)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun startsWithSwitchesFromItsLaunchIntent() {
        val switches = start().switches!!.payload
        println("MainActivity switches: $switches")
        // The true boolean becomes a bare flag, while the port and the false impeller value become
        // name=value, so enable-impeller keeps its value even when it is false.
        assertEquals(setOf("--trace-startup", "--vm-service-port=8181", "--enable-impeller=false"), switches)
    }

    @Test
    fun relaunchStartsOwnLaunchIntentClearingTop() {
        val activity = start()
        // Case 1 starts the activity's own launch intent with only FLAG_ACTIVITY_CLEAR_TOP set and
        // no explicit package, as the next three asserts check.
        CaseDispatcher(1, activity).invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertNull(started.`package`)
    }

    @Test
    fun relaunchSkipsWhenThePackageHasNoLaunchEntry() {
        val activity = start()
        // Removing the activity from the shadow package manager leaves the package without a
        // launch entry, so case 1 must return UnitValue.instance and start nothing.
        shadowOf(activity.packageManager).removeActivity(activity.componentName)
        assertEquals(UnitValue.instance, CaseDispatcher(1, activity).invoke())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
