/*
 * Checks the startup sound question. The right soft key turns sound and music on, the left turns
 * both off, and each answer leads to mode 1 and then mode 2. A restart must ask the question
 * again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundQuestionTest
{
    @Test
    public void yesOrNoSetsSoundAndMusicThenTheIntroEndsInTheMenu()
    {
        Phone.start();
        Phone.press('5');
        Phone.waitFor(() -> Phone.mode() == 8);
        // Clears both flags so the 1s asserted next can only come from the right soft key.
        Phone.set("Resources", "soundOn", false);
        Phone.set("Resources", "musicOn", false);
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(1, Phone.mode());
        assertEquals(1, Phone.num("Resources", "soundOn"));
        assertEquals(1, Phone.num("Resources", "musicOn"));
        Phone.waitFor(() -> Phone.mode() == 2);

        Phone.restart();
        assertEquals(8, Phone.mode());
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(1, Phone.mode());
        assertEquals(0, Phone.num("Resources", "soundOn"));
        assertEquals(0, Phone.num("Resources", "musicOn"));
        Phone.press('5');
        Phone.waitFor(() -> Phone.mode() == 2);
        // Pressing 5 must reach mode 2 while introTimeOuter is still under 55.
        assertTrue(Phone.num(Phone.canvas(), "introTimeOuter") < 55);
    }
}
