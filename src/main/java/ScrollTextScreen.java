/*
 * Plays a text crawl for two states: state 7 scrolls game.infoText under an intro image, and state
 * 8 scrolls game.congratsText under a congratulations image. update raises scrollY by one each
 * frame, and paint draws the wrapped lines upward from y = 190 - scrollY. paint sets scrollY to -1
 * once the last line rises above y = 70. The following update then sets game.returnCode to 0, so
 * the order paint then update ends the crawl.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScrollTextScreen implements GameScreen {
	GameContext game;
	
	static ScrollTextScreen instance=null;
	
	Image introImage;
	Vector introLines;
	int scrollY = 0;
	Image congratsImage;
	Vector congratsLines;
	public static ScrollTextScreen getInstance(GameContext ga){
		if(ScrollTextScreen.instance == null)
			ScrollTextScreen.instance = new ScrollTextScreen(ga);
		return ScrollTextScreen.instance;
	}
	public ScrollTextScreen(GameContext ga){
		this.game = ga;
	}
	public void unload(){
		switch(game.state){
			case 7:
				unloadIntro();
				break;
			case 8:
				unloadCongrats();
				break;
		}
	}

	void unloadCongrats(){
		congratsImage = null;
		congratsLines = null;
		System.gc();
	}
	void unloadIntro(){
		introImage = null;
		introLines = null;
		System.gc();
	}
	public void enter(){
		switch(game.state){
			case 7:
				loadIntro();
				break;
			case 8:
				loadCongrats();
				break;
		}
	}
	void loadCongrats(){
		congratsImage = GameMidlet.loadImage(congratsImage,"/congratuation.png"); 
		congratsLines = GameMidlet.wrapText(game.congratsText, 140, GameContext.font);
		scrollY = 0;
	}
	void loadIntro(){
		introImage = GameMidlet.loadImage(introImage,"/gameintro.png"); 
		introLines = GameMidlet.wrapText(game.infoText, 140, GameContext.font);
		scrollY = 0;
	}

	public void update() {
		switch(game.state){
			case 7:
				updateIntro();
				break;
			case 8:
				updateCongrats();
				break;
		}
	}
	void updateCongrats(){
		// scrollY of -1 marks a finished crawl, set either by paint or by a key press in state 8.
		if(scrollY != -1){
			scrollY++;
		}else{
			game.returnCode = 0;
		}
	}
	void updateIntro(){
		if(scrollY != -1){
			scrollY++;
		}else{
			game.returnCode = 0;
		}
	}
	public void paint(Graphics g) {
		switch(game.state){
			case 7:
				paintIntro(g);
				break;
			case 8:
				paintCongrats(g);
				break;
		}
	}

	void paintCongrats(Graphics g){
		int c = g.getColor();
		g.setColor(0,0,0);
		g.fillRect(0, 0, 176, 208);
		g.drawImage(congratsImage,11,3,0);
		g.setColor(255,255,255);
		// Clips drawing to the band from y 90 to 190, so lines enter at the bottom edge and vanish
		// at the top.
		g.setClip(0, 90, 176, 100);
		int len = congratsLines.size();
		// With scrollY 0, the first line sits at y 190 and the loop breaks after it, because the
		// next y, 215, is past 190.
		int ty = 190 - scrollY;
		for(int i=0;i<len;i++){
			//lines above the text area are skipped; once the last one is past, scrolling is done
			if (ty < 70){
				ty += 25;
				// The crawl ends once the last line's y falls below 70; with three lines that is
				// 190 - scrollY + 50 < 70, so at scrollY 171.
				if(i == (len - 1))
					scrollY = -1;
				continue;
			}
			g.drawString((String)congratsLines.elementAt(i), 
					18, 
					ty, 
					0);
			ty += 25;
			if(ty > 190)
				break;
		}
		// Restores the full clip and the caller's colour for whatever paints next.
		g.setClip(0, 0, 176, 208);
		g.setColor(c);
	}
	
	void paintIntro(Graphics g){
		int c = g.getColor();
		g.setColor(0,0,0);
		g.fillRect(0, 0, 176, 208);
		g.drawImage(introImage,11,3,0);
		g.setColor(255,255,255);
		g.setClip(0, 90, 176, 100);
		int len = introLines.size();
		int ty = 190 - scrollY;
		for(int i=0;i<len;i++){
			// Same skip-and-finish rule as the congratulations crawl.
			if (ty < 70){
				ty += 25;
				if(i == (len - 1))
					scrollY = -1;
				continue;
			}
			g.drawString((String)introLines.elementAt(i), 
					18, 
					ty, 
					0);
			ty += 25;
			if(ty > 190)
				break;
		}
		g.setClip(0, 0, 176, 208);
		g.setColor(c);
	}

	public void keyReleased(int keyCode) {
		switch(game.state){
			case 7:
				exitOnKey(keyCode);
				break;
			case 8:
				finishScroll(keyCode);
				break;
		}
	}
	void finishScroll(int k){
		// Marks the crawl finished without returning at once; the next update then sets returnCode
		// to 0.
		scrollY = -1;
	}
	void exitOnKey(int k){
		// In the intro any key release leaves immediately, unlike state 8.
		game.returnCode = 0;
	}

	public void onShow() {
		
	}

	public void onHide() {
		
	}
	public void unload(int message) {
		
	}

}
