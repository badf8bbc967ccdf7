package com.jalberen.obj;

/**
 * One id column (mID) of a query row. Boxed, because callers call intValue() on it.
 */
public class MyInteger {
	public Integer mID;
}
