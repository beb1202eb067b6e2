/*
 * Checks that the six-item main menu wraps from the first item to the last and back, and that
 * SOFT_LEFT ends the MIDlet and clears Game.instance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest
{
    @Test
    public void itemsWrapAroundAndTheLeftSoftKeyExits()
    {
        Phone.startToMenu();
        Object canvas = Phone.canvas();
        assertEquals(6, ((byte[]) Phone.get(canvas, "activeMenu")).length);
        assertEquals(0, Phone.num(canvas, "menuState"));
        Phone.press(Phone.UP);
        assertEquals(5, Phone.num(canvas, "menuState"));
        Phone.press(Phone.DOWN);
        assertEquals(0, Phone.num(canvas, "menuState"));

        Phone.press(Phone.SOFT_LEFT);
        // The current MIDlet changes once the game has exited, so the wait ends there.
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
        assertNull(Phone.get("Game", "instance"));
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
