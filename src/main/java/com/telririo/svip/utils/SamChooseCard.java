/*
 * Picks, from a hand, cards that can be played over the cards on the table. Hand and table arrays
 * hold card ids that index Card.cardPaint, while every search result holds positions in the hand
 * array. getTypeOfListCardFire turns a set of cards into a numeric type, the getArrIndexCardNhac
 * overloads choose a search by that type, the nhac helpers collect matching positions around a
 * selected hand position, and compareCard decides whether the collected cards beat the table's.
 * Most searches match only equal values that sit next to each other in the hand, and every method
 * is static with no state of its own.
 */
package com.telririo.svip.utils;

import com.telririo.svip.actor.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SamChooseCard {

	/**
	 * Finds the hand positions of the first two ids in liststartcard, which needs at least two
	 * entries; each position stays 0 if its id is absent. Equal values try, in order, four
	 * consecutive pairs, three consecutive pairs, four of a kind and three of a kind, each against
	 * the fixed id set passed here. Values one apart extend a run from the second card's position.
	 * Any other gap returns null.
	 */
	public static int[] getArrIndexCardNhac(int[] liststartcard, int[] cardChoose) {
		int[] mair = null;
		int index = 0;
		int i1 = 0;
		for (int i = 0; i < cardChoose.length; i++) {
			if (cardChoose[i] == liststartcard[0]) {
				index = i;
				break;
			}
		}
		for (int i = 0; i < cardChoose.length; i++) {
			if (cardChoose[i] == liststartcard[1]) {
				i1 = i;
				break;
			}
		}
		if (getValue(liststartcard[0]) == getValue(liststartcard[1])) {
			mair = nhac4doithong(index, cardChoose, new int[] { 12 });
			if (mair == null)
				mair = nhacdoithong(index, cardChoose, new int[] { 12 });
			if (mair == null)
				mair = nhactuquy(index, cardChoose, new int[] { 0, 13, 26, 39 });
			if (mair == null)
				mair = nhacsam(index, cardChoose, new int[] { 0, 13, 26 });
		}else if (getValue(liststartcard[0]) == getValue(liststartcard[1])-1) {
			mair = nhacsanhAll(i1, cardChoose);
		}
		return mair;
	}

	/**
	 * Builds a run upward from position i1. A card one value above the current top is added, a
	 * card of the same value is skipped, and anything else stops the scan; 1 follows 13 and
	 * nothing follows 1. Example: values 3,4,4,5 from i1 0 give positions 0,1,3; the wrap then
	 * reads the 3 at position 0 and stops.
	 */
	private static int[] nhacsanhAll(int i1, int[] cardChoose) {
		List<Integer> list = new ArrayList<Integer>();
		int rootValue = getValue(cardChoose[i1]);
		int check = cardChoose.length;
		list.add(i1);
		for (int i = i1; i < cardChoose.length; i++) {
			if (getValue(cardChoose[i]) == (rootValue + 1)) {
				list.add(i);
				int j = i + 1;
				if (j >= check) {
					// Setting i to -1 makes the loop continue from position 0 after the last card,
					// so the scan wraps around the hand.
					i = -1;
				}
				rootValue = rootValue + 1;
			}else if (getValue(cardChoose[i]) == 1 && rootValue == 13) {
				list.add(i);
				int j = i + 1;
				if (j >= check) {
					i = -1;
				}
				rootValue = rootValue + 1;
			}else if (getValue(cardChoose[i]) == rootValue) {
				int j = i + 1;
				if (j >= check) {
					i = -1;
				}
			}else
				break;
		}
		int[] mair = new int[list.size()];
		for (int i = 0; i < mair.length; i++) {
			mair[i] = list.get(i);
		}
		return mair;
	}

	/**
	 * Dispatches on the type of the table's cards. Types 5, 7 and 0 have no case and return null,
	 * and an exception thrown by any search is swallowed, leaving null.
	 */
	public static int[] getArrIndexCardNhac(int index, int[] cardChoose, int[] listStartCard) {

		int[] mair = null;
		try {
			switch (getTypeOfListCardFire(listStartCard)) {
			// A single 2 (type 1) is answered first with consecutive pairs and otherwise with four
			// of a kind.
			case 1:
				mair = nhacdoithong(index, cardChoose, listStartCard);
				if (mair == null)
					mair = nhactuquy(index, cardChoose, listStartCard);
				else if (mair.length == 0)
					mair = nhactuquy(index, cardChoose, listStartCard);
				break;
			case 2:
				mair = nhac1doi(index, cardChoose, listStartCard);
				break;
			case 3:
				mair = nhacsam(index, cardChoose, listStartCard);
				break;
			// Four of a kind is answered with a higher four of a kind, else with four consecutive
			// pairs.
			case 6:
				mair = nhactuquy(index, cardChoose, listStartCard);
				if (mair == null)
					mair = nhac4doithong(index, cardChoose, listStartCard);
				else if (mair.length == 0)
					mair = nhac4doithong(index, cardChoose, listStartCard);
				break;
			case 4:
				mair = nhacsanh(index, cardChoose, listStartCard);
				break;
			case 10:
				// Against a pair of 2s, a selected 2 looks for its own pair partner; any other
				// selected card looks for four of a kind.
				if (getValue(cardChoose[index]) == 2) {
					mair = nhac1doi(index, cardChoose, listStartCard);
				} else {
					mair = nhactuquy(index, cardChoose, listStartCard);
				}
				break;
			}
		} catch (Exception e) {
		}
		return mair;
	}

	/** Phan Loai Bai */
	public static int getTypeOfListCardFire(int[] listIndexCard) {
		// Classifies by length: 1 for a single 2, 2 for a pair, 10 for a pair of 2s, 3 for three
		// equal values, 6 for four equal values, 5 for three consecutive pairs in six cards, 7 for
		// four consecutive pairs in eight cards, and 4 for a run of 3 to 11 cards. The run check
		// runs last, so it overrides the other type of the same length. Everything else, including
		// a single card that is not a 2, gives 0.
		int type = 0;
		switch (listIndexCard.length) {
		case 1: // kiem tra bai bi con 1 la
			if (getValue(listIndexCard[0]) == 2)
				return 1;
			break;
		case 2: // kiem tra bai bi con doi
			if (isdoi(listIndexCard))
				if (getValue(listIndexCard[0]) == 2)
					return 10;
				else
					return 2;
			break;
		case 3: // kiem tra bai bi con sam hoac sanh
			if (issam(listIndexCard))
				type = 3;
			if (issanh(listIndexCard))
				type = 4;
			return type;
		case 4: // kiem tra bai bi tu quy hoac sanh
			if (istu(listIndexCard))
				type = 6;
			if (issanh(listIndexCard))
				type = 4;
			return type;
		case 5: // kiem tra bai bi sanh
			if (issanh(listIndexCard))
				type = 4;
			break;
		case 6: // kiem tra xem co sanh hoac co 3 doi thong: 3 doi thong thì return 5,
			// sanh thì return 4
			if (isbadoithong(listIndexCard))
				type = 5;
			if (issanh(listIndexCard))
				type = 4;
			return type;
		case 7:
			if (issanh(listIndexCard))
				type = 4;
			break;
		case 8:
			if (isbondoithong(listIndexCard))
				type = 7;
			if (issanh(listIndexCard))
				type = 4;
			return type;
		case 9:
			if (issanh(listIndexCard))
				type = 4;
			break;
		case 10:
			if (issanh(listIndexCard))
				type = 4;
			break;
		case 11:
			if (issanh(listIndexCard))
				type = 4;
			break;
		}

		return type;
	}

	// kiem tra xem co phải đôi ko
	public static boolean isdoi(int[] listIndexCard) {
		// Compares only the first two entries, so the array needs at least two.
		return getValue(listIndexCard[0]) == getValue(listIndexCard[1]);
	}

	// kiem tra co phai sam khong
	public static boolean issam(int[] listIndexCard) {
		return getValue(listIndexCard[0]) == getValue(listIndexCard[1])
				&& getValue(listIndexCard[1]) == getValue(listIndexCard[2]);
	}

	// kiem tra co phai sanh khong
	public static boolean issanh(int[] listIndexCard) {
		// Walks adjacent values and accepts 13 followed by 1, a step of one, a card one below the
		// first card, or a break whose next card is itself followed by a one-step rise; any other
		// break returns false. So 3,4,5 and 12,13,1 pass, 3,3,3 fails, and 3,5,6 passes. Zero or
		// one card returns true.
		for (int i = 0; i < listIndexCard.length - 1; i++) {
			if (getValue(listIndexCard[i]) == 13 && getValue(listIndexCard[i + 1]) == 1) {
			} else if (getValue(listIndexCard[i]) + 1 != getValue(listIndexCard[i + 1])) {
				if (getValue(listIndexCard[i + 1]) != getValue(listIndexCard[0]) - 1) {
					if (i < listIndexCard.length - 2
							&& getValue(listIndexCard[i + 1]) + 1 == getValue(listIndexCard[i + 2])) {
					} else
						return false;
				}
			}
		}
		return true;
	}

	// kiem tra co phai là tu qui hoac nuoc bao ko
	public static boolean istu(int[] listIndexCard) {
		// True when every adjacent value matches; zero or one card gives true.
		for (int i = 0; i < listIndexCard.length - 1; i++) {
			if (getValue(listIndexCard[i]) != getValue(listIndexCard[i + 1]))
				return false;
		}
		return true;
	}

	// kiem tra co phai ba doi thong khong
	public static boolean isbadoithong(int[] listIndexCard) {
		// Collects each distinct value that occurs in an adjacent equal pair and requires exactly
		// three of them, consecutive by isLienTiep. Values 5,5,6,6,7,7 pass, while 5,5,5,6,6,7
		// yield only 5 and 6 and fail.
		int[] mair = null;
		for (int i = 0; i < listIndexCard.length - 1; i++) {
			if (getValue(listIndexCard[i]) == getValue(listIndexCard[i + 1])) {
				if (!isContain(mair, getValue(listIndexCard[i]))) {
					mair = RTL.insertArray(mair, getValue(listIndexCard[i]));
				}
			}
		}
		if (mair != null)
			if (mair.length == 3 && isLienTiep(mair))
				return true;
		return false;
	}

	/**
	 * Counts 1 as 14 and checks that the span from lowest to highest equals the count minus one.
	 * This proves a run only because callers pass distinct values. Example: 12,13,1 becomes
	 * 12,13,14 and passes; 1,2,3 spans 2 to 14 and fails. An empty array gives -14 and fails.
	 */
	private static boolean isLienTiep(int[] values) {
		int min = 14;
		int max = 0;
		for (int i = 0; i < values.length; i++) {
			int v = values[i] == 1 ? 14 : values[i];
			if (v < min)
				min = v;
			if (v > max)
				max = v;
		}
		return max - min == values.length - 1;
	}

	// kiem tra co phai bon doi thong khong
	public static boolean isbondoithong(int[] listIndexCard) {
		// Same test as isbadoithong, but it requires four distinct consecutive pair values.
		int[] mair = null;
		for (int i = 0; i < listIndexCard.length - 1; i++) {
			if (getValue(listIndexCard[i]) == getValue(listIndexCard[i + 1])) {
				if (!isContain(mair, getValue(listIndexCard[i]))) {
					mair = RTL.insertArray(mair, getValue(listIndexCard[i]));
				}
			}
		}
		if (mair != null) {
			if (mair.length == 4 && isLienTiep(mair)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * 
	 * I.Nhac doi thong
	 * 
	 * INPUT:
	 * 
	 * int index : là index của lá mình đánh
	 * 
	 * int[] cardChoose : mảng index bài mình hiện có
	 * 
	 * int[] listStartCard : mảng index bài của chủ bàn đánh
	 * OUPUT:
	 * 
	 * int[] : mảng index mình sẽ đánh
	 * 
	 * MỤC ĐÍCH:
	 * 
	 * Tìm và trả về mảng thỏa mãn việc nhắm bài của chủ bàn và của mình. 
	 * Đánh kiểu đôi thông ( 3 hoặc 4 đôi liên tiếp: vd: 66-77-88 ).
	 * 
	 */

	private static int[] nhacdoithong(int index, int[] cardChoose, int[] listStartCard) {

		// Returns null for a selected 2 or a hand of fewer than six cards. Each position from
		// index whose card and next card both hold the current value (1 counted as 14) adds both
		// positions and raises the value by one. Only six or eight positions are accepted: values
		// 6,6,7,7,8,8 from position 0 give positions 0 to 5, while five such pairs give ten and
		// null.
		if ((getValue(cardChoose[index]) == 2) || (cardChoose.length < 6)) {
			return null;
		}

		int[] mair = null;

		int value = getValue(cardChoose[index]);

		for (int i = index; i < cardChoose.length - 1; i++) {

			int valuei = getValue(cardChoose[i]) == 1 ? 14 : getValue(cardChoose[i]);
			if (valuei == value) {

				int valuei1 = getValue(cardChoose[i + 1]) == 1 ? 14 : getValue(cardChoose[i + 1]);

				if (valuei1 == value) {
					mair = RTL.insertArray(mair, i);
					mair = RTL.insertArray(mair, i + 1);
					value++;

				}
			}

		}
		if ((mair != null) && ((mair.length == 6) || (mair.length == 8)))
			return mair;
		return null;
	}

	// nhac đôi chẵn
	private static int[] nhac1doi(int index, int[] cardChoose, int[] listStartCard) {
		// Looks for a same-value partner right before the selected position, or right after it
		// only when the previous card does not match. It returns just that partner's position when
		// the pair of ids beats listStartCard through compareCard, and null otherwise. Example:
		// values 4,7,7,9 with index 2 take position 1 and return {1} if compareCard agrees.
		int[] mair = null;
		if (cardChoose == null || cardChoose.length < 2) {
			return null;
		}
		int ilist = -1;
		int iempty = -1;
		int[] arrym = { cardChoose[index] };
		int next = index + 1;
		int back = index - 1;
		int backm = -1;
		int nextm = -1;
		if (next <= cardChoose.length) {
			if (back >= cardChoose.length) {
				if (getValue(cardChoose[next]) == cardChoose[index]) {
					if (compareCard(RTL.insertArray(arrym, cardChoose[next]), listStartCard)) {
						ilist = next;
					}
				} else if (getValue(cardChoose[back]) == cardChoose[index]) {
					if (compareCard(RTL.insertArray(arrym, cardChoose[back]), listStartCard)) {
						ilist = back;
					}
				}
			}
		}
		if (back >= 0) {
			if(getValue(cardChoose[back]) == getValue(cardChoose[index])) {
				backm = back;
			}
		}
		if (next <= cardChoose.length-1) {
			if(getValue(cardChoose[next]) == getValue(cardChoose[index])) {
				if (backm == -1) {
					nextm = next;
				}
			}
		}
		if (nextm != -1) {
			iempty = nextm;
		} else {
			iempty = backm;
		}
		if (iempty != -1) {
			if (compareCard(RTL.insertArray(arrym, cardChoose[iempty]), listStartCard)) {
				ilist = iempty;
			}
		}
		if (ilist != -1) {
			return new int[]{ilist};
		}
		return mair;
	}

	// nhac sam
	private static int[] nhacsam(int index, int[] cardChoose, int[] listStartCard) {
		// Scans the whole hand from position 0 for the first three positions holding the selected
		// card's value. It returns them only if those ids beat listStartCard; fewer than three
		// matches or a losing set give null.
		int[] arrm = null;
		int[] listJump = null;

		if (cardChoose == null)
			return null;
		if (cardChoose.length < 3)
			return null;
		for (int i = 0; i < cardChoose.length; i++) {
			if (getValue(cardChoose[i]) == getValue(cardChoose[index])) {
				arrm = RTL.insertArray(arrm, i);
				listJump = RTL.insertArray(listJump, cardChoose[i]);
			}

			if (arrm != null) {
				if (arrm.length == 3)
					break;
			}
		}
		if (arrm != null) {
			if (arrm.length == 3) {
				if (compareCard(listJump, listStartCard))
					return arrm;
			}
		}
		return null;
	}

	// nhac sanh thuong
	private static int[] nhacsanh(int index, int[] cardChoose, int[] listStartCard) {
		// Searches for a run as long as listStartCard that includes the selected card, returning
		// its positions in ascending order, or null.
		int[] mair = null;
		if (cardChoose == null)
			return null;
		if (cardChoose.length < listStartCard.length)
			return null;
		int vFire = -1;

		int check = cardChoose.length;
		int[] listIndex = null;
		int[] listJump = null;
		// Upward pass: the selected card starts the run, and each card one above the current top
		// (1 counted as 14) is added. Reaching the end wraps to position 0, and the pass stops
		// once the run is as long as the table's.
		for (int i = index; i < cardChoose.length; i++) {
			if (vFire == -1) {
				vFire = getValue(cardChoose[i]);
				listIndex = RTL.insertArray(listIndex, i);
				listJump = RTL.insertArray(listJump, cardChoose[i]);
				int j = i + 1;
				if (j >= check) {
					i = -1;
				}
			} else if ((getValue(cardChoose[i]) == 1 ? 14 : getValue(cardChoose[i])) == vFire + 1) {
				listIndex = RTL.insertArray(listIndex, i);
				listJump = RTL.insertArray(listJump, cardChoose[i]);
				if (getValue(cardChoose[i]) == 1) {
					vFire = 14;
				} else
					vFire = getValue(cardChoose[i]);
				int j = i + 1;
				if (j >= check) {
					i = -1;
				}
				if (listIndex.length == listStartCard.length)
					break;
			}
		}
		// If the upward pass falls short, a downward pass from the selected card is tried when its
		// value is at least the table's top value or is 1, except when the values tie and the
		// selected id is lower. Example: hand values 6,7,8 with the 8 selected against 5,6,7: the
		// upward pass finds only the 8, and the downward pass gives positions 2,1,0, sorted to
		// 0,1,2.
		if (listIndex.length != listStartCard.length) {
			if (getValue(cardChoose[index]) >= getValue(listStartCard[listStartCard.length - 1])
					|| getValue(cardChoose[index]) == 1) {
				if (getValue(cardChoose[index]) == getValue(listStartCard[listStartCard.length - 1]))
					if (cardChoose[index] < listStartCard[listStartCard.length - 1])
						return null;
				listIndex = null;
				listJump = null;
				vFire = -1;
				for (int i = index; i >= 0; i--) {
					if (vFire == -1) {
						vFire = getValue(cardChoose[i]) == 1 ? 14 : getValue(cardChoose[i]);
						listIndex = RTL.insertArray(listIndex, i);
						listJump = RTL.insertArray(listJump, cardChoose[i]);
					} else if ((getValue(cardChoose[i]) == 1 ? 14 : getValue(cardChoose[i])) == vFire - 1) {
						listIndex = RTL.insertArray(listIndex, i);
						listJump = RTL.insertArray(listJump, cardChoose[i]);
						if (getValue(cardChoose[i]) == 1) {
							vFire = 14;
						} else
							vFire = getValue(cardChoose[i]);
					}
					if (listIndex.length == listStartCard.length)
						break;
				}
				// Found top card first; put back in hand order, as the upward pass leaves them.
				Arrays.sort(listIndex);
				for (int i = 0; i < listIndex.length; i++)
					listJump[i] = cardChoose[listIndex[i]];
			}
		}
		try {
			if (listIndex != null) {
				// When the run's top value ties the table's top, the top position moves forward up
				// to three times onto following cards of the same value. compareCard, which
				// rejects a tied top unless its id is larger, then sees the later copy. An
				// out-of-range read is caught and ends the shifting.
				if (listIndex.length == listStartCard.length) {
					if (getValue(cardChoose[listIndex[listIndex.length - 1]]) == getValue(
							listStartCard[listStartCard.length - 1])) {
						if (listIndex.length < cardChoose.length) {
							if (getValue(cardChoose[listIndex[listIndex.length - 1]]) == getValue(
									cardChoose[listIndex[listIndex.length - 1] + 1])) {
								listIndex[listIndex.length - 1] = listIndex[listIndex.length - 1] + 1;
								listJump[listJump.length - 1] = cardChoose[listIndex[listIndex.length - 1]];
							}
						}
						if (listIndex.length < cardChoose.length) {
							if (getValue(cardChoose[listIndex[listIndex.length - 1]]) == getValue(
									cardChoose[listIndex[listIndex.length - 1] + 1])) {
								listIndex[listIndex.length - 1] = listIndex[listIndex.length - 1] + 1;
								listJump[listJump.length - 1] = cardChoose[listIndex[listIndex.length - 1]];
							}
						}
						if (listIndex.length < cardChoose.length) {
							if (getValue(cardChoose[listIndex[listIndex.length - 1]]) == getValue(
									cardChoose[listIndex[listIndex.length - 1] + 1])) {
								listIndex[listIndex.length - 1] = listIndex[listIndex.length - 1] + 1;
								listJump[listJump.length - 1] = cardChoose[listIndex[listIndex.length - 1]];
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}

		// The run is accepted only at full length, when it beats the table's cards, and when its
		// top value differs from the table's first value. In the 6,7,8 example, top 8 beats 7 and
		// differs from 5, so 0,1,2 is returned.
		if (listIndex != null)
			if ((listIndex.length == listStartCard.length)) {
				if (compareCard(listJump, listStartCard))
					if (getValue(listStartCard[0]) != getValue(cardChoose[listIndex[listIndex.length - 1]])) {
						mair = new int[listStartCard.length];
						for (int i = 0; i < mair.length; i++) {
							mair[i] = listIndex[i];
						}
					}
			}
		return mair;
	}

	// nhac tu quy
	private static int[] nhactuquy(int index, int[] cardChoose, int[] listStartCard) {
		// Works like nhacsam but collects four positions of the selected value, for four of a
		// kind.
		int[] arrm = null;
		int[] listJump = null;

		if (cardChoose == null)
			return null;
		if (cardChoose.length < 4)
			return null;
		for (int i = 0; i < cardChoose.length; i++) {
			if (getValue(cardChoose[i]) == getValue(cardChoose[index])) {
				arrm = RTL.insertArray(arrm, i);
				listJump = RTL.insertArray(listJump, cardChoose[i]);
			}

			if (arrm != null) {
				if (arrm.length == 4)
					break;
			}
		}
		if (arrm != null) {
			if (arrm.length == 4) {
				if (compareCard(listJump, listStartCard))
					return arrm;
			}
		}
		return null;
	}

	// nhac 4 doi thong
	private static int[] nhac4doithong(int index, int[] cardChoose, int[] listStartCard) {
		// Needs at least eight cards. Steps two positions at a time from index and adds a pair
		// whenever both cards hold the current value (1 counted as 14), then raises the value, so
		// pairs must start at index plus an even offset. Values 5,5,6,6,7,7,8,8 from 0 give all
		// eight positions, which are returned only if exactly eight were found and they beat
		// listStartCard.
		if (cardChoose == null)
			return null;
		if (cardChoose.length < 8)
			return null;
		int value = getValue(cardChoose[index]);
		int[] listIndex = null;
		int[] listJump = null;

		// duyet tung cap la lien ke
		for (int i = index; i < cardChoose.length - 1; i += 2) {
			int valuei = getValue(cardChoose[i]) == 1 ? 14 : getValue(cardChoose[i]);
			if (valuei == value) {
				int valuei1 = getValue(cardChoose[i + 1]) == 1 ? 14 : getValue(cardChoose[i + 1]);
				if (valuei1 == value) {
					listIndex = RTL.insertArray(listIndex, i);
					listIndex = RTL.insertArray(listIndex, i + 1);
					listJump = RTL.insertArray(listJump, cardChoose[i]);
					listJump = RTL.insertArray(listJump, cardChoose[i + 1]);
					value++;
				}

			}
		}
		if (listIndex != null)
			if (listIndex.length == 8) {
				if (compareCard(listJump, listStartCard))
					return listIndex;
			}
		return null;
	}

	/**
	 * Maps a card id to a value from 1 to 13 taken from its Card.cardPaint entry. Comparisons
	 * treat 2 specially and rank 1 above 13.
	 */
	public static int getValue(int i) {
		return (Card.cardPaint[i] % 13) + 1;
	}

	/**
	 * Returns which block of 13 the card's Card.cardPaint entry falls in.
	 */
	public static int getType(int i) {
		return (Card.cardPaint[i] / 13);
	}

	/**
	 * Linear search; a null array contains nothing.
	 */
	public static boolean isContain(int[] mair, int index) {
		if (mair == null)
			return false;
		for (int i = 0; i < mair.length; i++) {
			if (mair[i] == index)
				return true;
		}
		return false;
	}

	/**
	 * Decides whether cardyFire beats xam. When the lengths differ, only type jumps win: a single
	 * 2 loses to types 5, 6 or 7, a pair of 2s or three consecutive pairs lose to types 6 or 7,
	 * and four of a kind loses to type 7. Example: four equal values against a single 2 return
	 * true.
	 */
	public static boolean compareCard(int[] cardyFire, int[] xam) {
		boolean mair = false;
		int typeListOfCardFire = getTypeOfListCardFire(xam);
		if (cardyFire.length != xam.length) {
			int typeListOfCardFire2 = getTypeOfListCardFire(cardyFire);
			if (typeListOfCardFire == 1) {
				if (typeListOfCardFire2 == 5 || typeListOfCardFire2 == 6 || typeListOfCardFire2 == 7)
					return true;
			} else if (typeListOfCardFire == 10) {
				if (typeListOfCardFire2 == 6 || typeListOfCardFire2 == 7)
					return true;
			} else if (typeListOfCardFire == 5) {
				if (typeListOfCardFire2 == 6 || typeListOfCardFire2 == 7)
					return true;
			} else if (typeListOfCardFire == 6) {
				if (typeListOfCardFire2 == 7)
					return true;
			}
			return false;
		}
		// Equal lengths compare last cards. A tie in value wins only with a larger id. Then a set
		// of one or two cards led by a 2 wins, and a set facing one loses. A top value of 1 wins,
		// facing a 1 loses, and otherwise the higher or equal top value wins. Example: tops 8 and
		// 7 give true.
		if (getValue(cardyFire[cardyFire.length - 1]) == getValue(xam[xam.length - 1])
				&& (cardyFire[cardyFire.length - 1] <= xam[xam.length - 1])) {
			return false;
		}
		if (cardyFire.length == 2 || cardyFire.length == 1) {
			if (getValue(cardyFire[0]) == 2)
				return true;
		}
		if (xam.length == 2 || xam.length == 1) {
			if (getValue(xam[0]) == 2)
				return false;
		}
		if (getValue(cardyFire[cardyFire.length - 1]) == 1) {
			mair = true;
		} else if (getValue(xam[xam.length - 1]) == 1) {
			mair = false;
		} else if (getValue(cardyFire[cardyFire.length - 1]) >= getValue(xam[xam.length - 1])) {
			if (getValue(xam[xam.length - 1]) == 1) {
				return false;
			} else
				return true;
		}
		return mair;
	}
}
