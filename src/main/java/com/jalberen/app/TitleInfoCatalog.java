/*
 * Builds fixed lists of TTitleInfo entries for nine separate groups, each entry pairing a short
 * code with a Chinese label and a third value. Each getter fills its own field on the first call
 * and returns that same list on every later call. Callers therefore share one mutable list per
 * group, and a change one caller makes is seen by all. The getters do not depend on each other and
 * can be called in any order.
 */
package com.jalberen.app;

import com.jalberen.obj.TTitleInfo;

import java.util.ArrayList;
import java.util.List;

public class TitleInfoCatalog {
	
	/**
	 * Every list field starts null and stays null until its getter runs, so code inside this class
	 * must go through the getter rather than read a field directly, or it may find null.
	 */
	private List noticeTitles = null;
	
	private List practiceModeTitles = null;
	
	private List vehicleTypeTitles = null;
	
	private List languageTitles = null;
	
	private List registrationTitles = null;
	
	private List licenseTitles = null;
	
	private List questionTypeTitles = null;
	
	private List filteredQuestionTypeTitles = null;
	
	private List questionTypeFilterTitles = null;
	
	/**
	 * Three entries built with the code, label and int constructor; the list keeps the order of
	 * the add calls, so index 0 holds code 001.
	 */
	public List getNoticeTitles() {
		if (this.noticeTitles == null){
			noticeTitles = new ArrayList();
			noticeTitles.add(new TTitleInfo("001","注意事项",2130837539));
			noticeTitles.add(new TTitleInfo("002","科目一",2130837543));
			noticeTitles.add(new TTitleInfo("003","科目四",2130837544));			
		}
		return this.noticeTitles;
	}
	
	/**
	 * Entries are added in code order 057, 055, 056, so a caller that picks by position gets 057
	 * at index 0 rather than the lowest code.
	 */
	public List getPracticeModeTitles() {
		if (this.practiceModeTitles == null) {
			this.practiceModeTitles = new ArrayList();
			this.practiceModeTitles.add(new TTitleInfo("057","模拟考试",2130837540));
			this.practiceModeTitles.add(new TTitleInfo("055","随机练习",2130837541));
			this.practiceModeTitles.add(new TTitleInfo("056","强化练习",2130837542));			
		}
		return this.practiceModeTitles;
	}
	
	/**
	 * Eleven entries built with the constructor that takes a string third argument: a class code
	 * such as A1 or M, a Chinese label prefixed with that code, and a second label written as
	 * Unicode escapes with the same prefix. The null check means these long literals become
	 * objects only once per catalog instance.
	 */
	public List getVehicleTypeTitles() {
		if (this.vehicleTypeTitles == null) {
			this.vehicleTypeTitles = new ArrayList();
			this.vehicleTypeTitles.add(new TTitleInfo("A1","A1-大型客车","A1-\u0f62\u0f9f\u0f42\u0f66\u0f0b\u0f45\u0f53\u0f0b\u0f42\u0fb1\u0f72\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f63\u0f0b\u0f66\u0f90\u0fb1\u0f7a\u0f63\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b\u0f46\u0f7a\u0f0b\u0f42\u0fb2\u0f66\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("A2","A2-牵引车","A2-\u0f60\u0f51\u0fb2\u0f74\u0f51\u0f0b\u0f60\u0f50\u0f7a\u0f53\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("A3","A3-城市公交车","A3-\u0f42\u0fb2\u0f7c\u0f44\u0f0b\u0f41\u0fb1\u0f7a\u0f62\u0f0b\u0f42\u0fb1\u0f72\u0f0b\u0f66\u0fa4\u0fb1\u0f72\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f60\u0f42\u0fb2\u0f72\u0f58\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f63\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("B1","B1-中型客车","B1-\u0f60\u0f42\u0fb2\u0f74\u0f63\u0f0b\u0f66\u0f90\u0fb1\u0f7a\u0f63\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b\u0f60\u0f56\u0fb2\u0f72\u0f44\u0f0b\u0f42\u0fb2\u0f66\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("B2","B2-重、中型货车","B2-\u0f63\u0f97\u0f72\u0f51\u0f0b\u0f54\u0f7c\u0f0b, \u0f5f\u0f7c\u0f44\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b\u0f60\u0f56\u0fb2\u0f72\u0f44\u0f0b\u0f42\u0fb2\u0f66\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("C1","C1-小、微型客车","C1-\u0f46\u0f74\u0f44\u0f0b, \u0f51\u0f44\u0f0b\u0f46\u0f7a\u0f66\u0f0b\u0f46\u0f74\u0f44\u0f0b\u0f42\u0fb2\u0f66\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f63\u0f0b\u0f66\u0f90\u0fb1\u0f7a\u0f63\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("C2","C2-自动挡客车","C2-\u0f4f\u0f71\u0f44\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f63\u0f0b\u0f66\u0f90\u0fb1\u0f7a\u0f63\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("C3","C3-四轮农用车","C3-\u0f56\u0f5e\u0f72\u0f0b\u0f0d \u0f60\u0f41\u0f7c\u0f62\u0f0b\u0f63\u0f7c\u0f0b\u0f0d \u0f5e\u0f72\u0f44\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("M","M-轮式自行机械车","M-\u0f60\u0f41\u0f7c\u0f62\u0f0b\u0f63\u0f7c\u0f0b\u0f62\u0f44\u0f0b\u0f42\u0f72\u0f66\u0f0b\u0f60\u0f55\u0fb2\u0f74\u0f63\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("N","N-无轨电车","N-\u0f63\u0f58\u0f0b\u0f63\u0f95\u0f42\u0f66\u0f0b\u0f58\u0f7a\u0f51\u0f0b\u0f54\u0f60\u0f72\u0f0b\u0f42\u0fb3\u0f7c\u0f42\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
			this.vehicleTypeTitles.add(new TTitleInfo("P","P-有轨电车","P-\u0f63\u0f95\u0f42\u0f66\u0f0b\u0f63\u0f58\u0f0b\u0f61\u0f7c\u0f51\u0f0b\u0f54\u0f60\u0f72\u0f0b\u0f42\u0fb3\u0f7c\u0f42\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b"));
		}
		return this.vehicleTypeTitles;
	}
	
	/**
	 * Two entries, codes 0 and 1, which also use the string-taking constructor rather than an int
	 * third argument.
	 */
	public List getLanguageTitles() {
		if (this.languageTitles == null){
			this.languageTitles = new ArrayList();
			this.languageTitles.add(new TTitleInfo("0","汉语","\u0f62\u0f92\u0fb1\u0f0b\u0f66\u0f90\u0f51\u0f0b"));
			this.languageTitles.add(new TTitleInfo("1","藏语","\u0f56\u0f7c\u0f51\u0f0b\u0f66\u0f90\u0f51\u0f0b"));
		}
		return this.languageTitles;
	}
	
	/**
	 * Codes run 020, 022, 023, 025 with 021 and 024 absent, so a list index from 0 to 3 cannot be
	 * turned into a code by simple arithmetic.
	 */
	public List getRegistrationTitles(){
		if (this.registrationTitles == null){
			this.registrationTitles = new ArrayList();
			this.registrationTitles.add(new TTitleInfo("020","报名须知",2130837547));
			this.registrationTitles.add(new TTitleInfo("022","体检事项",2130837549));
			this.registrationTitles.add(new TTitleInfo("023","学车流程",2130837550));
			this.registrationTitles.add(new TTitleInfo("025","作弊与处罚",2130837552));

		}
		return this.registrationTitles;
	}
	
	/**
	 * Five entries with codes 030 to 034 in order; several int values repeat ones in the
	 * registration list, for example 2130837550 appears for both 023 and 030.
	 */
	public List getLicenseTitles(){
		if (this.licenseTitles == null){
			this.licenseTitles = new ArrayList();
			this.licenseTitles.add(new TTitleInfo("030","驾照年审/年检",2130837550));
			this.licenseTitles.add(new TTitleInfo("031","驾照换证",2130837552));
			this.licenseTitles.add(new TTitleInfo("032","驾照遗失",2130837548));
			this.licenseTitles.add(new TTitleInfo("033","驾照挂失",2130837547));
			this.licenseTitles.add(new TTitleInfo("034","法律法规",2130837551));
		}
		return this.licenseTitles;
	}
	
	/**
	 * Seven entries in the order 040, 046, 041, 042, 043, 044, 045, so code 046 sits at index 1
	 * rather than last.
	 */
	public List getQuestionTypeTitles() {
		if (this.questionTypeTitles == null) {
			this.questionTypeTitles = new ArrayList();
			this.questionTypeTitles.add(new TTitleInfo("040","未做题",2130837548));		
			this.questionTypeTitles.add(new TTitleInfo("046","文字题",2130837552));			
			this.questionTypeTitles.add(new TTitleInfo("041","图片题",2130837551));
			this.questionTypeTitles.add(new TTitleInfo("042","动画题",2130837547));	
			this.questionTypeTitles.add(new TTitleInfo("043","单选题",2130837550));	
			this.questionTypeTitles.add(new TTitleInfo("044","多选题",2130837549));	
			this.questionTypeTitles.add(new TTitleInfo("045","判断题",2130837553));			
		}
		return this.questionTypeTitles;
	}
	
	/**
	 * A separate list holding five of the seven question-type entries, with 042 and 044 left out.
	 * Its entries are new objects, so a change to an entry here does not touch the matching one
	 * from getQuestionTypeTitles.
	 */
	public List getFilteredQuestionTypeTitles() {
		if (this.filteredQuestionTypeTitles == null) {
			this.filteredQuestionTypeTitles = new ArrayList();
			this.filteredQuestionTypeTitles.add(new TTitleInfo("040","未做题",2130837548));			
			this.filteredQuestionTypeTitles.add(new TTitleInfo("046","文字题",2130837552));			
			this.filteredQuestionTypeTitles.add(new TTitleInfo("041","图片题",2130837551));
			this.filteredQuestionTypeTitles.add(new TTitleInfo("043","单选题",2130837550));	
			this.filteredQuestionTypeTitles.add(new TTitleInfo("045","判断题",2130837553));		
		}
		return this.filteredQuestionTypeTitles;
	}
	
	/**
	 * Six entries coded 060 to 065. From 061 on, each reuses the int value of the matching
	 * question-type entry, for example 061 and 041 both carry 2130837551, while 060 shares
	 * 2130837548 with 040.
	 */
	public List getQuestionTypeFilterTitles() {
		if (this.questionTypeFilterTitles == null) {
			this.questionTypeFilterTitles = new ArrayList();
			this.questionTypeFilterTitles.add(new TTitleInfo("060","全部",2130837548));		
			this.questionTypeFilterTitles.add(new TTitleInfo("061","图片题",2130837551));			
			this.questionTypeFilterTitles.add(new TTitleInfo("062","动画题",2130837547));			
			this.questionTypeFilterTitles.add(new TTitleInfo("063","单选题",2130837550));	
			this.questionTypeFilterTitles.add(new TTitleInfo("064","多选题",2130837549));	
			this.questionTypeFilterTitles.add(new TTitleInfo("065","判断题",2130837553));		
		}
		return this.questionTypeFilterTitles;
	}
	
}
