/*
 * Builds a question set off the UI thread, then posts it, serialized to a String, to the exam
 * selection activity's handler as message 501.
 */
package com.jalberen.drivingquiz;

import com.jalberen.app.AppContext;
import com.jalberen.net.QuestionSelector;
import com.jalberen.util.MiscUtil;

class ExamSelectLoadThread extends Thread {
	final ExamSelectStartListener owner;

	ExamSelectLoadThread(ExamSelectStartListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		super.run();
		String questionInfo = null;
		// mKeMu 0 builds exam questions; any other value builds practice questions.
		if (AppContext.instance.configInfo.mKeMu == 0) {
			questionInfo = MiscUtil.serialize(QuestionSelector
					.buildExamQuestions());
		} else {
			questionInfo = MiscUtil.serialize(QuestionSelector
					.buildPracticeQuestions());
		}
		owner.activity.handler
				.obtainMessage(501, questionInfo)
				.sendToTarget();
	}
}
