/*
 * Opens help (text id 7) and about (id 4) from the main menu. Help shows texts 11 and 12 joined,
 * DOWN starts the next page where the previous one ended, and SOFT_LEFT returns to mode 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpAndAboutTest
{
    @Test
    public void helpPagesDownAboutShowsTheGameAndTheLeftSoftKeyReturns()
    {
        Phone.startToMenu();
        Phone.choose(7);
        assertEquals(5, Phone.mode());
        String[] texts = (String[]) Phone.get("Resources", "texts");
        assertEquals(texts[11] + texts[12], Phone.get(Phone.canvas(), "text"));
        // endPageIndex is only used as the next page's start once it is above 0.
        Phone.waitFor(() -> Phone.num("GameCanvas", "endPageIndex") > 0);
        int pageEnd = Phone.num("GameCanvas", "endPageIndex");
        Phone.press(Phone.DOWN);
        assertEquals(pageEnd, Phone.num("GameCanvas", "startPageIndex"));
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(2, Phone.mode());

        Phone.choose(4);
        assertEquals(5, Phone.mode());
        String about = (String) Phone.get(Phone.canvas(), "text");
        assertTrue(about.startsWith(texts[19] + "\n") && about.endsWith(texts[28]));
        Phone.press(Phone.SOFT_LEFT);
        assertEquals(2, Phone.mode());
    }
}
