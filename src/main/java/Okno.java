/*
 * Starts the game as a desktop program: marks it non-applet, places a Gra in a 508×334 window and
 * gives it keyboard focus, so its first paint loads everything.
 */
import javax.swing.JFrame;

public class Okno extends JFrame
{
	public static void main(String[] args)
	{
		Gra.czyAplet = 0;
		JFrame okno = new JFrame("Gra");
		okno.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		okno.setBounds(200, 200, 508, 334);
		Gra gra = new Gra();
		okno.getContentPane().add(gra);
		okno.setVisible(true);
		gra.requestFocus();
	}
}
