/*
 * Reads and writes files addressed by paths relative to the external storage root held in
 * sdcardRoot. Before writing, missing parent directories are created recursively through makeDirs.
 * Write methods report success as a boolean, and readTextFile returns "" on any failure.
 */
package com.jalberen.util;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	public static String sdcardRoot = Environment.getExternalStorageDirectory().getPath() + "/";
	
	public static Boolean writeTextFile(String filePathName, String text) {
		Boolean ret = false;

		try {
			// For "notes/a.txt" the directory is "notes"; a bare file name gives "", meaning the
			// storage root itself.
			String dirPath = getParentDir(filePathName);
			File dir = new File(sdcardRoot + dirPath);
			if (!dir.exists()) {
				makeDirs(dirPath);
			}
			if (dir.exists()) {
				try {
					String realFilePathName = sdcardRoot + filePathName;
					File file = new File(realFilePathName);
					file.createNewFile();
					FileOutputStream outStream = new FileOutputStream(realFilePathName);
					byte[] fileText = text.getBytes();
					try {
						outStream.write(fileText);
					} finally {
						outStream.close();
					}
					ret = true;
				} catch (Exception ignored) {
				}
			}
		} catch (Exception ignored) {
		
		}
		return ret;
	}

	public static void makeDirs(String filePath) {
		// Stripping sdcardRoot lets the recursion pass getParent's absolute path back in. Each
		// call creates its missing parent first, so "a/b/c" creates a, then a/b, then a/b/c.
		File file = new File(sdcardRoot + filePath.replace(sdcardRoot, ""));
		if (!file.exists()) {
			String tmp = file.getParent();
			if (!new File(tmp).exists()) {
				makeDirs(tmp);
			}
			try {
				file.mkdir();
			} catch (Exception ignored) {
			}
		}
	}

	public static boolean writeBytesFile(byte[] buff, String fileName, String filePath) {
		boolean ret = false;
		try {
			File dir = new File(sdcardRoot + filePath);
			if (!dir.exists()) {
				makeDirs(filePath);
			}
			if (dir.exists()) {
				try {
					// filePath is joined to fileName without a separator, so it must end with "/",
					// as in "cache/" plus "x.bin".
					String realFilePathName = sdcardRoot + filePath + fileName;
					File file = new File(realFilePathName);
					if (file.exists()) {
						file.delete();
					}
					file.createNewFile();
					FileOutputStream outStream = new FileOutputStream(realFilePathName);
					try {
						outStream.write(buff);
					} finally {
						outStream.close();
					}
					ret = true;
				} catch (Exception ignored) {
				}
			}
		} catch (Exception ignored) {
		
		}
		return ret;
	}

	public static String getParentDir(String filePath) {
		String ret = "";
		try {
			int pos = filePath.lastIndexOf("/");
			// pos > 0 also treats "/x.txt" as having no parent and returns "".
			if (pos > 0) {
				ret = filePath.substring(0, pos);
			}
		}
		catch (Exception ignored) {			
		}		
		return ret;		
	}

	public static String readTextFile(String filePath) {
		String ret = "";
		try {
			File file = new File(sdcardRoot + filePath);
			if (!file.exists()) {
				return "";
			}
		}
		catch (Exception ignored) {
			return ret;
		}
		try {
			FileInputStream in = new FileInputStream(sdcardRoot + filePath);
			ret = "";
			try {
				// The file is read with a single read call into a buffer sized by available(),
				// then decoded with the default charset.
				int nLen = in.available();
				byte[] bt = new byte[nLen];
				in.read(bt);
				in.close();
				ret = new String(bt);
			} catch (IOException e) {
			}

		} catch (Exception ignored) {
			ret = "";
		}
		return ret;
	}

	public static InputStream toInputStream(String xml) {
		InputStream ret = null;
		try {
			ret = new ByteArrayInputStream(xml.getBytes("UTF-8"));
		}
		catch (Exception ignored) {
			
		}
		return ret;
	}


	
	
}
