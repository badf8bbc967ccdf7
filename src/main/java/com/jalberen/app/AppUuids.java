/*
 * Holds thirteen hyphenated identifier strings as public static fields, which other code reads
 * directly by name with no lookup or check.
 */
package com.jalberen.app;

/**
 * None of the fields is final, so any class can reassign one at run time, and every later reader
 * sees the new value.
 */
public class AppUuids {
	
	public static String uuidOne="8F509853-77C0-492C-A2E4-9B992966CBE2";
	
	public static String uuidTwo="581C62C6-0B7C-4A56-9F00-25B77C02D8D5";
	
	public static String uuidThree="D7FF6F7D-EFF4-4624-AFA8-0DDF25F2E35A";
	
	public static String uuidFour="83C084CA-30B6-4FA2-A029-7AD8DA704DE2";
	
	public static String uuidFive="93392E67-E7D0-473B-BDF3-DC44C51D4318";
	
	public static String uuidSix="A3D2BAF5-A9FC-4154-9976-6B2B96B70B2C";	
	
	public static String uuidSeven="BEDB68C6-A5A0-4D9B-AF12-6D3F071DB17D";
	
	public static String uuidEight="82D4CC37-0A91-467E-B8D8-B6DC8D8EC242";
	
	public static String uuidNine="743FE290-6A22-47D0-9D1B-A89C1C50011";
	
	public static String uuidTen="94A45649-C89A-4231-ABCC-EDC6FF606DF1";
	
	public static String uuidEleven="2CC7798D-F1D8-40C7-B63C-7A353A40A5C7";
	
	public static String uuidTwelve="[754F80A2-061F-4931-A4F2-9898F37C0623";
	
	public static String uuidThirteen="357247E0-BD09-469F-8AF7-99775C419C45";
}
