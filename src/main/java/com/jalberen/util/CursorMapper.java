/*
 * Runs raw SQL and maps result rows onto objects by reflection. queryObject and queryList hand the
 * cursor to readFirstRow or readRows, which call mapRow for each row and close the cursor in every
 * case. mapRow creates an instance through the no-argument constructor. It then fills public
 * fields whose wrapped type is a number, Boolean or String from the column with the same name,
 * ignoring case. Mapping errors are printed and turn into a null result.
 */
package com.jalberen.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CursorMapper {

	// Map primitive types to their wrapper classes.
	private static Map primitiveWrapperMap = new HashMap();

	static {
		primitiveWrapperMap.put(Integer.TYPE, Integer.class);
		primitiveWrapperMap.put(Long.TYPE, Long.class);
		primitiveWrapperMap.put(Float.TYPE, Float.class);
		primitiveWrapperMap.put(Double.TYPE, Double.class);
		primitiveWrapperMap.put(Boolean.TYPE, Boolean.class);
		primitiveWrapperMap.put(Byte.TYPE, Byte.class);
		primitiveWrapperMap.put(Short.TYPE, Short.class);
	}

	/**
	 * Char is not in the map, so char.class comes back unchanged and isSimpleType later rejects
	 * it.
	 */
	public static Class wrapperClassOf(Class clazz) {
		Class wrapper = (Class) primitiveWrapperMap.get(clazz);
		if (wrapper != null) {
			return wrapper;
		}
		return clazz;
	}

	private static Object readFirstRow(Cursor cursor, Class toClass) {
		Object rt = null;
		if (cursor != null) {
			try {
				// On an empty result moveToNext returns false. If any field then matches a column,
				// getString throws and null is returned; otherwise an unfilled instance comes
				// back.
				cursor.moveToNext();
				return mapRow(cursor, toClass);
			} catch (Exception e) {
				System.out.println(e);
				System.out.println("ERROR @：cursor2VO");

			} finally {
				cursor.close();
			}
		}
		return rt;
	}

	public static Object queryObject(SQLiteDatabase persistentDB, String sql, Class clazz) {		
		Cursor cursor = persistentDB.rawQuery(sql, null);
		return readFirstRow(cursor, clazz);		
	}

	private static List readRows(Cursor cursor, Class toClass) {
		List rt = null;
		if (cursor != null) {
			List rows = new LinkedList();
			try {
				// One failing row discards the whole list and yields null, while a query with no
				// rows yields an empty list.
				while (cursor.moveToNext()) {
					rows.add(mapRow(cursor, toClass));
				}
				return rows;
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("ERROR @：cursor2VOList");
			} finally {
				cursor.close();
			}
		}
		return rt;
	}

	public static List queryList(SQLiteDatabase persistentDB, String sql, Class clazz) {
		Cursor cursor = persistentDB.rawQuery(sql, null);
		return readRows(cursor, clazz);
	}

	private static boolean isSimpleType(Class clz) {
		if (clz.equals(Integer.class)) {
			return true;
		} else if (clz.equals(Long.class)) {
			return true;
		} else if (clz.equals(Float.class)) {
			return true;
		} else if (clz.equals(Double.class)) {
			return true;
		} else if (clz.equals(Boolean.class)) {
			return true;
		} else if (clz.equals(Byte.class)) {
			return true;
		} else if (clz.equals(Short.class)) {
			return true;
		} else if (clz.equals(String.class)) {
			return true;
		}
		return false;
	}

	private static Object mapRow(Cursor cursor, Class clz) throws IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		String[] colName = cursor.getColumnNames();
		Object rt = clz.newInstance();

		Field[] fields = clz.getFields();

		for (Field field : fields) {
			Class fieldType = field.getType();
			for (int i = 0; i < colName.length; i++) {
				String col = colName[i];
				// 数据库默认值都为数字。转换一下。
				fieldType = wrapperClassOf(fieldType);
				boolean simple = isSimpleType(fieldType);
				// Fields of other types are skipped.
				if (simple) {
					if (col.equalsIgnoreCase(field.getName())) {
						int index = cursor.getColumnIndex(col);
						// Every column is read as text and parsed by the field type's String
						// constructor: column AGE holding 42 becomes new Integer("42") in int
						// field age. SQL NULL leaves the field at its default. Text such as "4.5"
						// for an int throws and fails the whole row.
						Object val = cursor.getString(index);
						if (val != null) {
							Constructor constructor = fieldType.getConstructor(String.class);
							Object o = constructor.newInstance(val);
							field.setAccessible(true);
							field.set(rt, o);
						}
						break;
					}
				}
			}
		}
		return rt;

	}

}
