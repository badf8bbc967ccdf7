/*
 * Background thread that copies the current exam's wrongly answered records into the
 * wrong-question store. It saves one TWrongTitle per record, each with a count of 1.
 */
package com.jalberen.drivingquiz;

import com.jalberen.app.AppContext;
import com.jalberen.dao.ExamWaterDao;
import com.jalberen.dao.WrongTitleDao;
import com.jalberen.obj.TExamWater;
import com.jalberen.obj.TWrongTitle;

import java.util.List;

/**
 * 保存错题
 */
class WrongTitleSaveThread extends Thread {
    final ExamActivity activity;

    WrongTitleSaveThread(ExamActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        // 根据当前考试试卷，获得用户答案
        List<TExamWater> waterList = ExamWaterDao.listWrongWaters(activity.currentExam.mCode);
        // A null list ends the thread with nothing saved, and an empty list just skips the loop.
        if (waterList == null) return;
        // 保存用户答错的题目。
        for (TExamWater water : waterList) {
            TWrongTitle title = new TWrongTitle();
            title.mMyAnswer = water.mMyAnswer;
            title.mQuestionID = water.mQuestionID;
            // Reads the global mKeMu while the thread runs, so every saved title gets the subject
            // that is set at that moment.
            title.mType = AppContext.instance.configInfo.mKeMu;
            title.mTimes = 1;
            WrongTitleDao.saveWrongTitle(title);
        }
    }
}
