/*
 * Checks the document screen. It uses a two-column grid in which the first and last items take the
 * full width and the items between take one column. It also shows a visible security label, and
 * its back button finishes the activity.
 */
package com.raldator.educationofficialdoc.ui;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EducationOfficialDocActivityTest {

    @Test
    public void documentsInTwoColumnsWithSecurityLabel() {
        EducationOfficialDocActivity a = Robolectric.buildActivity(EducationOfficialDocActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_edu_official_doc);
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        int last = rv.getAdapter().getItemCount() - 1;
        assertEquals(2, grid.getSpanCount());
        GridLayoutManager.SpanSizeLookup span = grid.getSpanSizeLookup();
        // Both ends are checked: positions 0 and last span 2, while 1 and last - 1 span 1, so the
        // list must hold at least three items for these asserts to agree.
        assertEquals(2, span.getSpanSize(0));
        assertEquals(1, span.getSpanSize(1));
        assertEquals(1, span.getSpanSize(last - 1));
        assertEquals(2, span.getSpanSize(last));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvSecurity).getVisibility());
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
    }
}
