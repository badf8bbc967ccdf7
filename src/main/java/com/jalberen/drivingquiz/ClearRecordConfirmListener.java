package com.jalberen.drivingquiz;

import android.content.DialogInterface;

import com.jalberen.app.AppContext;
import com.jalberen.dao.ExamDao;

class ClearRecordConfirmListener implements DialogInterface.OnClickListener {
	final ExamHisClearClickListener owner;

	ClearRecordConfirmListener(ExamHisClearClickListener owner) {
		this.owner = owner;
	}

	/**
	 * Deletes only the exams of the current mKeMu, then calls loadExamList on the history
	 * screen.
	 */
	public void onClick(DialogInterface dialog, int which) {
		ExamDao.deleteExamsByType(AppContext.instance.configInfo.mKeMu);
		owner.activity.loadExamList();
	}
}
