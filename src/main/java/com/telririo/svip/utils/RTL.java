/*
 * Finds and checks melds in a hand of cards stored as ints, suit * 13 + rank, with rank 0 lowest.
 * getTriple collects same-rank sets of three or more and getStraight collects same-suit runs of
 * consecutive values. getPhom3 and getPhom3Minh run both searches, and when a set and a run share
 * a card they pass the overlap to selectPhomStraight, selectPhomTrip or selectEqua, which weigh
 * the choices through comparePhom. checkPhom and validPhom test that eaten cards are spread across
 * the melds, and checkCardHit and getPhomWithPreCard judge a single card against that layout.
 * sortPhom1 and getCardHandMinh build candidate hand layouts, which optimized de-duplicates.
 * getTriple and getStraight reset and then accumulate the static scoreTrip and scoreStraight,
 * which selectEqua reads.
 */
package com.telririo.svip.utils;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Every member is static and takes cards as plain int arrays. Many helpers return null rather than
 * an empty array when nothing is left or found, so callers test for null, not for length zero.
 */
public class RTL {

	/*
	 * Cards are stored as int: suit * 13 + rank. bi 1->K (0, 12); chuon 1->K (13, 25);
	 * ro 1->K (26, 38); co 1->K (39, 51).
	 */

	static String[] st = {"bi", "chuon", "ro", "co"};

	// kiem tra xem 1 bai co phai la phom hay khong
	public static int[][] checkPhom(int[] cardHand, int[] cardExist){

		// Lays out the hand with getPhom3 and returns null unless the layout passes every check
		// below. With cardExist null, the layout is returned without any check. validPhom applies
		// the same spread rules to melds the caller supplies.
		int[][] Phoms = getPhom3(cardHand, cardExist);

		if(Phoms == null)
		{
			return null;
		}
		if(cardExist != null){

			// Counts every pair of a meld and an eaten card found in it. numberCardPhom adds up
			// the meld lengths for the coverage test that follows.
			int numberInPhom = 0;

			int numberCardPhom=0;
			for(int i=0; i < Phoms.length; i++){
				numberCardPhom = numberCardPhom + Phoms[i].length;
				for(int j=0; j < cardExist.length; j++){
					if(checkExistCardInPhom(Phoms[i], cardExist[j]) != -1){
						numberInPhom  ++;
					}
				}
			}

			// Rejects when fewer matches than eaten cards were found, or when none were found at
			// all. An empty cardExist therefore always fails here.
			if(numberInPhom < cardExist.length || numberInPhom ==0){
				return null;
			}
			// The melds must cover at least as many cards as the hand holds. For example, a
			// nine-card hand laid out as melds totalling six cards is rejected.
			if(numberCardPhom < cardHand.length)
			{
				return null;
			}

			// For each meld, mang is cleared and then collects, as strings, the positions where
			// eaten cards sit. The positions come in ascending order because the outer loop walks
			// the meld's own positions, so f1 < f2 < f3 below.
			Vector mang = new Vector();

			for (int i=0; i<Phoms.length; i++)
			{
				mang.removeAllElements();
				if (checkTrip(Phoms[i])==true)
				{
					// a trip may hold at most one eaten card
					int n=0;
					for (int j=0; j<cardExist.length; j++)
					{
						if ((checkExistCardInPhom(Phoms[i], cardExist[j]) != -1))
						{n++;}
					}
					if (n>1) 
						return null;
				}
				else if (Phoms[i].length<6)
				{
					// Runs of three to five cards keep the same limit as sets: at most one eaten
					// card.
					int n=0;
					for (int j=0; j<cardExist.length; j++)
					{
						if ((checkExistCardInPhom(Phoms[i], cardExist[j]) != -1))
						{n++;}
					}
					if (n>1) 
						return null;
				}
				else if (Phoms[i].length==6)
				{
					// eaten cards in a long straight must fall into different groups of three
					int n=0;
					for (int j=0; j<Phoms[i].length; j++)
					{
						for (int k=0; k<cardExist.length;k++)
						{
							if (Phoms[i][j]==cardExist[k])
							{
								mang.addElement(""+j);
								n++;
							}
						}
					}
					// Three eaten cards can never be split over two groups of three, so n of 3
					// fails. With two eaten cards, positions 1 and 4 pass, while 0 and 2 fail
					// because both are in 0-2, and 3 and 5 fail because both are in 3-5.
					if (n==3) 
						return null;
					if (n>1)
					{
						int f1 = Integer.parseInt((String) mang.elementAt(0));
						int f2 = Integer.parseInt((String) mang.elementAt(1));
						if ((f1 < 3) && (f2 < 3)) 
							return null;
						if ((f1 >= 3) && (f2 >= 3)) 
							return null;
					}
				}
				else if (Phoms[i].length > 6)
				{
					// For runs longer than six, positions fall into groups 0-2, 3-5 and 6 onward.
					int n=0;
					for (int j=0; j<Phoms[i].length; j++)
					{
						for (int k=0; k<cardExist.length;k++)
						{
							if (Phoms[i][j]==cardExist[k])
							{
								mang.addElement(""+j);
								n++;
							}
						}
					}
					// Three eaten cards need at least nine cards, and each must lie in a different
					// group. Each test below rejects one pair that shares a group. In a nine-card
					// run, positions 1, 4 and 7 pass, while 1, 2 and 7 fail on the first test.
					if (n==3)
					{
						if (Phoms[i].length<9) return null;
						int f1 = Integer.parseInt((String) mang.elementAt(0));
						int f2 = Integer.parseInt((String) mang.elementAt(1));
						int f3 = Integer.parseInt((String) mang.elementAt(2));
						if (((f1 < 3) && (f2 < 3)) 
							|| ((f1 >=3) && (f1<6) && (f2 < 6) && (f2 >= 3))
							|| ((f1 >= 6) && (f2 >= 6)))  
							return null;
						if (((f1 < 3) && (f3 < 3)) 
							|| ((f1 >=3) && (f1<6) && (f3 < 6) && (f3 >= 3))
							|| ((f1 >= 6) && (f3 >= 6)))  
							return null;
						if (((f2 < 3) && (f3 < 3)) 
							|| ((f3 >=3) && (f3<6) && (f2 < 6) && (f2 >= 3))
							||((f3 >= 6) && (f2 >= 6)))  
							return null;
					}
					else
					if (n>1)
					{
						// With two eaten cards, the run fails when both are in positions 0-2. It
						// also fails when both sit at or past 4 for seven cards, 5 for eight, or 6
						// for nine. For seven cards, positions 2 and 5 pass, and 4 and 6 fail.
						int f1 = Integer.parseInt((String) mang.elementAt(0));
						int f2 = Integer.parseInt((String) mang.elementAt(1));
						if ((f1 < 3) && (f2 < 3)) 
							return null;
						if (Phoms[i].length==7)
						{
							if ((f1 >= 4) && (f2 >= 4)) 
								return null;
						}
						else
						if (Phoms[i].length==8)
						{
							if (f1 >= 5 && (f2 >= 5)) 
								return null;
						}
						else
						if (Phoms[i].length==9)
						{
							if (f1 >= 6 && (f2 >= 6)) 
								return null;
						}
					}
				}
			}

		}
		return Phoms;
	}

	/**
	 * Settles a set and a run that compete for preCard. If cardCompareI without preCard still
	 * holds runs, those runs are kept and comparePhom then judges threeTrip against threeStraight.
	 * Otherwise cardCompareI stays whole, and the set without preCard is compared with
	 * threeStraight. The type argument goes into comparePhom's myCardAdd slot, so it is the card
	 * comparePhom splits off. comparePhom's own type is fixed at 1.
	 */
	public static int[][] compareTrip2Straight(int[] threeTrip, int[] cardCompareI, int[] threeStraight, int preCard, int type, int[] cardNotCompare){
		
		int[][] returnStraight = getStraight(splitArray(cardCompareI, preCard));
		int[][] resultPhom = null;
		
		if(returnStraight != null)
		{
			for(int i=0; i < returnStraight.length; i++) {
				resultPhom = setinfoArray(resultPhom, returnStraight[i]);
			}
			
			int[][] returnTrip = comparePhom(threeTrip, threeStraight, type, cardNotCompare, 1);
			for(int i=0; i < returnTrip.length; i++) {
				resultPhom = setinfoArray(resultPhom, returnTrip[i]);
			}
		}
		else
		{
			resultPhom = setinfoArray(resultPhom, cardCompareI);
			int[] cardTrip = splitArray(threeTrip, preCard);
			int[][] cardComPare = comparePhom(cardTrip, threeStraight, type, cardNotCompare, 1);
			
			for(int i=0; i < cardComPare.length; i++) {
				resultPhom = setinfoArray(resultPhom, cardComPare[i]);
			}
		}
		
		return resultPhom;
	}

	/**
	 * Returns true only for a hand that holds no meld and in which no two neighbouring cards share
	 * a rank or sit in one suit within two ranks. Neighbours are checked first in rank order, then
	 * in suit order. For example, {0, 2} (same suit, ranks 0 and 2) gives false, and {0, 16}
	 * (ranks 0 and 3 in different suits) gives true. sort reorders the caller's array in place.
	 */
	public static boolean checkUKhan(int[] cards)
	{
		if (isPhom(cards) == true)
			return false;
		int lentht = cards.length;
		int[] Mang = sort(cards);
		for (int i=0; i<(lentht-1); i++)
		{
			int[] information1 = getCardInfo(Mang[i]);
			int[] information2 = getCardInfo(Mang[i+1]);
			if (information2[1] == information1[1])
				return false;
			else
				if ((abs(information1[1]-information2[1])<=2) && 
					(information1[0]==information2[0]))
					return false;
		}
		Mang = sortType(cards);
		for (int i=0; i<(lentht-1); i++)
		{
			int[] information1 = getCardInfo(Mang[i]);
			int[] information2 = getCardInfo(Mang[i+1]);
			if (information2[1] == information1[1])
				return false;
			else
				if ((abs(information1[1]-information2[1])<=2) && 
					(information1[0]==information2[0]))
					return false;
		}
		return true;
	}
	
	public static boolean isContain(int[] array, int value)
	{
		for (int i=0; i<array.length; i++)
			if (array[i] == value)
				return true;
		return false;
	}

	/**
	 * Returns mainArray without the cards found in sunArray, in mainArray's order. The result is
	 * sized mainArray.length - sunArray.length, so sunArray must hold only cards of mainArray,
	 * each once, and mainArray must hold no repeats. For example, {1, 2, 3} minus {2} gives {1,
	 * 3}. A null mainArray gives an empty array, and a null sunArray returns mainArray itself, not
	 * a copy.
	 */
	public static int[] subTwoArray(int[] mainArray, int[] sunArray)
	{
		
		if(mainArray == null)
		{
			return new int[]{};
		}
		if(sunArray == null)
		{
			return mainArray;
		}
		int[] returnVal = new int[mainArray.length - sunArray.length];
		int count=0;
		for (int i=0; i<mainArray.length;i++)
			if (!isContain(sunArray, mainArray[i]))
			{
				returnVal[count] = mainArray[i];
				count++;
			}
		return returnVal;
	}
	
	/**
	 * Holds the points (rank + 1 per card) of the cards the latest getTriple call left outside
	 * sets. getTriple zeroes it on entry, and getPhom3 and getPhom3Minh zero it when they finish.
	 */
	public static int scoreTrip = 0;
	/**
	 * Holds the same kind of point total for the cards the latest getStraight call left outside
	 * runs.
	 */
	public static int scoreStraight = 0;
	/**
	 * Chooses melds when getPhom3 found as many runs as sets, either one of each or two of each.
	 * checkDupStraightTrip(trip, run) gives, for each set, the first card it shares with that run,
	 * or -1. cardNotCompare holds the eaten cards. Sets and runs that share nothing are returned
	 * together; otherwise each branch drops or trims one side, usually favouring the meld that
	 * holds eaten cards. With any other number of runs, the result is null.
	 */
	public static int[][] selectEqua(int[][] trip, int[][] straight, int[] cardNotCompare,boolean isTL)
	{
		int[][] phom = null;
		if (straight.length == 1)
		{
			// With one run there is one set, so only trip[0] is compared. maxTrip is the card they
			// share.
			int maxTrip = checkDupStraightTrip(trip, straight[0])[0];
			if (maxTrip!= -1)
			{
				// This branch runs when cardNotCompare is non-null and not of length one. If a
				// four-card set still holds an eaten card after giving up the shared card, its
				// other three stay and the run stays whole. Otherwise the run gives up the shared
				// card and is kept only if a run of three survives; if none does, the run array
				// alone is returned.
				if((cardNotCompare != null) && ((cardNotCompare.length != 1)))
				{
					int[] cardnomal = splitArray(trip[0], maxTrip);
					if ((trip[0].length == 4) && (checkExistCardInPhom(cardnomal, cardNotCompare)!=-1))
						phom = setinfoArray(setinfoArray(phom, cardnomal), straight[0]);
					else
					{
						int[][] straight1 = getStraight (splitArray(straight[0],maxTrip));
						if (straight1!=null)
							phom = setinfoArray(setinfoArray(phom, trip[0]), straight1[0]);
						else
							phom = straight;
					}
				}
				else
				{
					// This branch runs with no eaten cards or exactly one. The run stays when the
					// set without the shared card is still a meld, which only a four-card set can
					// manage. Otherwise the set stays beside what is left of the run, when that
					// remainder still holds a run. Failing both, comparePhom picks.
					int[] cardnomal = splitArray(trip[0], maxTrip);
					if (isPhom(cardnomal))
						phom = setinfoArray(setinfoArray(phom, cardnomal), straight[0]);
					else
					{
						int[] cardnomal2 = splitArray(straight[0], maxTrip);
						if (isPhom(cardnomal2))
							phom = setinfoArray(setinfoArray(phom, trip[0]), getStraight(cardnomal2)[0]);
						else
							phom = comparePhom(trip[0], straight[0], maxTrip, cardNotCompare, 1);
					}
				}
			}
			else
				phom = setinfoArray(trip, straight[0]);
		}
		else
		if (straight.length == 2)
		{
			// maxTrip1 and maxTrip2 are the cards trip[0] and trip[1] share with straight[0].
			// maxStraight1 and maxStraight2 are the cards they share with straight[1]. Each is -1
			// when no card is shared.
			int[] dupStraight1 = checkDupStraightTrip(trip, straight[0]);
			int[] dupStraight2 = checkDupStraightTrip(trip, straight[1]);
			int maxTrip1 = dupStraight1[0];
			int maxTrip2 = dupStraight1[1];
			int maxStraight1 = dupStraight2[0];
			int maxStraight2 = dupStraight2[1];
			int sum1 = -1;
			int sum2 = -1;
			int sum3 = -1;
			int sum4 = -1;
			// sum1 to sum4 hold the first eaten card found in straight[0], straight[1], trip[0]
			// and trip[1], or -1. The int[] overload returns the card itself, not a position.
			if (cardNotCompare!=null) sum1 = checkExistCardInPhom(straight[0], cardNotCompare);
			if (cardNotCompare!=null) sum2 = checkExistCardInPhom(straight[1], cardNotCompare);
			if (cardNotCompare!=null) sum3 = checkExistCardInPhom(trip[0], cardNotCompare);
			if (cardNotCompare!=null) sum4 = checkExistCardInPhom(trip[1], cardNotCompare);
			
			// The next four blocks cover the cases where three of the four set-run pairs overlap.
			// Here trip[0] does not touch straight[0], so straight[1] is dropped. A four-card
			// trip[1] gives up its card in straight[0], and both sets stay beside straight[0]. A
			// three-card trip[1] is weighed against straight[0] instead; if a run wins, trip[0] is
			// then weighed against straight[1], otherwise trip[0] is added whole.
			if ((maxTrip1 == -1) && (maxTrip2 != -1) && (maxStraight1 != -1) && (maxStraight2 != -1))
			{
				int[][] sum5;
				if (trip[1].length > 3)
					sum5 = setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[1], maxTrip2)), trip[0]), straight[0]);
				else
				{
					int[][] sum6 = comparePhom(trip[1], straight[0], maxTrip2, cardNotCompare, 1);
					if (isStraight(sum6[0]) == true)
						sum5 = setinfoArray(sum6, comparePhom(trip[0], straight[1], maxStraight1, cardNotCompare,1)[0]);
					else
						sum5 = setinfoArray(sum6, trip[0]);
				}
				return sum5;
			}
			// Mirror of the block above with the sets swapped: trip[1] does not touch straight[0],
			// and trip[0] is trimmed or weighed against straight[0].
			if ((maxTrip1 != -1) && (maxTrip2 == -1) && (maxStraight1 != -1) && (maxStraight2 != -1))
			{
				int[][] sum5;
				if (trip[0].length > 3)
					sum5 = setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[0], maxTrip1)), trip[1]), straight[0]);
				else
				{
					int[][] sum6 = comparePhom(trip[0], straight[0], maxTrip1, cardNotCompare, 1);
					if (isStraight(sum6[0]) == true)
						sum5 = setinfoArray(sum6, comparePhom(trip[1], straight[1], maxStraight2, cardNotCompare, 1)[0]);
					else
						sum5 = setinfoArray(sum6, trip[1]);
				}
				return sum5;
			}
			// Here trip[0] does not touch straight[1], so straight[0] is dropped. trip[1] gives up
			// its card in straight[1] when it has four cards, and otherwise is weighed against
			// straight[1].
			if ((maxTrip1 != -1) && (maxTrip2 != -1) && (maxStraight1 == -1) && (maxStraight2 != -1))
			{
				int[][] sum5;
				if (trip[1].length > 3)
					sum5 = setinfoArray(setinfoArray(setinfoArray(phom,splitArray(trip[1],maxStraight2)), trip[0]), straight[1]);
				else
				{
					int[][] sum6 = comparePhom(trip[1], straight[1], maxStraight2, cardNotCompare,1);
					if (isStraight(sum6[0]) == true)
						sum5 = setinfoArray(sum6, comparePhom(trip[0], straight[0], maxTrip1, cardNotCompare,1)[0]);
					else
						sum5 = setinfoArray(sum6, trip[0]);
				}
				return sum5;
			}
			// Mirror: trip[1] does not touch straight[1]. trip[0] gives up its card in straight[1]
			// or is weighed against it, and straight[0] joins only through the second comparison.
			if ((maxTrip1 != -1) && (maxTrip2 != -1) && (maxStraight1 != -1) && (maxStraight2 == -1))
			{
				int[][] sum5;
				if (trip[0].length > 3)
					sum5 = setinfoArray(setinfoArray(setinfoArray(phom,splitArray(trip[0],maxStraight1)), trip[1]),straight[1]);
				else
				{
					int[][] sum6 = comparePhom(trip[0], straight[1], maxStraight1, cardNotCompare,1);
					if (isStraight(sum6[0]) == true)
						sum5 = setinfoArray(sum6, comparePhom(trip[1],straight[0],maxTrip2,cardNotCompare,1)[0]);
					else sum5 = setinfoArray(sum6, trip[1]);
				}
				return sum5;
			}
			// Every set touches every run. Two four-card sets can each give up a card and keep one
			// run whole. Otherwise the eaten cards decide which side survives, and the score
			// fields decide as a last resort.
			if ((maxTrip1 != -1) && (maxTrip2 != -1) && (maxStraight1 != -1) && (maxStraight2 != -1))
			{
				int suml1 = trip[0].length;
				int suml2 = trip[1].length;
				if ((suml1 == 4) && (suml2 == 4))
				{
					int sum17 = 0;
					int sum18 = 0;
					if (cardNotCompare != null)
					{
						for (int i=0; i<cardNotCompare.length; i++)
						{
							if (checkExistCardInPhom(straight[0], cardNotCompare[i]) != -1)
								sum17++;
							if (checkExistCardInPhom(straight[1], cardNotCompare[i]) != -1)
								sum18++;
						}
					}
					// A run holding two eaten cards is kept whole, and each set loses the card it
					// shares with that run. Without such a run, the run with at least as many
					// eaten cards wins, and ties go to straight[1]. For example, sum17 = 1 and
					// sum18 = 1 keeps straight[1].
					if (sum17 == 2)
						return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[0], maxTrip1)), splitArray(trip[1], maxTrip2)) ,straight[0]);
					if (sum18 == 2)
						return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[0],maxStraight1)), splitArray(trip[1], maxStraight2)), straight[1]);
					if (sum18 >= sum17)
						return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[0],maxStraight1)), splitArray(trip[1], maxStraight2)), straight[1]);
					return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[0], maxTrip1)), splitArray(trip[1], maxTrip2)) ,straight[0]);
				}
				// Neither set holds an eaten card. With two three-card sets, two runs of three
				// come back unchanged. Longer runs yield up to two candidates, each pairing a
				// comparePhom result with a remainder that isStraight accepts. The later candidate
				// found is returned, or null when neither forms.
				if ((sum3 == -1) && (sum4 == -1))
				{
					int suml3 = trip[0].length;
					int suml4 = trip[1].length;
					if ((suml3 < 4) && (suml4 < 4))
					{
						if ((straight[0].length <= 3) && (straight[1].length <= 3))
							return straight;
						int[][] sum8 = comparePhom(trip[0], straight[0], maxTrip1, cardNotCompare, 1);
						if (sum8 != null)
						{
							int[] rest = splitArray(straight[1], maxTrip2);
							if (isStraight(rest))
								phom = setinfoArray(sum8, rest);
						}
						int[][] sum9 = comparePhom(trip[1], straight[1], maxStraight2, cardNotCompare, 1);
						if (sum9 != null)
						{
							int[] rest = splitArray(straight[0], maxStraight1);
							if (isStraight(rest))
								phom = setinfoArray(sum9, rest);
						}
						return phom;
					}
					// Each layout drops one meld and keeps the rest apart: a cut straight gives up the
					// card it shares with a kept trip, and the four-card trip gives up the card it
					// shares with a kept straight.
					if ((suml3 == 3) && (suml4 == 4))
					{
						int[][] returnval = getStraight(splitArray(straight[0], maxTrip2));
						if (returnval != null)
							return setinfoArray(setinfoArray(returnval, straight[1]), splitArray(trip[1], maxStraight2));
						int[][] returnval2 = getStraight(splitArray(straight[1], maxStraight2));
						if (returnval2 != null)
							return setinfoArray(setinfoArray(returnval2, straight[0]), splitArray(trip[1], maxTrip2));
						return straight;
					}
					if ((suml3 == 4) && (suml4 == 3))
					{
						int[][] returnval = getStraight(splitArray(straight[0], maxTrip1));
						if (returnval != null)
							return setinfoArray(setinfoArray(returnval, straight[1]), splitArray(trip[0], maxStraight1));
						int[][] returnval2 = getStraight(splitArray(straight[1], maxStraight2));
						if (returnval2 != null)
							return setinfoArray(setinfoArray(returnval2, trip[1]), splitArray(trip[0], maxStraight1));
						return straight;
					}
				}
				// Only trip[0] holds an eaten card. A four-card trip[0] gives up maxTrip1 and is
				// weighed against straight[1], with straight[0] added, provided maxTrip1 is not
				// itself eaten and the set holds fewer than two eaten cards; otherwise both sets
				// are returned. A three-card trip[0] leaves the runs as the answer.
				if ((sum3 != -1) && (sum4 == -1))
				{
					if (trip[0].length == 4)
					{
						if ((checkExistCardInPhom(cardNotCompare, maxTrip1) == -1) && (getNumCardwin(trip[0], cardNotCompare) < 2))
							return setinfoArray(comparePhom(splitArray(trip[0], maxTrip1), straight[1], maxStraight1, cardNotCompare, 0), straight[0]);
						return trip;
					}
					return straight;
				}
				// Same shape for trip[1]. It tests whether maxStraight1 is eaten and whether
				// trip[1] holds fewer than two eaten cards, then weighs trip[1] without maxTrip2
				// against straight[1].
				if ((sum3 == -1) && (sum4 != -1))
				{
					if (trip[1].length == 4)
					{
						if ((checkExistCardInPhom(cardNotCompare, maxStraight1) == -1) && (getNumCardwin(trip[1], cardNotCompare) < 2))
							return setinfoArray(comparePhom(splitArray(trip[1], maxTrip2), straight[1], maxStraight2, cardNotCompare, 0), straight[0]);
						return trip;
					}
					return straight;
				}
				// Every earlier combination of sum3 and sum4 has returned, so both sets hold eaten
				// cards from here on. If neither run holds one, the sets are kept.
				if ((sum1 == -1) && (sum2 == -1))
					return trip;
				// Exactly one run holds an eaten card, and the code is the same for either run.
				// Both sets stay, and the first run that is still a run after losing the cards the
				// sets share with it is added. If neither run qualifies, the sets are returned
				// alone.
				if ((sum3 != -1) && (sum4 != -1) && (sum1 != -1) && (sum2 == -1))
				{
					int[] rest = subTwoArray(straight[0], dupStraight1);
					if (isStraight(rest))
						return setinfoArray(trip, rest);
					int[] rest2 = subTwoArray(straight[1], dupStraight2);
					if (isStraight(rest2))
						return setinfoArray(trip, rest2);
					return trip;
				}
				if ((sum3 != -1) && (sum4 != -1) && (sum1 == -1) && (sum2 != -1))
				{
					int[] rest = subTwoArray(straight[0], dupStraight1);
					if (isStraight(rest))
						return setinfoArray(trip, rest);
					int[] rest2 = subTwoArray(straight[1], dupStraight2);
					if (isStraight(rest2))
						return setinfoArray(trip, rest2);
					return trip;
				}
				if ((sum3 == -1) && (sum4 != -1) && (sum1 != -1) && (sum2 != -1))
					return straight;
				if ((sum3 != -1) && (sum4 == -1) && (sum1 != -1) && (sum2 != -1))
					return straight;
				// Last resort: when the latest set search left more points outside sets than the
				// latest run search left outside runs, the runs win.
				if (scoreTrip > scoreStraight)
					phom = straight;
				else
					phom = trip;
			}
			else
			if ((maxTrip1 != -1) && (maxTrip2 != -1) && (maxStraight1 == -1) && (maxStraight2 == -1))
				phom = setinfoArray(trip, straight[1]);
			else
			if ((maxTrip1 == -1) && (maxTrip2 == -1) && (maxStraight1 != -1) && (maxStraight2 != -1))
				phom = setinfoArray(trip, straight[0]);
			else
			if ((maxTrip1 != -1) && (maxTrip2 == -1) && (maxStraight1 == -1) && (maxStraight2 != -1))
			{
				// trip[0] meets only straight[0], and trip[1] meets only straight[1]. Each pair is
				// weighed with type 0, and the two results are joined. If either result is null,
				// phom stays null.
				int[][] sum8 = comparePhom(trip[0], straight[0], maxTrip1, cardNotCompare, 0);
				int[][] sum9 = comparePhom(trip[1], straight[1], maxStraight2, cardNotCompare, 0);
				if ((sum8 != null) && (sum9 != null))
				{
					if (sum9 != null)
					{
						phom = sum8;
						for (int i=0; i<sum9.length; i++)
							phom = setinfoArray(phom, sum9[i]);
					}
					else
						phom = sum8;
				}
			}
			else
			if ((maxTrip1 == -1) && (maxTrip2 != -1) && (maxStraight1 != -1) && (maxStraight2 == -1))
			{
				// Crosswise mirror: trip[1] is weighed with straight[0], and trip[0] with
				// straight[1].
				int[][] sum8 = comparePhom(trip[1], straight[0], maxTrip2, cardNotCompare, 0);
				int[][] sum9 = comparePhom(trip[0], straight[1], maxStraight1, cardNotCompare, 0);
				if ((sum8 != null) && (sum9 != null))
				{
					if (sum9 != null)
					{
						phom = sum8;
						for (int i=0; i<sum9.length; i++)
							phom = setinfoArray(phom, sum9[i]);
					}
					else
						phom = sum8;
				}
			}
			else
			if ((maxTrip1 != -1) && (maxTrip2 == -1) && (maxStraight1 != -1) && (maxStraight2 == -1))
				phom = setinfoArray(straight, trip[1]);
			else
			if ((maxTrip1 == -1) && (maxTrip2 != -1) && (maxStraight1 == -1) && (maxStraight2 != -1))
				phom = setinfoArray(straight, trip[0]);
		}
		return phom;
	}
	/**
	 * Adds rank + 1 for each card, so rank 0 counts 1 and rank 12 counts 13. Cards 0 and 14 give 1
	 * + 2 = 3, and null gives 0.
	 */
	public static int getScoreFinal(int[] adds)
	{
		if(adds == null)
		{
			return 0;
		}
		int returnVal = 0;
		for (int i=0; i<adds.length; i++)
		{
			int[] information = getCardInfo(adds[i]);
			returnVal = returnVal + information[1] +1 ;
		}
		return returnVal;
	}
	/**
	 * For each row of the first argument, returns the first card that row shares with the second
	 * argument, or -1. The result has one entry per row.
	 */
	private static int[] checkDupStraightTrip(int[][] straight, int[] trip)
	{
		int[] returnVal = new int[straight.length];
		for (int i=0; i<straight.length; i++)
		{
			int maxnum = duplicateCard(straight[i], trip);
			returnVal[i] = maxnum;
		}

		return returnVal;
	}

	/**
	 * Same per-row scan as checkDupStraightTrip. The array it returns is never null.
	 */
	private static int[] checkDupTripStraight(int[][] trip, int[] straight)
	{
		int[] returnVal = new int[trip.length];
		for (int i=0; i<trip.length; i++)
		{
			int maxnum = duplicateCard(trip[i], straight);
			returnVal[i] = maxnum;
		}
		return returnVal;
	}

	/**
	 * trip 
	 */
	public static int[][] getTriple(int[] myCards)
	{
		// Sorts myCards by rank, in place in the caller's array, then walks the groups of equal
		// rank. A group of three or more becomes a row, ascending by card value; every smaller
		// group adds its points to scoreTrip. The result is null when there is no set, including
		// for an empty hand. For example, {1, 14, 27, 5} gives the row {1, 14, 27} and a scoreTrip
		// of 6, from card 5 at rank 5.
		scoreTrip = 0;
		myCards = sort(myCards);
		int[][] reuturnTrip = null;
		int lengx =-1;
		int countx = 0;
		int[] adds = null;
		int num = myCards.length;

		for (int i=0; i<num; i++)
		{
			int[] info = getCardInfo(myCards[i]);
			if (adds == null)
			{
				lengx = info[1];
				countx += 1;
				adds = insertAndSort(adds, myCards[i]);
			}
			else
			{

				if (info[1]==lengx)
				{
					adds = insertAndSort(adds, myCards[i]);
					countx += 1;
					// The last card closes its group here, because no later card of another rank
					// will trigger the flush below.
					if (i >= (num-1))
						if (countx>2)
							reuturnTrip = setinfoArray(reuturnTrip, adds);
						else
							scoreTrip+= getScoreFinal(adds);
				}
				else
				{
					// A new rank flushes the previous group: three or more cards become a set, and
					// fewer add their points to scoreTrip.
					lengx = info[1];
					if (countx>2)
						reuturnTrip = setinfoArray(reuturnTrip, adds);
					else
						scoreTrip+= getScoreFinal(adds);
					adds = insertArray(null, myCards[i]);
					// A single card at the very end never reaches a flush, so its points are added
					// now.
					if (i >= (num-1))
						scoreTrip+= getScoreFinal(adds);
					countx = 1;
				}
			}
		}
		return reuturnTrip;
	}

	/*
	 * mang info 2 chieu, moi hang co 3 cay la bai : bi 1->K (0, 12); chuon 1->k(13, 25); 
	 * ro 1->k (26, 38);co 1->k (39, 51);
	 */
	public static int[][] getStraight(int[] myCards)
	{
		// sortType orders the cards by value and drops repeats. A card then joins the current run
		// only when it has the same suit and a value exactly one above the run's last card. Runs
		// of three or more become rows, and shorter ones add their points to scoreStraight. For
		// example, {2, 3, 4, 13} gives the row {2, 3, 4}; card 13 starts a new suit and adds 1
		// point.
		scoreStraight = 0;
		myCards = sortType(myCards);
		int[][] reuturnTrip = null;
		int num2;
		// sortType returns null for an empty hand, which this check turns into zero cards and a
		// null result.
		if(myCards == null)
		{
			num2 = 0;
		}
		else
		{
			num2 = myCards.length;
		}
		int lengx =-1;
		int[] adds = null;

		for (int i=0; i<num2; i++)
		{
			int[] information = getCardInfo(myCards[i]);
			if (adds == null)		
			{
				adds = insertAndSort(adds, myCards[i]);
				lengx = information[0];
			}	
			else
			{
				if ((information[0]==lengx) &&  ((myCards[i] - adds[adds.length-1]) == 1))
				{
					adds = insertAndSort(adds, myCards[i]);
					// At the last card the run is flushed and adds is cleared, so nothing is left
					// pending.
					if (i >= (num2-1))
					{
						if (adds.length>2)
							reuturnTrip = setinfoArray(reuturnTrip, adds);
						else
							scoreStraight+= getScoreFinal(adds);
						adds = null;
					}
				}
				else
				{
					lengx = information[0];
					if (adds.length>2)
						reuturnTrip = setinfoArray(reuturnTrip, adds);
					else
						scoreStraight+= getScoreFinal(adds);
					adds = insertArray(null, myCards[i]);
					// A single card that starts a new run at the very end never reaches a flush,
					// so its points are added now.
					if (i >= (num2-1))
						scoreStraight+= getScoreFinal(adds);
				}
			}
		}
		return reuturnTrip;
	}
	/*
	 * kiem tra xem 1 day card co phai la day bo ba khong
	 */
	public static boolean isTrip(int[] myCards)
	{

		// True when there are at least three cards and all share the first card's rank. Suits are
		// not compared.
		if(myCards == null)
		{
			return false;
		}
		if(myCards.length < 3)
		{
			return false;
		}
		int[] Info= getCardInfo(myCards[0]);
		for (int i=1; i<myCards.length; i++)
			if (Info[1] != getCardInfo(myCards[i])[1])
				return false;
		return true;
	}

	/**
	 * Compares ranks only: each card must be exactly one rank above the one before it. The cards
	 * must therefore already be in ascending rank order, and suits are not checked, so {0, 14, 28}
	 * (ranks 0, 1 and 2 in three suits) passes. Null or fewer than three cards fail.
	 */
	public static boolean isStraight(int[] myCards)
	{

		if(myCards == null)
		{
			return false;
		}
		if(myCards.length < 3)
		{
			return false;
		}
		for (int i=0; i<(myCards.length-1); i++)
		{
			int[] information = getCardInfo(myCards[i]);
			int[] information1 = getCardInfo(myCards[i+1]);
			if ((information[1]<=information1[1]) &&
					(abs(information1[1]-information[1])<=1)
					&& (information[1] != information1[1]))
				continue;
			else
				return false;
		}

		return true;
	}

	/**
	 * Tells whether cardCompare can join a meld of sub. returnTrip2 and returnStraight2 come from
	 * sub with cardCompare added and cardThang removed.
	 */
	public static boolean getPhomWithPreCard(int[] sub, int[] cardThang, int cardCompare)
	{
		// With cardThang null or empty, the method only asks whether cardCompare already sits in a
		// set or run of sub. With exactly one eaten card, it finds the meld of sub2 that would
		// take cardCompare and the meld of sub that holds the eaten card, and returns true only
		// when the two can coexist as tested below. Two or more eaten cards give false.
		int[][] returnTrip = null;
		int[][] returnStraight = null;
		int[][] returnTrip2 = null;
		int[][] returnStraight2 = null;
	
		returnTrip = getTriple(sub);
		returnStraight = getStraight(sub);
		int[] sub2 = sub;
		if (cardThang != null)
		{
			sub2 = subTwoArray(insertArray(sub, cardCompare), cardThang);
		}

		returnTrip2 = getTriple(sub2);
		returnStraight2 = getStraight(sub2);
		
		int num1 = cardThang == null?0:cardThang.length;
		int lengx1 = returnTrip == null ? 0:returnTrip.length;
		int lengx2 = returnStraight == null ? 0:returnStraight.length;

		switch (num1)
		{
		case 0:
			for (int i=0; i<lengx1; i++)
				if (checkExistCardInPhom(returnTrip[i], cardCompare) != -1)
					return true;
			for (int j=0; j<lengx2; j++)
				if (checkExistCardInPhom(returnStraight[j], cardCompare) != -1)
					return true;
			break;
		case 1:
			// When several melds hold the card, the last one found is used, here and in the scans
			// that follow.
			int lengx3 = returnTrip2 == null ? 0:returnTrip2.length;
			int[] cardsLe1 = null;
			for (int i=0; i<lengx3; i++)
				if (checkExistCardInPhom(returnTrip2[i], cardCompare) != -1)
					cardsLe1= returnTrip2[i];

			int lengx4 = returnStraight2 == null ? 0:returnStraight2.length;
			int[] cardsLe2 = null;
			for (int i=0; i<lengx4; i++)
				if (checkExistCardInPhom(returnStraight2[i], cardCompare) != -1)
					cardsLe2= returnStraight2[i];

			if((cardsLe1 == null) && (cardsLe2==null)) return false;
			
			int[] cardChan1 = null;
			int lengx5 = returnTrip == null ? 0:returnTrip.length;
			for (int i=0; i<lengx5; i++)
			{
				if (checkExistCardInPhom(returnTrip[i], cardThang) != -1)
					cardChan1= returnTrip[i];
			}

			int[] cardChan2 =null;
			int lengx6 = returnStraight == null ? 0:returnStraight.length;
			for (int i=0; i<lengx6; i++)
			{
				if (checkExistCardInPhom(returnStraight[i], cardThang) != -1)
					cardChan2= returnStraight[i];
			}

			// The eaten card's meld is a set. If the new card joins another set, the two coexist
			// when their ranks differ: eaten card among 7s and new card among 9s gives true. If
			// the new card joins a run, the test is whether the set is still a set without the
			// card it shares with that run.
			if ((cardChan1 != null) && (cardChan2 == null))
				if((cardsLe1 != null) && (cardsLe2 == null))
					if (getCardInfo(cardChan1[0])[1]!=getCardInfo(cardsLe1[0])[1])
						return true;
					else
						return false;
				else
				if((cardsLe2 != null) && (cardsLe1 == null))
				{
					int[] re14 = checkDupTripStraight(new int[][]{cardChan1}, cardsLe2);
					if (re14==null)
						return true;
					else
						if (isTrip(subTwoArray(cardChan1, re14)))
							return true;
						else
							return false;
				}
				else
				{
					// The new card lands in both a set and a run: the run test is tried first,
					// then the rank test against the new set.
					int[] re15 = checkDupTripStraight(new int[][]{cardChan1}, cardsLe2);
					if (re15==null)
						return true;
					else
						if (isTrip(subTwoArray(cardChan1, re15)))
							return true;
						else
							if (getCardInfo(cardChan1[0])[1]!=getCardInfo(cardsLe1[0])[1])
								return true;
							else
								return false;
				}
			else
			if ((cardChan1 == null) && (cardChan2 != null))
				if ((cardsLe1 != null) && (cardsLe2 == null))
				{
					// The eaten card's meld is a run. It must still be a run after losing the card
					// it shares with the new card's meld.
					int[] re23 = checkDupStraightTrip(new int[][]{cardChan2}, cardsLe1);
					if (re23==null)
						return true;
					else
					return isStraight(subTwoArray(cardChan2, re23));
				}
				else
				if ((cardsLe2 != null) && (cardsLe1 == null))
				{
					int[] re34 = checkDupTripStraight(new int[][]{cardChan2}, cardsLe1);
					if (re34==null)
						return true;
					else
						return isStraight(subTwoArray(cardChan2, re34));
				}
				else
				{
					int[] re24 = checkDupTripStraight(new int[][]{cardChan1}, cardsLe2);
					if (re24==null)
						return true;
					else
						if (isTrip(subTwoArray(cardChan1, re24)))
							return true;
						else
							if (getCardInfo(cardChan1[0])[1]!=getCardInfo(cardsLe1[0])[1])
								return true;
							else
								return false;
				}
			else
				return false;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * getPhom3 ==> chon cac phom tu bai tren tay
	 */
	public static int[][] getPhom3(int[] sub, int[] cardExist)
	{

		// Builds the melds of sub and resolves overlaps; cardExist lists eaten cards and may be
		// null. When only sets or only runs exist they are returned as found, and null means no
		// meld at all. Otherwise a side with three or more groups wins, and selectPhomStraight,
		// selectPhomTrip or selectEqua picks when both sides have one or two. The score fields are
		// zeroed on the path that reaches the end.
		int[][] returnTrip = null;
		int[][] returnStraight = null;
		int[][] returnTrip2 = null;

		int[][] reuturnPhom = null;

		returnTrip = getTriple(sub);
		returnStraight = getStraight(sub);
		if((returnTrip == null) && (returnStraight == null))
			return null;

		if((returnTrip == null) && (returnStraight!=null)) return returnStraight;
		if((returnTrip != null) && (returnStraight ==null)) return returnTrip;
			int lengx1 = returnTrip == null ? 0:returnTrip.length;
			int lengx2 = returnStraight == null ? 0:returnStraight.length;
			// With one run and at least one set, flag records whether the first set has a card in
			// the run's suit. If that set has three cards and holds an eaten card, the runs are
			// rebuilt from the hand without it. The rebuilt runs replace the original when they
			// yield two runs, or one run while there are two sets.
			if((lengx1 >= 1) && (lengx2 == 1))
			{	
				int[] information = getCardInfo(returnStraight[0][0]);
				int flag = -1;
				int[] cards = returnTrip[0];
				for (int j=0; j<cards.length; j++)
				{
					int[] information2 = getCardInfo(cards[j]);
					if (information2[0]==information[0])
					{
						flag= information2[1];
						break;
					}
				}
				if (flag!=-1)
					if((returnTrip[0].length < 4) && (checkExistCardInPhom(returnTrip[0], cardExist)!=-1))
					{
						returnTrip2 = getStraight (subTwoArray(sub,returnTrip[0]));
	
					if (returnTrip2 != null)
						{
							if (returnTrip2.length == 2)
							{
								returnStraight = returnTrip2;
								lengx2 = returnStraight == null ? 0:returnStraight.length;
								lengx1 = returnTrip == null ? 0:returnTrip.length;
						}
					}
						if ((returnTrip2 != null) && (lengx1==2))
						{
							if (returnTrip2.length == 1)
							{
								returnStraight = returnTrip2;
								lengx2 = returnStraight == null ? 0:returnStraight.length;
								lengx1 = returnTrip == null ? 0:returnTrip.length;
						}
					}
		
				}
		}
		int numend = 0;
		int numend2= 0;
			// When both sides have three or more groups, the first three groups of each are
			// compared by card count, and runs need strictly more. For example, sets of 3, 3 and 4
			// cards (10) against runs of 3, 3 and 3 (9) keep the sets.
			if ((lengx1 > 2) && (lengx2 > 2))	
			{
				for (int i=0; i<3; i++)
				{
					numend += returnTrip[i].length;
					numend2 += returnStraight[i].length;
				}
				if (numend2 > numend)
					return returnStraight;
				else
					return returnTrip;
			}
			if ((lengx1 > 2) && (lengx2 < 2))
				return returnTrip;
			if ((lengx1 < 2) && (lengx2 > 2))
				return returnStraight;
			if ((lengx2 > 2) || ((lengx2>0) && (lengx1==0)))
				return returnStraight;
			if ((lengx1 > 2) || ((lengx1>0) && (lengx2==0)))
				return returnTrip;
			if (lengx2>lengx1)
			{
				reuturnPhom = selectPhomStraight(returnStraight, returnTrip[0], cardExist);
			}
			else
			if (lengx2<lengx1)
			{
				// An exception from selectPhomTrip is swallowed, leaving the result null.
				try
				{
					reuturnPhom = selectPhomTrip(returnTrip, returnStraight[0], cardExist);
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				reuturnPhom = selectEqua(returnTrip, returnStraight, cardExist, false);
			}
		
		scoreTrip = 0;
		scoreStraight = 0;
		return reuturnPhom;

	}

	// rank-suit label of a card
	public static String getth(int card)
	{ 
		// Formats rank + 1, a dash and the suit name from st. Card 27 (suit 2, rank 1) gives
		// "2-ro".
		return getCardInfo(card)[1] + 1+ "-" + st[getCardInfo(card)[0]] + "";
	}
	
	/**
	 * Tries taking cardAdd. The card joins both the hand and the eaten list, getPhom3 lays out the
	 * melds, and validPhom must accept them with cardAdd counted as eaten; otherwise the result is
	 * null. insertArray drops repeats, so a card the hand already holds is not listed twice.
	 */
	public static int[][] getCardFromPlayer (int[] myCards, int[] myPhoms, int cardAdd)
	{
		int[][] returnPhom = null;

		returnPhom = getPhom3(insertArray(myCards, cardAdd), insertArray(myPhoms, cardAdd));
		if (returnPhom == null) 
		{
			return null;
		}
		if (!((RTL.validPhom(returnPhom, insertArray(myPhoms, cardAdd)))))
		{
			return null;
		}
		return returnPhom;
	}

	/*
	 * check an va  khong duoc vut
	 */
	public static boolean checkCardWin (int[] card, int[] cardThang)
	{
		// cards1 and cards2 are the index sets of the first three and last three positions of
		// card. Null cardThang gives false. With two eaten cards, the result is false when neither
		// is in card, or when both fall within the first three or both within the last three. A
		// single eaten card must be present, and any other count gives true. For a six-card meld,
		// positions 1 and 4 pass, and 0 and 2 fail.
		int[] cards1 = {0, 1, 2};
		int num = card.length;
		int[] cards2 = {num-1, num-2, num-3};

		if (cardThang == null) 
			return false;
		else
			if (cardThang.length == 2)
			{
				int sum1 = checkExistCardInPhom(card, cardThang[0]);
				int sum2 = checkExistCardInPhom(card, cardThang[1]);
				if ((sum1 == -1) && (sum2 == -1))
					return false;
				int sum3 = checkExistCardInPhom(cards1, sum1);
				int sum4 = checkExistCardInPhom(cards1, sum2);
				int sum5 = checkExistCardInPhom(cards2, sum1);
				int sum6 = checkExistCardInPhom(cards2, sum2);
				if (((sum3 != -1) && (sum4 != -1)) || ((sum5 != -1) && (sum6 != -1)))
					return false;
			}
			return (cardThang.length != 1) || (checkExistCardInPhom(card, cardThang[0]) != -1); 
	}
	
	/*
	 * kiem tra de xac nhan rac
	 * return true la duoc ha, false la cam ha
	 */
	public static boolean checkCardHit(int[] myCards, int[] cardThang, int cardHit)
	{
		// Returns whether cardHit may be played from myCards, given the eaten cards in cardThang.
		// An eaten card itself always gives false. The melds come from getPhom3. If cardHit is in
		// no meld, the answer is true. Otherwise the meld is judged without cardHit, and when it
		// breaks, the rest of the hand is laid out again.
		if(myCards == null)	return true;
		if(cardThang == null)			return true;

		if (checkExistCardInPhom(cardThang, cardHit) != -1)
			return false;
		int[][] returnPhom = getPhom3 (myCards, cardThang);
		int findPhom=-1;
		if(returnPhom == null)
		{
			return true;
		}
		int lengx1 = returnPhom.length;	
			
		for (int i =0; i < returnPhom.length; i++)
		{
			if (checkExistCardInPhom(returnPhom[i],cardHit) !=-1)
			{
				findPhom=i;
				break;
			}
		}
		if (findPhom != -1)
		{
			// newCudUp is the meld without cardHit, re-sorted ascending by splitArray.
			int[] newCudUp = splitArray(returnPhom[findPhom], cardHit);
			if (isPhom(newCudUp) == true)
			{
				// A set that is still a set after losing the card can give it up.
				if (checkTrip(newCudUp))
					return true;
				// checkStraight fails when removing the card opened a gap, so the remainder is
				// split back into runs. A lone rebuilt run needs three cards per eaten card: two
				// eaten cards need at least six. A run of six or more holding two eaten cards is
				// decided by their positions. Otherwise every eaten card must land in some rebuilt
				// run.
				if (!checkStraight(newCudUp))
				{
					int[][] returnStraight = getStraight(newCudUp);
					if (returnStraight == null) 
						return false;
					if ((returnStraight.length == 1) && (returnStraight[0].length < 3*cardThang.length))
							return false;
					if (cardThang != null)
					{
						int countA = 0;
						for (int i=0; i < returnStraight.length; i++)
						{
							int countB = 0;
							for (int j=0; j < cardThang.length; j++)
							{
								if (checkExistCardInPhom(returnStraight[i], cardThang[j]) != -1)
								{
									countA++;
									countB++;
								}
							}
		
							if (countB > 1)
							{
								if (returnStraight[i].length >= 6)
								{
									// testCard1 and testCard2 are positions in the rebuilt run,
									// with positions 0-2 forming the first group. In a six-card
									// run, positions 1 and 4 return true on the first test, while
									// 0 and 2 reach the final false.
									int testCard1 = checkExistCardInPhom(returnStraight[i], cardThang[0]);	
									int testCard2 = checkExistCardInPhom(returnStraight[i], cardThang[1]);
									int max = returnStraight[i].length;
									if ((testCard1 <= 2) && (testCard2 > 2))
										return true;
									else if ((testCard2 <= 2) && (testCard1 > 2))
										return true;
									else if ((testCard1 == 3) && ((testCard2 > 3) || (testCard2 < 3)))
										return true;
									else if ((testCard2 == 3) && ((testCard1 > 3) || (testCard1 < 3)))
										return true;
									else if ((testCard1 == 4) && (((testCard2 > 4) && (max > 6)) || (testCard2 < 4)))
										return true;
									else if ((testCard2 == 4) && (((testCard1 > 4) && (max > 6)) || (testCard1 < 4)))
										return true;
									else if ((testCard1 > 4) && (testCard2 < 4) && (max > 7))
										return true;
									else if ((testCard2 > 4) && (testCard1 < 4) && (max > 7))
										return true;
									else 
										return false;
								}
							}
						}
						if (countA < cardThang.length) 
							return false;
						return true;
					}
				}
				// The remainder kept its order. If a meld of six or more drops below six this way,
				// it may hold at most one eaten card.
				if (returnPhom[findPhom].length >= 6)
				{
					if (newCudUp.length < 6)
					{
						if (cardThang != null)
						{
							int countA = 0;
							for (int j=0; j < cardThang.length; j++)
							{
								if (checkExistCardInPhom(newCudUp, cardThang[j]) != -1)
								{
									countA++;
								}
							}
							if (countA > 1)
								return false;
						}
						return true;
					}
				}
				// Otherwise a meld that holds an eaten card is judged by checkCardWin on the
				// remainder, and a meld without one allows the play.
				if (checkExistCardInPhom(returnPhom[findPhom],cardThang) != -1)
					return checkCardWin(newCudUp, cardThang);
				return true;
			}
			else
			{
				// The meld breaks without cardHit, so the rest of the hand is laid out again, and
				// no melds at all gives false. Three eaten cards need at least three melds. With
				// two eaten cards and one meld, that meld must hold both and be six or longer. One
				// eaten card must sit in one of at most two melds. Other counts pass.
				int[] mylRemainth = RTL.splitArray(myCards, cardHit);
				returnPhom = getPhom3 (mylRemainth, cardThang);
				if(returnPhom == null)
				{
					return false;
				}
				int remainCardHit = cardThang.length;
				int remainCount = returnPhom.length;
				
				if( (remainCardHit == 3) && (remainCount < 3))
					return false;
				else
					if(remainCardHit < 3)
					{					
						if (remainCardHit == 2)
						{
							if (remainCount == 1)
							{
									int testCard1 = checkExistCardInPhom(returnPhom[0], cardThang[0]);	
									int testCard2 = checkExistCardInPhom(returnPhom[0], cardThang[1]);
									if ((testCard1 == -1) && (testCard2 == -1))
											return false;
									if ((testCard1 == -1) && (testCard2 != -1))
											return false;
									if ((testCard1 != -1) && (testCard2 == -1))
											return false;
									if ((testCard1 != -1) && (testCard2 != -1) && (returnPhom[0].length < 6))
										return false;
									return true;
							}
							else
								if (remainCount == 2)
								{
									int testCard1 = checkExistCardInPhom(returnPhom[0], cardThang[0]);	
									int testCard2 = checkExistCardInPhom(returnPhom[0], cardThang[1]);
									if ((testCard1 == -1) && (testCard2 == -1))
											return false;
									if ((testCard1 == -1) && (testCard2 != -1))
											return false;
									if ((testCard1 != -1) && (testCard2 == -1))
											return false;
									if ((testCard1 != -1) && (testCard2 != -1) && (returnPhom[0].length < 6))
										return false;
	
									testCard1 = checkExistCardInPhom(returnPhom[1], cardThang[0]);	
									testCard2 = checkExistCardInPhom(returnPhom[1], cardThang[1]);
									if ((testCard1 == -1) && (testCard2 == -1))
											return false;
									if ((testCard1 == -1) && (testCard2 != -1))
											return false;
									if ((testCard1 != -1) && (testCard2 == -1))
											return false;
									if ((testCard1 != -1) && (testCard2 != -1) && (returnPhom[1].length < 6))
										return false;
									
									testCard1 = checkExistCardInPhom(returnPhom[0], cardThang[0]);
									testCard2 = checkExistCardInPhom(returnPhom[1], cardThang[1]);
									if ((testCard1 == -1) && (testCard2 == -1))
										return false;
									if ((testCard1 == -1) && (testCard2 != -1))
											return false;
									if ((testCard1 != -1) && (testCard2 == -1))
											return false;
	
									testCard1 = checkExistCardInPhom(returnPhom[1], cardThang[0]);
									testCard2 = checkExistCardInPhom(returnPhom[0], cardThang[1]);
									if ((testCard1 == -1) && (testCard2 == -1))
											return false;
									if ((testCard1 == -1) && (testCard2 != -1))
											return false;
									if ((testCard1 != -1) && (testCard2 == -1))
											return false;
									return true;
								}
							return true;
						}
						if(remainCardHit == 1)
						{
							if (remainCount == 1)
							{
								int testCard1 = checkExistCardInPhom(returnPhom[0], cardThang[0]);	
								if (testCard1 != -1) 
									return true;
								else 
									return false;
							}
							else
							if (remainCount == 2)
							{
								int testCard1 = checkExistCardInPhom(returnPhom[0], cardThang[0]);	
								int testCard2 = checkExistCardInPhom(returnPhom[1], cardThang[0]);	
								if (testCard1 != -1)
									return true;
								else
									if (testCard2 != -1)
										return true;
									else 
										return false;
							}
							return true;
						}
					return true;
				}	
				else
					return true;
			}
		}
		// Reached when cardHit is in no meld.
		return true;
	}

/**
 * Settles one set against two runs. maxTrip[k] is the card run k shares with the set, or -1. sun1
 * is an eaten card in the set, sun2 and sun3 are the positions of maxTrip[0] and maxTrip[1] in the
 * eaten list (-1 when not eaten), and sun4 and sun5 are eaten cards in run 0 and run 1. A set
 * touching neither run is simply added. Paths that match no case return null.
 */
public static int[][] selectPhomStraight(int [][] straight, int[] trip, int[] cardNotCompare)
{
	int[][] phom = null;
	int[] maxTrip = checkDupTripStraight(straight, trip);
	int sun1 = -1;
	int sun2 = -1;
	int sun3 = -1;
	int sun4 = -1;
	int sun5 = -1;
	if ((cardNotCompare) != null)
		sun1 = checkExistCardInPhom(trip, cardNotCompare);
	if ((cardNotCompare) != null)
		sun2 = checkExistCardInPhom(cardNotCompare, maxTrip[0]);
	if ((cardNotCompare) != null)
		sun3 = checkExistCardInPhom(cardNotCompare, maxTrip[1]);
	if ((cardNotCompare) != null)
		sun4 = checkExistCardInPhom(straight[0], cardNotCompare);
	if ((cardNotCompare) != null)
		sun5 = checkExistCardInPhom(straight[1], cardNotCompare);
		if ((maxTrip[0] == -1) && (maxTrip[1] == -1))
			return setinfoArray(straight, trip);
		if ((maxTrip[0] != -1) && (maxTrip[1] != -1))
		{
			// A three-card set cannot lose a card, so a run must give it up. With no eaten card in
			// the set, a run holding an eaten card stays whole, and the other run, if still a meld
			// after the cut, joins comparePhom's choice. With no eaten cards in either run, both
			// cut runs and the set are kept when both remain melds.
			if (trip.length == 3)
			{
				if (sun1 == -1)
				{
					int[] no1 = splitArray(straight[0], maxTrip[0]);
					int[] no2 = splitArray(straight[1], maxTrip[1]);
					if ((sun4 != -1) && (sun5 != -1))
					{
						if (isPhom(no1))
							return setinfoArray(comparePhom(trip,straight[1],maxTrip[1],cardNotCompare, 1), no1);
						if (isPhom(no2))
							return setinfoArray(comparePhom(trip,straight[0],maxTrip[0],cardNotCompare, 1), no2);
						return straight;
					}
					if ((sun4 != -1) && (sun5 == -1) && (isPhom(no1)))
						return setinfoArray(comparePhom(trip,straight[1],maxTrip[1],cardNotCompare,1),no1);
					if ((sun4 == -1) && (sun5 != -1) && (isPhom(no2)))
						return setinfoArray(comparePhom(trip,straight[0],maxTrip[0], cardNotCompare, 1), no2);
					if ((sun4 == -1) && (sun5 == -1))
					{
						if ((isPhom(no1)) && (isPhom(no2)))
							return setinfoArray(setinfoArray(setinfoArray(phom,no1),no2),trip);
						if (isPhom(no1))
							return setinfoArray(comparePhom(trip,straight[1],maxTrip[1],cardNotCompare, 1), no1);
						if (isPhom(no2))
							return setinfoArray(comparePhom(trip,straight[0],maxTrip[0],cardNotCompare, 1), no2);
					}
					return straight;
				}
				// The set holds an eaten card, so it is kept where possible. term1 and term2 are
				// the runs rebuilt without the shared cards, or null when nothing of three
				// remains.
				int[] no1 = splitArray(straight[0], maxTrip[0]);
				int[] no2 = splitArray(straight[1], maxTrip[1]);
				int[][] term1 = getStraight(no1);
				int[][] term2 = getStraight(no2);
				if ((sun4 == -1) && (sun5 == -1))
				{
					if ((term2 != null))
					{
						for (int i=0; i<term2.length; i++)
							term1 = setinfoArray(term1, term2[i]);
					}
					return setinfoArray(term1, trip);
				}
				// Both runs hold eaten cards. If both shared cards are eaten too, the runs win
				// outright.
				if ((sun4 != -1) && (sun5 != -1))
				{
					if ((sun2 != -1) && (sun3 != -1))
						return straight;
					if ((sun2 != -1) && (sun3 == -1))
					{
						if ((term1 != null) && (term2 != null))
							return setinfoArray(setinfoArray(setinfoArray(phom, trip), term1[0]), term2[0]);
						if ((term1 != null) && (term2 == null))
							return straight;
						if (term1 == null)
							return setinfoArray(comparePhom(trip,straight[0],maxTrip[0],cardNotCompare,1), straight[1]);
					}
					else
					if ((sun2 == -1) && (sun3 != -1))
					{
						if ((term1 != null) && (term2 != null))
							return setinfoArray(setinfoArray(setinfoArray(phom, trip), term1[0]), term2[0]);
						if ((term2 != null) && (term1 == null))
							return straight;
						if (term2 == null)
							return setinfoArray(comparePhom(trip,straight[1],maxTrip[1],cardNotCompare,1),straight[0]);
					}
					else
					if ((sun2 == -1) && (sun3 == -1))
					{
						if ((term1 != null) && (term2 != null))
							return setinfoArray(setinfoArray(setinfoArray(phom, trip), term1[0]), term2[0]);
						return straight;
					}
				}
				// Only run 0 holds an eaten card. The set is kept with whichever rebuilt runs
				// exist. When run 0 cannot be rebuilt, the runs or comparePhom's choice are
				// returned instead.
				if ((sun4 != -1) && (sun5 == -1))
				{
					if ((sun2 != -1))
					{
						if ((term1 != null) && (term2 != null))
							return setinfoArray(setinfoArray(setinfoArray(phom,trip),term1[0]),term2[0]);
						if ((term1 != null) && (term2 == null))
							return setinfoArray(setinfoArray(phom,trip),term1[0]);
						return straight;
					}
					return ((term1 != null) && (term2 != null))
							? setinfoArray(setinfoArray(setinfoArray(phom,trip),term1[0]),term2[0])
							: ((term1 != null) && (term2 == null)) ? setinfoArray(setinfoArray(phom,trip),term1[0])
							: comparePhom(trip,straight[0],maxTrip[0],cardNotCompare,1);
				}
				// Mirror for run 1 holding the eaten card, with sun3 in place of sun2.
				if ((sun4 == -1) && (sun5 != -1))
				{
					if ((sun3 != -1))
					{
						if ((term2 != null) && (term1 != null))
							return setinfoArray(setinfoArray(setinfoArray(phom, trip),term1[0]),term2[0]);
						if ((term2 != null) && (term1 == null))
							return setinfoArray(setinfoArray(phom, trip),term2[0]);
						return straight;
					}
					return ((term2 != null) && (term1 != null))
							? setinfoArray(setinfoArray(setinfoArray(phom, trip),term1[0]),term2[0])
							: ((term2 != null) && (term1 == null)) ? setinfoArray(setinfoArray(phom, trip),term2[0])
							: comparePhom(trip,straight[1],maxTrip[1],cardNotCompare,1);
				}
			}
			else
			{
				// A four-card set can give up the card it shares with one run and still be a set.
				// With no eaten cards in the runs, a run that cannot be rebuilt stays whole and
				// the set loses its card in that run; when both can be rebuilt, the set stays
				// whole. When neither can be rebuilt, only run 1 and the trimmed set remain.
				int[] no1 = splitArray(straight[0], maxTrip[0]);
				int[] no2 = splitArray(straight[1], maxTrip[1]);
				int[][] term1 = getStraight(no1);
				int[][] term2 = getStraight(no2);
				if ((sun4 == -1) && (sun5 == -1))
				{
					if ((term1 != null) && (term2 == null))
						return setinfoArray(setinfoArray(setinfoArray(phom,term1[0]), straight[1]), splitArray(trip, maxTrip[1]));
					if ((term1 == null) && (term2 != null))
						return setinfoArray(setinfoArray(setinfoArray(phom,term2[0]), straight[0]), splitArray(trip, maxTrip[0]));
					if ((term1 == null) && (term2 == null))
						return setinfoArray(setinfoArray(phom, straight[1]), splitArray(trip, maxTrip[1]));
					if ((term1 != null) && (term2 != null))
						return setinfoArray(setinfoArray(setinfoArray(phom, term2[0]),term1[0]), trip);
				}
				// Both runs hold eaten cards. When a shared card is eaten, the run that can be
				// rebuilt gives up its card, keeping all its rebuilt parts, and the other run
				// stays whole beside the trimmed set. When no shared card is eaten, comparePhom
				// decides between the set and run 0.
				if ((sun4 != -1) && (sun5 != -1))
				{
					if ((sun2 != -1) || (sun3 != -1))
					{
						if ((term1 != null) && (term2 == null))
						{
							for (int i=0; i<term1.length; i++)
								phom = setinfoArray(phom, term1[i]);
							return setinfoArray(setinfoArray(phom,splitArray(trip,maxTrip[1])),straight[1]);
						}
						if ((term1 == null) && (term2!= null))
						{
							for (int i=0; i<term2.length; i++)
								phom = setinfoArray(phom, term2[i]);
							return setinfoArray(setinfoArray(phom,splitArray(trip,maxTrip[0])), straight[0]);
						}
						return straight;
					}
					if ((sun2 == -1) && (sun3 == -1))
						return comparePhom(trip,straight[0],maxTrip[0], cardNotCompare, 1);
				}
				// Only run 0 holds an eaten card. Run 0 is kept whole, and the set loses the card
				// it shares with it. Run 1 is either rebuilt or weighed against the trimmed set.
				if ((sun4 != -1) && (sun5 == -1))
				{
					if ((sun2 != -1))
					{
						if (term1 != null)
						{
							if (term2 != null)
								return setinfoArray(setinfoArray(setinfoArray(phom,trip),term1[0]),term2[0]);
							return setinfoArray(setinfoArray(setinfoArray(phom,splitArray(trip,maxTrip[1])),straight[1]),term1[0]);
						}
						if (term2 != null)
							return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip,maxTrip[0])),straight[0]),term2[0]);
						return setinfoArray(comparePhom(splitArray(trip, maxTrip[0]),straight[1],maxTrip[1],cardNotCompare,1),straight[0]);
					}
					return setinfoArray((term2 != null)?setinfoArray(setinfoArray(phom, splitArray(trip,maxTrip[0])),term2[0]):comparePhom(splitArray(trip,maxTrip[0]),straight[1],maxTrip[1],cardNotCompare,1),straight[0]);
				}
				// Mirror for run 1: run 1 stays whole, and the set loses its card in run 1.
				if ((sun4 == -1) && (sun5 != -1))
				{
					if ((sun3 != -1))
					{
						if (term2 != null)
						{
							if (term1 != null)
								return setinfoArray(setinfoArray(setinfoArray(phom, trip),term1[0]),term2[0]);
							return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip,maxTrip[0])),straight[0]),term2[0]);
						}
						if (term1 != null)
							return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip,maxTrip[1])),straight[1]),term1[0]);
						return setinfoArray(comparePhom(splitArray(trip,maxTrip[1]),straight[0],maxTrip[0],cardNotCompare,1),straight[1]);
					}
					return setinfoArray((term1 != null ? setinfoArray(setinfoArray(phom, splitArray(trip,maxTrip[1])),term1[0]):comparePhom(splitArray(trip,maxTrip[1]),straight[0],maxTrip[0],cardNotCompare,1)),straight[1]);
				}
			}
	}
	else
		if (maxTrip[0] != -1)
		{
			// Only run 0 touches the set, and no3 is run 0 without the shared card. If the set
			// holds an eaten card, a three-card set is kept with run 1, plus run 0's remainder
			// when that is still a meld, and a four-card set gives up the shared card so both runs
			// stay. Otherwise a five-card run 0 is cut and kept only if a run survives, and other
			// lengths go to comparePhom.
			int[] no3 = splitArray(straight[0], maxTrip[0]);
			if (sun1 != -1)
			{
				if (trip.length == 3)
				{
					if (isPhom(no3))
						phom = setinfoArray(phom,getStraight(no3)[0]);
					phom = setinfoArray(setinfoArray(phom,trip),straight[1]);
				}
				else
					if (trip.length == 4)
						 phom = setinfoArray(setinfoArray(setinfoArray(phom,splitArray(trip,maxTrip[0])),straight[0]),straight[1]);
			}
			else
				if (straight[0].length == 5)
				{
					int[][] no4 = getStraight(no3);
					if (no4 != null)
						phom = setinfoArray(setinfoArray(setinfoArray(phom, trip), straight[1]), no4[0]);
				}
				else
					phom = setinfoArray(comparePhom(trip,straight[0],maxTrip[0],cardNotCompare,1),straight[1]);
		}
		else
			if (maxTrip[1] != -1)
			{
				// Mirror for the case where only run 1 touches the set.
				int[] no4 = splitArray(straight[1], maxTrip[1]);
				if (sun1 != -1)
				{
					if (trip.length == 3)
					{
						if (isPhom(no4))
							phom = setinfoArray(phom,getStraight(no4)[0]);
						phom = setinfoArray(setinfoArray(phom, trip),straight[0]);
					}
					else
						if (trip.length == 4)
							phom = setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip,maxTrip[1])),straight[0]),straight[1]);
				}
				else
					if (straight[1].length == 5)
					{
						int[][] ans = getStraight(no4);
						if (ans != null)
							phom= setinfoArray(setinfoArray(setinfoArray(phom, trip),straight[0]), ans[0]);
					}
					else
						phom = setinfoArray(comparePhom(trip,straight[1],maxTrip[1],cardNotCompare,1),straight[0]);
			}
	return phom;
}

/**
 * Settles two sets against one run. maxSTT[k] is the card set k shares with the run. sun1 and sun2
 * tell whether those cards are eaten, sun3 is an eaten card in the run, and sun4 and sun5 are
 * eaten cards in set 0 and set 1. lengx1 and lengx2 are the set sizes. A null side returns the
 * other, and when nothing is shared everything is kept. Paths that match no case return null.
 */
public static int[][] selectPhomTrip(int[][] trip, int[] straight, int[] cardNotCompare)
{
	// Returned when cutting a four-card run fails in the cases below; it starts as the two sets.
	int[][] fallbackPhom = trip;
	int[][] phom = (int[][]) null;
	if (trip == null)
	{
		phom = setinfoArray(phom, straight); 
		return phom;
	}
	if (straight == null)
	{
		phom = trip;
		return phom;
	}
	int[] maxSTT = checkDupStraightTrip(trip, straight);
	int sun1 = -1;
	int sun2 = -1;
	int sun3 = -1;
	int sun4 = -1;
	int sun5 = -1;
	if ((cardNotCompare) != null)
		sun1 = checkExistCardInPhom(cardNotCompare, maxSTT[0]);
	if ((cardNotCompare) != null)
		sun2 = checkExistCardInPhom(cardNotCompare, maxSTT[1]);
	if ((cardNotCompare) != null)
		sun3 = checkExistCardInPhom(straight, cardNotCompare);
	if ((cardNotCompare) != null)
		sun4 = checkExistCardInPhom(trip[0], cardNotCompare);
	if ((cardNotCompare) != null)
		sun5 = checkExistCardInPhom(trip[1], cardNotCompare);
	// information is the rank of set 1, and information3 is the rank of the run's last card. They
	// are used in the fallback choice further down.
	int information = getCardInfo(trip[1][0])[1];
	int information3 = getCardInfo(straight[straight.length-1])[1];
	int lengx1 = trip[0].length;
	int lengx2 = trip[1].length;
	if (sun3 == -1)
	{
		if ((maxSTT[0]!=-1) && (maxSTT[1]!=-1))
		{
			// The run holds no eaten card, and neither do the sets. Four-card sets give up their
			// shared cards so the run stays. In a mixed pair, the three-card set is weighed
			// against the run with type 0, which keeps the set when two three-card melds tie, and
			// the four-card set is trimmed. Two three-card sets are kept.
			if((sun4 == -1) && (sun5 == -1))
			{
				if ((trip[0].length ==4) && (trip[1].length==4))
					return setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[0], maxSTT[0])),splitArray(trip[1], maxSTT[1])),straight);
				if ((trip[0].length == 3) && (trip[1].length==4))
					return setinfoArray(comparePhom(trip[0],straight,maxSTT[0],cardNotCompare,0),splitArray(trip[1], maxSTT[1]));
				if ((trip[0].length == 4) && (trip[1].length==3))
					return setinfoArray(comparePhom(trip[1],straight,maxSTT[1],cardNotCompare,0), splitArray(trip[0], maxSTT[0]));
				return trip;
			}
			// Both sets hold eaten cards. Two three-card sets win, and two four-card sets are
			// trimmed around the whole run. A mixed pair weighs the four-card set against the run
			// without the three-card set's card, and the three-card set stays whole.
			if ((sun4!=-1) && (sun5!=-1))
			{
				if ((lengx1 == 3) && (lengx2==3))
					return trip;
				if ((lengx1==4) && (lengx2==4))
					return setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[0], maxSTT[0])), splitArray(trip[1], maxSTT[1]));
				if ((lengx1==3) && (lengx2==4))
					return setinfoArray(comparePhom(trip[1], splitArray(straight,maxSTT[0]), maxSTT[1],cardNotCompare, 1), trip[0]);
				if ((lengx1==4) && (lengx2==3))
					return setinfoArray(comparePhom(trip[0], splitArray(straight,maxSTT[1]), maxSTT[0], cardNotCompare,1), trip[1]);
				return setinfoArray(setinfoArray(getStraight(splitArray(splitArray(straight, maxSTT[0]), maxSTT[1])),trip[0]), trip[1]);
			}
			// Only set 0 holds an eaten card. The three-card set with the eaten card is kept whole
			// wherever comparePhom is not consulted.
			if ((sun4 != -1) && (sun5 == -1))
			{
				if ((lengx1 == 3) && (lengx2==4))
					return setinfoArray(comparePhom(trip[1], splitArray(straight,maxSTT[0]), maxSTT[1],cardNotCompare,1), trip[0]);
				if ((lengx1 == 4) && (lengx2 ==4))
					return setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[0], maxSTT[0])), splitArray(trip[1], maxSTT[1]));
				if ((lengx1 == 3) && (lengx2==3))
					return trip;
				if ((lengx1==4) && (lengx2==3))
					return setinfoArray(comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1), splitArray(trip[0], maxSTT[0]));	
			}
			// Only set 1 holds an eaten card. With two three-card sets, set 0 is weighed against
			// the run without set 1's card. Set 1 stays whole if set 0 won, and otherwise loses
			// its shared card.
			if ((sun4 == -1) && (sun5 != -1))
			{
				if ((lengx2 == 3) && (lengx1==4))
					return setinfoArray(comparePhom(trip[0], splitArray(straight,maxSTT[1]),maxSTT[0], cardNotCompare,1), trip[1]);
				if ((lengx2 == 4) && (lengx1==4))
					return setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[1], maxSTT[1])), splitArray(trip[0], maxSTT[0]));
				if ((lengx2 == 3) && (lengx1==3))
				{
					int[][]no5= comparePhom(trip[0],splitArray(straight,maxSTT[1]),maxSTT[0], cardNotCompare,0);
					if (isTrip(no5[0]))
						return setinfoArray(no5,trip[1]);
					else
						return setinfoArray(no5, splitArray(trip[1],maxSTT[1]));
				}
				if ((lengx2==4) && (lengx1==3))
				{
					int[][] no6 = comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 0);
					if (no6.length >1)
						return setinfoArray(no6,splitArray(trip[1],maxSTT[1]));
					else
						if (checkStraight(no6[0]))
							return setinfoArray(no6,splitArray(trip[1],maxSTT[1]));
						else
							return setinfoArray(no6, trip[1]);
				}
			}
			// When the run cannot be saved whole, the rank of set 1 against the run's top picks
			// which set stays whole. For example, set 1 of rank 8 against a run ending at rank 6
			// keeps set 1, and set 0 competes with the run without set 1's card.
			if (information>=information3)
				phom = setinfoArray(comparePhom(trip[0], splitArray(straight, maxSTT[1]),maxSTT[0], cardNotCompare,1), trip[1]);
			else
				phom = setinfoArray(comparePhom(trip[1], splitArray(straight, maxSTT[0]),maxSTT[1],cardNotCompare,1),trip[0]);
		}
		else
		{
			// Only one set shares a card with the run. If that set holds an eaten card, a
			// three-card set stays whole and the run is rebuilt without the shared card, while a
			// four-card set gives up that card and the run stays whole. Otherwise comparePhom
			// decides.
			if (maxSTT[0]!=-1)
			{
				if (sun4 != -1)
					return (trip[0].length == 3) ? setinfoArray(setinfoArray(getStraight(splitArray(straight, maxSTT[0])),trip[0]),trip[1]) : setinfoArray(setinfoArray(setinfoArray(phom, straight),splitArray(trip[0],maxSTT[0])),trip[1]);
				return setinfoArray(comparePhom(trip[0], straight, maxSTT[0], cardNotCompare,1), trip[1]);
			}
			if (maxSTT[1]!=-1)
			{
				if (sun5 != -1)
					return (trip[1].length == 3) ? setinfoArray(setinfoArray(getStraight(splitArray(straight, maxSTT[1])),trip[0]),trip[1]) : setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[1], maxSTT[1])), trip[0]);
				phom = setinfoArray(comparePhom(trip[1], straight, maxSTT[1],cardNotCompare,1),trip[0]);
			}
			else if ((maxSTT[0]==-1) && (maxSTT[1]==-1))
				phom = setinfoArray(trip,straight);
		}
	}
	else
	{
		// From here the run holds an eaten card. Without shared cards, everything is kept.
		if ((maxSTT[0]==-1) && (maxSTT[1]==-1))
			phom = setinfoArray(trip, straight);
		else
			if ((maxSTT[0]!=-1) && (maxSTT[1]!=-1))
			{
				// Neither set holds an eaten card. Both sets are kept when the run survives losing
				// both shared cards. Otherwise, a set whose card the run can spare stays whole
				// while the other set is weighed against the cut run. Failing both, only the run
				// is returned.
				if ((sun4 == -1) && (sun5 == -1))
				{
					int[] no1 = splitArray(straight, maxSTT[0]);
					int[] no2= splitArray(straight, maxSTT[1]);
					int[] no3 = splitArray(splitArray(straight, maxSTT[0]),maxSTT[1]);
					boolean flag1 = isStraight(no1);
					boolean flag2 = isStraight(no2);
					if (isStraight(no3))
						return setinfoArray(trip, no3);
					if (flag1 == true)
						return setinfoArray(comparePhom(trip[1],no1,maxSTT[1],cardNotCompare,1),trip[0]);
					if (flag2 == true)
						return setinfoArray(comparePhom(trip[0],no2,maxSTT[0],cardNotCompare,1),trip[1]);
					return setinfoArray(phom, straight);
				}
				if ((sun4 != -1) && (sun5 != -1))
				{
					// Both sets hold eaten cards, and neither shared card is eaten. Each four-card
					// set gives up its shared card. The run is kept whole when both sets have four
					// cards, or without the three-card set's card when that remainder is still a
					// run.
					if ((sun1 == -1) && (sun2 == -1))
					{
						if ((lengx1 == 4) && (lengx2 == 3))
						{
							phom = setinfoArray(setinfoArray(phom, splitArray(trip[0], maxSTT[0])), trip[1]);
							int[] no6 = splitArray(straight, maxSTT[1]);
							if (isStraight(no6))
								phom = setinfoArray(phom, no6);
						}
						if ((lengx1 == 3) && (lengx2 == 4))
						{
							phom = setinfoArray(setinfoArray(phom, splitArray(trip[1], maxSTT[1])), trip[0]);
							int[] no6 = splitArray(straight, maxSTT[0]);
							if (isStraight(no6))
								phom = setinfoArray(phom, no6);
						}
						return ((lengx1 == 4) && (lengx2 == 4))
								? setinfoArray(setinfoArray(setinfoArray(phom, splitArray(trip[1], maxSTT[1])), splitArray(trip[0], maxSTT[0])), straight)
								: phom;
					}
					// Set 0's shared card is itself eaten. A three-card set 1 leaves both sets in
					// place. With sizes 3 and 4, a four-card run may give up set 0's card so the
					// trimmed set 1 and the whole set 0 stay beside it; otherwise fallbackPhom is
					// returned. With two four-card sets, set 1 is weighed against the run, and set
					// 0 drops maxSTT[0] only if comparePhom's rows still hold it.
					if ((sun1 != -1) && (sun2 == -1))
					{
						if (((lengx1 == 3) && (lengx2 == 3)) || (lengx2 == 3))
							return trip;
						if ((lengx1 == 3) && (lengx2 == 4))
						{
							if (straight.length == 4)
							{
								int[] no6 = splitArray(straight, maxSTT[0]);
								if (isStraight(no6))
									fallbackPhom = setinfoArray(setinfoArray(setinfoArray(phom, no6), splitArray(trip[1], maxSTT[1])), trip[0]);
							}
							return fallbackPhom;
						}
						int[][] no6 = comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1);
						boolean found = false;
						for (int i=0; i<no6.length; i++)
						{
							if (checkExistCardInPhom(no6[i], maxSTT[0]) != -1)
							{
								found = true;
								break;
							}
						}
						int[] no7;
						if (found)
							no7 = splitArray(trip[0], maxSTT[0]);
						else
							no7 = trip[0];
						return isPhom(no7) ? setinfoArray(no6, no7) : no6;
					}
					// Mirror with the roles of the two sets swapped.
					if ((sun1 == -1) && (sun2 != -1))
					{
						if (((lengx1 == 3) && (lengx2 == 3)) || (lengx1 == 3))
							return trip;
						if ((lengx1 == 4) && (lengx2 == 3))
						{
							if (straight.length == 4)
							{
								int[] no6 = splitArray(straight, maxSTT[1]);
								if (isStraight(no6))
									fallbackPhom = setinfoArray(setinfoArray(setinfoArray(phom, no6), splitArray(trip[0], maxSTT[0])), trip[1]);
							}
							return fallbackPhom;
						}
						int[][] no6 = comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 1);
						boolean found = false;
						for (int i=0; i<no6.length; i++)
						{
							if (checkExistCardInPhom(no6[i], maxSTT[1]) != -1)
							{
								found = true;
								break;
							}
						}
						int[] no7;
						if (found)
							no7 = splitArray(trip[1], maxSTT[1]);
						else
							no7 = trip[1];
						return isPhom(no7) ? setinfoArray(no6, no7) : no6;
					}
					return trip;
				}
				if ((sun4 != -1) && (sun5 == -1))
				{
					if (sun1 != -1)
					{
						if ((lengx1 == 3) && (lengx2 == 3))
						{
							// Both trips stay whole when the straight is still one without their cards.
							if (isStraight((subTwoArray(straight, maxSTT))))
								return setinfoArray(trip, subTwoArray(straight, maxSTT));
							int[][] no2 = getStraight(splitArray(straight, maxSTT[0]));
							return setinfoArray((no2 != null) ? setinfoArray(phom, no2[0]) : phom, trip[0]);
						}
						if ((lengx1 == 4) && (lengx2 == 4))
							return setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[0], maxSTT[0])), splitArray(trip[1], maxSTT[1]));
						// A three-card set 0 holding an eaten card is weighed against the whole
						// run. If comparePhom returns two rows or the run won, set 1 gives up its
						// shared card; if the set won, set 1 stays whole.
						if ((lengx1 == 3) && (lengx2 == 4))
						{
							int[][] no2 = comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 1);
							if(no2.length > 1)
								return setinfoArray(no2, splitArray(trip[1], maxSTT[1]));
							if (checkTrip(no2[0]))
								return setinfoArray(no2, trip[1]);
							return setinfoArray(no2, splitArray(trip[1], maxSTT[1]));
						}
						if ((lengx1 == 4) && (lengx2 == 3))
						{
							int[][] no2 = comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1);
							if(no2.length > 1)
								return setinfoArray(no2, splitArray(trip[0], maxSTT[0]));
							if (checkTrip(no2[0]))
								return setinfoArray(no2, trip[0]);
							return setinfoArray(no2, splitArray(trip[0], maxSTT[0]));
						}
					}
					// Set 0's shared card is not eaten. A three-card set 0 keeps both sets.
					if (sun1 == -1)
					{
						if (lengx1 == 3)
							return trip;
						if (lengx1 == 4)
						{
							if (lengx2 == 3)
							{
								int[][] no2 = comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1);
								if(no2.length > 1)
									return setinfoArray(no2, splitArray(trip[0], maxSTT[0]));
								if (checkTrip(no2[0]))
									return setinfoArray(no2, trip[0]);
								return setinfoArray(no2, splitArray(trip[0], maxSTT[0]));
							}
							if (lengx2 == 4)
								return setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[0], maxSTT[0])), splitArray(trip[1], maxSTT[1]));
						}
					}
				}
				// Mirror for set 1 holding the eaten card. When comparePhom returns two rows, set
				// 0 still stays whole if neither row took maxSTT[0].
				if ((sun4 == -1) && (sun5 != -1))
				{
					if (sun2 != -1)
					{
						if ((lengx2 == 3) && (lengx1 == 3))
						{
							if (isStraight(subTwoArray(straight, maxSTT)))
								return setinfoArray(trip, subTwoArray(straight, maxSTT));
							int[][] no1 = getStraight(splitArray(straight, maxSTT[1]));
							return setinfoArray((no1!=null ? setinfoArray(phom, no1[0]): phom), trip[1]);
						}
						if ((lengx2 == 4) && (lengx1 == 4))
							return setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[0], maxSTT[0])), splitArray(trip[1], maxSTT[1]));
						if ((lengx2 == 3) && (lengx1 == 4))
						{
							int[][] no1 = comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1);
							if(no1.length > 1)
							{
								if((checkExistCardInPhom(no1[0], maxSTT[0]) == -1) && (checkExistCardInPhom(no1[1], maxSTT[0]) == -1))
									return setinfoArray(no1, trip[0]);
								return setinfoArray(no1, splitArray(trip[0], maxSTT[0]));
							}
							if (checkTrip(no1[0]))
								return setinfoArray(no1, trip[0]);
							return setinfoArray(no1, splitArray(trip[0], maxSTT[0]));
						}
						if ((lengx2 == 4) && (lengx1 == 3))
						{
							int[][] no1 = comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 1);
							if(no1.length > 1)
							{
								if((checkExistCardInPhom(no1[0], maxSTT[1]) == -1) && (checkExistCardInPhom(no1[1], maxSTT[1]) == -1))
									return setinfoArray(no1, trip[1]);
								return setinfoArray(no1, splitArray(trip[1], maxSTT[1]));
							}
							if (checkTrip(no1[0]))
								return setinfoArray(no1, trip[1]);
							return setinfoArray(no1, splitArray(trip[1], maxSTT[1]));
						}
					}
					// With set 1's shared card not eaten and two three-card sets, the answer is
					// comparePhom's alone.
					if (sun2 == -1)
					{
						if ((lengx2 == 3) && (lengx1 == 3))
							return comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1);
						if ((lengx2 == 3) && (lengx1 == 4))
						{
							int[][] no1 = comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1);
							if(no1.length > 1)
								return setinfoArray(no1, splitArray(trip[0], maxSTT[0]));
							if (checkTrip(no1[0]))
								return setinfoArray(no1, trip[0]);
							return setinfoArray(no1, splitArray(trip[0], maxSTT[0]));
						}
						if (lengx2 == 4)
						{
							if (lengx1 == 3)
							{
								int[][] no1 = comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 1);
								if(no1.length > 1)
									return setinfoArray(no1, splitArray(trip[1], maxSTT[1]));
								if (checkTrip(no1[0]))
									return setinfoArray(no1, trip[1]);
								return setinfoArray(no1, splitArray(trip[1], maxSTT[1]));
							}
							if (lengx1 == 4)
								return setinfoArray(setinfoArray(setinfoArray(phom, straight), splitArray(trip[0], maxSTT[0])), splitArray(trip[1], maxSTT[1]));
						}
					}
				}
			}
		// Only set 0 shares a card with the run. The sun5 clause accepts either value, so sun4
		// alone picks the branch. Without an eaten card in set 0, the set is kept and the run is
		// rebuilt without the shared card when possible. If it cannot be rebuilt, set 1 and the
		// whole run stay, with a four-card set 0 trimmed.
		if ((maxSTT[0]!=-1) && (maxSTT[1]==-1))
		{
			if ((sun4 == -1) && ((sun5 == -1) || (sun5 != -1)))
			{
				int[][] no1 = getStraight(splitArray(straight, maxSTT[0]));
				if (sun1 != -1)
				{
					if (no1 != null)
						return setinfoArray(setinfoArray(setinfoArray(phom, trip[0]), no1[0]), trip[1]);
					return setinfoArray(comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 1), trip[1]);
				}
				if (no1 != null)
					return setinfoArray(setinfoArray(setinfoArray(phom, trip[0]), no1[0]), trip[1]);
				int[][] no2 = setinfoArray(setinfoArray(phom, trip[1]), straight);
				return (trip[0].length == 4) ? setinfoArray(no2, splitArray(trip[0], maxSTT[0])) : no2;
			}
			// Set 0 holds an eaten card. A four-card set 0 gives up its shared card and the run
			// stays whole. A three-card set stays whole beside the rebuilt run, or comparePhom
			// decides when no run survives.
			if ((sun4 != -1) && ((sun5 != -1) || (sun5 == -1)))
			{
				int[][] no1 = getStraight(splitArray(straight, maxSTT[0]));
				if (sun1 != -1)
				{
					if (trip[0].length == 4)
						return setinfoArray(setinfoArray(setinfoArray(phom, trip[1]), splitArray(trip[0], maxSTT[0])), straight);
					if (no1 != null)
						return setinfoArray(setinfoArray(setinfoArray(phom, trip[1]), no1[0]), trip[0]);
					return setinfoArray(comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 1), trip[1]);
				}
				if (trip[0].length == 4)
					return setinfoArray(setinfoArray(setinfoArray(phom, trip[1]), splitArray(trip[0], maxSTT[0])), straight);
				if (no1 != null)
					return setinfoArray(setinfoArray(setinfoArray(phom, trip[1]), no1[0]), trip[0]);
				return setinfoArray(comparePhom(trip[0], straight, maxSTT[0], cardNotCompare, 1), trip[1]);
			}
		}
		else if ((maxSTT[0]==-1) && (maxSTT[1]!=-1))
		{
			// Mirror for the case where only set 1 shares a card with the run, with sun5 picking
			// the branch.
			if ((sun5 == -1) && ((sun4 == -1) || (sun4 != -1)))
			{
				int[][] no1 = getStraight(splitArray(straight, maxSTT[1]));
				if (sun2 != -1)
				{
					if (no1 != null)
						return setinfoArray(setinfoArray(setinfoArray(phom, trip[1]), no1[0]), trip[0]);
					return setinfoArray(comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1), trip[0]);
				}
				if (no1 != null)
					return setinfoArray(setinfoArray(setinfoArray(phom, trip[1]), no1[0]), trip[0]);
				int[][] no2 = setinfoArray(setinfoArray(phom, trip[0]), straight);
				return (trip[1].length == 4) ? setinfoArray(no2, splitArray(trip[1], maxSTT[1])) : no2;
			}
			if ((sun5 != -1) && ((sun4 != -1) || (sun4 == -1)))
			{
				int[][] no1 = getStraight(splitArray(straight, maxSTT[1]));
				if (sun1 != -1)
				{
					if (trip[1].length == 4)
						return setinfoArray(setinfoArray(setinfoArray(phom, trip[0]), splitArray(trip[1], maxSTT[1])), straight);
					if (no1 != null)
						return setinfoArray(setinfoArray(setinfoArray(phom, trip[0]), no1[0]), trip[1]);
					return setinfoArray(comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1), trip[0]);
				}
				if (trip[1].length == 4)
					return setinfoArray(setinfoArray(setinfoArray(phom, trip[0]), splitArray(trip[1], maxSTT[1])), straight);
				if (no1 != null)
					return setinfoArray(setinfoArray(setinfoArray(phom, trip[0]), no1[0]), trip[1]);
				return setinfoArray(comparePhom(trip[1], straight, maxSTT[1], cardNotCompare, 1), trip[0]);
			}
		}
	}
	return phom;
}

	/**
	 * Returns true when card and an eaten card from cardWin fall where the meld may not hold both.
	 * For a set, or a run of under six cards, that means both are in it. For a run of six or more,
	 * checkSub gives the answer. A null cardWin gives false, and so does a meld that is neither a
	 * run by raw values nor a set.
	 */
	private static boolean checkDupCardWin_Card (int[] trip, int[] cardWin, int card)
	{
		if (cardWin == null)
			return false;
		int sun1 = checkExistCardInPhom(trip, cardWin);
		int sun2 = checkExistCardInPhom(trip, card);
		if (checkStraight(trip) == true)
		{
			if (trip.length < 6)
            { 
               if (((sun1 != -1) && (sun2 != -1)))
                  return true; 
            }
            else
                  {
                  	boolean boom = checkSub(trip, cardWin, card);
                  	if (((trip.length == 6) || (trip.length >= 9)) && (boom == true))
                  		return true;
                  	if ((trip.length > 6) && (trip.length < 9) && (boom == true))
                  		return true;
                  }
		}
		else
			if (checkTrip(trip))
				if ((sun1 != -1) && (sun2 != -1))
					return true;
		return false;
	}

	/**
	 * For six- and nine-card runs, looks at the first two groups of three from the front
	 * (positions 0-2 and 3-5) and from the back (the last three and the three before them, stored
	 * in reverse). Returns true when one group holds both card and an eaten card, or both of two
	 * eaten cards. In a nine-card run the front covers 0-5 and the back covers 3-8, so every group
	 * is seen.
	 */
	private static boolean checkSub(int[] trip, int[] cardWin, int card)
	{
		boolean f2 = checkStraight(trip);
		if (f2 != true) 
			return false;
		int sun2 = checkExistCardInPhom(trip, card);
		int sun3 = checkExistCardInPhom(trip, cardWin);
		if (((trip.length == 6) || (trip.length == 9)))
		{
			// check the first and the last groups of three cards
			int[] mangInt1 = {2,3};
			// Array.newInstance builds a 2 by 3 int array: one row per group of three.
			int[][] mangTach1 = (int[][]) Array.newInstance(int.class, mangInt1);
			int[] mangInt2 = {2,3};
			int[][] mangTach2 = (int[][]) Array.newInstance(int.class, mangInt2);
			int info1 = -1;
			int info2 = -1;
			for (int i=0; i<2; i++)
			{
				mangTach1[i][0] = trip[i*3];
				mangTach1[i][1] = trip[i*3+1];
				mangTach1[i][2] = trip[i*3+2];
				mangTach2[i][0] = trip[trip.length-1-i*3];
				mangTach2[i][1] = trip[trip.length-2-i*3];
				mangTach2[i][2] = trip[trip.length-3-i*3];
		
				if (cardWin.length == 2)
				{
					info1 = checkExistCardInPhom(mangTach1[i], cardWin[0]);
					info2 = checkExistCardInPhom(mangTach1[i], cardWin[1]);
				}
				int sun3a = checkExistCardInPhom(mangTach1[i], card);
				int sun3b = checkExistCardInPhom(mangTach1[i], cardWin);
				if (((sun3a != -1) && (sun3b != -1)) || ((info1 != -1) && (info2 != -1)))
					return true;                              
				if (cardWin.length == 2)
				{
					info1 = checkExistCardInPhom(mangTach2[i], cardWin[0]);
					info2 = checkExistCardInPhom(mangTach2[i], cardWin[1]);
				}
				else
					info1=info2=-1;
				int sun4a = checkExistCardInPhom(mangTach2[i], card);
				int sun4b = checkExistCardInPhom(mangTach2[i], cardWin);
				if (((sun4a != -1) && (sun4b != -1)) || ((info1 != -1) && (info2 != -1)))
					return true;
			}
			return false;
		}

		// With two eaten cards, runs shorter than nine give true. Runs longer than nine compare
		// the positions of the eaten cards (info1, info2) and of card (sun2) against the group
		// boundaries case by case.
		if (cardWin.length == 2)
		{
			if (trip.length > 9)
			{
				int info1 = checkExistCardInPhom(trip, cardWin[0]);
				int info2 = checkExistCardInPhom(trip, cardWin[1]);
				if (info1 <= 2)
				{
					if ((info2 <= 5) && (sun2 > 5))
						return false;
					if ((info2 == 6) && ((sun2 > 6) || ((sun2 < 6) && (sun2 > 2))))
						return false;
					return (info2 <= 6) || (sun2 > 6) || (sun2 <= 2);
				}
				if (info2 <= 2)
				{
					if ((info1 <= 5) && (sun2 > 5))
						return false;
					if ((info1 == 6) && ((sun2 > 6) || ((sun2 < 6) && (sun2 > 2))))
						return false;
					return (info1 <= 6) || (sun2 > 6) || (sun2 <= 2);
				}
				if (info1 == 3)
				{
					if ((info2 <= 2) && (sun2 > 5))
						return false;
					if ((info2 == 6) && ((sun2 <= 2) || (sun2 > 6)))
						return false;
					return (info2 <= 6) || ((sun2 > 2) && ((sun2 <= 3) || (sun2 > 6)));
				}
				if (info2 == 3)
				{
					if ((info1 <= 2) && (sun2 > 5))
						return false;
					if ((info1 == 6) && ((sun2 <= 2) || (sun2 > 6)))
						return false;
					return (info1 <= 6) || ((sun2 > 2) && ((sun2 <= 3) || (sun2 > 6)));
				}
				if ((info1 > 2) && (info1 <= 5))
				{
					if ((info2 > 5) && (sun2 <= 2))
						return false;
					if ((info2 <= 2) && (sun2 > 5))
						return false;
					return (info2 != 6) || ((sun2 > 2) && (sun2 <= 6));
				}
				if ((info2 > 2) && (info2 <= 5))
				{
					if ((info1 > 5) && (sun2 <= 2))
						return false;
					if ((info1 <= 2) && (sun2 > 5))
						return false;
					if ((info1 == 6) && ((sun2 <= 2) || (sun2 > 6)))
						return false;
					return (info1 <= 6) || (sun2 > 6) || (sun2 <= 5);
				}
				if (info1 == 6)
				{
					if ((info2 < 4) && (sun2 > 6))
						return false;
					return (info2 <= 6) || (sun2 >= 4);
				}
				if (info2 == 6)
				{
					if ((info1 < 4) && (sun2 > 6))
						return false;
					return (info1 <= 6) || (sun2 >= 4);
				}
				if (info1 > 6)
				{
					if ((info2 <= 2) && (sun2 > 2) && (sun2 <= 6))
						return false;
					if ((info2 == 3) && ((sun2 <= 2) || ((sun2 > 3) && (sun2 <= 6))))
						return false;
					return (info2 <= 3) || (sun2 > 3);
				}
				if (info2 > 6)
				{
					if ((info1 <= 2) && (sun2 > 2) && (sun2 <= 6))
						return false;
					if ((info1 == 3) && ((sun2 <= 2) || ((sun2 > 3) && (sun2 <= 6))))
						return false;
					return (info1 <= 3) || (sun2 > 3);
				}
			}
			else if (trip.length < 9)
				return true;
		}
		else if (trip.length >= 6)
		{
			if (trip.length == 6)
			{
				if ((sun2 != -1) && (sun3 != -1) && (((sun2 > 2) && (sun3 <= 2)) || ((sun2 <= 2) && (sun3 > 2))))
					return false;
			}
			else if ((trip.length > 6) && (trip.length < 9))
			{
				if (cardWin.length == 1)
				{
					return (sun2 == -1) || (sun3 == -1)
							|| (((sun2 <= 2) || (sun3 > 2)) && ((sun2 > 2) || (sun3 <= 2))
							&& ((sun2 <= 3) || (sun3 > 3)) && ((sun2 > 3) || (sun3 <= 3))
							&& ((sun2 <= 4) || (sun3 > 4)) && ((sun2 > 4) || (sun3 <= 4)));
				}
			}
			else if ((trip.length >= 9) && (cardWin.length == 1))
			{
				return (sun2 == -1) || (sun3 == -1)
						|| (!((((sun2 > 7) && (sun3 <= 7)) || ((sun2 <= 7) && (sun3 > 7)))
						| (((sun2 > 6) && (sun3 <= 6)) || ((sun2 <= 6) && (sun3 > 6))))
						&& ((sun2 <= 5) || (sun3 > 5)) && ((sun2 > 5) || (sun3 <= 5))
						&& ((sun2 <= 2) || (sun3 > 2)) && ((sun2 > 2) || (sun3 <= 2))
						&& ((sun2 <= 3) || (sun3 > 3)) && ((sun2 > 3) || (sun3 <= 3))
						&& ((sun2 <= 4) || (sun3 > 4)) && ((sun2 > 4) || (sun3 <= 4)));
			}
		}
		return false;
	}


	/**
	 * Accepts any order in which neighbouring raw values differ by exactly one, up or down. Equal
	 * neighbours fail, and arrays of zero or one card pass. Raw values are compared, so two cards
	 * of one rank in different suits differ by 13 and fail.
	 */
	private static boolean checkStraight (int[] phom)
	{
		boolean flag2 = true;
		int num1 = phom.length;
		for (int i=0; i<(num1-1); i++)
			if ((abs(phom[i]-phom[i+1]) > 1) || ( abs(phom[i]-phom[i+1]) == 0))
			{
				flag2 = false;
				break;
			}
		return flag2;
	}

	/**
	 * Same rule as isTrip (three or more cards of one rank), but without the null check, so the
	 * array must not be null.
	 */
	private static boolean checkTrip (int[] phom)
	{
		boolean flag2 = true;
		int num1 = phom.length;
		if (num1 < 3) return false;
		for (int i=0; i<(num1-1); i++)
		{
			int[] Info1 = getCardInfo(phom[i]);
			int[] Info2 = getCardInfo(phom[i+1]);
			if (Info1[1] != Info2[1])
			{
				flag2 = false;
				break;
			}
		}
		return flag2;
	}

	/**
	 * Returns the union of a and b in order of first appearance, each card once. When either is
	 * null, the other is returned as is, repeats included.
	 */
	public static int[] mergeArray (int[] a, int[] b) 
	{
		if (b == null) return a;
		if (a == null) return b;
		if ((b != null) && (a != null))
		{
			Vector sun = new Vector();
			for (int i=0; i<a.length; i++)
				if (!sun.contains(""+a[i]))
					sun.addElement(""+a[i]);
			for (int j=0; j<b.length; j++)
				if (!sun.contains(""+b[j]))
					sun.addElement(""+b[j]);
			return vector2Array(sun);
		}
		return null;
	}

	/**
	 * As mergeArray, but also drops -1 entries such as the no-match values from
	 * checkDupStraightTrip. A null side still returns the other side unfiltered.
	 */
	public static int[] mergeArray2 (int[] a, int[] b)
	{
		if (b == null) return a;
		if (a == null) return b;
		if ((b != null) && (a != null))
		{
			Vector sun = new Vector();
			for (int i=0; i<a.length; i++)
				if ((!sun.contains(""+a[i]) && (a[i] != -1)))
					sun.addElement(""+a[i]);
			for (int j=0; j<b.length; j++)
				if ((!sun.contains(""+b[j]) && (b[j] != -1)))
					sun.addElement(""+b[j]);
			return vector2Array(sun);
		}
		return null;
	}
  
  /**
   * Appends adds as a new last row. A null mainArray gives a one-row array holding adds itself.
   * Otherwise every row, old and new, is replaced by a trimArray copy without repeated cards.
   */
  private static int[][] setinfoArray(int[][] mainArray, int[] adds)
  {
	  if(mainArray == null)
	  {
		  return new int[][]{adds};
	  }
	  int[][] returnVal = new int[mainArray.length + 1][];
	  for (int i =0; i < mainArray.length; i++)
	  {
		  returnVal[i] = trimArray(mainArray[i]);
	  }
	  returnVal[mainArray.length] = trimArray(adds);
	  return returnVal;
  }
  
	/**
	 * Parses each element back to an int, so every element must be a decimal integer string, as
	 * the helpers here store cards.
	 */
	public static int[] vector2Array (Vector<String> input)
 {
  int[] returnVal = new int[input.size()];
  for (int i=0; i<input.size(); i++)
   returnVal[i] = Integer.parseInt(input.elementAt(i));
  return returnVal;
 }

	/**
	 * Appends addElement, then removes repeats with trimArray, so adding a card already present
	 * leaves the contents unchanged. A null mtArray gives a one-card array.
	 */
	public static int[] insertArray (int[] mtArray, int addElement)
	{	
		Vector sun = new Vector();
		int[] returnVal = null;
		if (mtArray != null)
		{
			for (int i=0; i<mtArray.length; i++) sun.addElement(""+mtArray[i]);
			sun.addElement(""+addElement);
			returnVal = vector2Array(sun);
		}
		else
			returnVal = new int[]{addElement};
		if(returnVal != null)
		{
			returnVal = trimArray(returnVal);
		}
		return returnVal;
	}
	
	/**
	 * Unlike the int version, this keeps repeats and always grows the array by one.
	 */
	public static String[] insertArray (String[] mtArray, String addElement)
	{//tra ve mang sau khi da them chuoi
		if (mtArray != null)
		{
			String[] returnV = new String[mtArray.length + 1];
			for (int i=0; i<(returnV.length-1); i++) {
				returnV[i] = mtArray[i];
			}
			returnV[returnV.length-1] = addElement;
			return returnV;
		}
		return new String[]{addElement};
	}

	/**
	 * Puts Element just before the first larger value, or at the end, and drops repeated values.
	 * On an ascending input the result stays ascending: {2, 5, 9} with 6 gives {2, 5, 6, 9}.
	 * Repeated calls starting from null therefore build a sorted array without repeats, which
	 * getTriple, getStraight, sortType and splitArray rely on.
	 */
	public static int[] insertAndSort (int[] mtArray, int Element)
	{
		int[] returnVal = null;
		if (mtArray != null)
		{
			int c = mtArray.length;
			int[] mynewArray = new int[c+1];
			Vector sun = new Vector();
			boolean thesame = false;
			for (int i=0; i<mtArray.length; i++)
				if (!sun.contains(""+mtArray[i]))
				{
					if ((mtArray[i] > Element) && (thesame == false))
					{
						thesame = true;
						sun.addElement(""+Element);
					}
					sun.addElement(""+mtArray[i]);
				}
			if (thesame == false)
				sun.addElement(""+Element);
			returnVal = vector2Array(sun);			
		}
		else
			returnVal = new int[]{Element};
		if(returnVal != null)
		{
			returnVal = trimArray(returnVal);
		}
		return returnVal;

	}

	/**
	 * Inserts Element before the first card of strictly higher rank, or appends it, so equal ranks
	 * go after the existing ones. Nothing is de-duplicated. For example, {0, 15} with 27 (rank 1)
	 * gives {0, 27, 15}.
	 */
	public static int[] insertCard (int[] mtArray, int Element)
	{
		int[] info1 = getCardInfo(Element);
		int[] returnVal = null;
		if (mtArray != null)
		{
			returnVal = new int[mtArray.length +1];
			int count = returnVal.length-1;
			boolean flag = false;
			for (int i=0; i<count; i++)
			{
				int[] info0 = getCardInfo(mtArray[i]);
				if ((info0[1] > info1[1]) && (flag == false))
				{
					flag = true;
					returnVal[i] = Element;
					for (int j= i+1; j<returnVal.length; j++)
						returnVal[j] = mtArray[j-1];
					break;
				}
				returnVal[i] = mtArray[i];
			}
			if (flag == false)
				returnVal[count] = Element;
		}
		else
			returnVal = new int[]{Element};
		return returnVal;
	}


	/**
	 * Returns the position of cardX in phom, or -1. A null phom gives -1.
	 */
	public static int checkExistCardInPhom (int[] phom, int cardX)
 {
  if (phom != null)
  {
   for (int i=0; i<phom.length; i++)
    if (cardX == phom[i]) 
     return i;
  }
  return -1;
 }

 /**
  * Returns the first card of phom, in phom's order, that appears in cardXs. The result is a card
  * value, not a position, and -1 when none matches or cardXs is null. phom must not be null when
  * cardXs is given.
  */
 public static int checkExistCardInPhom (int[] phom, int[] cardXs)
 {
  if (cardXs != null)
  {
   for (int i=0; i<phom.length; i++)
    for (int j=0; j<cardXs.length; j++)
     if (cardXs[j] == phom[i])
      return cardXs[j];
  }
  return -1;
 }

 /**
  * True when the cards contain at least one set or run, not only when every card is melded.
  * getTriple re-sorts the array in place and overwrites scoreTrip; when no set is found,
  * getStraight also overwrites scoreStraight.
  */
 public static boolean isPhom (int[] cardhave)
 {
  if ((getTriple(cardhave) != null) ||
      getStraight(cardhave) != null)
   return true;
  return false;
 }

 /**
  * Drops every copy of cardX and returns the rest ascending by value, with repeats removed,
  * because the result is rebuilt through insertAndSort. For example, {5, 3, 4} without 4 gives {3,
  * 5}. The result is null when nothing is left or myCards is null.
  */
 public static int[] splitArray(int[] myCards, int cardX)
 {
  int[] returnVal = null;
  if (myCards != null)
  {
   for (int i=0; i<myCards.length; i++)
    if (myCards[i] != cardX)
     returnVal = insertAndSort(returnVal, myCards[i]);
  }
  return returnVal;
 }

 /**
  * Picks between two melds, phom1 and phom2, that share myCardAdd. The result is null when both
  * are short or neither contains a meld, and if only one qualifies it alone is returned. When both
  * qualify, checkCardWin (sum3, sum4) reports how each holds the eaten cards in cardCompare, and
  * getScore (sum1, sum2) weighs them by points.
  */
 public static int[][] comparePhom(int[] phom1, int[] phom2, int myCardAdd, int[] cardCompare,int type)
 {
  int[][] returnVal = null;
  int length1 = phom1.length;
  int length2 = phom2.length;
  if (((length1 < 3) && (length2 < 3)) || ((!isPhom(phom1)) && (!isPhom(phom2))))
   return returnVal;

  if ((length1 >= 3) && (isPhom(phom1)))
  {
      if ((length2 >= 3) && (isPhom(phom2)))
      {
          int sum1 = getScore(phom1);
          int sum2 = getScore(phom2);
          boolean sum3 = checkCardWin(phom1, cardCompare);
          boolean sum4 = checkCardWin(phom2, cardCompare);
          // Equal lengths: two three-card melds are settled by checkCardWin, then by points (phom1
          // only when strictly higher), then by type (0 keeps phom1, otherwise phom2). Longer
          // melds of equal length keep phom2 whole plus phom1 without the shared card.
          if (length1 == length2)
          {
              if (length1 == 3)
              {
                  if (cardCompare != null)
                  {
                      if ((sum3 == true) && (sum4 == true))
                      {
                          if (sum1 > sum2)  
                              return setinfoArray(returnVal, phom1);
                          return setinfoArray(returnVal, phom2);
                      }
                      if (checkCardWin(phom1, cardCompare) == true)
                          return setinfoArray(returnVal, phom1);
                      if (checkCardWin(phom2, cardCompare) == true)
                          return setinfoArray(returnVal, phom2);
                  }
                  if (type == 0) returnVal = setinfoArray(returnVal, phom1);
                  else
                      returnVal = setinfoArray(returnVal, phom2);
              }
              else
                  returnVal =  setinfoArray(setinfoArray(returnVal,phom2),splitArray(phom1,myCardAdd));
          }
          else if (length1 < length2)
          {
              // phom1 is the shorter. When it has three cards, no is phom2 without the shared
              // card. If checkCardWin accepts phom2, phom2 wins, and phom1 joins it when no still
              // runs by raw values. Otherwise phom1 wins if accepted. Failing both, phom2's
              // remainder is rebuilt into runs beside phom1, or the higher-scoring meld is kept,
              // with ties going to phom2.
              if (length1 == 3)
              {
                  int[] no = splitArray(phom2, myCardAdd);
                  if (sum4 == true)
                  {
                      if (checkStraight(no)== true)
                          return setinfoArray(setinfoArray(returnVal,no),phom1);
                      return setinfoArray(returnVal, phom2);
                  }
                  if (sum3 == true)
                      return setinfoArray(returnVal, phom1);
                  if (checkStraight(no)== false)
                  {
                      int[][] noo = getStraight(no);
                      if (noo!= null)
                      {
                          if ((sum4 == true) && (checkCardWin(noo[0],cardCompare)==false))
                              return setinfoArray(returnVal, phom2);
                          return setinfoArray(setinfoArray(returnVal,noo[0]), phom1);
                      }
                      returnVal = setinfoArray(returnVal,(getScore(phom1) <= getScore(phom2)? phom2:phom1));
                  }
                  else
                      returnVal = setinfoArray(setinfoArray(returnVal,phom1),no);
              }
              else
                  returnVal = setinfoArray(setinfoArray(returnVal, phom2), splitArray(phom1, myCardAdd));
          }
          else if (length1 > length2)
              returnVal = setinfoArray(setinfoArray(returnVal, phom2), splitArray(phom1,myCardAdd));
          return returnVal;
      }
      return setinfoArray(returnVal,phom1);
  }
  return setinfoArray(returnVal,phom2);
 }

 /**
  * Returns the cards of myCards that extend one of the melds in extraCard. realMyCard shrinks
  * while it is being scanned, so the scan restarts after each removal.
  */
 public static int[] attachCard (int[][] extraCard, int[] myCards)
 {
    // insertArray appends the card at the end and isStraight needs rising ranks, so a run only
    // takes a card one rank above its last card, while a set takes any card of its rank. A card
    // the meld already holds leaves it unchanged and so passes.
    int[] extra = null;
    if (extraCard != null)
    {
        int num  = extraCard.length;
        int[] realMyCard = myCards;
        for (int i=0; i<num; i++)
        {
            for (int j=0; realMyCard != null && j<realMyCard.length; j++)
            {
                int[] thisCard = insertArray(extraCard[i], realMyCard[j]);
                if ((isTrip(thisCard)) ||(isStraight(thisCard)))
                {
                    extra = insertArray(extra, realMyCard[j]);
                    realMyCard = splitArray(realMyCard, realMyCard[j]);
                    j = -1;
                }
            }
        }
    }
    return extra;
 }

 /**
  * True when rows 1 to length - 1 all hold the same second element as row 0. Every row checked
  * needs at least two entries.
  */
 private static boolean checkLoop (int[][] array, int length)
 {
  for (int i=1; i<length; i++)
   if (array[0][1] != array[i][1])
    return false;
  return true;
 }

 /**
  * Adds the cards suit by suit through insertAndSort into one growing array. The result is all
  * cards ascending by value, which already groups them by suit and then rank, with repeats
  * dropped. An empty array gives null.
  */
 public static int[] sortType (int[] myCard)
 {
  int num;
  int[] returnVal = null;
  num = myCard.length; 
  for (int i=0; i<4; i++)
  {
   boolean flag = false;
   int pos = -1;
   for (int j=0; j<num; j++)
    if (getCardInfo(myCard[j])[0] == i)
    {
     if (flag == false)
     {
      flag = true;
      pos = 0;
     }
     returnVal = insertAndSort(returnVal, myCard[j]);
    }
  }
  return returnVal;
 }

 /**
  * Same rank + 1 point sum as getScoreFinal, but without the null guard.
  */
 private static int getScore(int[] myCards)
 {
  int numx = 0;
  for (int i=0; i<myCards.length; i++)
  {
   int[] map =  getCardInfo(myCards[i]);
   numx = numx + map[1] + 1;
  }
  return numx;
 }

 /**
  * Returns the first card the two arrays share, scanning the longer one in the outer loop (curd on
  * a tie), or -1 when they share none. For example, {1, 2, 3} and {3, 9} give 3.
  */
 public static int duplicateCard (int[] curd, int[] cardTo)
 {
	 int num = curd.length;
	 int remainderler = cardTo.length;
	 if (num >= remainderler)
	 {
		 for (int i=0; i<num; i++)
			 for(int j=0; j<remainderler; j++)
				 if (curd[i] == cardTo[j])
				 {
					 return curd[i];
				 }
		 
	 }
	 if (remainderler >= num)
	 {
		 for (int i=0; i<remainderler; i++)
			 for(int j=0; j<num; j++)
				 if (cardTo[i] == curd[j])
				 {
					 return cardTo[i];
				 }
		 
	 }

	 return -1;
 }

 /**
  * Returns a copy without repeats, keeping first occurrences in order. For example, {4, 1, 4}
  * gives {4, 1}.
  */
 public static int[] trimArray(int[] myarray)
 {
	 Vector mang = new Vector();
	 for (int i=0; i<myarray.length; i++)
	 {
		 if(!mang.contains(""+myarray[i]))
			 mang.addElement(""+myarray[i]);
	 }
	 return vector2Array(mang);
 }

 /**
  * Flattens the melds in cardHand, each card once, then appends the cards of extraCard not yet
  * listed, so the meld cards come first. With cardHand null, it returns extraCard without repeats.
  */
 public static int[] sortPhom(int[] extraCard, int[][] cardHand)
 {
	 if(cardHand!=null)
	 {
		 int[] returnVal = (int[]) null;
		 for (int i=0; i<cardHand.length; i++)
		 {
			 returnVal = mergeArray(returnVal,cardHand[i]);
		 }

		 Vector mang = new Vector();
		 for (int i=0; i<returnVal.length; i++)
		 {
			 mang.addElement(""+returnVal[i]);
		 }
		 for(int i=0; i<extraCard.length; i++)
		 {
			 if(!mang.contains(""+extraCard[i]))
				 mang.addElement(""+extraCard[i]);
		 }

		 extraCard = vector2Array(mang);

	 }
	 return RTL.trimArray(extraCard);
 }

 // [0] = suit, [1] = rank
 public static int[] getCardInfo (int c)
 {
   // For example, card 40 gives suit 3 and rank 1.
   int[] map = new int[2];
   map[0] = c / 13;      
   map[1] = c % 13;
  return map;
 }


 /**
  * Selection sort by rank that reorders myCard in place and returns the same array. The order
  * among equal ranks is not guaranteed to be kept.
  */
 public static int[] sort (int[] myCard)
 {
  int n = myCard.length;
  for (int i=0; i<(n-1); i++)
    {
      int min = i;
      for (int j=i+1; j<n; j++)
        if (getCardInfo(myCard[j])[1]< getCardInfo(myCard[min])[1])
          min = j;
      int temp = myCard[i];
      myCard[i] = myCard[min];
      myCard[min] = temp;
    }
  return myCard;
 }


  /**
   * Converts each card to its string form; a null array gives an empty Vector.
   */
  public static Vector<String> Array2Vector(int[] fortest)
 {
	 Vector<String> vt22 = new Vector<String>();
	 if(fortest != null)
	 {
		 for(int i=0; i < fortest.length; i++)
		 {
			 vt22.add(String.valueOf(fortest[i]));
		 }
	 }
	 return vt22;
 }
 
 /**
  * Flattens the rows in order; two must not be null.
  */
 public static Vector<String> Array2Vector(int[][] two)
 {
	 Vector<String> vt22 = new Vector<String>();
	 for(int i=0; i < two.length; i++)
	 {
		 for(int j=0; j < two[i].length; j++)
			 vt22.add(String.valueOf(two[i][j]));
	 }
	 return vt22;
 }
 
  public static int countCardInPhom(int[][] phom)
 {
	 int group = 0;
     if(phom!=null)
     {
    	 for(int i=0; i < phom.length; i++)
         {
             for(int j=0; j<phom[i].length; j++)
            	 group++;
         }
     }
	 return group;
 }
  
  /**
   * Vector.remove(Object) drops only the first matching string, so each meld card removes one copy
   * from the hand. Meld cards absent from the hand are ignored.
   */
  public static Vector<String> removePhomInCards(int[] arrCard, int[][] phom)
  {
	  Vector<String> vt22 = RTL.Array2Vector(arrCard);
	  for(int i=0;i < phom.length; i++)
	  {
		  for(int j=0; j < phom[i].length; j++)
		  {
			  vt22.remove(String.valueOf(phom[i][j]));
		  }
	  }
	  return vt22;
  }
  
  /**
   * Builds candidate layouts when meld mytemp competes with mytemp2, with enemytemp2 as an
   * optional second meld to keep. If mytemp and mytemp2 share nothing, only mytemp's layouts are
   * built. If mytemp holds a card of enemyCard that mytemp2 lacks, mytemp must stay, so only its
   * layouts come back. Otherwise the layouts around mytemp and around mytemp2 are concatenated,
   * with enemytemp2 joining mytemp2's side when the two do not clash.
   */
  public static int[][] getCardHandMinh(int[] mytemp, int[] mytemp2, int[] enemytemp2, int[] myCard, int[] enemyCard)
  {
	  if(RTL.duplicateCard(mytemp, mytemp2) == -1)
	  {
		  if(enemytemp2 == null)
		  {
			  return RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp});
		  }
		  return RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2});
	  }
	  if(RTL.checkContains(mytemp, enemyCard) != -1)
	  {
		  if(RTL.checkContains(mytemp2, RTL.checkContains(mytemp, enemyCard)))
		  {
			  if(enemytemp2 == null)
			  {
				  int[][] mys = {mytemp2};
				  return RTL.concactArrayMinh(RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp}), RTL.getCardHandMinhSimple(myCard, mys));
			  }
			  if(RTL.checkContains(enemytemp2, mytemp2) == -1)
			  {
				  int[][] mys = {mytemp2, enemytemp2};
				  return RTL.concactArrayMinh(RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2}), RTL.getCardHandMinhSimple(myCard, mys));
			  }
			  if(RTL.checkContains(enemytemp2, enemyCard) == -1)
			  {
				  int[][] mys = {mytemp2};
				  return RTL.concactArrayMinh(RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2}), RTL.getCardHandMinhSimple(myCard, mys));
			  }
			  return RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2});
		  }
		  if(enemytemp2 == null)
		  {
			  return RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp});
		  }
		  return RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2});
	  }
	  if(enemytemp2 == null)
	  {
		  int[][] mys = {mytemp2};
		  return RTL.concactArrayMinh(RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp}), RTL.getCardHandMinhSimple(myCard, mys));
	  }
	  if(RTL.checkContains(enemytemp2, mytemp2) == -1)
	  {
		  int[][] mys = {mytemp2, enemytemp2};
		  return RTL.concactArrayMinh(RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2}), RTL.getCardHandMinhSimple(myCard, mys));
	  }
	  if(RTL.checkContains(enemytemp2, enemyCard) == -1)
	  {
		  int[][] mys = {mytemp2};
		  return RTL.concactArrayMinh(RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2}), RTL.getCardHandMinhSimple(myCard, mys));
	  }
	  return RTL.getCardHandMinhSimple(myCard, new int[][]{mytemp, enemytemp2});
  }

  public static boolean checkContains(int[] myhand, int cuttemp)
  {
	  Vector vt22 = RTL.Array2Vector(myhand);
	  return vt22.contains(String.valueOf(cuttemp));
  }
  
  /**
   * Returns the first card of cuttemp2 found in myhand, as a card value, or -1.
   */
  public static int checkContains(int[] myhand, int [] cuttemp2)
  {
	  Vector vt22 = RTL.Array2Vector(myhand);
	  for(int i=0; i < cuttemp2.length; i++)
	  {
		  if(vt22.contains(String.valueOf(cuttemp2[i])))
		  {
			  return cuttemp2[i];
		  }
	  }
	  
	  return -1;
	  
  }
  
  
  /**
   * Each layout starts with the meld cards of mytemp, row by row, followed by the hand's other
   * cards. With more than two leftovers, three layouts come back: the leftovers in hand order,
   * ordered by sortCa type 0 (cards with a same-rank neighbour first), and ordered by type 1
   * (cards near a same-suit neighbour first). With two leftovers or fewer, there is one layout.
   */
  public static int[][] getCardHandMinhSimple(int[] myCard, int[][] mytemp)
  {
	  Vector<String> vt22 = RTL.removePhomInCards(myCard, mytemp);
	  int[][] returnValue;
	 
	  if(vt22.size() > 2)
	  {
		  returnValue = new int[3][];
		  Vector vt23 = RTL.Array2Vector(mytemp);
		  Vector vt24 = RTL.Array2Vector(mytemp);
		  Vector vt25 = RTL.Array2Vector(mytemp);
		  int[] arr33 = RTL.vector2Array(vt22);
		  
		  arr33 = RTL.sortCa(arr33, 0);
		  for (int i=0; i<arr33.length; i++)
		  {
			  vt24.add(String.valueOf(arr33[i]));
		  }
		  
		  returnValue[1] = RTL.vector2Array(vt24);
		  
		  int[] nd = RTL.sortCa(RTL.vector2Array(vt22),1);
		  for (int i=0; i<vt25.size(); i++)
		  	{
			  System.out.println("==temp22: "+vt25.elementAt(i));
		  	}
		  for (int i=0; i<nd.length; i++)
		  {
			  vt25.add(""+nd[i]);
		  }
		  returnValue[2] = RTL.vector2Array(vt25);
		  
		  arr33 = RTL.vector2Array(vt22);
		  for (int i=0; i<arr33.length; i++)
		  {
			  vt23.add(String.valueOf(arr33[i]));
		  }
		  
		  returnValue[0] = RTL.vector2Array(vt23);
	  }
	  else
	  {
         returnValue = new int[1][];
		  Vector vt24 = RTL.Array2Vector(mytemp);
		  int[] arr33 = RTL.vector2Array(vt22);
		  for (int i=0; i<arr33.length; i++)
		  {
			  vt24.add(String.valueOf(arr33[i]));
		  }
		  
		  returnValue[0] = RTL.vector2Array(vt24);
         
	  }
	  
	  return returnValue;
	  
  }
  
  /**
   * Returns the rows of arr1 followed by those of arr2, sharing the row arrays. A null side
   * returns the other.
   */
  public static int[][] concactArrayMinh(int[][] arr1, int[][] arr2)
  {
	  if(arr1 == null)
	  {
		  return arr2;
	  }
	  if(arr2 == null)
	  {
		  return arr1;
	  }
	  int[][] returnVal = new int[arr1.length + arr2.length][];
	  int count=0;
	  for(int i=0; i< arr1.length; i++)
	  {
		  returnVal[count] = arr1[i];
		  count++;
	  }
	  for(int j=0; j<arr2.length; j++)
	  {
		  returnVal[count+j] = arr2[j];
	  }
	  
	  return returnVal;
	  
	  
  }
  
  /**
   * Treats two melds of the same length with equal sums of card values as equal. For example, {1,
   * 2, 3} and {0, 2, 4} both sum to 6 and match.
   */
  public static boolean compare2Straight(int[] oldd, int[] cardCompare)
  {
	  if(oldd.length == cardCompare.length)
	  {
		  int sun = 0;
		  int sun2 = 0;
		  for(int i=0; i < cardCompare.length; i++)
		  {
			  sun+=oldd[i];
			  sun2+=cardCompare[i];
		  }
		  if(sun == sun2)
		  {
			  return true;
		  }
		  else
			  return false;
	  }
	  else
		  return false;
  }


  /**
   * Compares the cards after sortType, so their order does not matter: {14, 1} equals {1, 14}.
   */
  public static boolean compare2Trip(int[] oldd, int[] cardCompare)
  {
	  if(oldd.length == cardCompare.length)
	  {
		  	int[] oldSort = RTL.sortType(oldd);
			int[] cardSort = RTL.sortType(cardCompare);
			boolean check = true;
			for (int i=0; i<cardSort.length; i++)
			{
				if (oldSort[i] != cardSort[i])
				{
					check = false;
					break;
				}
			}
		  return check;
	  }
	  else
		  return false;
  }
  
  /**
   * Lists candidate layouts for the hand given the chosen melds anPhoms, passing alow on as the
   * eaten cards. With no melds, it returns the hand without repeats and its two sortCa orders.
   * Otherwise each meld is paired through getCardHandMinh with up to two rival melds of the other
   * kind found in the hand. A rival that compare2Straight or compare2Trip finds equal to
   * anPhoms[1] gets the plain layout instead. optimized then removes repeated layouts.
   */
  public static int[][] sortPhom1(int[] allHandCard, int[][] anPhoms, int[] alow)
  {
	  int[][] trip = RTL.getTriple(allHandCard);
	  int[][] straight = RTL.getStraight(allHandCard);
	  int[][] returnValue = null;
	  if(anPhoms != null)
	  {
		  if(anPhoms.length==1)
		  {
			  if(RTL.isTrip(anPhoms[0]))
			  {
				  if(straight!=null)
				  {
					  returnValue = RTL.getCardHandMinh(anPhoms[0],straight[0], null, allHandCard, alow);
					  return optimized(returnValue);
				  }
				  return optimized(RTL.getCardHandMinhSimple(allHandCard, anPhoms));
			  }
			  else
			  {
				  if(trip != null)
				  {
					  returnValue = RTL.getCardHandMinh(anPhoms[0],trip[0], null, allHandCard, alow);
					  return optimized(returnValue);
				  }
				  return optimized(RTL.getCardHandMinhSimple(allHandCard, anPhoms));
			  }
		  }
		  else
		  {
			  if(isTrip(anPhoms[0]))
			  {
				 
				  if(isTrip(anPhoms[1]))
				  {
					  if(straight != null)
					  {
						  if(straight.length == 1)
						  {
							  return optimized(RTL.concactArrayMinh(RTL.getCardHandMinh(anPhoms[0],straight[0], anPhoms[1], allHandCard, alow), RTL.getCardHandMinh(anPhoms[1],straight[0], anPhoms[0], allHandCard, alow)));
						  }
						  else
						  {
							  
							  return optimized(RTL.concactArrayMinh(RTL.concactArrayMinh(RTL.concactArrayMinh(RTL.getCardHandMinh(anPhoms[0],straight[0], anPhoms[1], allHandCard, alow), RTL.getCardHandMinh(anPhoms[1],straight[0], anPhoms[0], allHandCard, alow)), RTL.getCardHandMinh(anPhoms[0],straight[1], anPhoms[1], allHandCard, alow)), RTL.getCardHandMinh(anPhoms[1],straight[1], anPhoms[0], allHandCard, alow)));
						  }
						  
					  }
					  else
					  {
						  return optimized(RTL.getCardHandMinhSimple(allHandCard, anPhoms));
					  }
				  }
				  else if(straight != null)
				  {
					  if(straight.length == 1)
					  {
						  if(RTL.compare2Straight(anPhoms[1], straight[0]) == false)
						  {
							  return optimized(RTL.getCardHandMinh(anPhoms[0],straight[0], anPhoms[1], allHandCard, alow));
						  }
						  else
						  {
							  return optimized(RTL.getCardHandMinhSimple(allHandCard, anPhoms));
						  }
					  }
					  else
					  {
						  if(RTL.compare2Straight(anPhoms[1], straight[0]) == false)
						  {
							  returnValue = RTL.getCardHandMinh(anPhoms[0],straight[0], anPhoms[1], allHandCard, alow);
						  }
						  else
						  {
							  returnValue = RTL.getCardHandMinhSimple(allHandCard, anPhoms);
						  }
						  if(RTL.compare2Straight(anPhoms[1], straight[1]) == false)
						  {
							  returnValue = RTL.concactArrayMinh(returnValue, RTL.getCardHandMinh(anPhoms[0],straight[1], anPhoms[1], allHandCard, alow));
						  }
						  else
						  {
							  returnValue = RTL.concactArrayMinh(returnValue, RTL.getCardHandMinhSimple(allHandCard, anPhoms));
						  }
						  return optimized(returnValue);
					  }
				  }
				  else
				  {
					  return optimized(RTL.getCardHandMinhSimple(allHandCard, anPhoms));
				  }
			 }
			 else
			 {
				 
                 // Prints debug markers to standard output.
                 System.out.println("===> 1");
				 if(RTL.isStraight(anPhoms[1]))
				 {
					System.out.println("===> 2");

					 if(trip != null)
					 {
						 if(trip.length == 1)
						 {
							 return optimized(RTL.concactArrayMinh(RTL.getCardHandMinh(anPhoms[0],trip[0], anPhoms[1], allHandCard, alow), RTL.getCardHandMinh(anPhoms[1],trip[0], anPhoms[0], allHandCard, alow)));
						 }
						 else
						 {
							 
							 return optimized(RTL.concactArrayMinh(RTL.concactArrayMinh(RTL.concactArrayMinh(RTL.getCardHandMinh(anPhoms[0],trip[0], anPhoms[1], allHandCard, alow), RTL.getCardHandMinh(anPhoms[1],trip[0], anPhoms[0], allHandCard, alow)), RTL.getCardHandMinh(anPhoms[0],trip[1], anPhoms[1], allHandCard, alow)), RTL.getCardHandMinh(anPhoms[1],trip[1], anPhoms[0], allHandCard, alow)));
						 }
					 }
					 else
					 {
                        System.out.println("===> 3");
						int[][] sum = RTL.getCardHandMinhSimple(allHandCard, anPhoms);
						System.out.println("opti: "+optimized(sum).length);

						return optimized(sum);
					 }
						
				 }
				 else if(trip != null)
				 {
					 if(trip.length == 1)
					 {
						 if(RTL.compare2Trip(anPhoms[1], trip[0]) == false)
						 {
							 return optimized(RTL.getCardHandMinh(anPhoms[0],trip[0], anPhoms[1], allHandCard, alow));
						 }
						 else
						 {
							 return optimized(RTL.getCardHandMinhSimple(allHandCard, anPhoms));
						 }
					 }
					 else
					 {
						 if(RTL.compare2Trip(anPhoms[1], trip[0]) == false)
						 {
							 returnValue = RTL.getCardHandMinh(anPhoms[0],trip[0], anPhoms[1], allHandCard, alow);
						 }
						 else
						 {
							 returnValue = RTL.getCardHandMinhSimple(allHandCard, anPhoms);
						 }
						 if(RTL.compare2Trip(anPhoms[1], trip[1]) == false)
						 {
							 returnValue = RTL.concactArrayMinh(returnValue, RTL.getCardHandMinh(anPhoms[0],trip[1], anPhoms[1], allHandCard, alow));
						 }
						 else
						 {
							 returnValue = RTL.concactArrayMinh(returnValue, RTL.getCardHandMinhSimple(allHandCard, anPhoms));
						 }
						 return optimized(returnValue);
					 }
				 }
				 else
				 {
					 return optimized(RTL.getCardHandMinhSimple(allHandCard, anPhoms));
				 }
			 }
		  }
	  }
	  else
	  {
		  return optimized(new int[][]{trimArray(allHandCard), sortCa(allHandCard, 0), sortCa(allHandCard, 1)});
		  
	  }
	  
  }
  
  
  /**
   * Removes every copy of cardRemove, one per pass, for up to allcard.length passes.
   */
  public static int[] removeCard(int[] allcard, int cardRemove)
  {
	   Vector vt25 = new Vector();
	   vt25 = RTL.Array2Vector(allcard);
	  
	  for(int i=0; i < allcard.length; i++)
	  {
		  if(vt25.contains(String.valueOf(cardRemove)))
			  vt25.remove(String.valueOf(cardRemove));
	  }
	  
	  return RTL.vector2Array(vt25);
	  
  }
  
  // drops duplicate card arrangements
  public static int[][] optimized(int[][] allcardphom)
  {
	  // Keeps the first row for each card2String key and drops later rows with the same key,
	  // preserving the original order. Null stays null.
	  if(allcardphom == null)
	  {
		  return (int[][]) null;
	  }
	  Vector vt1 = new Vector();
	  Vector vt2 = new Vector();
	  for(int i=0; i <allcardphom.length; i++)
	  {
		  String aString = card2String(allcardphom[i]);
		  if(vt1.contains(aString) == false)
		  {
			  vt1.add(aString);
		  }
		  else
		  {
			  vt2.add(Integer.valueOf(i));
		  }
	  }
	  
    int length = allcardphom.length - vt2.size();
	int[][] returnValue = new int[length][];
	int count =0;
	for(int i=0; i < allcardphom.length; i++)
	{
	  if(vt2.contains(Integer.valueOf(i))== false)
	  {
		  returnValue[count] = allcardphom[i];
			count++;
	  }
	}
	
	  
	  return returnValue;
  }
  
  /**
   * Joins the decimal values with no separator: {1, 22} gives "122". Null gives null.
   */
  public static String card2String(int[] carddPhom)
  {
	  if(carddPhom == null)
	  {
		  return null;
	  }
	  String returnValue = "";
	  for(int i=0;i < carddPhom.length; i++)
	  {
		  returnValue+=Integer.toString(carddPhom[i]);
	  }
	  return returnValue;
  }
  
  /**
   * Splits phom3, the cards of up to two melds laid end to end, back into melds by testing
   * prefixes. The first meld is a set of three or four cards or a run of three to eight, and the
   * second starts right after it. When one card could belong to either meld, two eaten cards of
   * one rank in cardHit make the set give up that card; otherwise the set keeps it. The result is
   * null when no first meld is found, and otherwise one or two rows.
   */
  public static int[][] getPhomHa(int[] phom3, int[] cardHit)
  {
      int[] one = null;
      int[] two = null;
      // For example, {0, 13, 26, 1, 2, 3}: the first three form a set, 1, 2, 3 form a run, and no
      // longer run fits, so the result is {{0, 13, 26}, {1, 2, 3}}.
      if(isTrip(RTL.getArraybyIndex(phom3, 0, 3)) == true)
      {
          if(isStraight(RTL.getArraybyIndex(phom3, 3, 3)) == true)
          {
              if(isStraight(RTL.getArraybyIndex(phom3, 3, 4)) == true)
              {
                  if(isTrip(RTL.getArraybyIndex(phom3, 0, 4)) == true)
                  {
                      if(cardHit != null)
                      {
                          if(cardHit.length == 2)
                          {
                              if((cardHit[0] % 13) == (cardHit[1] %13))
                              {
                                  one = RTL.getArraybyIndex(phom3, 0, 3);
                                  if(isStraight(RTL.getArraybyIndex(phom3, 3, 5)) == true)
                                  {
                                      two = RTL.getArraybyIndex(phom3, 3, 5);
                                  }
                                  else
                                  {
                                      two = RTL.getArraybyIndex(phom3, 3, 4);
                                  }
                                  
                                  
                              }
                              else
                              {
                                  one = RTL.getArraybyIndex(phom3, 0, 4);
                                  if(isStraight(RTL.getArraybyIndex(phom3, 4, 4)) == true)
                                  {
                                      two= RTL.getArraybyIndex(phom3, 4, 4);
                                  }
                                  else
                                  {
                                      two= RTL.getArraybyIndex(phom3, 4, 3);
                                  }
                              }
                          }
                          else
                          {
                              one = RTL.getArraybyIndex(phom3, 0, 4);
                              if(isStraight(RTL.getArraybyIndex(phom3, 4, 4)) == true)
                              {
                                  two= RTL.getArraybyIndex(phom3, 4, 4);
                              }
                              else
                              {
                                  two= RTL.getArraybyIndex(phom3, 4, 3);
                              }
                          }
                      }
                      else
                      {
                          one = RTL.getArraybyIndex(phom3, 0, 4);
                          if(isStraight(RTL.getArraybyIndex(phom3, 4, 4)) == true)
                          {
                              two= RTL.getArraybyIndex(phom3, 4, 4);
                          }
                          else
                          {
                              two= RTL.getArraybyIndex(phom3, 4, 3);
                          }
                      }
                      
                  }
                  else if(isStraight(RTL.getArraybyIndex(phom3, 3, 5)) == true)
                  {
                      one = RTL.getArraybyIndex(phom3, 0, 3);
                      two = RTL.getArraybyIndex(phom3, 3, 5);
                  }
                  else
                  {
                      one = RTL.getArraybyIndex(phom3, 0, 3);
                      two = RTL.getArraybyIndex(phom3, 3, 4);
                  }
              }
              else
              {
                  one = RTL.getArraybyIndex(phom3, 0, 3);
                  two = RTL.getArraybyIndex(phom3, 3, 3);
              }
          }
          else if(isTrip(RTL.getArraybyIndex(phom3, 0, 4)) == true)
          {
             one = RTL.getArraybyIndex(phom3, 0, 4);
             if(isStraight(RTL.getArraybyIndex(phom3, 4, 3)) == true)
             {
                 if(isStraight(RTL.getArraybyIndex(phom3, 4, 4)) == true)
                 {
                     if(isStraight(RTL.getArraybyIndex(phom3, 4, 5)) == true)
                     {
                         two= RTL.getArraybyIndex(phom3, 4, 5);
                     }
                     else
                     {
                         two= RTL.getArraybyIndex(phom3, 4, 4);
                     }
                     
                 }
                 else
                 {
                     two= RTL.getArraybyIndex(phom3, 4, 3);
                 }
                 
             }
             
         }
         else
         {
             // A three-card set followed by another set of three or four cards, or by a run of
             // three to five.
             one = RTL.getArraybyIndex(phom3, 0, 3);
             if(isTrip(RTL.getArraybyIndex(phom3, 3, 3)) == true)
             {
                 if(isTrip(RTL.getArraybyIndex(phom3, 3, 4)) == true)
                 {
                    two = RTL.getArraybyIndex(phom3, 3, 4);
                 }
                 else
                 {
                     two = RTL.getArraybyIndex(phom3, 3, 3);
                 }
             }
              else if(isStraight(RTL.getArraybyIndex(phom3, 3, 3)) == true)
              {
                  if(isStraight(RTL.getArraybyIndex(phom3, 3, 4)) == true)
                  {
                      if(isStraight(RTL.getArraybyIndex(phom3, 3, 5)) == true)
                      {
                          two = RTL.getArraybyIndex(phom3, 3, 5);
                      }
                      else
                      {
                          two = RTL.getArraybyIndex(phom3, 3, 4);
                      }
                  }
                  else
                  {
                      two = RTL.getArraybyIndex(phom3, 3, 3);
                  }
              }
         }
      }
      else if(isStraight(RTL.getArraybyIndex(phom3, 0, 3)) == true)
      {
          if(isTrip(RTL.getArraybyIndex(phom3, 3, 3)) == true)
          {
              if(isTrip(RTL.getArraybyIndex(phom3, 3, 4)) == false)
              {
                  one = RTL.getArraybyIndex(phom3, 0, 3);
                  two = RTL.getArraybyIndex(phom3, 3, 3);
              }
              else
              {
                  if(isStraight(RTL.getArraybyIndex(phom3, 0, 4)) == true)
                  {
                      if(cardHit != null)
                      {
                          if(cardHit.length == 2)
                          {
                              if((cardHit[0] % 13) == (cardHit[1]%13))
                              {
                                  one = RTL.getArraybyIndex(phom3, 0, 4);
                                  two = RTL.getArraybyIndex(phom3, 4, 3);
                              }
                              else
                              {
                                  one = RTL.getArraybyIndex(phom3, 0, 3);
                                  two = RTL.getArraybyIndex(phom3, 3, 4);
                              }
                          }
                          else
                          {
                              one = RTL.getArraybyIndex(phom3, 0, 3);
                              two = RTL.getArraybyIndex(phom3, 3, 4);
                          }
                      }
                      else
                      {
                          one = RTL.getArraybyIndex(phom3, 0, 3);
                          two = RTL.getArraybyIndex(phom3, 3, 4);
                      }
                  }
                  else
                  {
                      one = null;
                      two = null;
                  }
              }
          }
          else if(isStraight(RTL.getArraybyIndex(phom3, 0, 4)) == false)
          {
              one = RTL.getArraybyIndex(phom3, 0, 3);
             if(isStraight(RTL.getArraybyIndex(phom3, 3, 3)) == true)
             {
                 two= RTL.getArraybyIndex(phom3, 3, 3);
             }
              else
              {
                  two = null;
              }
          }
          else
          {
              if(isTrip(RTL.getArraybyIndex(phom3, 4, 3)) == false)
              {
                  if(isStraight(RTL.getArraybyIndex(phom3, 0, 5)) == true)
                  {
                      if(isTrip(RTL.getArraybyIndex(phom3, 5, 3)) == true)
                      {
                          one = RTL.getArraybyIndex(phom3, 5, 3);
                          two = RTL.getArraybyIndex(phom3, 0, 5);
                      }
                      else
                      {
                          if(isStraight(RTL.getArraybyIndex(phom3, 0, 6)) == true)
                          {
                              if(isStraight(RTL.getArraybyIndex(phom3, 0, 7)) == true)
                              {
                                  if(isStraight(RTL.getArraybyIndex(phom3, 0, 8)) == true)
                                  {
                                      one = RTL.getArraybyIndex(phom3, 0, 8);
                                      two = null;
                                  }
                                  else
                                  {
                                      one = RTL.getArraybyIndex(phom3, 0, 7);
                                      two = null;
                                  }
                              }
                              else
                              {
                                  one = RTL.getArraybyIndex(phom3, 0, 6);
                                  two = null;
                              }
                          }
                          else
                          {
                              one = RTL.getArraybyIndex(phom3, 0, 5);
                              if(isStraight(RTL.getArraybyIndex(phom3, 5, 3))== true)
                              {
                                  two = RTL.getArraybyIndex(phom3, 5, 3);
                              }
                              else
                              {
                                  two = null;
                              }
                              
                          }
                      }
                     
                  }
                  else
                  {
                      one = RTL.getArraybyIndex(phom3, 0, 4);
                      if(isStraight(RTL.getArraybyIndex(phom3, 4, 3)) == true)
                      {
                          if(isStraight(RTL.getArraybyIndex(phom3, 4, 4)) == true)
                          {
                              
                              two = RTL.getArraybyIndex(phom3, 4, 4);
                          }
                          else
                          {
                              two = RTL.getArraybyIndex(phom3, 4, 3);
                          }
                      }
                      else
                      {
                          two = null;
                      }
                  }
              }
              else
              {
                  if(isTrip(RTL.getArraybyIndex(phom3, 4, 4)) == false)
                  {
                      one = RTL.getArraybyIndex(phom3, 0, 4);
                      two = RTL.getArraybyIndex(phom3, 4, 3);
                  }
                  else
                  {
                      if(isStraight(RTL.getArraybyIndex(phom3, 0, 5)) == true)
                      {
                          if(cardHit != null)
                          {
                              if(cardHit.length == 2)
                              {
                                  if((cardHit[0]%13) == (cardHit[1]%13))
                                  {
                                      one = RTL.getArraybyIndex(phom3, 0, 5);
                                      two = RTL.getArraybyIndex(phom3, 5, 3);
                                  }
                                  else
                                  {
                                      one = RTL.getArraybyIndex(phom3, 0, 4);
                                      two = RTL.getArraybyIndex(phom3, 4, 4);
                                  }
                              }
                              else
                              {
                                  one = RTL.getArraybyIndex(phom3, 0, 4);
                                  two = RTL.getArraybyIndex(phom3, 4, 4);
                              }
                          }
                          else
                          {
                              one = RTL.getArraybyIndex(phom3, 0, 4);
                              two = RTL.getArraybyIndex(phom3, 4, 4);
                          }
                      }
                      else
                      {
                          one = null;
                          two = null;
                      }
                  }
                  
              }
          }
         
      }
      else
      {
          one = null;
          two = null;
      }
      
      
      if(one == null)
	  {
          return null;
      }
      if(two == null)
      {
		  return new int[][]{one};
      }
      
      return new int[][]{one, two};
  }
  
  /**
   * Copies length cards from position start. The result is null when all is null or too short, and
   * getPhomHa's isTrip and isStraight tests read that as no meld.
   */
  public static int[] getArraybyIndex(int[] all, int start, int length)
  {
	  if(all == null)
	  {
		  return null;
	  }
	  if(all.length < (start+length))
	  {
		  return null;
	  }
	  int[] returnValue = new int[length];
	  for(int i=0; i <length; i++)
	  {
		  returnValue[i] = all[i+start];
	  }
	  return returnValue;
	  
  }
  
  
  /**
   * Same selection as getPhom3, with two differences. The runs are rebuilt without the first set
   * whenever that set shares a suit with the single run, regardless of its size or eaten cards.
   * Also, a result from selectPhomStraight, selectPhomTrip or selectEqua has its rows reversed.
   * Results returned early, when only one kind exists or one side has three or more groups, keep
   * their order.
   */
  public static int[][] getPhom3Minh(int[] sub, int[] cardExist)
  {
      int[][] reuturnPhom = null;

  	int[][] returnTrip = null;
  	int[][] returnStraight = null;
  	int[][] returnTrip2 = null;
  	  returnTrip = getTriple(sub);
  		returnStraight = getStraight(sub);

  	if((returnTrip == null) && (returnStraight == null))
  		return reuturnPhom;
  	
  	if((returnTrip == null) && (returnStraight!=null)){ 
  		return returnStraight;
  	}
  	if((returnTrip != null) && (returnStraight ==null)){
  		return returnTrip;
  	}
  	
  		int lengx1 = returnTrip == null ? 0:returnTrip.length;
  		int lengx2 = returnStraight == null ? 0:returnStraight.length;
  		
  		if((lengx1 >= 1) && (lengx2 == 1))
  		{
  			int[] information = getCardInfo(returnStraight[0][0]);
  			int flag = -1;
  			int[] cards = returnTrip[0];
  			for (int j=0; j<cards.length; j++)
  			{
  				int[] information2 = getCardInfo(cards[j]);
  				if (information2[0]==information[0])
  				{
  					flag= information2[1];
  					break;
  				}
  			}
  			if (flag!=-1)
   				
  			{
  					{
  						returnTrip2 = getStraight (subTwoArray(sub,returnTrip[0]));
  					}
  					if (returnTrip2 != null)
  						{
  							if (returnTrip2.length == 2)
  							{
  								returnStraight = returnTrip2;
  								lengx2 = returnStraight == null ? 0:returnStraight.length;
  								lengx1 = returnTrip == null ? 0:returnTrip.length;
  							}
  						}
  						if ((returnTrip2 != null) && (lengx1==2))
  						{
  							if (returnTrip2.length == 1)
  							{
  								returnStraight = returnTrip2;
  								lengx2 = returnStraight == null ? 0:returnStraight.length;
  								lengx1 = returnTrip == null ? 0:returnTrip.length;
  							}
  						}
  					
  			}
  		}

	int numend = 0;
  		int numend2= 0;
  	if ((lengx1 > 2) && (lengx2 > 2))	
  	{
  		 for (int i=0; i<3; i++)
  	     {
  	    	 numend += returnTrip[i].length;
  	    	 numend2 += returnStraight[i].length;
  	     }
  	     if (numend2 > numend) 
  	    	 return returnStraight;
  	     else
  	    	 return returnTrip;
  	 }
  	  if ((lengx1 > 2) && (lengx2 < 2))
  			 return returnTrip;
  	   if ((lengx1 < 2) && (lengx2 > 2))
  		   return returnStraight;
  	    if ((lengx2 > 2) || ((lengx2>0) && (lengx1==0)))
  	    	return returnStraight;
  	     if ((lengx1 > 2) || ((lengx1>0) && (lengx2==0)))
  	    	 return returnTrip;
  	      if (lengx2>lengx1)
  	      {
  	    	  reuturnPhom = selectPhomStraight(returnStraight, returnTrip[0], cardExist);
  	      }
  	      else
  	       if (lengx2<lengx1)
  	       {
  	    	   try
  	    	   {
  	    		   reuturnPhom = selectPhomTrip(returnTrip, returnStraight[0], cardExist);
  	    	   }
  	    	   catch (Exception ex)
  	    	   {
  	    		   ex.printStackTrace();
  	    	   }
  	       }
  	       else
  	       {
  	    	   reuturnPhom = selectEqua(returnTrip, returnStraight, cardExist,false);
  	       }
  	 
  	    scoreTrip = 0;
  	    scoreStraight = 0;
  	    
  	    // result is returned in reverse order
  	    if(reuturnPhom != null)
  	    {
  	    	int count = 0;
      		int[][] reuturnPhom2 = new int[reuturnPhom.length][];
  	    	for(int i=reuturnPhom.length-1; i >= 0; i--)
  	    	{
      			reuturnPhom2[count] = reuturnPhom[i];
      			count++;
  	    	}
  	    	
  	    	return reuturnPhom2;
  	    }
  	    else
  	    {
  	    	return reuturnPhom;
  	    }
  	    
    }
  
  /**
   * Reorders cards for display. Type 0 moves each card with no same-rank card directly beside it
   * to the end, in original order. Any other type moves each card with no same-suit card within
   * two ranks and two positions to the end, and sorts the rest ascending. Arrays under three cards
   * are returned as given. For example, type 0 on {9, 5, 18} gives {5, 18, 9}, since 5 and 18
   * share rank 5.
   */
  public static int[] sortCa(int[] sorts, int type)
  {
	  if(sorts.length < 3)
	  {
		  return sorts;
		  
	  }
	  Vector returnSorts = RTL.Array2Vector(sorts);
	  Vector returnSorts2 = new Vector();
	  if(type == 0)
	  {
		  for(int i=0; i < sorts.length; i ++)
		  {
			  if((RTL.isInCaNgang(i, sorts) == false))
			  {
				  returnSorts2.add(""+sorts[i]);
				  returnSorts.remove(""+sorts[i]);
			  }
			  
		  }
	  }
	  else
	  {
		  for(int i=0; i < sorts.length; i ++)
		  {
			  if((RTL.isInCaDoc(i, sorts) == false))
			  {
				  returnSorts2.add(""+sorts[i]);
				  returnSorts.remove(""+sorts[i]);
			  }
			  
		  }
		  sorts = RTL.vector2Array(returnSorts);
		  sorts = RTL.sortType(sorts);
		  returnSorts = RTL.Array2Vector(sorts);
	  }
	  for(int i=0; i< returnSorts2.size(); i++)
	  {
		  returnSorts.add(returnSorts2.elementAt(i));
	  }
	  
	  int[] returnValue = new int[returnSorts.size()];
	  for(int i=0; i < returnSorts.size(); i++)
	  {
		  returnValue[i] = Integer.parseInt((String) returnSorts.elementAt(i));
	  }
	  return returnValue;
  }
  
  /**
   * True when the card at pos has the same rank (value mod 13) as the card directly before or
   * after it.
   */
  public static boolean isInCaNgang(int pos, int[] caDoc)
  {
	  for(int i=0; i < caDoc.length; i ++)
	  {
		  if((abs(i-pos)<=1) && (i!=pos))	
		  {
			  if((caDoc[pos]%13) == (caDoc[i] % 13))
			  {
				  return true;
			  }
		  }
	  }
	  return false;
  }
  
  /**
   * True when a card up to two positions away has the same suit as the card at pos and a rank
   * within two of it.
   */
  public static boolean isInCaDoc(int pos, int[] caDoc)
  {
	  for(int i=0; i < caDoc.length; i ++)
	  {
		  if((abs(i-pos)<=2) && (i!=pos))	
		  {
			  if((caDoc[i]/13) == (caDoc[pos] / 13))
			  {
				  if(abs((caDoc[i]%13) - (caDoc[pos] % 13)) <= 2)
				  {
					  return true;
				  }
			  }
		  }
	  }
	  return false;
  }
  
  /**
   * Counts the pairs of equal entries between Card and phomFULL. If either array is null, the
   * exception is caught and 0 is returned.
   */
  private static int getNumCardwin(int[] Card, int[] phomFULL)
  {
      int num = 0;
     try {
         int lentht = Card.length;
         for (int i=0; i<lentht; i++)
             for (int j=0; j<phomFULL.length; j++)
             {
                 if (Card[i] == phomFULL[j])
                     num++;
             }
     } catch (Exception e){
         }
      return num;
  }
  
  /**
   * Each row must pass isTrip or isStraight, and with all null that alone decides. With eaten
   * cards in all, checkPhom's spread rules follow. Every eaten card must sit in a meld, and an
   * empty all fails. Sets and runs under six cards hold at most one eaten card, and longer runs
   * need their eaten cards in different groups of three.
   */
  public static boolean validPhom(int[][] myPhoms, int[] all)
  {
	  int lengAll =0;
		for (int i=0; i<myPhoms.length; i++)
		{
			lengAll+=myPhoms[i].length;
			if ((isTrip(myPhoms[i])==false) && (isStraight(myPhoms[i])==false))
				return false;
		}
		if(all!=null)
        {
		int sun1 = 0;
		int length1=0;
		for (int i=0; i<myPhoms.length; i++)
		 {
			 length1+=myPhoms[i].length;
			 for (int j=0; j<all.length; j++)
				 if (checkExistCardInPhom(myPhoms[i], all[j]) !=-1)
					 sun1++;
		 }
		if ((sun1 < all.length) || (sun1==0))
			return false;
		if (length1 < lengAll)
			return false;
		Vector mang = new Vector();
		for (int i=0; i<myPhoms.length; i++)
		{
			mang.removeAllElements();
			if (checkTrip(myPhoms[i])==true)
			{
				int n=0;
				for (int j=0; j<all.length; j++)
					if (checkExistCardInPhom(myPhoms[i], all[j])!=-1) 
						n++;
				if (n>1) return false;
			}
			else
				if (myPhoms[i].length<6)
				{
					int n=0;
					for (int j=0; j<all.length; j++)
						if (checkExistCardInPhom(myPhoms[i], all[j])!=-1)
							n++;
					if (n>1) return false;
				} 
				else
					if (myPhoms[i].length==6)
					{
						int n=0;
						for (int j=0; j<myPhoms[i].length; j++)
						{
							for (int k=0; k<all.length;k++)
							{
								if (myPhoms[i][j]==all[k])
								{
									mang.addElement(""+j);
									n++;
								}
							}
						}
						if (n==3) return false;
						if (n>1)
						{
							int f1 = Integer.parseInt((String) mang.elementAt(0));
							int f2 = Integer.parseInt((String) mang.elementAt(1));
							if ((f1 < 3) && (f2 < 3)) return false;
							if ((f1 >= 3) && (f2 >= 3)) return false;
						}
					}
					else
						if (myPhoms[i].length > 6)
					{
						int n=0;
						for (int j=0; j<myPhoms[i].length; j++)
						{
							for (int k=0; k<all.length;k++)
							{
								if (myPhoms[i][j]==all[k])
								{
									mang.addElement(""+j);
									n++;
								}
							}
						}
						if (n==3)
						{
							if (myPhoms[i].length<9) return false;
							int f1 = Integer.parseInt((String) mang.elementAt(0));
							int f2 = Integer.parseInt((String) mang.elementAt(1));
							int f3 = Integer.parseInt((String) mang.elementAt(2));
							if (((f1 < 3) && (f2 < 3)) || ((f1 >=3) && (f1<6) && (f2 < 6) && (f2 >= 3))||((f1 >= 6) && (f2 >= 6)))  return false;
							if (((f1 < 3) && (f3 < 3)) || ((f1 >=3) && (f1<6) && (f3 < 6) && (f3 >= 3))||((f1 >= 6) && (f3 >= 6)))  return false;
							if (((f2 < 3) && (f3 < 3)) || ((f3 >=3) && (f3<6) && (f2 < 6) && (f2 >= 3))||((f3 >= 6) && (f2 >= 6)))  return false;
						}
						else
						if (n>1)
						{
							int f1 = Integer.parseInt((String) mang.elementAt(0));
							int f2 = Integer.parseInt((String) mang.elementAt(1));
							if ((f1 < 3) && (f2 < 3)) return false;
							if (myPhoms[i].length==7)
							{
								if ((f1 >= 4) && (f2 >= 4)) return false;
							}
							else
							if (myPhoms[i].length==8)
							{
								if (f1 >= 5 && (f2 >= 5)) return false;
							}
							else
								if (myPhoms[i].length==9)
								{
									if (f1 >= 6 && (f2 >= 6)) return false;
								}
						}
						
					}
		}
        }
		return true;
  }	
  
  /**
   * Demonstration: the hand has no set and two runs, {1, 2, 3} and {22, 23, 24}, so getPhom3Minh
   * returns them as found. sortPhom1 then prints its debug lines, and this loop prints the first
   * layout: 1, 2, 3, 22, 23, 24, 5, 6, 10, one card per line. getTriple re-sorts cards by rank
   * along the way.
   */
  public static void main(String[] args)
  {
       int[]cards = {1,2, 5, 6, 3, 10, 22, 24, 23};
      int[][] returnPhom = RTL.getPhom3Minh(cards,null);
	int[][] returnPhom2 = RTL.sortPhom1(cards, returnPhom, null);
	for(int i=0; i <returnPhom2[0].length; i++)
	{
		System.out.println("test RTL: "+returnPhom2[0][i]);
	}
  }
  
	public static int abs (int x)
	{
		if (x <=0) return -x;
		return x;
	}
	/**
	 * Returns arr1 when only isTL is set and arr2 when only iSBinh is set. With both set, the
	 * array with more points wins, and ties go to arr2. With neither set, the result is null.
	 */
	public static int[] compareArray (int[] arr1, int[] arr2, boolean isTL, boolean iSBinh, int point1, int point2)
	{
		if ((isTL) && (!iSBinh)) 
			return arr1;
		if ((iSBinh) && (!isTL)) 
			return arr2;
		if ((iSBinh) && (isTL))
		{
			if (point1 > point2) 
				return arr1;
			else 
				return arr2;
		}
		return null;
	}
}
