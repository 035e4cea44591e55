import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's full-screen canvas: holds what the screens share and runs the screen of the current
 * state. Its loop goes 2 loading, 7 intro, 5 help menu, 3 scores, 8 congratulations, then back
 * to 5.
 */
public class GameContext extends Canvas implements Runnable {
	static Font font = Font.getDefaultFont();
	static final String INTRO_TEXT = "Long ago the kingdom lived in peace, until a dark army came over the mountains. Only you can drive it back: take your sword, hero, the journey begins now.";
	static final String HELP_TEXT = "Help\nUp or 2 scrolls up, down or 8 scrolls down.\nSelect, 5 or a soft key goes on to the next screen.";
	static final String CONGRATS_TEXT = "Congratulations!\nThe dark army is beaten and the kingdom is free again. Thank you for playing, hero.";
	/** The state that follows each state when its screen sets returnCode. */
	static final int[] NEXT_STATE = {0, 0, 7, 8, 0, 3, 0, 5, 5};

	int state = 2;
	int returnCode = -1;
	String infoText = "";
	String congratsText = "";
	boolean running;

	public GameContext(){
		setFullScreenMode(true);
		screen().enter();
	}
	GameScreen screen(){
		if(state == 7 || state == 8)
			return ScrollTextScreen.getInstance(this);
		return MenuScreen.getInstance(this);
	}
	public void run(){
		while(running){
			tick();
			repaint();
			try{
				Thread.sleep(50);
			}catch(InterruptedException e){
			}
		}
	}
	synchronized void tick(){
		screen().update();
		if(returnCode != -1)
			setState(NEXT_STATE[state]);
	}
	/**
	 * Unloads the screen of the old state while state still names it, then enters the new one.
	 */
	synchronized void setState(int next){
		screen().unload();
		state = next;
		if(next == 7)
			infoText = INTRO_TEXT;
		else if(next == 5)
			infoText = HELP_TEXT;
		else if(next == 8)
			congratsText = CONGRATS_TEXT;
		screen().enter();
		returnCode = -1;
	}
	protected synchronized void paint(Graphics g){
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		screen().paint(g);
		// The loading screen leaves once it has been shown.
		if(state == 2)
			returnCode = 0;
	}
	protected void keyReleased(int keyCode){
		int key = keyCode;
		if(keyCode == -6)
			key = 20;
		else if(keyCode == -7)
			key = 21;
		else if(keyCode < KEY_NUM0 || keyCode > KEY_NUM9){
			key = getGameAction(keyCode);
			if(key == FIRE)
				key = 22;
		}
		screen().keyReleased(key);
	}
	protected void showNotify(){
		screen().onShow();
	}
	protected void hideNotify(){
		screen().onHide();
	}
}
