package com.telririo.svip.stagegame.chan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reorders a player's cards as pairs and fours first, then groups sharing the same id % 32 / 4
 * value, then single leftovers, each part in descending order, and writes the new ids back onto
 * the same card objects.
 */
public class SapXepCardChan {
	
	private ArrayCardChan cardPlayer;
	
	// list chan ca que
	private List<Integer> listIdChanFilter; // cung chan co bién vi tri
	private List<Integer> listIdCaFilter; // cung ca co bién vi tri
	
	private List<Integer> chanFilter;
	private List<Integer> caFilter;
	private List<Integer> queFilter;
	private List<Integer> threeCardFilter; // cho vi tri card trung 3 lan
	
	
	private List<Integer> listCa;
	// list cac gia tri id ban dau
	private List<Integer> listIdFirst;
	
	private List<Integer> listIdFinal;
	private int[] listIdFinal_2;
	
	// comparator compare 2 id of card
	private Comparator<Integer> sortChan;
	private Comparator<Integer> sortCa;
	// biên dem logic
	private int logicCount = 0;
	
	public SapXepCardChan(ArrayCardChan cardPlayer) {
		this.cardPlayer = cardPlayer;

		chanFilter = new ArrayList<Integer>();
		caFilter = new ArrayList<Integer>();
		queFilter = new ArrayList<Integer>();
		
		listIdChanFilter = new ArrayList<Integer>();
		listIdCaFilter   = new ArrayList<Integer>();
		
		threeCardFilter  = new ArrayList<Integer>();
		listCa = new ArrayList<Integer>();
		
		listIdFirst = new ArrayList<Integer>();
		
		listIdFinal     = new ArrayList<Integer>();
		
		// sap xep chan
		sortChan = new Comparator<Integer>() {
			public int compare(Integer card1, Integer card2) {
				return card2 - card1;
			}
		};
		
		// sap xep ca theo giá trong tu card.
		sortCa = new Comparator<Integer>() {
			public int compare(Integer card1, Integer card2) {
				return card1 % 32 / 4 < card2 % 32 / 4 ? 1 : card1 % 32 / 4 == card2 % 32 / 4 ? 0 : -1;
			}
		};
		
	}
	
	public void sortingCard(){
		xepChan();
	}
	
	// sap xep khoi chan
	private void xepChan(){
		// All working lists are filled by locChan and must be cleared by reset afterwards,
		// otherwise the next call would mix in the previous hand.
		locChan(); // loc cac con chan
		
		reset();
	}
	
	
	private void locChan(){
		// add id cho list.
		for (CardChan card : cardPlayer.arrCard) {
			listIdChanFilter.add(card.getId() / 4); // add id cho list id chan
			
			listIdFirst.add(card.getId());  // add id cho list id card
		}
		
		// -----------------loc chan , ca , que
		for (Integer cardId : listIdFirst) {
			// Cards whose id / 4 appears exactly two or four times are kept as a whole block.
			if(Collections.frequency(listIdChanFilter, cardId / 4) == 2 || Collections.frequency(listIdChanFilter, cardId / 4) == 4){ // list id chan // id card // chan
				chanFilter.add(cardId);
			}else if(Collections.frequency(listIdChanFilter, cardId / 4) == 3){
				threeCardFilter.add(cardId);
			}else{
				caFilter.add(cardId);
			}
		}
		logicCount = 0;
		// For each triple the two highest ids stay with the block and the third goes to the next
		// stage; because of the descending sort every three consecutive entries belong to the same
		// id / 4 group.
		Collections.sort(threeCardFilter, sortChan);
		for (int i = 0; i < threeCardFilter.size(); i++) {
			logicCount++;
			
			if( logicCount == 1 || logicCount == 2){
				chanFilter.add(threeCardFilter.get(i));
			}else {
				caFilter.add(threeCardFilter.get(i));
			}
			if(logicCount == 3) logicCount = 0;
		}

		// loc ca
		for (Integer cardId : caFilter) {
			listIdCaFilter.add(cardId % 32 / 4); // add value cung ca
		}
		for (Integer cardId : caFilter) {
			// A card goes to the second group only when at least one other leftover shares its (id
			// % 32) / 4 value; otherwise it is a single.
			if(Collections.frequency(listIdCaFilter, cardId % 32 / 4) >= 2){ 
				listCa.add(cardId);
			}else{
				queFilter.add(cardId);
			}
		}
		// ----------------sap xep chan ca que giam dan
		Collections.sort(chanFilter, sortChan); // Sắp xếp chan tu lon den be
		Collections.sort(listCa, sortCa);// Sap xep ca se so sanh theo card = (card % 32) / 4 
		Collections.sort(queFilter, sortChan); //  Sap xep que tu lon den be
		
		// ------------- add list cuoi cung tu chan ca que theo thu tu (chan , sau do mói tới ca, cuoi cung la que)
		for (Integer cardId : chanFilter) {
			listIdFinal.add(cardId);
		}
		for (Integer cardId : listCa) {
			listIdFinal.add(cardId);
		}	
		for (Integer cardId : queFilter) {
			listIdFinal.add(cardId);
		}
		// -------------- sap xep lai cua trong gameBoard.
		listIdFinal_2 = new int[listIdFinal.size()];
		
		for (int i = 0; i < listIdFinal_2.length; i++) {
			listIdFinal_2[i] = listIdFinal.get(i); // listIdCard
		}
		
		// Assumes the arranged list is as long as the hand, which holds because every card lands
		// in exactly one group.
		for (int i = 0; i < cardPlayer.getSizeArrCard(); i++) {
			cardPlayer.arrCard.get(i).setId(listIdFinal_2[i]);
		}
	}
	
	private void reset(){
		listIdChanFilter.clear();
		listIdCaFilter.clear();
		
		chanFilter.clear();
		caFilter.clear();
		queFilter.clear();
		
		threeCardFilter.clear();
		listCa.clear();
		
		listIdFirst.clear();
		
		listIdFinal.clear();
		
		logicCount = 0;
		
		listIdFinal_2 = null;
	}
	
}
