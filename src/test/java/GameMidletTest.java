/*
 * Checks the three break rules of wrapText; join glues the lines with '|' so each result compares
 * as one string.
 */
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class GameMidletTest {
	static String join(Vector lines){
		StringBuffer text = new StringBuffer();
		for(int i=0;i<lines.size();i++)
			text.append(i == 0 ? "" : "|").append(lines.elementAt(i));
		return text.toString();
	}

	@Test
	public void wrapTextBreaksAtNewlinesThenSpacesThenInsideLongWords(){
		// Started first so Font has a MIDP implementation to measure with.
		Emulator.start();
		Font font = GameContext.font;
		assertEquals("ab|cd", join(GameMidlet.wrapText("ab\ncd", 140, font)));
		assertEquals("aaa bbb|ccc", join(GameMidlet.wrapText("aaa bbb ccc", font.stringWidth("aaa bbb"), font)));
		// Width of three characters with no space to break at: each fourth character starts a new
		// line.
		assertEquals("aaa|aaa|a", join(GameMidlet.wrapText("aaaaaaa", font.stringWidth("aaa"), font)));
	}
}
