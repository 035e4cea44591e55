import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The game's start: shows the one GameContext and runs its loop; also the screens' image and
 * text helpers.
 */
public class GameMidlet extends MIDlet {
	GameContext game;

	public void startApp(){
		if(game == null){
			game = new GameContext();
			Display.getDisplay(this).setCurrent(game);
			game.running = true;
			new Thread(game).start();
		}
	}
	public void pauseApp(){
	}
	public void destroyApp(boolean unconditional){
		if(game != null)
			game.running = false;
	}
	/**
	 * Returns image when it is already loaded, else loads it from name; null when that fails.
	 */
	public static Image loadImage(Image image, String name){
		if(image != null)
			return image;
		try{
			return Image.createImage(name);
		}catch(IOException e){
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Splits text into lines no wider than width: at '\n', else at the last space of a line that
	 * would grow too wide, else before the character that would pass width.
	 */
	public static Vector wrapText(String text, int width, Font font){
		Vector lines = new Vector();
		int start = 0;
		int space = -1;
		for(int i=0;i<text.length();i++){
			char c = text.charAt(i);
			if(c == '\n'){
				lines.addElement(text.substring(start, i));
				start = i + 1;
				space = -1;
				continue;
			}
			if(c == ' ')
				space = i;
			if(i > start && font.substringWidth(text, start, i - start + 1) > width){
				if(space > start){
					lines.addElement(text.substring(start, space));
					start = space + 1;
				}else{
					lines.addElement(text.substring(start, i));
					start = i;
				}
				space = -1;
			}
		}
		lines.addElement(text.substring(start));
		return lines;
	}
	/**
	 * Draws the width x height region at the top left of image at (x, y), turned by a Sprite
	 * transform.
	 */
	public static void drawImageRegion(Graphics g, Image image, int x, int y, int width, int height, int transform){
		g.drawRegion(image, 0, 0, width, height, transform, x, y, Graphics.TOP | Graphics.LEFT);
	}
	public static void drawText(Graphics g, String text, int color, int x, int y){
		g.setFont(GameContext.font);
		g.setColor(color);
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
