/*
 * Runs the applet host's main, takes the game from its visible frame titled "Gra" and checks that
 * it started as an applet: czyAplet is 1, the title screen is up, and the first figure picture
 * loaded at 36 by 69.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class AppletHostTest
{
	// Given its stub by an applet host, init() loads the pictures from the code base.
	@Test
	void hostApletuWczytujeObrazkiZKoduBazowego() throws Exception
	{
		// Cleared first, so the check below proves that start-up set it again.
		Gra.panelStartowy = false;
		AppletHost.main(new String[0]);
		JFrame okno = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().equals("Gra"))
				okno = (JFrame) f;
		Gra gra = (Gra) okno.getContentPane().getComponent(0);
		assertEquals(1, Gra.czyAplet);
		assertTrue(Gra.panelStartowy);
		ImageIcon ludzik = new ImageIcon(gra.ludzik[0]);
		assertEquals(36, ludzik.getIconWidth());
		assertEquals(69, ludzik.getIconHeight());
		okno.dispose();
		Gra.czyAplet = 0;
	}
}
