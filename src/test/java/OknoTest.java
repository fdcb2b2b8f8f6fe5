/*
 * Runs the window program, takes the game from its visible frame "Gra" and checks that the frame
 * is 508 by 334, on the title screen, with key focus on the game. Paint and focus come later on
 * the event thread, so the test polls up to 50 times at 100 ms until dbImage is set and the game
 * owns focus.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class OknoTest
{
	// The window program opens "Gra" on the title screen and hands the keys to the game.
	@Test
	void oknoPokazujeEkranTytulowyIOddajeKlawiszeGrze() throws Exception
	{
		Gra.panelStartowy = false;
		Okno.main(new String[0]);
		JFrame okno = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().equals("Gra"))
				okno = (JFrame) f;
		Gra gra = (Gra) okno.getContentPane().getComponent(0);
		for (int i = 0; i < 50 && (gra.dbImage == null || KeyboardFocusManager
				.getCurrentKeyboardFocusManager().getFocusOwner() != gra); i++)
			Thread.sleep(100);
		assertEquals(508, okno.getWidth());
		assertEquals(334, okno.getHeight());
		assertTrue(Gra.panelStartowy);
		assertSame(gra, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
		okno.dispose();
	}
}
