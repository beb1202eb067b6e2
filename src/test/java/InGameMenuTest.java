/*
 * Enters the in-game menu three ways: by SOFT_LEFT, by pauseApp, and by SOFT_LEFT in mode 9. Each
 * time it checks that '5' on the first item returns to the mode it left.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InGameMenuTest
{
    /**
     * The first item must be 37 with menuState 0 selecting it, so '5' resumes.
     */
    private static void resumeInto(int mode)
    {
        Phone.waitFor(() -> Phone.mode() == 2);
        assertEquals(37, ((byte[]) Phone.get(Phone.canvas(), "activeMenu"))[0]);
        assertEquals(0, Phone.num(Phone.canvas(), "menuState"));
        Phone.press('5');
        assertEquals(mode, Phone.mode());
    }

    @Test
    public void theLeftSoftKeyOrAPausePutsTheGameInTheMenuAndResumeReturns()
    {
        Phone.startToMenu();
        Phone.startClassic(3);
        Phone.press(Phone.SOFT_LEFT);
        resumeInto(0);

        Phone.call(Phone.midlet, "pauseApp");
        resumeInto(0);

        Phone.call(Phone.canvas(), "initRazmetaneBonuse");
        Phone.call(Phone.canvas(), "setMode", (byte) 9);
        Phone.press(Phone.SOFT_LEFT);
        resumeInto(9);
    }
}
