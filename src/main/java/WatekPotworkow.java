/*
 * A background thread that steps the monsters of one board and paints them over the background tlo
 * into the Graphics dbg. UstawieniaPoczatkowe places monsters from map codes 20-23, and UstawWsp
 * supplies the obstacle positions that walking monsters turn at. run then steps and redraws every
 * 100 ms while Gra's pauza, panelStartowy, pomoc and panelInformacyjny are all false. Monster
 * arrays are indexed like the map, so a monster's slot is its start tile's index, and dbg must be
 * set before UstawieniaPoczatkowe or start because both draw through it.
 */
import java.awt.Graphics;
import java.awt.Image;

public class WatekPotworkow extends Thread {

	/**
	 * Supplies the map and sizes. Its own position arrays are filled by UstawieniaPoczatkowe, but
	 * narysuj measures against this class's polozenieX instead.
	 */
	Plansza pl = new Plansza();
	Image potworki[] = new Image[300]; //obrazki dla przeciwnikow
	Image dbImage;
	Graphics dbg;
	Image tlo= null;
	boolean zabity[] = new boolean[pl.ilePrzeszkod];
	/**
	 * For walkers, true means moving left; for code 23 it means moving down.
	 */
	boolean kierunekLewo[] = new boolean[pl.ilePrzeszkod];
	/**
	 * Map index of the tile each walker currently measures against.
	 */
	int najblizszaPrzeszkoda[] = new int[pl.ilePrzeszkod];
	int potworkiX[] = new int[pl.ilePrzeszkod];
	int potworkiY[] = new int[pl.ilePrzeszkod];
	/**
	 * Replaced by UstawWsp and all zero until then.
	 */
	int polozenieX[] = new int[pl.ilePrzeszkod];
	int polozenieY[] = new int[pl.ilePrzeszkod];
	/**
	 * Frame index into potworki for each monster.
	 */
	int ktoryObrazekPotworka[] = new int[pl.ilePrzeszkod];
	int ktoraPlansza;
	int krok = 9;
	int kolumna;
	
	public void run(){
		
		while(true){
			// While any flag is true, the loop spins without sleeping or drawing.
			if(Gra.pauza==false&&Gra.panelStartowy==false&&Gra.pomoc==false&&Gra.panelInformacyjny==false){
				try {
					Thread.sleep(100);
				} catch (InterruptedException ex) {
				}
				// The background goes first so the previous frame's monsters are painted over.
				dbg.drawImage(tlo, 0, 0, new Gra());
				narysuj();
			}
		}
	}
	
	
	
	/**
	 * Keeps the caller's arrays by reference, so later changes there are seen by narysuj.
	 */
	public void UstawWsp(int polozenieX[], int polozenieY[]){
		this.polozenieX=polozenieX;
		this.polozenieY=polozenieY;
	}

	/**
	 * Moves every monster of the current board one step and draws it.
	 */
	void narysuj(){
		
				for(int i=(ktoraPlansza-1)*pl.dlugoscPlanszy;i<ktoraPlansza*pl.dlugoscPlanszy;i++){
					// Codes 20-22 walk sideways with shared logic; only their frames differ.
					if(pl.plansza[i]==20 || pl.plansza[i]==21 || pl.plansza[i]==22){ //RUCHY POZIOME
						
						if(kierunekLewo[i]==false){
							// Finds the nearest blocking tile to the right. Empty tiles, floating
							// 5/6/8/9, apples and other code 20 walkers do not block, while codes
							// 21-23 do. The search can run into the next board. If nothing is
							// found, najblizszaPrzeszkoda[i] keeps its old value.
							for(int i1 = i+1; i1<pl.ilePrzeszkod;i1++){
								if(pl.plansza[i1]!=20 && pl.plansza[i1]!=0 && pl.plansza[i1]!=5 && pl.plansza[i1]!=8 && pl.plansza[i1]!=6 && pl.plansza[i1]!=9 
										&& pl.plansza[i1]!=30 && pl.plansza[i1]!=31 && pl.plansza[i1]!=32 && pl.plansza[i1]!=33){
									najblizszaPrzeszkoda[i] = i1;
									break;
								}
							}
						}
						else if(kierunekLewo[i]==true){
							for(int i1 = i-1; i1>0;i1--){
								if(pl.plansza[i1]!=20 && pl.plansza[i1]!=0 && pl.plansza[i1]!=5 && pl.plansza[i1]!=8 && pl.plansza[i1]!=6 && pl.plansza[i1]!=9 
										&& pl.plansza[i1]!=30 && pl.plansza[i1]!=31 && pl.plansza[i1]!=32 && pl.plansza[i1]!=33){
									najblizszaPrzeszkoda[i] = i1;
									break;
								}
							}
						}
						
						// Moves right while its right edge (x + 36) is left of the blocker's x. A
						// killed monster, or one at x <= -1000, never moves. While it moves left
						// the blocker is on its left, so this test normally fails and the else
						// branch runs.
						if(zabity[i]==false && potworkiX[i]+pl.szerokoscPrzeszkod[pl.plansza[i]]<polozenieX[najblizszaPrzeszkoda[i]] && potworkiX[i]>-1000){ //jesli nie ma przeszkody to idzie
							potworkiX[i]+=krok; //ruch przeciwnika
							zmienObrazekPrawo(pl.plansza[i],i);
						}
						else{ //jesli jest przeszkoda to szuka najblizszej przeszkody w lewo
							
							for(int i1 = i-1; i1>0;i1--){
								if(pl.plansza[i1]!=20 && pl.plansza[i1]!=0 && pl.plansza[i1]!=5 && pl.plansza[i1]!=8 && pl.plansza[i1]!=6 && pl.plansza[i1]!=9 
										&& pl.plansza[i1]!=30 && pl.plansza[i1]!=31 && pl.plansza[i1]!=32 && pl.plansza[i1]!=33){
									najblizszaPrzeszkoda[i] = i1;
									break;
								}
							}
							
							kierunekLewo[i] = true;
							
							// Moves left while it is right of the blocker's right edge. Otherwise
							// it turns right, so the next tick searches rightwards again.
							if(zabity[i]==false && potworkiX[i]>polozenieX[najblizszaPrzeszkoda[i]]+pl.szerokoscPrzeszkod[pl.plansza[najblizszaPrzeszkoda[i]]] && potworkiX[i]>-1000){
								potworkiX[i]-=krok;
								zmienObrazekLewo(pl.plansza[i],i);
							}
							else{
								kierunekLewo[i] = false;
							}
						}
						// Drawn even when killed.
						dbg.drawImage(potworki[ktoryObrazekPotworka[i]], potworkiX[i], potworkiY[i], new Gra());
					}
					else if(pl.plansza[i]==23){ //RUCHY PIONOWE
						
						if(kierunekLewo[i]==false){							
							// Code 23 moves 10 px per tick. From its start y of 199 (269 - 70) it
							// climbs to 109, the first value under 110, then turns.
							if(zabity[i]==false && potworkiY[i]>=110 && potworkiX[i]>-1000){ //jesli nie doszedl do gory i nie jest zabity
								potworkiY[i]-=10;
							}
							else{ //doszedl do gory
								kierunekLewo[i] = true;
							}
						}
						else if(kierunekLewo[i]==true){
							// Descends until its bottom reaches 269, which brings it back to 199.
							if(zabity[i]==false && potworkiY[i]+pl.wysokoscPrzeszkod[pl.plansza[i]]<300-pl.wysokoscTrawy && potworkiX[i]>-1000){ //jesli nie doszedl na dole i ni e jest zabity
								potworkiY[i]+=10;
							}
							else{ //doszedl w dol lub jest zabity
								kierunekLewo[i] = false;
							}
						}
						
						// Always drawn with frame 6.
						dbg.drawImage(potworki[6], potworkiX[i], potworkiY[i], new Gra());
					}
				}
			}
	
	
	/**
	 * Clears positions and kill flags in all 300 slots, then places this board's monsters at 36
	 * times their column with their feet on the ground line. For example, code 20 (height 41) gets
	 * y 228. Ending with narysuj makes the first step and draw happen here.
	 */
	public void UstawieniaPoczatkowe(int ktoraPlansza){
		for(int i=0;i<pl.ilePrzeszkod;i++){ //wyzerowanie potworkow
			potworkiX[i] = 0;
			potworkiY[i] = 0;
			zabity[i] = false;
		}
		
		pl.UstawieniaPoczatkowe(); //usawienie przeszkod na planszy
		this.ktoraPlansza = ktoraPlansza;
		
		for(int i=(ktoraPlansza-1)*pl.dlugoscPlanszy; i<ktoraPlansza*pl.dlugoscPlanszy; i++){
			
			kolumna = i%pl.dlugoscPlanszy;
			
			if(pl.plansza[i]>=20 && pl.plansza[i]<=23){
				potworkiX[i] =  pl.szerokoscLudzika*kolumna;
				potworkiY[i] = 300-pl.wysokoscTrawy-pl.wysokoscPrzeszkod[pl.plansza[i]];
				
				if(pl.plansza[i]==21){
					// Codes 21 and 22 start on frames 7 and 11, while code 20 keeps whatever frame
					// its slot already held.
					ktoryObrazekPotworka[i] = 7;
				}
				else if(pl.plansza[i]==22){
					ktoryObrazekPotworka[i] = 11;
				}
			}
		}
		narysuj();
	}
	
	/**
	 * Alternates between two right-facing frames per code: 1/2 for 20, 8/7 for 21, 12/13 for 22.
	 * Any other current frame jumps to the first of its pair.
	 */
	void zmienObrazekPrawo(int ktoryPotworek, int gdzie){
		
		if(ktoryPotworek==20){
			if(ktoryObrazekPotworka[gdzie]!=1)
				ktoryObrazekPotworka[gdzie] = 1;
			else
				ktoryObrazekPotworka[gdzie] = 2;
		}
		else if(ktoryPotworek==21){
			if(ktoryObrazekPotworka[gdzie]!=8)
				ktoryObrazekPotworka[gdzie] = 8;
			else
				ktoryObrazekPotworka[gdzie] = 7;
		}
		else if(ktoryPotworek==22){
			if(ktoryObrazekPotworka[gdzie]!=12)
				ktoryObrazekPotworka[gdzie] = 12;
			else
				ktoryObrazekPotworka[gdzie] = 13;
		}
	}
	
	/**
	 * Left-facing pairs, handled the same way: 4/5, 10/9 and 15/16.
	 */
	void zmienObrazekLewo(int ktoryPotworek, int gdzie){
		
		if(ktoryPotworek==20){
			if(ktoryObrazekPotworka[gdzie]!=4)
				ktoryObrazekPotworka[gdzie] = 4;
			else
				ktoryObrazekPotworka[gdzie] = 5;
		}
		else if(ktoryPotworek==21){
			if(ktoryObrazekPotworka[gdzie]!=10)
				ktoryObrazekPotworka[gdzie] = 10;
			else
				ktoryObrazekPotworka[gdzie] = 9;
		}
		else if(ktoryPotworek==22){
			if(ktoryObrazekPotworka[gdzie]!=15)
				ktoryObrazekPotworka[gdzie] = 15;
			else
				ktoryObrazekPotworka[gdzie] = 16;
		}
	}
}
