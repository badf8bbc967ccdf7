/*
 * Checks the exam select screen of a subject: its title and its three mode rows. It also checks
 * the three header entries, which open the history, statistics and wrong-set screens with the
 * subject name in their name extra. Last it checks the two ways out, the back text and a right
 * swipe.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

import standin.AppHost;

public class ExamSelectTest extends ExamHostTest {

	@Test
	public void listsTheModesAndItsButtonsOpenHistoryStatisticsAndWrongSet() throws Exception {
		ExamSelectActivity select = openSubject(KEMU1);
		assertEquals("科目一", ((android.widget.TextView) select.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(Arrays.asList("模拟考试", "随机练习", "强化练习"),
				AppHost.rows((ListView) select.findViewById(R.id.lv_exam_types)));
		int[] buttons = { R.id.layout_history, R.id.layout_statics, R.id.layout_wrong };
		Class<?>[] screens = { ExamHisActivity.class, StaticsActivity.class, QuestionTypeActivity.class };
		String[] names = { "科目一考试记录", "科目一考试统计", "科目一错题集" };
		// Each click starts one screen, and next() takes that screen, so the three are checked in
		// the order of the arrays.
		for (int i = 0; i < buttons.length; i++) {
			select.findViewById(buttons[i]).performClick();
			Activity screen = next();
			assertEquals(screens[i], screen.getClass());
			assertEquals(names[i], screen.getIntent().getStringExtra("name"));
		}
	}

	@Test
	public void backAndRightSwipeLeave() throws Exception {
		ExamSelectActivity select = openSubject(KEMU4);
		select.findViewById(R.id.tv_back).performClick();
		assertTrue("back did not leave", select.isFinishing());

		// The first screen is already finishing, so a new one is started from the same intent to
		// test the swipe on its own.
		ExamSelectActivity again = AppHost.start(ExamSelectActivity.class, select.getIntent());
		swipe(again.findViewById(R.id.wrapper_view), true);
		assertTrue("a right swipe did not leave", again.isFinishing());
	}
}
