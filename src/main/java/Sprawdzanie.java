/**
 * Runs collision and pickup tests for the player, whose top-left corner is (x, y) and whose box is
 * 36 by 69, against monsters, obstacles and items. Each method returns a boolean and also leaves
 * results in fields: wspGlowy is the head y the player should settle at, and most, dol, meta,
 * ktoryZabity and ktoraMoneta carry the other findings. In this class dol and meta are only ever
 * set to true, so once set they stay set across calls. The map and sizes come from its own
 * Plansza, while positions and kill flags arrive as arguments.
 */
class Sprawdzanie {
	
	/**
	 * Supplies size constants and the map; its own position arrays are not read here.
	 */
	Plansza pl = new Plansza(); //obiekt klasy Plansza
	boolean krokPrawo = false, krokLewo = false, skocz = false;
	/**
	 * wspGlowy 200 is the head y with the feet on the ground line: 269 - 69.
	 */
	int wspGlowy=200, ktoryZabity=-1;
	boolean dol = false, most = false, meta = false, koniec = false;
	int ktoraMoneta;
	
	/**
	 * Returns true when a living monster touches the player while the player is not jumping. This
	 * needs the monster's left or right edge strictly inside the player's 36-pixel span, plus
	 * vertical overlap with 5 px of slack at the monster's top.
	 */
	public boolean czyWszedlNaPotworka(boolean skacze, boolean zabity[], int x, int y, int wysokoscPotworka, int potworkiX[], int potworkiY[]){
		
		boolean skoncz = false;
		
		// pl.ilePrzeszkod entries, so zabity, potworkiX and potworkiY must be at least that long.
		// An x of 0 marks an empty slot.
		for(int k=0;k<pl.ilePrzeszkod;k++){
			if(zabity[k]==false && skacze==false && potworkiX[k]!=0){ //sprawdza czy gracz wszedĹ w granice potworka
				if(potworkiX[k]>0 && (((potworkiX[k]>x && potworkiX[k]<x+pl.szerokoscLudzika) || (potworkiX[k]+36>x && potworkiX[k]+36<x+pl.szerokoscLudzika)) 
						&& (potworkiY[k]-5<y+pl.wysokoscLudzika && potworkiY[k]+wysokoscPotworka>y))){ //trzeba od razu zabiÄ
					wspGlowy = 200;
					skoncz = true;
				}
			}
		}
		return skoncz;
	}
	
	/**
	 * Only works while the player is jumping. The loop does not stop at the first kill, so one
	 * call can mark several monsters in the caller's zabity, and ktoryZabity keeps the last one.
	 * The monster is taken as 36 px wide.
	 */
	public boolean czyZabilPotworka(boolean skacze, int i, boolean zabity[], int x, int y, int wysokoscPotworka, int potworkiX[], int potworkiY[]){
		boolean skoncz = false;
		
		for(int k=0;k<pl.ilePrzeszkod;k++){
			if(zabity[k]==false && skacze==true && potworkiX[k]!=0){
				// A kill only counts from above: the feet must be between the monster's top and
				// its bottom.
				if(potworkiX[k]>0 && (x+pl.szerokoscLudzika>potworkiX[k] && x<potworkiX[k]+pl.szerokoscLudzika) 
						&& (y+pl.wysokoscLudzika>potworkiY[k] && y+pl.wysokoscLudzika<potworkiY[k]+wysokoscPotworka)){
					// Bounce height above the ground, e.g. a 41 px monster gives 159.
					wspGlowy=200-wysokoscPotworka;
					ktoryZabity=k;
					zabity[ktoryZabity]=true;
					skoncz = true;
				}
			}
		}
		
		return skoncz;
		
	}
	
	
	/**
	 * Handles obstacle index i, where -1 means none, by its code. Code 11 may set most and code 10
	 * may set dol. For other codes except 12 it decides whether the player stands on top, and it
	 * returns true only in that case.
	 */
	public boolean czyNaPrzeszkodzie(int x, int y, int wysokoscPrzeszkod[], int i, int rodzajPrzeszkody, int polozenieX[], int polozenieY[],
			int szerokoscPrzeszkod[]){
		boolean skoncz = false;
		
		if(i!=-1 && rodzajPrzeszkody==11){ //MOST
			// Only the player's middle band, 14.4 to 25.2 px from its left edge, has to lie within
			// the tile.
			if(polozenieX[i]!=0 && x+pl.szerokoscLudzika*0.4>polozenieX[i] && x+pl.szerokoscLudzika*0.7<polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody]){
				most=true;
			}
		}
		else if(i!=-1 && most==false && rodzajPrzeszkody==10){ //STRZAĹA
			// Uses 5 px insets on both sides; the feet must be at or below the tile's top.
			if(polozenieX[i]!=0 && y+pl.wysokoscLudzika>=polozenieY[i] && (x+5>polozenieX[i] && x+pl.szerokoscLudzika-5<polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody])){
				dol=true;	
			}
		}
		else if(rodzajPrzeszkody!=10 && rodzajPrzeszkody!=11 && rodzajPrzeszkody!=12){
			if(i!=-1){
				// With the feet at or above the top and horizontal overlap, the head y becomes top
				// - 69. For example, code 1 at y 209 gives 140.
				if(polozenieX[i]!=0 && y+pl.wysokoscLudzika<=polozenieY[i] && x+pl.szerokoscLudzika>polozenieX[i] && (x<polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody])){
					wspGlowy = polozenieY[i]-pl.wysokoscLudzika;
					skoncz = true;
				} 
				else if(polozenieX[i]!=0 && x>=polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody] && x<=polozenieX[i]){
					wspGlowy = 200;
				}
				else if(polozenieX[i]!=0 && x>=polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody]){
					wspGlowy = 200;
				}
				else if(x+pl.szerokoscLudzika < polozenieX[i]+10){
					wspGlowy = 200;
				}
			}
			else
				most = false;
		}
		
		return skoncz;
	}
	
	
	
	
	/**
	 * Returns true when a step in the current direction runs into an obstacle whose top is at or
	 * above the player's feet. Code 12 is tested before i, so a real index must come with it.
	 */
	public boolean czyZderzenieZPrzeszkoda(int x, int y, int wysokoscPrzeszkody, int i, int rodzajPrzeszkody, int polozenieX[], int polozenieY[], int szerokoscPrzeszkod[]){
		
		boolean skoncz = false;
		
		if(rodzajPrzeszkody==12)
			koniecPlanszy(x, polozenieX[i], szerokoscPrzeszkod[rodzajPrzeszkody]);
		else{
			// If both krokPrawo and krokLewo are true, only the rightward check runs.
			if(krokPrawo==true){ //sprawdzanie przy poruszeniu w prawo
				if(i!=-1 && rodzajPrzeszkody!=12 && rodzajPrzeszkody!=10 && rodzajPrzeszkody!=11){
					if(polozenieX[i]!=0 && x+pl.szerokoscLudzika>=polozenieX[i] && x<polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody] &&
							y+pl.wysokoscLudzika>=polozenieY[i]){
						skoncz = true;
					}
					else if(polozenieX[i]!=0 && x>=polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody]){
						wspGlowy=200;
					}
				}
			}
			else if(krokLewo==true){ //sprawdzanie przy ruchu w lewo
				if(i!=-1 && rodzajPrzeszkody!=12 && rodzajPrzeszkody!=10 && rodzajPrzeszkody!=11){
					if(polozenieX[i]!=0 && x<=polozenieX[i]+szerokoscPrzeszkod[rodzajPrzeszkody] && x+pl.szerokoscLudzika>polozenieX[i] &&
							y+pl.wysokoscLudzika>=polozenieY[i]){
						skoncz = true;
					}
					else if(polozenieX[i]!=0 && x+pl.szerokoscLudzika<=polozenieX[i]){
						wspGlowy = 200;
					}	
				}
			}
		}
		return skoncz;
	}

	/**
	 * Returns true when the head is no lower than the obstacle's bottom (y <= top + height) and
	 * the player is not standing on it. Because && short-circuits, czyNaPrzeszkodzie and its field
	 * updates run only when the height test passes.
	 */
	public boolean sprawdzPrzeszkode(int wysokoscPrzeszkod[], int i, int x, int y, int rodzajPrzeszkody, int polozenieX[], int polozenieY[], int szerokoscPrzeszkod[]){
		
		boolean skoncz = false;
		
		if(i!=-1 && rodzajPrzeszkody!=10 && rodzajPrzeszkody!=11 && rodzajPrzeszkody!=12){
			if(y<=(polozenieY[i]+wysokoscPrzeszkod[rodzajPrzeszkody]) && czyNaPrzeszkodzie(x, y, wysokoscPrzeszkod, i, rodzajPrzeszkody, polozenieX, polozenieY, szerokoscPrzeszkod)==false)
					skoncz = true;
		}
		
		if(rodzajPrzeszkody==12){
			koniecPlanszy(x, polozenieX[i], szerokoscPrzeszkod[rodzajPrzeszkody]);
		}
		
		return skoncz;
	}
	
	/**
	 * Scans the current board for codes 30-33 while not jumping. A hit needs horizontal overlap,
	 * edges included, with the 36 px item, and either the feet or the head inside its vertical
	 * span. For example, a standing player with feet at 269 hits a code 30 item at 233-269.
	 */
	public boolean czyZjadl(boolean skacze, int x, int y, int polozenieX[], int polozenieY[], int ktoraPlansza){
		
		boolean skoncz = false;
		
		for(int k = ((ktoraPlansza-1)*pl.dlugoscPlanszy); k<ktoraPlansza*pl.dlugoscPlanszy; k++){
			ktoraMoneta = k;
			if((pl.plansza[ktoraMoneta]==30 || pl.plansza[ktoraMoneta]==31 || pl.plansza[ktoraMoneta]==32 || pl.plansza[ktoraMoneta]==33) && skacze==false){			
				if(x+pl.szerokoscLudzika>=polozenieX[ktoraMoneta] && x<=polozenieX[ktoraMoneta]+pl.szerokoscPrzeszkod[30]){ //jabĹko
					if(((y+pl.wysokoscLudzika<=polozenieY[ktoraMoneta]+pl.wysokoscPrzeszkod[30]) && (y+pl.wysokoscLudzika>=polozenieY[ktoraMoneta]))||((y<=polozenieY[ktoraMoneta]+pl.wysokoscPrzeszkod[30]) && (y>=polozenieY[ktoraMoneta]))){
						skoncz = true;
						// Stops at the first hit, leaving ktoraMoneta on that index. Without a hit
						// it ends on the board's last index, e.g. 199 for board 2.
						break;
					}
				} //zjadl
			}
		}
		
		return skoncz;
	}
	
	/**
	 * Sets meta once x reaches 10 px short of the obstacle's right edge. For example, a 72 px code
	 * 12 tile at x 3000 needs x >= 3062.
	 */
	public void koniecPlanszy(int x, int polozenieX, int szerokoscPrzeszkod){
			if(x>=polozenieX+szerokoscPrzeszkod-10){
				meta = true;
			}
	}

}
