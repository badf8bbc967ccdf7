/*
 * Tests the 强化练习 type list of 科目一 and 科目四 and the practice screen each row opens. The rows are
 * compared with the expected types, then each type's screen is checked for its title, its question
 * count and that every question it holds fits the type, along with which views its first question
 * shows. A last test empties the 未做题 type and checks the empty screen and that nothing is posted.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.jalberen.app.AppContext;
import com.jalberen.dao.TestBankDao;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TTestBank;

import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.Test;

import standin.AppHost;

/** 强化练习 (056): the type list and the questions each type practises. */
public class TypePracticeTest extends QuizScreens {

	static boolean image(TTestBank q) {
		// A picture is any non-empty image name other than the text "null".
		return q.mImage != null && q.mImage.length() > 0 && !q.mImage.equals("null");
	}

	@Test
	public void typeListIsFilteredForSubjectOneAndFullForSubjectFour() throws Exception {
		QuestionTypeActivity one = mode("科目一", "强化练习");
		assertEquals("科目一强化练习", text(one, R.id.appname));
		// 科目一 has no 动画题 or 多选题 rows.
		assertEquals(Arrays.asList("未做题", "文字题", "图片题", "单选题", "判断题"),
				AppHost.rows((ListView) one.findViewById(R.id.listview_notice)));
		QuestionTypeActivity four = clickRow((ListView) subject("科目四").findViewById(R.id.lv_exam_types), "强化练习");
		assertEquals(Arrays.asList("未做题", "文字题", "图片题", "动画题", "单选题", "多选题", "判断题"),
				AppHost.rows((ListView) four.findViewById(R.id.listview_notice)));
	}

	/** Each type code selects all of the subject's questions of its kind, and the screen shows that kind. */
	@Test
	public void eachTypePractisesItsOwnQuestions() throws Exception {
		QuestionTypeActivity types = mode("科目四", "强化练习");
		// Ten 科目四 questions are marked tested so 未做题 must leave them out.
		for (int id = 221; id <= 230; id++) { // practised in an exam
			TTestBank q = TestBankDao.findBank(id);
			q.mIsTest = 1;
			TestBankDao.markTested(q);
		}
		// Name, expected count, and the test each question must pass. Text, picture and animation
		// add up to 220, as do single, multiple, true/false and animation; less the ten tested,
		// 未做题 holds 210.
		Object[][] kinds = {
				{ "未做题", 210, (Predicate<TTestBank>) q -> q.mIsTest == 0 },
				{ "文字题", 140, (Predicate<TTestBank>) q -> !image(q) },
				{ "图片题", 30, (Predicate<TTestBank>) q -> image(q) && q.mType < 3 },
				{ "动画题", 50, (Predicate<TTestBank>) q -> q.mType == 3 || q.mType == 4 },
				{ "单选题", 60, (Predicate<TTestBank>) q -> q.mType == 1 },
				{ "多选题", 50, (Predicate<TTestBank>) q -> q.mType == 2 },
				{ "判断题", 60, (Predicate<TTestBank>) q -> q.mType == 0 } };
		for (Object[] kind : kinds) {
			PracticeActivity p = clickRow(types, (String) kind[0]);
			assertEquals("科目四" + kind[0], text(p, R.id.text_title));
			assertEquals(kind[0] + " count", "1/" + kind[1], text(p, R.id.text_progress));
			for (Object o : p.questions) {
				TTestBank q = TestBankDao.findBank(((MyInteger) o).mID);
				// mContentType 1 keeps 科目四's questions apart from 科目一's, which have 0.
				assertTrue(kind[0] + " holds " + q.mID, q.mContentType == 1 && ((Predicate<TTestBank>) kind[2]).test(q));
			}
			int t = p.currentQuestion.mType;
			// Only the first question is checked: a picture for pictured types below 3, a video
			// for types above 2, a submit button for type 2 only, and no option C for types 0 and
			// 3.
			assertEquals(kind[0] + " picture", image(p.currentQuestion) && t < 3 ? View.VISIBLE : View.GONE,
					p.findViewById(R.id.img_question).getVisibility());
			assertEquals(kind[0] + " video", t > 2 ? View.VISIBLE : View.GONE, p.findViewById(R.id.surface_video).getVisibility());
			assertEquals(kind[0] + " submit", t == 2 ? View.VISIBLE : View.GONE, p.findViewById(R.id.btn_ok).getVisibility());
			assertEquals(kind[0] + " options C, D", t == 0 || t == 3 ? View.GONE : View.VISIBLE,
					p.findViewById(R.id.text_opt_c).getVisibility());
			click(p, R.id.btn_exit);
		}
	}

	@Test
	public void aTypeWithNoQuestionsShowsTheEmptyScreen() throws Exception {
		QuestionTypeActivity types = mode("科目一", "强化练习");
		// Every 科目一 question is marked tested, leaving 未做题 empty.
		AppContext.instance.getDbHelper().execSql("update TTestBank set mIsTest=1 where mContentType=0");
		PracticeActivity p = clickRow(types, "未做题");
		assertEquals("科目一未做题", text(p, R.id.text_title));
		assertNull("no question screen", p.findViewById(R.id.text_progress));
		click(p, R.id.btn_exit);
		assertTrue(p.isFinishing());
		AppHost.runUntil(() -> false, 500);
		// Leaving an empty practice posts no exam record.
		assertEquals("nothing practised, nothing posted", 0, server.requests("postExam").size());
	}
}
