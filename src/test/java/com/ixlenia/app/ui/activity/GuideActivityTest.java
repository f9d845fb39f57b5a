/*
 * Walks the four-page first-run guide. A tap on each page's image advances the pager. The end
 * button on the last page clears the first-login pref, starts the main screen and finishes the
 * guide.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

public class GuideActivityTest extends JobTestBase {

    @Test
    public void tappingThroughTheFourPagesAndEndingOpensTheMainScreen() {
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.indicator).getVisibility());

        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            // The index is asserted before each tap, so the loop checks pages 0 to 3 in turn.
            page(guide, page).findViewById(R.id.iv_guide).performClick();
        }
        // A tap on the last page's image stays there.
        assertEquals(3, pager.getCurrentItem());

        // The pref reads true before the end button, so the assertion after it shows that the
        // button cleared it.
        assertTrue(prefs.KEY_FIRST_LOGIN().get());
        page(guide, 3).findViewById(R.id.btn_end).performClick();
        assertFalse(prefs.KEY_FIRST_LOGIN().get());
        assertEquals(MainActivity.class.getName(), started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** The page's view, as FragmentPagerAdapter tags its fragments. */
    private static View page(GuideActivity guide, int page) {
        return guide.getSupportFragmentManager()
            .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
    }
}
