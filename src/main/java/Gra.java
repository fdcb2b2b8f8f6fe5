/*
 * A jump-and-run game that runs both as an applet and inside a window, with paint() acting as its
 * frame loop. Each call to paint() sleeps 80 ms and advances the game state: board changes,
 * timeout, coins, monster kills, the death animation, jumping, walking and scrolling. The
 * collision questions go to Sprawdzanie, and the figure's position and the obstacles held in
 * Plansza are updated here. Everything is drawn into the off-screen buffer dbImage, which is
 * copied to the screen once per frame, and repaint() then schedules the next frame. Key handlers
 * only set the movement flags in spr, and mousePressed answers the start panel and the yes/no
 * dialog. The static volatile flags are shared with the Czas thread, which holds the clock still
 * while any of them is set. wczytajDane must run before the first frame, because it creates the
 * buffers, images and threads.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JApplet;

public class Gra extends JApplet implements KeyListener, MouseListener
{
	WatekPotworkow wp = null; // watek ruchu potworkow
	Sprawdzanie spr = new Sprawdzanie();
	Plansza pl = new Plansza();
	/**
	 * Created and started in wczytajDane; the game reads its zegar each frame and writes 250 back
	 * into it on a new board or a restart.
	 */
	Czas czas = null;
	Image dbImage; // obiekty do double buffering
	Graphics dbg;
	Image trawa = null; // obrazki typu Image
	Image miniatura = null;
	Image pomocMenu = null;
	Image tytulowa = null;
	Image ludzik[] = new Image[7];
	Image kom = null;
	Font czcionka; // czcionka napisow
	/**
	 * Text form of ileZyc for the HUD, kept in step by hand. It is refreshed on a bonus life,
	 * after the death animation ends, and in nowaPlansza.
	 */
	String zycia = "x 3";
	int ileZyc = 3;
	/**
	 * y grows downward, and 200 is ground level, the same value spr.wspGlowy is reset to.
	 */
	int x = 36, y = 200; // wspolrzedne podskakujaceho ludzika
	int ktoryLudzik = 0; // wykorzystane do wybrania odpowiedniego indeksu z
							// tablicy obrazków ludzik[]
	int wysokoscSkoku = 110; // wys. skoku ludzika
	int ilePodskocz = 90; // o ile podskoczy ludzik
	/**
	 * Pixels moved per frame, either by the figure or, once it is past x 300, by the whole board
	 * scrolling left.
	 */
	int krok = 9;
	/**
	 * Coins eaten; reaching 20 turns them into one extra life and starts the count again at 0.
	 */
	int punkty = 0;
	int iloscRodzajowPrzeszkod = 60; // ilosc rodzajon przeszkod+potworow+monet
	int iloscRodzajowLudzika = 7;
	int rodzajPrzeszkody = 0;
	/**
	 * Index into the pl and wp position arrays of the slot the figure overlaps; -1 means none.
	 */
	int ktora_przeszkoda = -1;
	// jaka przeszkoda bedzie na mapie,czy przeszkoda to potworek czy przeszkoda nic nie mowi
	boolean calaGra = false;
	boolean gameOver = false;
	/**
	 * While true, the death animation runs and the walking and jumping logic is skipped.
	 */
	boolean strataZycia = false;
	boolean wPrzeszkode = false; // czy ludzik wskoczyl w przeszkode
	/**
	 * Jump phase: false while rising toward wysokoscSkoku, true while falling back to
	 * spr.wspGlowy.
	 */
	boolean maxGora = false;

	/**
	 * Static and volatile because the Czas thread reads them to decide whether the clock runs.
	 */
	static volatile boolean panelStartowy = false,
			panelInformacyjny = false;
	static volatile boolean pauza = false;
	static volatile boolean pomoc = false;
	/**
	 * 0 loads images through Toolkit by relative path, 1 loads them from the applet's code base;
	 * Okno.main sets 0 and init sets 1.
	 */
	static int czyAplet = 0; // czy aplet czy program
	/**
	 * Identifies the open dialog; mousePressed compares it against exact string literals, so any
	 * change to the text must be made in both places.
	 */
	String komunikat;

	/**
	 * Called every frame while the flag is set, so kom is redrawn on top of the scene until the
	 * player clicks an answer.
	 */
	void panelInformacyjny()
	{
		panelInformacyjny = true;
		dbg.drawImage(kom, 150, 70, this);
	}

	/**
	 * One-time setup that registers the listeners, creates both threads, clears the position
	 * arrays, loads every image, and creates two buffers sized to the component's size at this
	 * moment. It runs from init for an applet and from the first paint for the program, when the
	 * size is already known.
	 */
	void wczytajDane()
	{
		addKeyListener(this);
		addMouseListener(this);
		wp = new WatekPotworkow();
		czas = new Czas();
		panelStartowy = true;
		// An X of 0 marks an empty slot, and wyznaczKtoraPrzeszkoda skips any slot whose X is 0.
		for (int i = 0; i < pl.ilePrzeszkod; i++)
		{
			pl.polozenieX[i] = 0;
			pl.polozenieY[i] = 0;
			wp.potworkiX[i] = 0;
			wp.potworkiY[i] = 0;
			wp.zabity[i] = false;

		}

		for (int i = 0; i < iloscRodzajowLudzika; i++)
		{
			if (czyAplet == 0)
				ludzik[i] = Toolkit.getDefaultToolkit().getImage(
						"img/" + i + ".png");
			else
				ludzik[i] = getImage(getCodeBase(), "img/" + i + ".png");
		}
		// j is declared outside the loop, so the 17 monster frames 1potw0 to 1potw16 load only
		// when i first reaches 20 and the inner loop does nothing for 21 to 23.
		int j = 0;

		for (int i = 0; i < iloscRodzajowPrzeszkod; i++)
		{
			if (i == 20 || i == 21 || i == 22 || i == 23) // jest 17 obrazkow
															// potworka nr 1
			{
				for (; j < 17; j++)
				{
					if (czyAplet == 0)
						wp.potworki[j] = Toolkit.getDefaultToolkit().getImage(
								"img/1potw" + j + ".png");
					else wp.potworki[j] = getImage(getCodeBase(),
								"img/1potw" + j + ".png");
				}

			}

			// Index 30 takes the coin image instead of przeszkoda30. Indices 20 to 23 still fall
			// through to the else branch and load their own przeszkoda image.
			if (i == 30) // obrazek dla monety
			{
				if (czyAplet == 0)
					pl.przeszkody[i] = Toolkit.getDefaultToolkit().getImage(
							"img/moneta.png");
				else pl.przeszkody[i] = getImage(getCodeBase(), "img/moneta.png");
			}

			else 	{
				if (czyAplet == 0)
					pl.przeszkody[i] = Toolkit.getDefaultToolkit().getImage(
							"img/przeszkoda" + i + ".png");
				else pl.przeszkody[i] = getImage(getCodeBase(), "img/przeszkoda" + i
							+ ".png");
			}
		}

		// The monster thread gets a buffer of its own, which paint copies into this one each frame
		// before drawing the grass and the HUD.
		wp.dbImage = createImage(getSize().width, getSize().height);
		wp.dbg = wp.dbImage.getGraphics();
		dbImage = createImage(getSize().width, getSize().height);
		dbg = dbImage.getGraphics();
		czcionka = new Font("SansSerif", Font.BOLD, 20);
		dbg.setFont(czcionka);
		// pl is set up first because wp's setup is given pl.ktoraPlansza.
		pl.UstawieniaPoczatkowe();
		wp.UstawieniaPoczatkowe(pl.ktoraPlansza);

		if (czyAplet == 0)
		{
			wp.tlo = Toolkit.getDefaultToolkit().getImage("img/tlo.png");
			trawa = Toolkit.getDefaultToolkit().getImage("img/trawa.png");
			miniatura = Toolkit.getDefaultToolkit().getImage("img/miniatura.png");
			pomocMenu = Toolkit.getDefaultToolkit().getImage("img/pomoc.png");
			tytulowa = Toolkit.getDefaultToolkit().getImage("img/tytulowa.png");
		}
		else
		{
			wp.tlo = getImage(getCodeBase(), "img/tlo.png");
			trawa = getImage(getCodeBase(), "img/trawa.png");
			miniatura = getImage(getCodeBase(), "img/miniatura.png");
			pomocMenu = getImage(getCodeBase(), "img/pomoc.png");
			tytulowa = getImage(getCodeBase(), "img/tytulowa.png");
		}

		// The title screen is drawn now, so the first copy to the screen shows the start panel
		// that panelStartowy selects.
		dbg.drawImage(wp.tlo, 0, 0, this);
		dbg.drawImage(tytulowa, 0, 0, this);
		// Both threads start last, once the buffers, images and positions are in place.
		wp.start();
		czas.start();
	}

	@Override
	public void init()
	{
		// Set before loading so the images come from the code base; the dbImage check stops a
		// second init from loading everything again.
		czyAplet = 1;
		if (dbImage == null)
			wczytajDane();
	}

	/**
	 * Ends a jump: back to the rising phase, no jump, head line on the ground at 200, and no
	 * remembered obstacle.
	 */
	void poSkoku()
	{
		maxGora = false;
		spr.skocz = false;
		wPrzeszkode = false;
		spr.wspGlowy = 200;
		ktora_przeszkoda = -1;
	}

	/**
	 * Scans only the current board's slice [(ktoraPlansza-1)*dlugoscPlanszy,
	 * ktoraPlansza*dlugoscPlanszy); with dlugoscPlanszy 100, board 2 covers 100..199. Each
	 * non-matching slot resets the result, so with no hit it ends as kind 0 and index -1. Kind 12
	 * skips the scan and keeps the previous values while the end's index is kept.
	 */
	void wyznaczKtoraPrzeszkoda()
	{

		if (rodzajPrzeszkody == 12 && ktora_przeszkoda != -1)
		{
		}
		else
		{
			for (int i = (pl.ktoraPlansza - 1) * pl.dlugoscPlanszy; i < (pl.ktoraPlansza)
					* pl.dlugoscPlanszy; i++)
			{
				// The overlap test depends on direction. With figure width w and an obstacle at
				// 130 that is 40 wide, moving right needs x + w >= 130 and x < 170. Moving left
				// makes the first edge strict instead and allows x == 170. Standing still allows
				// both edges.
				if ((spr.krokPrawo
						&& pl.polozenieX[i] != 0
						&& x + pl.szerokoscLudzika >= pl.polozenieX[i] && x < pl.polozenieX[i]
						+ pl.szerokoscPrzeszkod[pl.plansza[i]])
						||
						(spr.krokLewo
								&& pl.polozenieX[i] != 0
										&& x
										+ pl.szerokoscLudzika > pl.polozenieX[i]
								&& x <= pl.polozenieX[i]
										+ pl.szerokoscPrzeszkod[pl.plansza[i]])
						||
						(!spr.krokPrawo
								&& !spr.krokLewo
								&& pl.polozenieX[i] != 0
										&& x
										+ pl.szerokoscLudzika >= pl.polozenieX[i]
								&& x <= pl.polozenieX[i]
										+ pl.szerokoscPrzeszkod[pl.plansza[i]]))

				{
					rodzajPrzeszkody = pl.plansza[i];
					ktora_przeszkoda = i;
					break;
				}
				else
				{
					rodzajPrzeszkody = 0;
					ktora_przeszkoda = -1;
					// Each miss also puts the head line back on the ground, so leaving an obstacle
					// makes the figure come down to y 200.
					spr.wspGlowy = 200;
				}
			}
		}

	}

	/**
	 * Resets the figure, the movement flags, pause and help, and both boards, but not the lives or
	 * the clock (nowaPlansza does those). Callers first set ktoraPlansza to the board wanted, and
	 * nothing happens when it is 4 or more.
	 */
	void ustawieniaPoczatkowe()
	{
		if (pl.ktoraPlansza < 4)
		{
			strataZycia = false;
			x = 36;
			y = 200;
			ktoryLudzik = 0;
			wp.UstawieniaPoczatkowe(pl.ktoraPlansza);
			pl.UstawieniaPoczatkowe();
			spr.krokLewo = false;
			spr.krokPrawo = false;
			spr.skocz = false;
			spr.dol = false;
			spr.most = false;
			pomoc = false;
			pauza = false;
		}
	}

	void nowaPlansza()
	{
		if (pl.ktoraPlansza < 4)
		{
			// Restores full lives and the 250-second clock for a fresh game; the values drawn here
			// are covered by the HUD drawn on the next frame.
			ileZyc = 3;
			zycia = "x 3";
			gameOver = false;
			czas.zegar = 250;
			dbg.drawString(Integer.toString(czas.zegar), 300, 40);
			dbg.drawString(zycia, 45, 40);
		}
	}

	@Override
	public void paint(Graphics g)
	{

		// In the program, init is never called, so the first paint does the loading.
		if (dbImage == null && czyAplet == 0)
			wczytajDane();
		try
		{
			// This 80 ms sleep sets the frame pace, and each frame moves the figure 10 px
			// vertically or krok px horizontally.
			Thread.sleep(80);
		}
		catch (InterruptedException e)
		{
		}

		// The 30-point font is set only on the screen Graphics, for PLANSZA and PAUZA; the buffer
		// keeps the 20-point font from wczytajDane.
		czcionka = new Font("SansSerif", Font.BOLD, 30);
		g.setFont(czcionka);
		if (!(pauza))
		{
			if (panelStartowy == true)
			{
				dbg.drawImage(tytulowa, 0, 0, this);
			}
			else if (pomoc == false)
			{
				// While the clock shows 0 this repeats every frame. Czas cannot change it because
				// the dialog flag holds the clock, and only answering the dialog, through
				// nowaPlansza, sets 250 again.
				if (czas.zegar == 0)
				{
					panelInformacyjny = true;
					komunikat = "Minął czas gry. Czy chcesz zagrać jeszcze raz?";
					if (czyAplet == 0)
						kom = Toolkit.getDefaultToolkit().getImage(
								"img/koniecCzasu.png");
					else
						kom = getImage(getCodeBase(), "img/koniecCzasu.png");
					punkty = 0;
					pl.ktoraPlansza = 1;
					ustawieniaPoczatkowe();
				}
				if (gameOver == false)
				{
					if (spr.meta)
					{
						rodzajPrzeszkody = -1;
						pl.ktoraPlansza++;
						// Finishing board 3 raises the counter to 4; it is then put at 2 with the
						// end-of-game dialog, and the dialog's YES sets it to 1.
						if (pl.ktoraPlansza == 4)
						{
							pl.ktoraPlansza = 2;
							calaGra = true;
							panelInformacyjny = true;
							komunikat = "Przeszedles całą grę. Czy chcesz zagrać jeszcze raz?";
							if (czyAplet == 0)
								kom = Toolkit.getDefaultToolkit().getImage(
										"img/calaGra.png");
							else
								kom = getImage(getCodeBase(),
										"img/calaGra.png");
							ustawieniaPoczatkowe();
							nowaPlansza();
						}
						else
						{
							// The label goes straight to the screen and stays visible through the
							// 1 s sleep, before the next buffer copy covers it.
							if (!calaGra)
								g.drawString("PLANSZA "
										+ Integer.toString(pl.ktoraPlansza),
										200, 150);
							try
							{
								Thread.sleep(1000);
							}
							catch (InterruptedException e)
							{
							}
							ustawieniaPoczatkowe();
							czas.zegar = 250;
							gameOver = false;
						}
						spr.meta = false;
					}
					// A killed monster falls 5 px per frame until it is below the component, then
					// is parked at x -1000, left of the visible area.
					for (int i = (pl.ktoraPlansza - 1) * pl.dlugoscPlanszy; i < (pl.ktoraPlansza)
							* pl.dlugoscPlanszy; i++)
					{
						if (wp.zabity[i]) // zabity potworek spada
						{
							if (wp.potworkiY[i] < getHeight()) // ostatni
																// obrazek
																// zabitego
																// potworka
								wp.potworkiY[i] += 5; // ostatni ruch
							if (wp.potworkiY[i] >= getHeight()) // nicego nie
																// pokazuj
								wp.potworkiX[i] = -1000;
						}
					}

					wyznaczKtoraPrzeszkoda();
					if (ktora_przeszkoda != -1) // -1 oznacza nie wykryto czy
												// jest jakas przeszkoda
					{
						// The coin check runs only when the figure overlaps some slot; the eaten
						// coin, found through spr.ktoraMoneta, is moved to -1000, left of the
						// screen, like killed monsters.
						if (spr.czyZjadl(strataZycia, x, y, pl.polozenieX,
								pl.polozenieY, pl.ktoraPlansza))
						{
							punkty++;
							pl.polozenieX[spr.ktoraMoneta] = -1000;
							if (punkty == 20)
							{
								ileZyc++;
								zycia = "x " + ileZyc;
								punkty = 0;
							}
						}
					}
					// Death animation: after a fall (spr.dol) the figure sinks 10 px per frame to
					// y 300, which takes 10 frames from 200. Otherwise it rises until its bottom
					// is above the top edge. Only then is the lives text updated, the game-over
					// dialog shown when no lives remain, and the figure respawned.
					if (strataZycia == true)
					{
						if (spr.dol == true && y < 300)
							y += 10;
						else if (spr.dol == false && y + pl.wysokoscLudzika > 0)
							y -= 10;
						else
						{
							zycia = "x " + ileZyc;
							if (ileZyc == 0)
							{
								dbg.drawString(zycia, 45, 40);
								panelInformacyjny = true;
								komunikat = "Straciłeś wszystkie życia. Czy chcesz zagrać jeszcze raz?";
								if (czyAplet == 0)
									kom = Toolkit.getDefaultToolkit()
											.getImage("img/wszystkieZycia.png");
								else
									kom = getImage(getCodeBase(),
											"img/wszystkieZycia.png");
								punkty = 0;
								pl.ktoraPlansza = 1;
							}
							ustawieniaPoczatkowe();
						}
					}
					// Computed once per frame and used by both the monster-kill test and the
					// monster-touch test below.
					boolean czyNaPrzeszkodzie = spr.czyNaPrzeszkodzie(x, y,
							pl.wysokoscPrzeszkod, ktora_przeszkoda,
							rodzajPrzeszkody, pl.polozenieX, pl.polozenieY,
							pl.szerokoscPrzeszkod);
					// A stomped monster makes the figure bounce. It rises 10 px toward
					// wysokoscSkoku, or at the apex switches to falling back toward spr.wspGlowy,
					// after which the jump flag is cleared.
					if (strataZycia == false
							&& czyNaPrzeszkodzie == false
							&& spr.czyZabilPotworka(maxGora, ktora_przeszkoda,
									wp.zabity, x, y,
									wp.potworki[0].getHeight(this),
									wp.potworkiX, wp.potworkiY) == true)
					{
						if (y > wysokoscSkoku)
						{
							y -= 10;
							maxGora = false;
						}
						else
						{
							maxGora = true;
						}
						if (maxGora) // ludzik opada w dol
						{
							if (y < spr.wspGlowy)
								y += 10;
							else
							{
								maxGora = false;
								spr.skocz = false;
							}
						}
						spr.wspGlowy = 200;
					}
					if (strataZycia == false)
					{
						// A life is lost by falling or by touching a live monster while not
						// standing on an obstacle. ileZyc drops at once, but zycia changes only
						// when the animation ends.
						if (spr.dol
								|| (czyNaPrzeszkodzie == false && spr
										.czyWszedlNaPotworka(
												maxGora,
												wp.zabity,
												x,
												y,
												pl.wysokoscPrzeszkod[rodzajPrzeszkody],
												wp.potworkiX, wp.potworkiY) == true))
						{
							strataZycia = true;
							ileZyc--;
							for (int i = 0; i < iloscRodzajowLudzika; i++) // obrazki
																			// ludzika
																			// po
																			// smierci
							{
								if (spr.dol == false)
									ktoryLudzik = 6;
							}
							spr.wspGlowy = 200;
						}
						if (spr.skocz == false)
						{
							// For kinds 6, 9 and 15, a figure whose feet are above the obstacle's
							// top jumps the full 90 px; one beside it gets only 20 px, so with
							// wspGlowy 200 the apex is 180 instead of 110.
							if ((rodzajPrzeszkody == 6 || rodzajPrzeszkody == 9 || rodzajPrzeszkody == 15)
									&& ktora_przeszkoda != -1)
							{
								if (y + pl.wysokoscLudzika <= pl.polozenieY[ktora_przeszkoda])
									wysokoscSkoku = spr.wspGlowy - ilePodskocz;
								else
									wysokoscSkoku = spr.wspGlowy - 20;
							}
							else
								wysokoscSkoku = spr.wspGlowy - ilePodskocz;

							// ustawienie aby ludzik mial taka sama wysokosc
							// skoku nawet po podniesieniu przeszkody
							if (spr.krokPrawo == true)
							{
								// A step right needs room before the right edge and no blocking
								// obstacle from sprawdzPrzeszkode.
								if (x <= this.getWidth() - pl.szerokoscLudzika
										&& !(spr.sprawdzPrzeszkode(
												pl.wysokoscPrzeszkod,
												ktora_przeszkoda, x, y,
												rodzajPrzeszkody, pl.polozenieX,
												pl.polozenieY,
												pl.szerokoscPrzeszkod) == true)) // jesli nie ma przeszkody, ludzik moze isc w prawo
								{
									// The figure walks until x passes 300; after that it stays put
									// and every obstacle and monster of the current board shifts
									// left by krok. For example, x 297 becomes 306, and the next
									// step scrolls the board instead.
									if (x <= 300)
										x += krok;
									else
										for (int i = (pl.ktoraPlansza - 1)
												* pl.dlugoscPlanszy; i < (pl.ktoraPlansza)
												* pl.dlugoscPlanszy; i++)
										{
											pl.polozenieX[i] -= krok;
											wp.potworkiX[i] -= krok;
										}
									if (ktora_przeszkoda != -1) // przeszkoda
																// jest
									{
										// Once the figure has walked past the obstacle's right
										// end, the falling phase of a jump starts, dropping it to
										// spr.wspGlowy, where poSkoku ends the fall.
										if (x >= pl.polozenieX[ktora_przeszkoda]
												+ pl.szerokoscPrzeszkod[rodzajPrzeszkody])
										{
											spr.skocz = true;
											maxGora = true;
										}
										// Cleared so that the next frame's scan picks the obstacle
										// again.
										ktora_przeszkoda = -1; // zeruj
									}
								}
								wPrzeszkode = false;
								// Alternating frames 1 and 2 each frame animate walking right;
								// frames 4 and 5 do the same walking left.
								if (ktoryLudzik != 1)
									ktoryLudzik = 1;
								else
									ktoryLudzik = 2;
							}
							else if (spr.krokLewo == true)
							{
								// There is no scrolling to the left, so the figure only stops at
								// the left edge and the board never moves back.
								if (x <= 0)
								{
								}
								else
								{
									if (spr.sprawdzPrzeszkode(
											pl.wysokoscPrzeszkod,
											ktora_przeszkoda, x, y,
											rodzajPrzeszkody, pl.polozenieX,
											pl.polozenieY,
											pl.szerokoscPrzeszkod) == false) // jesli nie ma przeszkody, ludzik moze isc w lewo
									{
										x -= krok;
									}
									if (ktora_przeszkoda != -1) // przeszkoda jest
									{
										// The fall starts once the figure's right side is no more
										// than 5 px past the obstacle's left edge.
										if (x + pl.szerokoscLudzika <= pl.polozenieX[ktora_przeszkoda] + 5)
										{
											spr.skocz = true;
											maxGora = true;
										}
										ktora_przeszkoda = -1; // zeruj
									}
								}
								wPrzeszkode = false;
								if (ktoryLudzik != 4)
									ktoryLudzik = 4;
								else
									ktoryLudzik = 5;
							}
						}
						else if (spr.skocz)
						{
							// While a jump hits an obstacle, only the vertical motion goes on and
							// the sideways step or scroll is skipped.
							wPrzeszkode = spr.czyZderzenieZPrzeszkoda(x, y,
									rodzajPrzeszkody, ktora_przeszkoda,
									rodzajPrzeszkody, pl.polozenieX,
									pl.polozenieY, pl.szerokoscPrzeszkod);
							if (spr.krokPrawo == true)
							{
								if (maxGora == false) // skacze w gore
								{
									// Rising takes 10 px per frame until y is no longer above the
									// apex. From 200 to 110 that is 9 frames, then 9 more to fall
									// back, after which poSkoku ends the jump.
									if (y > wysokoscSkoku)
									{
										if (x <= this.getWidth()
												- pl.szerokoscLudzika)
										{
											if (wPrzeszkode == true)
												y -= 10;
											else
											{
												y -= 10;
												if (x <= 300)
													x += krok;
												else
													for (int i = (pl.ktoraPlansza - 1)
															* pl.dlugoscPlanszy; i < (pl.ktoraPlansza)
															* pl.dlugoscPlanszy; i++)
													{
														pl.polozenieX[i] -= krok;
														wp.potworkiX[i] -= krok;
													}
											}

										}
										else
											// brzeg planszy i skacze w gore
											y -= 10;
										maxGora = false;
									}
									else
									{
										maxGora = true;
									}
								}
								else if (maxGora) // skacze w dol
								{
									// The fall ends when y reaches spr.wspGlowy, which is 200 on
									// the ground or whatever value spr holds at that moment.
									if (y < spr.wspGlowy)
									{
										if (x <= this.getWidth()
												- pl.szerokoscLudzika)
										{
											if (wPrzeszkode == true)
												y += 10;
											else
											{
												y += 10;
												if (x <= 300)
													x += krok;
												else
													for (int i = (pl.ktoraPlansza - 1)
															* pl.dlugoscPlanszy; i < (pl.ktoraPlansza)
															* pl.dlugoscPlanszy; i++)
													{
														pl.polozenieX[i] -= krok;
														wp.potworkiX[i] -= krok;
													}
											}
										}
										else
											// brzeg planszy i skacze w dol
											y += 10;
									}
									else
									{
										poSkoku();
									}
								}
							}
							else if (spr.krokLewo == true)
							{
								if (maxGora == false) // skacze w gore
								{
									if (y > wysokoscSkoku)
									{
										if (x > 0)
										{
											if (wPrzeszkode == true)
												y -= 10;
											else
											{
												x -= krok;
												y -= 10;
											}
										}
										else
											// brzeg planszy i skacze w gore
											y -= 10;
										maxGora = false;
									}
									else
									{
										maxGora = true;
									}
								}
								else if (maxGora) // skacze w dol
								{
									if (y < spr.wspGlowy)
									{
										if (x > 0)
										{
											if (wPrzeszkode == true)
												y += 10;
											else
											{
												x -= krok;
												y += 10;
											}
										}
										else
											// brzeg planszy i skacze w dol
											y += 10;
									}
									else
									{
										poSkoku();
									}
								}
							}
							else if (maxGora == false) // skacze w gore
							{
								if (y > wysokoscSkoku)
								{
									y -= 10;
									maxGora = false;
								}
								else
								{
									maxGora = true;
								}
							}
							else if (maxGora) // skacze w dol
							{
								if (y < spr.wspGlowy)
									y += 10;
								else
								{
									poSkoku();
								}
							}
						}
					}
				}

				dbg.setColor(Color.BLACK);
				// The monster layer is drawn first, then the grass aligned to the bottom edge,
				// then the HUD at fixed positions.
				wp.UstawWsp(pl.polozenieX, pl.polozenieY);
				dbg.drawImage(wp.dbImage, 0, 0, this);
				dbg.drawImage(trawa, 0, getHeight() - trawa.getHeight(this),
						this);
				dbg.drawImage(miniatura, 20, 15, this);
				dbg.drawString("czas: " + Integer.toString(czas.zegar), 405, 40);
				dbg.drawString(zycia, 45, 40);
				dbg.drawString("punkty: " + Integer.toString(punkty), 100, 40);
				// While alive, the board is drawn after the figure and covers it where they
				// overlap; during the death animation the figure is drawn last, over the board.
				if (strataZycia == false)
				{
					dbg.drawImage(ludzik[ktoryLudzik], x, y, this);
					pl.NarysujPlansze(dbg);
				}
				else
				{
					pl.NarysujPlansze(dbg);
					dbg.drawImage(ludzik[ktoryLudzik], x, y, this);
				}

			}
			else if (pomoc)
			{
				dbg.drawImage(pomocMenu, 0, 0, this);
			}
			if (pomoc)
				dbg.drawImage(pomocMenu, 0, 0, this);
			// The dialog is drawn last into the buffer so it sits on top of everything.
			if (panelInformacyjny)
				panelInformacyjny();
			// One copy of the finished buffer per frame, so the screen never shows a half-drawn
			// frame.
			g.drawImage(dbImage, 0, 0, this);
		}
		else if (pauza)
			g.drawString("PAUZA", 200, 150);

		// Requests the next paint, which keeps the frame loop running.
		repaint();
	}

	@Override
	public void keyReleased(KeyEvent zdarzenie)
	{
		int keyCode = zdarzenie.getKeyCode();

		if (keyCode == KeyEvent.VK_RIGHT) // prawo
		{
			spr.krokPrawo = false;
			if (!strataZycia)
				ktoryLudzik = 0;
			repaint();
		}
		if (keyCode == KeyEvent.VK_LEFT) // lewo
		{
			spr.krokLewo = false;
			if (!strataZycia)
				ktoryLudzik = 3;
			repaint();
		}
		if (keyCode == KeyEvent.VK_SPACE) // spacja
		{
			repaint();
		}

	}

	@Override
	public void keyPressed(KeyEvent zdarzenie)
	{

		int keyCode = zdarzenie.getKeyCode();

		if (panelInformacyjny == false)
		{
			if (strataZycia && spr.dol == false)
			{
				ktoryLudzik = 6;
			}
			else if (keyCode == KeyEvent.VK_SPACE) // spacja
			{
				// Only sets the flag; paint starts the jump, and pressing again in mid-air changes
				// nothing while skocz is already true.
				spr.skocz = true;
				repaint();

			}
			else if (keyCode == KeyEvent.VK_RIGHT) // prawo
			{
				// A direction is taken only if the opposite one is not held, so at most one of
				// krokPrawo and krokLewo is true.
				if (spr.krokLewo == false)
					spr.krokPrawo = true;
				if (spr.skocz && !strataZycia)
					ktoryLudzik = 0;
				repaint();
			}
			else if (keyCode == KeyEvent.VK_LEFT) // lewo
			{
				if (spr.krokPrawo == false)
					spr.krokLewo = true;
				if (spr.skocz && !strataZycia)
					ktoryLudzik = 3;
				repaint();
			}
			else if (keyCode == KeyEvent.VK_P) // pauza
			{
				// P does nothing on the start panel.
				if (panelStartowy == false)
					pauza = !pauza;
			}
			else if (keyCode == KeyEvent.VK_ESCAPE) // menu
			{

				// ESC first closes help; otherwise, in play, it asks about leaving to the menu.
				if ((pomoc && panelStartowy) == true)
				{
					pomoc = false;
				}
				else if ((pomoc && !panelStartowy) == true)
				{
					pomoc = false;
				}
				else if (!panelStartowy)
				{
					panelInformacyjny = true;
					komunikat = "Czy na pewno chcesz wyjść do menu?";
					if (czyAplet == 0)
						kom = Toolkit.getDefaultToolkit().getImage(
								"img/wyjscieMenu.png");
					else
						kom = getImage(getCodeBase(), "img/wyjscieMenu.png");
				}
			}
			else if (keyCode == KeyEvent.VK_F1) // pomoc
			{
				// F1 opens help only during play, not on the start panel.
				if (panelStartowy == false && pomoc == false)
					pomoc = true;
			}
		}
	}

	@Override
	public void keyTyped(KeyEvent zdarzenie)
	{
	}

	@Override
	public void mouseClicked(MouseEvent zdarzenie)
	{

	}

	@Override
	public void mouseEntered(MouseEvent zdarzenie)
	{

	}

	@Override
	public void mouseExited(MouseEvent zdarzenie)
	{
	}

	@Override
	public void mouseReleased(MouseEvent zdarzenie)
	{

	}

	@Override
	public void mousePressed(MouseEvent zdarzenie)
	{

		if (panelStartowy)
		{
			if (zdarzenie.getX() >= 202 && zdarzenie.getX() <= 275 // nowa gra
					&& zdarzenie.getY() <= 115 && zdarzenie.getY() >= 100)
			{
				panelStartowy = false;
			}
			else if (zdarzenie.getX() >= 195 && zdarzenie.getX() <= 280 // pomoc
					&& zdarzenie.getY() <= 150 && zdarzenie.getY() >= 135)
			{
				pomoc = true;
			}
		}
		else
		{
			if (panelInformacyjny)
			{
				if (zdarzenie.getX() >= 165 && zdarzenie.getX() <= 195 // TAK
						&& zdarzenie.getY() <= 140 && zdarzenie.getY() >= 130)
				{
					// YES after the whole game restarts at board 1; YES to leaving goes back to
					// the start panel. After a timeout or losing all lives, the board was already
					// reset, so only nowaPlansza restores lives and the clock.
					if (komunikat
							.equals("Przeszedles całą grę. Czy chcesz zagrać jeszcze raz?"))
					{
						pl.ktoraPlansza = 1;
						spr.meta = false;
						ustawieniaPoczatkowe();
					}
					else if (komunikat
							.equals("Czy na pewno chcesz wyjść do menu?"))
					{
						pl.ktoraPlansza = 1;
						spr.meta = false;
						ustawieniaPoczatkowe();
						panelStartowy = true;
					}
					nowaPlansza();
					panelInformacyjny = false;
					punkty = 0;
					calaGra = false;
				}
				else if (zdarzenie.getX() >= 285 && zdarzenie.getX() <= 308 // NIE
						&& zdarzenie.getY() <= 140 && zdarzenie.getY() >= 130)
				{
					// NO to leaving only closes the dialog and play continues; NO to any other
					// message resets to board 1 and returns to the start panel.
					if (komunikat.equals("Czy na pewno chcesz wyjść do menu?") == false)
					{
						pl.ktoraPlansza = 1;
						spr.meta = false;
						ustawieniaPoczatkowe();
						nowaPlansza();
						panelStartowy = true;
					}
					panelInformacyjny = false;
					calaGra = false;
				}
			}
		}
	}
}
