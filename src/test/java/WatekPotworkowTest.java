import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class WatekPotworkowTest
{
	// On board 2 the walker at x 720 turns at the blockers on either side (x 684-720 and 828);
	// the climber goes from the grass up to y 108 and back.
	@Test
	void chodzacyZawracaPrzyPrzeszkodachAWspinaczChodziWGoreIWDol()
	{
		Plansza pl = new Plansza();
		pl.ktoraPlansza = 2;
		pl.UstawieniaPoczatkowe();
		WatekPotworkow wp = new WatekPotworkow();
		wp.dbg = new BufferedImage(508, 334, BufferedImage.TYPE_INT_RGB).getGraphics();
		wp.UstawWsp(pl.polozenieX, pl.polozenieY);
		wp.UstawieniaPoczatkowe(2);
		int minX = 1000, maxX = 0, minY = 1000, maxY = 0;
		for (int i = 0; i < 30; i++)
		{
			wp.narysuj();
			minX = Math.min(minX, wp.potworkiX[120]);
			maxX = Math.max(maxX, wp.potworkiX[120]);
			minY = Math.min(minY, wp.potworkiY[146]);
			maxY = Math.max(maxY, wp.potworkiY[146]);
		}
		assertEquals(720, minX);
		assertEquals(792, maxX);
		assertEquals(108, minY);
		assertEquals(228, maxY);
	}
}
