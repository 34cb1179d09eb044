package com.telririo.svip.utils;

public class MathOption {
	/**
	 * Tính khoảng cách giữa 2 điểm (sqrRoot((x-a)^2 + (y-b)^2))
	 * @param x - Tọa độ x của điểm A
	 * @param y - Tọa độ y của điểm A
	 * @param a - Tọa độ x của Điểm B
	 * @param b - Tọa độ y của điểm B
	 * @return Độ dài Đoạn AB
	 */
	public static float distance(float x, float y, float a, float b) {
		return (float) Math.sqrt(Math.pow((x - a), 2) + Math.pow((y - b), 2));
	}

	/**
	 * Lấy N Giai Thừa (n!) n!: n * (n -1)...*3*2*1
	 */
	public static float factorial(int n) {
		if (n <= 1)
			return 1;
		return factorial(n - 1) * n;
	}

	/** Lấy hệ Số Nhị Thức (n k) n!/(k!*(n - k)!) */
	public static float binomial(int n, int k) {
		// Example: binomial(3, 1) = 6 / (1 * 2) = 3.
		return factorial(n) / (factorial(k) * factorial(n - k));
	}

	/** Tìm y của đường thẳng y = ax + b*/
	public static float lineEquation(float x1, float y1, float x2, float y2, float x) {
		// Slope of the line through both points; expects x1 != x2, since equal x values give a
		// zero divisor.
		float a = (y1 - y2)/(x1 - x2);
		return a * x + y1 - a * x1;
	}

}
