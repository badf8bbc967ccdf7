package com.jalberen.obj;

/**
 * The texts of one question and its four options.
 */
public class TQuestionDict {
	public String mQuestion;
	public String mC1;
	public String mC2;
	public String mC3;
	public String mC4;
}
