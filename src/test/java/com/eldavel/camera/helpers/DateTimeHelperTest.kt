/*
 * Checks the headers Resources.getDateDifference gives for photos taken 1, 3, 10 and 17 days
 * before now.
 */
package com.eldavel.camera.helpers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.eldavel.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeHelperTest {

    /** The gallery's date headers name the age of each photo, newest to oldest. */
    @Test
    fun galleryHeadersFollowThePhotoAge() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        // Each calendar is the current time moved back that many days, computed at run time.
        val labels = listOf(1, 3, 10, 17).map { days ->
            resources.getDateDifference(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) })
        }
        // 1 and 3 days map to earlier this week, 10 to last week, and 17 to two weeks ago.
        val expected = listOf(R.string.earlier_this_week, R.string.earlier_this_week, R.string.last_week, R.string.two_week_ago)
        assertEquals(expected.map(resources::getString), labels)
    }
}
