import javax.microedition.lcdui.Graphics;

/**
 * A screen that GameContext runs for one or more of its states.
 */
public interface GameScreen {
	public void enter();
	public void unload();
	public void update();
	public void paint(Graphics g);
	public void keyReleased(int keyCode);
	public void onShow();
	public void onHide();
	public void unload(int message);
}
