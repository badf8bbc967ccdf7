/*
 * Drives a 科目四 exam through hand-in to the result screen and checks what that screen shows for
 * each question. Answers are entered in the exam, then review() hands it in and takes the result
 * screen. show() moves that screen to a question through its page selector, and marks() reads the
 * four option images so they can be compared with what expected() derives from the chosen and
 * right letters. Other tests walk the screen's navigation controls and check that picture and
 * video questions render in both the exam and the result.
 */
package com.jalberen.drivingquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberen.app.UrlConfig;
import com.jalberen.dao.TestBankDao;
import com.jalberen.util.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ResultTest extends ExamHostTest {

	/** Answers these 科目四 questions (index -> letters), hands in and opens the answers. */
	private ResultActivity review(ExamActivity exam, int[] at, String[] letters) throws Exception {
		// Each index in at is paired with the letters at the same position; an empty at hands in
		// without answering anything.
		for (int i = 0; i < at.length; i++) {
			jump(exam, at[i]);
			answer(exam, letters[i]);
		}
		// Two dialogs follow the hand-in button, each left through its negative button, before the
		// screen that starts is returned.
		exam.findViewById(R.id.bt_exam_favorite).performClick();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		return next();
	}

	private static void show(ResultActivity result, int index) {
		result.findViewById(R.id.step101).performClick();
		// Page buttons are labelled from 1, so question index 11 is picked with the button "12";
		// idle() then lets the move take effect before the caller reads the screen.
		button(result.pageSelectorPopup.getContentView(), String.valueOf(index + 1)).performClick();
		idle();
	}

	private static String progress(ResultActivity result) {
		return ((TextView) result.findViewById(R.id.textViewProgress)).getText().toString();
	}

	/** The mark of each option A-D: right answer x37 (x29 when unanswered or a missed letter of a multiple choice), wrong choice x25. */
	private static List<Integer> expected(String mine, String right, boolean multi) {
		List<Integer> out = new ArrayList<Integer>();
		// Y and N become A and B so a true/false answer is compared as options A and B.
		mine = mine.replace('Y', 'A').replace('N', 'B');
		right = right.replace('Y', 'A').replace('N', 'B');
		for (char c : "ABCD".toCharArray()) {
			boolean chosen = mine.indexOf(c) >= 0, isRight = right.indexOf(c) >= 0;
			// Example: single choice, mine "B", right "A": A is right and answered, so x37; B is
			// chosen but not right, so x25; C and D are neither, so x33. Multiple choice, mine
			// "AB", right "ABC": A and B give x37 and the missed C gives x29.
			if (mine.isEmpty() || !isRight) {
				out.add(isRight ? R.drawable.x29 : chosen ? R.drawable.x25 : R.drawable.x33);
			} else {
				out.add(multi && !chosen ? R.drawable.x29 : R.drawable.x37);
			}
		}
		return out;
	}

	private static List<Integer> marks(ResultActivity result) {
		List<Integer> out = new ArrayList<Integer>();
		// Read in A–D order so the list lines up with expected().
		for (int id : new int[] { R.id.ImageView_select_a, R.id.ImageView_select_b, R.id.ImageView_select_c, R.id.ImageView_select_d }) {
			out.add(drawable((ImageView) result.findViewById(id)));
		}
		return out;
	}

	@Test
	public void eachQuestionShowsYourChoiceTheRightAnswerAndTheWrongChoices() throws Exception {
		ExamActivity exam = startExam(KEMU4);
		List<Integer> types = types(exam.currentExam.mCode);
		// Positions: first single choice, first true/false, second single, first multiple, second
		// multiple, and a third single that stays unanswered.
		int[] at = { types.indexOf(1), types.indexOf(0), 0, types.indexOf(2), 0, 0 };
		// The search starts after at[0] and the offset is added back: if at[0] is 3 and the next
		// single choice is at 7, the sublist from 4 finds it at 3, and 3 + 4 gives 7.
		at[2] = types.subList(at[0] + 1, 50).indexOf(1) + at[0] + 1;
		at[4] = types.subList(at[3] + 1, 50).indexOf(2) + at[3] + 1;
		at[5] = types.subList(at[2] + 1, 50).indexOf(1) + at[2] + 1;
		String[] right = new String[6], mine = new String[6];
		for (int i = 0; i < 6; i++) {
			jump(exam, at[i]);
			right[i] = exam.currentBank.mAnswerName;
			// right single, wrong true/false, wrong single, wrong multiple, right multiple, unanswered
			mine[i] = i == 5 ? "" : i == 0 || i == 4 ? right[i] : wrong(right[i]);
		}
		// Only the first five are answered, so the sixth keeps the empty choice that mine[5]
		// holds.
		ResultActivity result = review(exam, java.util.Arrays.copyOf(at, 5), mine);
		for (int i = 0; i < 6; i++) {
			show(result, at[i]);
			// The counter is one-based, out of the exam's 50 questions.
			assertEquals((at[i] + 1) + "/50", progress(result));
			assertEquals("question " + (at[i] + 1) + ": " + mine[i] + " for " + right[i],
					expected(mine[i], right[i], types.get(at[i]) == 2), marks(result));
		}
	}

	@Test
	public void previousNextSwipePageSelectorAnswerGridAndBackToFirstMove() throws Exception {
		ExamActivity exam = startExam(KEMU4);
		ResultActivity result = review(exam, new int[0], new String[0]);
		// manager acts as previous here; on the first question it only warns.
		result.findViewById(R.id.manager).performClick();
		assertEquals("这已经是第一题了", ShadowToast.getTextOfLatestToast());
		result.findViewById(R.id.step102).performClick();
		assertEquals("2/50", progress(result));
		// On this screen a swipe with false moves forward and one with true moves back.
		swipe(result.findViewById(R.id.layoutQuestion), false);
		assertEquals("3/50", progress(result));
		swipe(result.findViewById(R.id.layoutQuestion), true);
		assertEquals("2/50", progress(result));
		result.findViewById(R.id.manager).performClick();
		assertEquals("1/50", progress(result));
		show(result, 49);
		assertEquals("50/50", progress(result));
		result.findViewById(R.id.step102).performClick();
		assertEquals("这已经是最后一题了", ShadowToast.getTextOfLatestToast());
		// next opens the answer grid rather than moving; its button 12 jumps to that question,
		// whose title then starts with its number.
		result.findViewById(R.id.next).performClick();
		button(result.answerGridPopup.getContentView(), "12").performClick();
		idle();
		assertEquals("12/50", progress(result));
		assertTrue(((TextView) result.findViewById(R.id.questionTitle)).getText().toString().startsWith("12."));
		// reset returns to the first question.
		result.findViewById(R.id.reset).performClick();
		assertEquals("1/50", progress(result));
	}

	@Test
	public void aPictureQuestionShowsItsPictureAndAMediaQuestionStartsItsVideoInTheExamAndTheResult() throws Exception {
		ExamActivity exam = startExam(KEMU4);
		// The exam writes a media question's stored bytes to this fixed file, as the byte
		// comparison below checks.
		String video = FileUtil.sdcardRoot + UrlConfig.videoFolder + UrlConfig.tempVideoFile;
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Collects each player the app creates from here on.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		jump(exam, 49);
		assertEquals(View.VISIBLE, exam.findViewById(R.id.im_exam_video).getVisibility());
		assertTrue("the exam's video did not start", until(() -> playing(players, video), 3000));
		assertArrayEquals(TestBankDao.loadImage(exam.currentBank.mID), Files.readAllBytes(new File(video).toPath()));

		ResultActivity result = review(exam, new int[0], new String[0]);
		// Image names of the exam's questions in exam order, so a list position equals a question
		// index.
		List<String[]> images = query("select t.mImage from TExamWater w join TTestBank t on t.mID=w.mQuestionID where w.mExamCode=? order by w.rowid", exam.currentExam.mCode);
		int picture = 0;
		// The first question whose image name ends in .png is the picture question to show.
		while (images.get(picture)[0] == null || !images.get(picture)[0].endsWith(".png")) {
			picture++;
		}
		show(result, picture);
		ImageView image = (ImageView) result.findViewById(R.id.questionImage);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertNotNull(image.getDrawable());

		// Cleared so the check below can only pass on a player made by the result screen.
		players.clear();
		show(result, 49);
		assertEquals(View.VISIBLE, result.findViewById(R.id.surfaceView1).getVisibility());
		// On a media question the picture view is hidden while the video surface shows.
		assertEquals(View.GONE, image.getVisibility());
		assertTrue("the result's video did not start", until(() -> playing(players, video), 3000));
	}

	/** Whether the last player made plays this file. */
	private static boolean playing(List<MediaPlayer> players, String file) {
		// Only the newest player counts, so an older player still on the same file cannot satisfy
		// the check.
		return !players.isEmpty() && players.get(players.size() - 1).isPlaying()
				&& shadowOf(players.get(players.size() - 1)).getDataSource().equals(DataSource.toDataSource(file));
	}
}
