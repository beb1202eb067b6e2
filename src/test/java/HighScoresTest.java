/*
 * Reaches name entry with a 501-point classic game and enters a name. It checks that the entry
 * heads category 0 and is marked as the last added, and that loadScores reads it back after the
 * in-memory copy is cleared.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HighScoresTest
{
    @Test
    public void theNameIsEnteredStoredInItsCategoryHighlightedAndReadBack()
    {
        Phone.startToMenu();
        Phone.startClassic(3);
        Phone.explodeLastPair();
        Phone.waitFor(() -> Phone.mode() == 6);

        Phone.press(Phone.UP);
        Phone.press(Phone.RIGHT);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.LEFT);
        Phone.press(Phone.LEFT);
        // UP, RIGHT, DOWN, LEFT, LEFT leave the letter cursor at index 4, and '5' then stores the
        // name.
        assertEquals(4, Phone.num("GameCanvas", "abcIndex"));
        Phone.press('5');
        assertEquals(4, Phone.mode());
        Object canvas = Phone.canvas();
        assertEquals(0, Phone.num(canvas, "lastAddedScore"));
        assertEquals(0, Phone.num(canvas, "lastAddedScoreCategory"));
        assertEquals(0, Phone.num(canvas, "hiscoreShowRoom"));

        Phone.press(Phone.RIGHT);
        assertEquals(1, Phone.num(canvas, "hiscoreShowRoom"));
        Phone.press(Phone.LEFT);
        Phone.press(Phone.LEFT);
        // Two LEFTs from room 1 wrap past room 0 to room 4.
        assertEquals(4, Phone.num(canvas, "hiscoreShowRoom"));

        int[][] scores = (int[][]) Phone.get("Resources", "scores");
        String[][] names = (String[][]) Phone.get("Resources", "names");
        scores[0][0] = 0;
        names[0][0] = null;
        Phone.call("Resources", "loadScores");
        assertEquals(501, scores[0][0]);
        assertEquals("B9   ", names[0][0]);
        assertEquals(200, scores[0][1]);
    }
}
