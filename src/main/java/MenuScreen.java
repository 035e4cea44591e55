/*
 * Serves three game states from one shared instance, choosing its behaviour by game.state: state 2
 * shows a loading image, state 5 shows a menu picture with scrollable wrapped help text, and state
 * 3 shows a two-page table of ten stored scores. enter loads the images and data for the current
 * state, update and paint run each frame, and unload releases them again. Key releases only write
 * game.returnCode, leaving the caller to act on it. update copies selectedIndex into currentPage,
 * so a page change appears on the next frame.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuScreen implements GameScreen {
	GameContext game;
	
	static MenuScreen instance=null;
	
	String[] names;
	int scores[];
	ScoreStore scoreStore;
	Vector helpLines;
	int scrollIndex = 0;
	Image loadingImage;
	Image backgroundImage;
	Image okImage;
	byte selectedIndex;
	int tick = 0;
	Image selectorImage;
	byte currentPage = 0;
	Image menuImage = null;
	/**
	 * Creates the instance on first call only; later calls ignore ga and return the first
	 * instance.
	 */
	public static MenuScreen getInstance(GameContext ga){
		if(MenuScreen.instance == null)
			MenuScreen.instance = new MenuScreen(ga);
		return MenuScreen.instance;
	}
	public MenuScreen(GameContext ga){
		this.game = ga;
	}
	public void unload(){
		switch(game.state){
			case 5:
				unloadMenu();
				break;
			case 3:
				unloadScores();
				break;
		}
		// okImage is cleared whatever the state, because both the menu and the score table load
		// it.
		okImage = null;
		System.gc();
	}

	void unloadMenu(){
		menuImage = null;
		helpLines = null;
		game.infoText = "";
		backgroundImage = null;
		System.gc();
	}
	void unloadScores(){
		names = null;
		scores = null;
		scoreStore = null;
		backgroundImage = null;
		System.gc();
	}
	public void enter(){
		switch(game.state){
			case 2:
				loadLoadingScreen();
				break;
			case 5:
				loadMenu();
				break;
			case 3:
				loadScores();
				break;
		}
	}
	void loadLoadingScreen(){
		loadingImage = GameMidlet.loadImage(loadingImage,"/loading.png");
	}
	void loadMenu(){
		menuImage = GameMidlet.loadImage(menuImage,"/mainMenu.png"); 
		okImage = GameMidlet.loadImage(okImage,"/ok.png"); 
		backgroundImage = GameMidlet.loadImage(backgroundImage,"/helpbg.png");
		selectorImage = GameMidlet.loadImage(selectorImage,"/menusel.png");
		// Help text is wrapped against width 140 with the shared game font, and scrolling restarts
		// at the first line.
		helpLines = GameMidlet.wrapText(game.infoText, 140, GameContext.font);
		scrollIndex = 0;
	}
	void loadScores(){
		okImage = GameMidlet.loadImage(okImage,"/ok.png");
		selectorImage = GameMidlet.loadImage(selectorImage,"/menusel.png");
		scoreStore = new ScoreStore("SCORE");
		// Always ten slots, so paintScores can index any row on either page without a length
		// check.
		names = new String[10];
		scores = new int[10];
		
		int part1, part2;
		int count = scoreStore.getCount() ;
		String infomation = null;
		selectedIndex = 0;
		for(int i=0;i<10;i++){
			if(i <= (count - 1)){
				//a record is stored as name&score, the text after the last '&' is the score
				infomation = scoreStore.getRecord(i);
				String tempName="";
				part1 = 0;
				part2 = -1;
				// Each pass keeps the text between the previous and the next '&', so tempName ends
				// as the segment before the last '&': "a&b&5" gives name "b" and score 5, and
				// "abc&120" gives "abc" and 120.
				while((part2 = infomation.indexOf("&", part1)) != -1){
					tempName = infomation.substring(part1, part2);
					part1 = part2 + 1;
					part2 = -1;
				}
				names[i] = tempName;
				// A record with no '&' leaves the name empty and parses the whole record as the
				// score.
				scores[i] = Integer.parseInt(infomation.substring(part1, infomation.length()));
			}else{
				names[i] = "\u73a9\u5bb6";
				scores[i] = 0;
			}
		}
		scoreStore.close();
		backgroundImage = GameMidlet.loadImage(backgroundImage,"/helpbg.png");
	}

	public void update() {
		tick++;
		// Keeps tick bounded; the arrow blink only needs (tick/4)%2.
		if (tick > 1000)
			tick = 0;
		switch(game.state){
			case 3:
				//show the selected page
				if (currentPage != selectedIndex){
					currentPage = selectedIndex;
				}
				break;
		}
	}
	public void paint(Graphics g) {
		switch(game.state){
			case 5:
				paintMenu(g);
				break;
			case 2:
				paintLoading(g);
				break;
			case 3:
				paintScores(g);
				break;
		}
	}
	
	void paintMenu(Graphics g){
		g.drawImage(menuImage, 0, 0, 0);
		int c = g.getColor();
		g.drawImage(backgroundImage,5 + 5,5 + 5,0);
		if(helpLines != null){
			g.setColor(0);
			int ty = 5 + 15;
			// Draws at most six lines starting from scrollIndex, 25 pixels apart, stopping early
			// at the end of the list.
			for(int i=0;i<6 && (scrollIndex +i < helpLines.size());i++){
				if(scrollIndex + i == 0)
					g.drawString((String)helpLines.elementAt(scrollIndex + i), 
							 (176 - GameContext.font.stringWidth((String)helpLines.elementAt(scrollIndex + i)))>>1, 
							 ty, 
							 0);
				else
					g.drawString((String)helpLines.elementAt(scrollIndex + i), 
							18, 
							ty, 
							0);
				ty += 25 ;
			}
		}
		g.setColor(c);
		// (tick/4)%2 flips between 0 and 1 every four ticks, so the up and down arrows bob 3
		// pixels apart in opposite directions.
		GameMidlet.drawImageRegion(g, selectorImage,81,5 - (((tick/4)%2)*3), 13,9,0);
		GameMidlet.drawImageRegion(g,selectorImage,81,174 + (((tick/4)%2)*3),13,9,1);
		g.drawImage(okImage,0,211-10-16,0);
	}
	
	void paintScores(Graphics g){
		g.drawImage(backgroundImage,5 + 5,5 + 5,0);
		int ty = 25 + 15;
		// Page 0 shows entries 0 to 4 and page 1 shows entries 5 to 9, numbered 1 to 10.
		for(int i=5*currentPage;i<(5 + 5*currentPage);i++){
			GameMidlet.drawText(g,(i+1) + " .", 0, 15, ty);
			GameMidlet.drawText(g,names[i], 0, 35, ty);
			GameMidlet.drawText(g,String.valueOf(scores[i]), 0, 100, ty);
			ty += 25 ;
		}
		GameMidlet.drawImageRegion(g, selectorImage,81,20 - (((tick/4)%2)*3), 13,9,0);
		GameMidlet.drawImageRegion(g,selectorImage,81,156 + (((tick/4)%2)*3),13,9,1);
		g.drawImage(okImage,0,211-10-16,0);
	}
	
	void paintLoading(Graphics g){
		g.drawImage(loadingImage,23,75,0);
	}

	public void keyReleased(int keyCode) {
		switch(game.state){
			case 5:
				handleMenuKey(keyCode);
				break;
			case 3:
				handleScoreKey(keyCode);
				break;
		}
	}
	
	void handleMenuKey(int keyCode){
		switch(keyCode){
		case Canvas.UP:
		case Canvas.KEY_NUM2:
			if (helpLines != null){
				scrollIndex--;
				if (scrollIndex < 0)
					scrollIndex = helpLines.size() - 1;
			}
			break;
		case Canvas.DOWN:
		case Canvas.KEY_NUM8:
			if (helpLines != null){
				scrollIndex++;
				if (scrollIndex >= helpLines.size())
					scrollIndex = 0;
			}
			break;
		case 20:
		case 21:
		case 22:
		case Canvas.KEY_NUM5:
			// Sets returnCode to 1 on keys 20, 21, 22 and KEY_NUM5.
			game.returnCode = 1;
			break;
		}
	}
	
	void handleScoreKey(int keyCode){
		switch(keyCode){
		case Canvas.KEY_NUM2:
		case Canvas.UP:
			// selectedIndex only ever holds 0 or 1, wrapping both ways between the two pages.
			selectedIndex --;
			if (selectedIndex < 0)
				selectedIndex = 1;
			break;
		case Canvas.DOWN:
		case Canvas.KEY_NUM8:
			selectedIndex ++;
			if (selectedIndex > 1)
				selectedIndex = 0;
			break;
		case 20:
		case 21:
		case 22:
		case Canvas.KEY_NUM5:
			game.returnCode = 1;
			break;
		}
	}

	public void onShow() {
		
	}

	public void onHide() {
		
	}
	public void unload(int message) {
		
	}

}
