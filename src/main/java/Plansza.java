/*
 * Holds the tile map of every board, stored back to back in 100-entry segments, with sizes per
 * tile code, and turns the codes of the current board into pixel positions and draws them.
 * UstawieniaPoczatkowe must run for a board before NarysujPlansze, because drawing reads the
 * polozenieX and polozenieY it fills. Only codes 1-15 and 30-33 are placed and drawn here; codes
 * 20-23 are left to other code.
 */
import java.awt.Graphics;
import java.awt.Image;

public class Plansza {

	/**
	 * szerokoscLudzika also serves as the column width, so a tile's x is 36 times its column.
	 * ilePrzeszkod sizes the position arrays, which gives room for three 100-tile boards.
	 */
	int wysokoscTrawy = 31, szerokoscLudzika = 36, wysokoscLudzika = 69, ilePrzeszkod = 300;
	/**
	 * Indexed directly by tile code. Codes 4-6, 7-9 and 30-33 reuse slots 4, 7 and 30.
	 */
	Image przeszkody[] = new Image[60]; //tablica obrazków przeszkód
	int dlugoscPlanszy = 100; //ile kolumn ma jednapansza
	int ktoraPlansza = 1;
	/**
	 * Width per tile code, index 0 to 33.
	 */
	int szerokoscPrzeszkod[] =
		{0, 36, 36, 36, 72, 72, 72, 180, 180, 180, 108, 180, 72, 36, 36, 36,0,0,0,0,36,36,36,36,
			0,0,0,0,0,0,36,36,36,36};
	int wysokoscPrzeszkod[] =
		{0, 60, 60, 90, 30, 30, 30, 30, 30,  30, 32,  5,  90, 40, 40, 40,0,0,0,0,41,41,70,41,
			0,0,0,0,0,0,36,36,36,36};
	/**
	 * Each entry is the tile code of one 36-pixel column: 0 is empty, 1-15 are obstacles, 20-23
	 * are monster starts and 30-33 sit at four heights. polozenieX and polozenieY share its
	 * indexes.
	 */
	int polozenieX[] = new int[ilePrzeszkod], polozenieY[] = new int[ilePrzeszkod], plansza[] =
	{
		0,0,0,0,5,32,0,0,
		1,20,0,0,0,10,33,0,
		0,0,1,20,0,0,30,0,
		1,20,0,0,0,31,0,0,
		1,21,0,0,3,0,0,0,
		0,11,10,33,0,0,0,8,
		0,32,0,0,0,0,2,21,
		33,0,1,0,0,0,10,0,
		0,0,1,20,0,5,0,0,
		6,30,20,1,21,0,33,0,
		0,0,1,0,10,0,0,33,10, 
		0,0,0,2,20,0,0,2,
		0,0,12,0,0,0,8,0,
		32,0,0,0,6,30,0,33,
		0,0,5,0,0,0,2,21,
		30,0,3,0,0,2,20,0,
		0,2,0,3,20,0,6,0,
		0,0,10,0,0,0,0,13,
		0,23,0,0,1,0,10,0,
		32,0,0,11,10,0,0,0,
		0,0,5,0,0,0,6,0,
		33,0,0,3,0,0,23,0,
		0,2,0,0,0,2,21,0,
		0,0,2,0,0,4,31,0,
		0,10,0,0,0,0,12,0,
		0,0,0,13,0,0,10,0,
		0,32,10,0,0,0,0,10,
		0,0,0,0,0,23,0,0,
		5,32,0,2,20,0,0,3,
		0,10,0,0,0,0,10,32,
		0,0,11,10,0,0,0,0,
		0,5,0,0,0,8,0,0,
		0,0,0,0,0,0,13,0,3,
		20,30,0,0,1,0,0,10,
		0,0,0,1,0,10,32,0,
		0,4,21,0,5,0,0,6,
		33,0,3,20,0,0,0,13,
		0,12
	}; // tablica z mapĹ planszy
	
	/**
	 * Scratch value holding the column within the current board.
	 */
	int kolumna;
	
	/**
	 * Draws in two passes so that each code 11 tile ends up over whatever the first pass drew.
	 * Every draw call passes a new Gra as the image observer.
	 */
	public void NarysujPlansze(Graphics g){
		
		// Covers the current board only, for example indexes 100 to 199 for board 2.
		for(int i=(ktoraPlansza-1)*dlugoscPlanszy;i<ktoraPlansza*dlugoscPlanszy;i++){
			if(plansza[i]>=4 && plansza[i]<=6)
				g.drawImage(przeszkody[4], polozenieX[i], polozenieY[i], new Gra());
			else if(plansza[i]>=7 && plansza[i]<=9)
				g.drawImage(przeszkody[7], polozenieX[i], polozenieY[i], new Gra());
			else if(plansza[i]>=30 && plansza[i]<=33)
				g.drawImage(przeszkody[30], polozenieX[i], polozenieY[i], new Gra()); //rysowanie jabĹka
			else if(plansza[i]<=15&&plansza[i]>0)
				g.drawImage(przeszkody[plansza[i]], polozenieX[i], polozenieY[i], new Gra()); //narysowanie przeszkody
		}
		for(int i=(ktoraPlansza-1)*dlugoscPlanszy;i<ktoraPlansza*dlugoscPlanszy;i++)
			if(plansza[i]==11) //most
				g.drawImage(przeszkody[11], polozenieX[i], polozenieY[i], new Gra());
	}
	
	
	
	/**
	 * Only the current board's tiles are positioned; tiles of other boards keep their earlier
	 * values.
	 */
	public void UstawieniaPoczatkowe(){ //ustawienie wspĂłĹrzÄdnych przeszkĂłd na danej planszy
		
		for(int i=(ktoraPlansza-1)*dlugoscPlanszy;i<ktoraPlansza*dlugoscPlanszy;i++){ 
			
			// The column restarts at 0 on each board. For example, index 137 on board 2 gives
			// column 37 and x = 1332.
			kolumna = (i % (dlugoscPlanszy)); //Ĺźeby wspuĹrzÄdne x byĹy liczone od nowa kaĹźdÄ plansze (0, szerokoĹÄ przeszkody, 2x..., mnoĹźone przez szerokoĹÄ Ludzika);
			if(plansza[i]!=0){
				if((plansza[i]>=1&&plansza[i]<=4) || plansza[i]==7 || plansza[i]==12 || plansza[i]==13){
					// Stands on the ground line: code 1, with height 60, gets y = 269 - 60 = 209.
					polozenieY[i] = (300-wysokoscTrawy)-wysokoscPrzeszkod[plansza[i]];
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==5 || plansza[i]==8 || plansza[i]==14){
					// Codes 5, 8 and 14 all use code 5's height and float 50 px up: y = 269 - 30 -
					// 50 = 189.
					polozenieY[i] = (300-wysokoscTrawy-wysokoscPrzeszkod[5]-50);
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==6||plansza[i]==9||plansza[i]==15){
					// Same idea, 80 px up: y = 269 - 30 - 80 = 159.
					polozenieY[i] = (300-wysokoscTrawy-wysokoscPrzeszkod[6]-80);
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==10){
					// Grass height is not subtracted here, so y = 300 - 32 = 268 and the tile's
					// bottom lies at 300, below the ground line.
					polozenieY[i] = (300-wysokoscPrzeszkod[10]);
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==11){
					polozenieY[i] = 245;
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==30){
					// Codes 30-33 place the same 36-pixel item at y 233, 203, 153 and 123.
					polozenieY[i] = (300-wysokoscTrawy-wysokoscPrzeszkod[30]);
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==31){
					polozenieY[i] = (300-wysokoscTrawy-wysokoscPrzeszkod[30]-30);
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==32){
					polozenieY[i] = (300-wysokoscTrawy-wysokoscPrzeszkod[30]-80);
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
				else if(plansza[i]==33){
					polozenieY[i] = (300-wysokoscTrawy-wysokoscPrzeszkod[30]-110);
					polozenieX[i] = szerokoscLudzika*kolumna;
				}
			}
		}
	}
}
