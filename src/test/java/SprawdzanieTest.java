/*
 * Calls the Sprawdzanie checks directly on small hand-filled arrays, with no game or window, one
 * rule per test: side blocking, stomping a monster, taking a coin, the pit under the bridge and
 * the end gate. Some results are left in fields on spr, such as wspGlowy, dol and most, so the pit
 * test relies on the order of its calls.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SprawdzanieTest
{
	Sprawdzanie spr = new Sprawdzanie();
	Plansza pl = new Plansza();
	int[] polozenieX = new int[300], polozenieY = new int[300];
	boolean[] zabity = new boolean[300];

	// An obstacle of kind 1 at x 288, top 209; a kind 6 block at x 324, 159-189.
	@Test
	void przeszkodyZatrzymujaZBokuANieZGoryIZDolu()
	{
		polozenieX[8] = 288;
		polozenieY[8] = 209;
		polozenieX[9] = 324;
		polozenieY[9] = 159;
		spr.krokLewo = true;
		// With krokLewo set, the figure at x 320 and top 200 is stopped by the kind 1 obstacle; at
		// top 130 it passes above.
		assertTrue(spr.czyZderzenieZPrzeszkoda(320, 200, 1, 8, 1, polozenieX, polozenieY,
				pl.szerokoscPrzeszkod));
		assertFalse(spr.czyZderzenieZPrzeszkoda(320, 130, 1, 8, 1, polozenieX, polozenieY,
				pl.szerokoscPrzeszkod));
		assertFalse(spr.sprawdzPrzeszkode(pl.wysokoscPrzeszkod, 8, 300, 140, 1, polozenieX,
				polozenieY, pl.szerokoscPrzeszkod));
		assertEquals(140, spr.wspGlowy);
		assertTrue(spr.sprawdzPrzeszkode(pl.wysokoscPrzeszkod, 8, 300, 200, 1, polozenieX,
				polozenieY, pl.szerokoscPrzeszkod));
		// A figure whose top of 200 is below the kind 6 block's bottom of 189 is not stopped.
		assertFalse(spr.sprawdzPrzeszkode(pl.wysokoscPrzeszkod, 9, 300, 200, 6, polozenieX,
				polozenieY, pl.szerokoscPrzeszkod));
	}

	// A walker at x 324, top 228, 41 px high.
	@Test
	void potworekGinieTylkoOdGoryIRaniTylkoZywy()
	{
		int[] potworkiX = new int[300], potworkiY = new int[300];
		potworkiX[9] = 324;
		potworkiY[9] = 228;
		// Killing needs the first argument true and the figure at y 170, not 200; a side touch
		// hurts with that argument false, not true.
		assertFalse(spr.czyZabilPotworka(false, -1, zabity, 324, 170, 41, potworkiX, potworkiY));
		assertFalse(spr.czyZabilPotworka(true, -1, zabity, 324, 200, 41, potworkiX, potworkiY));
		assertFalse(spr.czyWszedlNaPotworka(true, zabity, 310, 200, 0, potworkiX, potworkiY));
		assertTrue(spr.czyWszedlNaPotworka(false, zabity, 310, 200, 0, potworkiX, potworkiY));
		assertTrue(spr.czyZabilPotworka(true, -1, zabity, 324, 170, 41, potworkiX, potworkiY));
		assertTrue(zabity[9]);
		// wspGlowy becomes 159, the monster's top of 228 less the figure's 69 px height.
		assertEquals(159, spr.wspGlowy);
		assertFalse(spr.czyWszedlNaPotworka(false, zabity, 310, 200, 0, potworkiX, potworkiY));
	}

	// The coin of tile 5 on board 1 at x 180, 153-189.
	@Test
	void monetaTylkoWZasieguIZaZycia()
	{
		polozenieX[5] = 180;
		polozenieY[5] = 153;
		// No coin at y 200, and none with the first argument true; at 120 with it false, coin 5 is
		// taken and noted in ktoraMoneta.
		assertFalse(spr.czyZjadl(false, 150, 200, polozenieX, polozenieY, 1));
		assertFalse(spr.czyZjadl(true, 150, 120, polozenieX, polozenieY, 1));
		assertTrue(spr.czyZjadl(false, 150, 120, polozenieX, polozenieY, 1));
		assertEquals(5, spr.ktoraMoneta);
	}

	// The pit of tile 42 at x 1512-1620, top 268, under the bridge of tile 41 at x 1476-1656.
	@Test
	void dolZaczynaSieNadStrzalamiAMostGoWstrzymuje()
	{
		polozenieX[41] = 1476;
		polozenieX[42] = 1512;
		polozenieY[42] = 268;
		spr.czyNaPrzeszkodzie(1500, 200, pl.wysokoscPrzeszkod, 42, 10, polozenieX, polozenieY,
				pl.szerokoscPrzeszkod);
		assertFalse(spr.dol); // still on the rim
		spr.czyNaPrzeszkodzie(1530, 200, pl.wysokoscPrzeszkod, 41, 11, polozenieX, polozenieY,
				pl.szerokoscPrzeszkod);
		// The bridge sets most, and while most holds the pit does not set dol; a kind 0 tile
		// clears most, after which the pit sets dol.
		assertTrue(spr.most);
		spr.czyNaPrzeszkodzie(1530, 200, pl.wysokoscPrzeszkod, 42, 10, polozenieX, polozenieY,
				pl.szerokoscPrzeszkod);
		assertFalse(spr.dol);
		spr.czyNaPrzeszkodzie(1700, 200, pl.wysokoscPrzeszkod, -1, 0, polozenieX, polozenieY,
				pl.szerokoscPrzeszkod);
		assertFalse(spr.most);
		spr.czyNaPrzeszkodzie(1530, 200, pl.wysokoscPrzeszkod, 42, 10, polozenieX, polozenieY,
				pl.szerokoscPrzeszkod);
		assertTrue(spr.dol);
	}

	@Test
	void metaDopieroPrzyKoncuBramy()
	{
		spr.koniecPlanszy(100, 50, 72);
		assertFalse(spr.meta);
		spr.koniecPlanszy(112, 50, 72);
		assertTrue(spr.meta);
	}
}
