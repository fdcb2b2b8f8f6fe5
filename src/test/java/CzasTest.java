import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CzasTest
{
	// The clock, started while the title shows, counts down once play starts and stands
	// still while the game is paused.
	@Test
	void zegarOdliczaTylkoPodczasGry() throws Exception
	{
		Gra.panelStartowy = true;
		Gra.pauza = false;
		Gra.pomoc = false;
		Gra.panelInformacyjny = false;
		Czas czas = new Czas();
		czas.start();
		Thread.sleep(1500);
		assertEquals(250, czas.zegar);
		Gra.panelStartowy = false;
		Thread.sleep(2500);
		assertTrue(czas.zegar < 250 && czas.zegar >= 247, "czas: " + czas.zegar);
		Gra.pauza = true;
		Thread.sleep(1100);
		int zegar = czas.zegar;
		Thread.sleep(1500);
		assertEquals(zegar, czas.zegar);
		Gra.pauza = false;
	}
}
