package com.telririo.svip.utils;

import java.util.ArrayList;
import java.util.Vector;

public class Convert {
	public Convert() {
	}

	/**
	 * Returns null for a null vector and an empty array for an empty one.
	 */
	public int[] vectorToArray(Vector<Integer> vector) {
		int[] result = null;
		if (vector != null) {
			result = new int[vector.size()];
			for (int i = 0; i < result.length; i++) {
				result[i] = vector.get(i);
			}
			return result;
		}
		return result;
	}

	/** Cong hoa chuyen den ListInt thanh mang int
	 * @param arrList ArrayList voi kieu Int 
	 * @return Mang int[] 
	 * <br>- Tra ve: null Neu ArrayList la null.*/
	public static int[] listToArray(ArrayList<Integer> arrList) {
		int[] result = null;
		if (arrList != null) {
			result = new int[arrList.size()];
			for (int i = 0; i < result.length; i++) {
				result[i] = arrList.get(i);
			}
			return result;
		}
		return result;
	}

	/** Cong hoa chuyen Mang Int thanh Vector Int
	 */
	public static Vector<Integer> arrayToVector(int[] ints) {
		Vector<Integer> result = null;
		if (ints != null) {
			result = new Vector<Integer>();
			for (int i = 0; i < ints.length; i++) {
				result.add(ints[i]);
			}
			return result;
		}
		return result;
	}

}
