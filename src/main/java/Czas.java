/**
 * Counts zegar down from 250 by one each second while none of Gra's pause, start, help or dialog
 * flags is set, and stops at zero.
 */
public class Czas extends Thread
{
	public int zegar = 250;

	public void run()
	{

		while (true)
		{
			if (Gra.pauza == false && Gra.panelStartowy == false && Gra.pomoc == false  && Gra.panelInformacyjny == false)
			{
				try
				{
					sleep(1000);
				}
				catch (InterruptedException e)
				{
				}
				if (zegar > 0)
					zegar--;
			}
		}
	}

}
