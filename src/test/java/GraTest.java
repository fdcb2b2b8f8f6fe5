/*
 * Plays one shared Gra by calling its mouse and key handlers directly and painting it into an
 * off-screen image, each paint being one game step, so tests can count steps exactly. Gra's flags
 * are static and outlive each test, so nowaGra first answers TAK to the menu question and starts
 * board 1 from the title. Tests then place the figure with x, y or naPlanszy and check position,
 * points, lives, board, clock and dialogs.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GraTest
{
	static Gra gra;
	static BufferedImage ekran = new BufferedImage(508, 334, BufferedImage.TYPE_INT_RGB);

	@BeforeAll
	static void okno()
	{
		// Set before the game is built, so it is not built as an applet.
		Gra.czyAplet = 0;
		JFrame okno = new JFrame("Gra");
		okno.setBounds(200, 200, 508, 334);
		gra = new Gra();
		okno.getContentPane().add(gra);
		// Displayable but not shown: only the test paints frames.
		okno.addNotify();
		okno.validate();
		klatki(1);
		// Building the ImageIcon waits until that picture has loaded, so its height is known
		// before any test runs.
		new ImageIcon(gra.wp.potworki[0]); // the kill height is read from this picture
	}

	// From any state: TAK on the menu question, then "nowa gra" on the title and one frame.
	@BeforeEach
	void nowaGra()
	{
		Gra.panelStartowy = false;
		Gra.pauza = false;
		Gra.pomoc = false;
		Gra.panelInformacyjny = true;
		gra.komunikat = "Czy na pewno chcesz wyjść do menu?";
		// TAK on this question ends on the title screen, and the click at 230,108 then starts
		// board 1.
		klik(170, 135);
		gra.poSkoku();
		gra.rodzajPrzeszkody = 0;
		klik(230, 108);
		klatki(1);
	}

	static void klatki(int ile)
	{
		for (int i = 0; i < ile; i++)
			gra.paint(ekran.getGraphics());
	}

	static void klik(int x, int y)
	{
		gra.mousePressed(new MouseEvent(gra, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
	}

	static void klawisz(int kod, boolean wcisniety)
	{
		KeyEvent e = new KeyEvent(gra, wcisniety ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0,
				kod, KeyEvent.CHAR_UNDEFINED);
		if (wcisniety)
			gra.keyPressed(e);
		else
			gra.keyReleased(e);
	}

	/**
	 * ktoraPlansza is set first so the reset lays out that board; x is set after it, so the chosen
	 * place is where the next step starts.
	 */
	static void naPlanszy(int plansza, int x)
	{
		gra.pl.ktoraPlansza = plansza;
		gra.ustawieniaPoczatkowe();
		gra.x = x;
	}

	// Walks through the end of the board, brought to x 330 as walking past x 300 does. Touching
	// its left edge does not end the board yet.
	static void doKoncaPlanszy(int plansza)
	{
		naPlanszy(plansza, 300);
		for (int i = (plansza - 1) * 100; i < plansza * 100; i++)
		{
			// Board n uses tiles (n-1)*100 to n*100-1, so board 3 shifts tiles 200-299; each moves
			// 3234 px left, taking an end tile at 3564 to 330.
			gra.pl.polozenieX[i] -= 3564 - 330;
			gra.wp.potworkiX[i] -= 3564 - 330;
		}
		klawisz(KeyEvent.VK_RIGHT, true);
		klatki(2);
		assertEquals(plansza, gra.pl.ktoraPlansza);
		// Eleven more steps carry the figure through the end, so the next board or the question
		// appears.
		klatki(11);
	}

	@Test
	void ekranTytulowyStartujeGreIPokazujePomoc()
	{
		Gra.panelStartowy = true;
		klik(100, 100);
		assertTrue(Gra.panelStartowy);
		assertFalse(Gra.pomoc);
		klik(230, 140);
		assertTrue(Gra.pomoc);
		klawisz(KeyEvent.VK_ESCAPE, true);
		assertFalse(Gra.pomoc);
		assertFalse(Gra.panelInformacyjny);
		klik(230, 108);
		assertFalse(Gra.panelStartowy);
		assertEquals(1, gra.pl.ktoraPlansza);
	}

	@Test
	void ludzikChodziZatrzymujeSieIPrzesuwaSwiat()
	{
		klawisz(KeyEvent.VK_RIGHT, true);
		klatki(1);
		assertEquals(45, gra.x);
		// Nine more steps at 9 px would reach 126; 108 is the block's 144 less the figure's 36 px
		// width.
		klatki(9);
		assertEquals(108, gra.x); // the floating block at x 144 stops it
		klawisz(KeyEvent.VK_RIGHT, false);
		gra.x = 9;
		klawisz(KeyEvent.VK_LEFT, true);
		klatki(2);
		assertEquals(0, gra.x);
		klawisz(KeyEvent.VK_LEFT, false);
		// Past x 300 the figure stays and the world moves instead: tile 109 slides 9 px left.
		naPlanszy(2, 301);
		int przeszkoda = gra.pl.polozenieX[109];
		klawisz(KeyEvent.VK_RIGHT, true);
		klatki(1);
		assertEquals(301, gra.x);
		assertEquals(przeszkoda - 9, gra.pl.polozenieX[109]);
	}

	@Test
	void skokLadujeNaPrzeszkodzieISpadaZNiej()
	{
		klawisz(KeyEvent.VK_SPACE, true);
		int najwyzej = gra.y;
		for (int i = 0; i < 20; i++)
		{
			klatki(1);
			najwyzej = Math.min(najwyzej, gra.y);
		}
		// A jump from the ground at 200 rises 90 px, then lands.
		assertEquals(110, najwyzej);
		assertEquals(200, gra.y);
		assertFalse(gra.spr.skocz);
		// Onto the floating block (x 144-216, top 189), then off its far end.
		gra.x = 108;
		klawisz(KeyEvent.VK_SPACE, true);
		klawisz(KeyEvent.VK_RIGHT, true);
		klatki(14);
		// 120 is the block's top of 189 less the figure's 69 px height.
		assertEquals(120, gra.y);
		klatki(18);
		assertTrue(gra.x > 216);
		assertEquals(200, gra.y);
		assertFalse(gra.spr.skocz);
		klawisz(KeyEvent.VK_RIGHT, false);
		// Under a high block (kind 6) the jump is 20 px.
		naPlanszy(2, 301);
		klatki(1);
		klawisz(KeyEvent.VK_SPACE, true);
		najwyzej = gra.y;
		for (int i = 0; i < 5; i++)
		{
			klatki(1);
			najwyzej = Math.min(najwyzej, gra.y);
		}
		assertEquals(180, najwyzej);
		assertEquals(200, gra.y);
	}

	@Test
	void monetaDajePunktADwudziestaZycie()
	{
		naPlanszy(2, 340); // beside the ground coin at x 360
		klatki(1);
		assertEquals(1, gra.punkty);
		klatki(1);
		assertEquals(1, gra.punkty);
		// At 19 points the next coin wraps them to 0 and adds a life, taking lives from 3 to 4.
		gra.punkty = 19;
		naPlanszy(2, 340);
		klatki(1);
		assertEquals(0, gra.punkty);
		assertEquals(4, gra.ileZyc);
		assertEquals("x 4", gra.zycia);
	}

	@Test
	void skokNaPotworkaZabijaGoADotykKosztujeZycie()
	{
		gra.x = gra.wp.potworkiX[9];
		gra.y = 170; // falling, feet 10 px below the walker's top
		gra.spr.skocz = true;
		gra.maxGora = true;
		klatki(1);
		assertTrue(gra.wp.zabity[9]);
		int potworekY = gra.wp.potworkiY[9];
		klatki(1);
		// The killed monster sinks 5 px each step.
		assertEquals(potworekY + 5, gra.wp.potworkiY[9]);
		klatki(25);
		assertEquals(-1000, gra.wp.potworkiX[9]);
		assertEquals(3, gra.ileZyc);
		gra.poSkoku();
		// Touching monster 19 from the side on the ground costs a life and pushes the figure up.
		gra.x = gra.wp.potworkiX[19] + 18;
		gra.y = 200;
		klatki(2);
		assertTrue(gra.strataZycia);
		assertEquals(2, gra.ileZyc);
		assertTrue(gra.y < 200);
	}

	@Test
	void strzalyStraconeZycieAMostTrzyma()
	{
		gra.x = 455;
		klawisz(KeyEvent.VK_RIGHT, true);
		klatki(2); // the world scrolls the pit at x 468 under the figure
		assertTrue(gra.strataZycia);
		assertEquals(2, gra.ileZyc);
		klatki(3);
		assertEquals(230, gra.y);
		klatki(8);
		klawisz(KeyEvent.VK_RIGHT, false);
		gra.x = 1530; // on the bridge over the pit at x 1512
		klatki(3);
		assertEquals(200, gra.y);
		assertFalse(gra.strataZycia);
	}

	@Test
	void strataZyciaRestartujePlanszeAPoOstatnimPytaOGre()
	{
		gra.x = 470; // in the pit at x 468
		// Twelve steps cover the fall and the restart at x 36 with one life fewer.
		klatki(12);
		assertFalse(gra.strataZycia);
		assertEquals(36, gra.x);
		assertEquals("x 2", gra.zycia);
		// On the last life the fall ends on the play-again question instead.
		gra.ileZyc = 1;
		gra.x = 470;
		klatki(12);
		assertTrue(Gra.panelInformacyjny);
		assertEquals("x 0", gra.zycia);
		klik(170, 135); // TAK
		assertFalse(Gra.panelInformacyjny);
		assertFalse(Gra.panelStartowy);
		assertEquals("x 3", gra.zycia);
		assertEquals(1, gra.pl.ktoraPlansza);
		gra.ileZyc = 1;
		gra.x = 470;
		klatki(12);
		klik(290, 135); // NIE
		assertFalse(Gra.panelInformacyjny);
		assertTrue(Gra.panelStartowy);
	}

	@Test
	void koniecPlanszyPrzechodziDalejAPoTrzeciejPytaOGre()
	{
		// Lowered so that the check below shows the next board refilling the clock; 249 leaves
		// room for one tick.
		gra.czas.zegar = 100;
		doKoncaPlanszy(1);
		assertEquals(2, gra.pl.ktoraPlansza);
		assertEquals(36, gra.x);
		assertTrue(gra.czas.zegar >= 249);
		// Finishing board 3 asks whether to play again; TAK restarts board 1, and NIE returns to
		// the title.
		doKoncaPlanszy(3);
		assertTrue(Gra.panelInformacyjny);
		assertTrue(gra.komunikat.startsWith("Przeszedles"));
		klik(170, 135); // TAK
		assertFalse(Gra.panelInformacyjny);
		assertFalse(Gra.panelStartowy);
		assertEquals(1, gra.pl.ktoraPlansza);
		doKoncaPlanszy(3);
		klik(290, 135); // NIE
		assertTrue(Gra.panelStartowy);
		assertEquals(1, gra.pl.ktoraPlansza);
	}

	@Test
	void koniecCzasuPytaOGre()
	{
		gra.ileZyc = 1;
		gra.czas.zegar = 0;
		klatki(1);
		assertTrue(Gra.panelInformacyjny);
		assertTrue(gra.komunikat.startsWith("Minął czas"));
		klik(170, 135); // TAK
		assertFalse(Gra.panelInformacyjny);
		assertFalse(Gra.panelStartowy);
		assertEquals(3, gra.ileZyc);
		assertTrue(gra.czas.zegar >= 249);
		gra.czas.zegar = 0;
		klatki(1);
		klik(290, 135); // NIE
		assertTrue(Gra.panelStartowy);
	}

	@Test
	void pauzaZatrzymujeGreIPotworki() throws Exception
	{
		// While paused, steps move neither the figure nor the monsters, whose x is also checked
		// over 300 ms of real time.
		klawisz(KeyEvent.VK_P, true);
		klawisz(KeyEvent.VK_RIGHT, true);
		klatki(2);
		assertEquals(36, gra.x);
		int potworekX = gra.wp.potworkiX[9];
		Thread.sleep(300);
		assertEquals(potworekX, gra.wp.potworkiX[9]);
		klawisz(KeyEvent.VK_P, true);
		klatki(1);
		assertEquals(45, gra.x);
		Gra.panelStartowy = true;
		klawisz(KeyEvent.VK_P, true);
		assertFalse(Gra.pauza);
	}

	@Test
	void pomocWGrze()
	{
		klawisz(KeyEvent.VK_F1, true);
		assertTrue(Gra.pomoc);
		klawisz(KeyEvent.VK_RIGHT, true);
		klatki(2);
		assertEquals(36, gra.x);
		klawisz(KeyEvent.VK_ESCAPE, true);
		assertFalse(Gra.pomoc);
		assertFalse(Gra.panelInformacyjny);
		klatki(1);
		assertEquals(45, gra.x);
	}

	@Test
	void escPytaOWyjscieDoMenu()
	{
		naPlanszy(2, 36);
		klawisz(KeyEvent.VK_ESCAPE, true);
		assertTrue(Gra.panelInformacyjny);
		klawisz(KeyEvent.VK_RIGHT, true); // keys wait for the answer
		assertFalse(gra.spr.krokPrawo);
		// NIE keeps board 2; TAK below returns to the title with board 1 set.
		klik(290, 135); // NIE
		assertFalse(Gra.panelInformacyjny);
		assertFalse(Gra.panelStartowy);
		assertEquals(2, gra.pl.ktoraPlansza);
		klawisz(KeyEvent.VK_ESCAPE, true);
		klik(170, 135); // TAK
		assertFalse(Gra.panelInformacyjny);
		assertTrue(Gra.panelStartowy);
		assertEquals(1, gra.pl.ktoraPlansza);
	}
}
