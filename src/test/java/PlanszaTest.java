import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlanszaTest
{
	// Where each kind of tile lands on board 2: x counts columns from the board's start, y sets
	// the tile on the grass (269), above it, or at the fixed heights of the pit, bridge and coins.
	@Test
	void ustawieniaPoczatkoweStawiajaKafleNaPlanszy()
	{
		Plansza pl = new Plansza();
		pl.ktoraPlansza = 2;
		pl.UstawieniaPoczatkowe();
		int[][] kafle = { // index, x, y
				{ 123, 828, 179 }, // 3: on the grass
				{ 199, 3564, 179 }, // 12: the board's end
				{ 103, 108, 189 }, // 8: above the grass
				{ 109, 324, 159 }, // 6: higher
				{ 139, 1404, 268 }, // 10: the arrow pit
				{ 156, 2016, 245 }, // 11: the bridge
				{ 110, 360, 233 }, // 30..33: coins
				{ 191, 3276, 203 },
				{ 105, 180, 153 },
				{ 112, 432, 123 },
				{ 120, 0, 0 }, // a monster tile stays empty
				{ 8, 0, 0 } }; // board 1 is left alone
		for (int[] k : kafle)
		{
			assertEquals(k[1], pl.polozenieX[k[0]], "x of " + k[0]);
			assertEquals(k[2], pl.polozenieY[k[0]], "y of " + k[0]);
		}
	}
}
