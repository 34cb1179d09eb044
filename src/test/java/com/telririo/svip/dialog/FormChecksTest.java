package com.telririo.svip.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import com.telririo.svip.base.BaseInfo;

/**
 * The forms' own checks that need no screen: the new display name (GroupDatTen), the phone number
 * of the sub-account and first-login forms (GroupTaoTkPhu, GroupNhapSDT), and the amount of the
 * money transfer (BaseInfo.checkNumber, used by TabChuyenXu).
 */
class FormChecksTest {

	/** Calls a form's private String check on an instance built without its widgets. */
	static int check(Class<?> form, String method, String text) throws Exception {
		Class<?> unsafe = Class.forName("sun.misc.Unsafe");
		Field f = unsafe.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		// allocateInstance runs no constructor, so the form's widgets are never built. The check
		// must therefore use only its argument.
		Object instance = unsafe.getMethod("allocateInstance", Class.class).invoke(f.get(null), form);
		Method m = form.getDeclaredMethod(method, String.class);
		m.setAccessible(true);
		return (Integer) m.invoke(instance, text);
	}

	/** -3 outside 4..20 characters (checked first), -1 for other than ASCII letters and digits,
	 * -4 for one repeated character or a rising run of digits from 0 or 1, else 1. */
	@Test
	void displayNameRules() throws Exception {
		assertEquals(1, check(GroupDatTen.class, "checkName", "ab12"));
		// This name has exactly 20 characters, the upper bound.
		assertEquals(1, check(GroupDatTen.class, "checkName", "Tuan2024abcdefghijkl"));
		assertEquals(-3, check(GroupDatTen.class, "checkName", "ab1"));
		assertEquals(-3, check(GroupDatTen.class, "checkName", "Tuan2024abcdefghijklm"));
		// The text is both too short and not alphanumeric; -3 shows that the length is checked
		// first.
		assertEquals(-3, check(GroupDatTen.class, "checkName", "a!"));
		assertEquals(-1, check(GroupDatTen.class, "checkName", "ab_12"));
		// The name has 6 characters, but "ấ" is not an ASCII letter.
		assertEquals(-1, check(GroupDatTen.class, "checkName", "Tuấn12"));
		assertEquals(-4, check(GroupDatTen.class, "checkName", "aaaa"));
		assertEquals(-4, check(GroupDatTen.class, "checkName", "0123"));
		assertEquals(-4, check(GroupDatTen.class, "checkName", "123456"));
		// The digits are not one rising run, so the name passes.
		assertEquals(1, check(GroupDatTen.class, "checkName", "1235"));
		assertEquals(1, check(GroupDatTen.class, "checkName", "12a4"));
		// The digits rise, but the run starts at 2, not at 0 or 1, so the name passes.
		assertEquals(1, check(GroupDatTen.class, "checkName", "2345"));
	}

	/** -3 unless 10 or 11 characters (checked first), -1 for any non-digit, else 1; both forms. */
	@Test
	void phoneNumberRules() throws Exception {
		for (Class<?> form : new Class<?>[] { GroupTaoTkPhu.class, GroupNhapSDT.class }) {
			assertEquals(1, check(form, "checkSDT", "0912345678"), form.getSimpleName());
			assertEquals(1, check(form, "checkSDT", "01234567890"), form.getSimpleName());
			assertEquals(-3, check(form, "checkSDT", "091234567"), form.getSimpleName());
			assertEquals(-3, check(form, "checkSDT", "091234567890"), form.getSimpleName());
			// The text is too short and not digits; -3 shows that the length is checked first.
			assertEquals(-3, check(form, "checkSDT", "abc"), form.getSimpleName());
			assertEquals(-1, check(form, "checkSDT", "091234567x"), form.getSimpleName());
		}
	}

	/** The transfer amount must be ASCII digits only; the empty field is caught by the next check. */
	@Test
	void transferAmountIsDigitsOnly() {
		BaseInfo info = new BaseInfo();
		assertTrue(info.checkNumber("500000"));
		assertTrue(info.checkNumber(""));
		assertFalse(info.checkNumber("5000a"));
		// A sign is not a digit, so negative amounts are refused here.
		assertFalse(info.checkNumber("-5"));
		assertFalse(info.checkNumber("5 000"));
	}
}
