/*
 * Leaves a classic game idle until bSleeperActiveFirst drops to 0. It checks that
 * barvaZehajocegaKvarka matches the cell at xPosSleeperja, yPosSleeperja, and that one step sets
 * the flag back to 1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdleTest
{
    @Test
    public void tenSecondsWithoutAKeyBringTheYawningQuarkInTheColourOfItsPlace()
    {
        Phone.startToMenu();
        Phone.startClassic(3);
        Object canvas = Phone.canvas();
        Phone.waitFor(() -> Phone.num(canvas, "bSleeperActiveFirst") == 0);
        int colour = Phone.num(canvas, "barvaZehajocegaKvarka");
        assertEquals(Phone.board()[Phone.num(canvas, "xPosSleeperja")][Phone.num(canvas, "yPosSleeperja")] % 10, colour);
        Phone.step(Phone.DOWN);
        assertEquals(1, Phone.num(canvas, "bSleeperActiveFirst"));
    }
}
