// Stand-in for a browser's applet host, since none runs on Java 17. It does the host's part and no
// more: a frame holding a new Gra, a stub whose code base is the project root (where img/ is) and a
// context that loads the pictures; then init(), show, start() and the focus, as a host would. Only
// the members that the game calls do anything. Run from the project root after the build:
// java -cp target/classes stubs/AppletHost.java
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class AppletHost implements AppletStub, AppletContext
{
	public static void main(String[] args)
	{
		JFrame okno = new JFrame("Gra");
		okno.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		okno.setBounds(200, 200, 508, 334);
		Gra gra = new Gra();
		okno.getContentPane().add(gra);
		gra.setStub(new AppletHost());
		// init() creates the back buffers, which needs a displayable Gra of its final size.
		okno.addNotify();
		okno.validate();
		gra.init();
		okno.setVisible(true);
		gra.start();
		gra.requestFocus();
	}

	@Override
	public URL getCodeBase()
	{
		try
		{
			return new File("").getAbsoluteFile().toURI().toURL();
		}
		catch (MalformedURLException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public AppletContext getAppletContext()
	{
		return this;
	}

	@Override
	public Image getImage(URL url)
	{
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	// The game calls none of the members below.
	@Override
	public boolean isActive()
	{
		return false;
	}

	@Override
	public URL getDocumentBase()
	{
		return null;
	}

	@Override
	public String getParameter(String name)
	{
		return null;
	}

	@Override
	public void appletResize(int width, int height)
	{
	}

	@Override
	public AudioClip getAudioClip(URL url)
	{
		return null;
	}

	@Override
	public Applet getApplet(String name)
	{
		return null;
	}

	@Override
	public Enumeration<Applet> getApplets()
	{
		return null;
	}

	@Override
	public void showDocument(URL url)
	{
	}

	@Override
	public void showDocument(URL url, String target)
	{
	}

	@Override
	public void showStatus(String status)
	{
	}

	@Override
	public void setStream(String key, InputStream stream)
	{
	}

	@Override
	public InputStream getStream(String key)
	{
		return null;
	}

	@Override
	public Iterator<String> getStreamKeys()
	{
		return null;
	}
}
