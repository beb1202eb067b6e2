/*
 * Picks the third language down at first start. It then restarts with initLangID cleared and
 * checks that the choice comes back from storage and that the restart lands on mode 8 rather than
 * the language screen (mode 11).
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FirstStartTest
{
    @Test
    public void languageIsChosenOnceStoredAndAsksAboutSound()
    {
        Phone.start();
        assertEquals(11, Phone.mode());
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.press('5');
        Phone.waitFor(() -> Phone.mode() == 8);
        assertEquals(3, Phone.num("Resources", "initLangID"));
        assertEquals("Gioca", ((String[]) Phone.get("Resources", "texts"))[5]);

        Phone.set("Resources", "initLangID", 0);
        Phone.set("GameCanvas", "mode", (byte) 1);
        Phone.restart();
        assertEquals(8, Phone.mode());
        assertEquals(3, Phone.num("Resources", "initLangID"));
    }
}
