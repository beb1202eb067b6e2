/*
 * Walks the settings through menu choices and key presses and checks that sound, music and
 * bNarisiHelpVSettingih toggle. It checks that choice 50 brings back the default score table after
 * an extra score was added, and that choices 29, 52 and 57 set language ID 5. That language change
 * must replace the texts array and be written to the record store.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingsTest
{
    @Test
    public void soundMusicAndHintsToggleResetBringsBackTheDefaultScoresAndTheLanguageSwitchesTexts()
    {
        Phone.startToMenu();
        Phone.choose(29);
        Phone.press('5');
        assertEquals(1, Phone.num("Resources", "soundOn"));
        Phone.choose(30);
        assertEquals(1, Phone.num("Resources", "musicOn"));
        Phone.choose(9);
        assertEquals(0, Phone.num("GameCanvas", "bNarisiHelpVSettingih"));
        Phone.press('5');
        assertEquals(1, Phone.num("GameCanvas", "bNarisiHelpVSettingih"));

        // Adds a score first so the reset has something to undo.
        Phone.call("Resources", "addScore", 999, "X", (byte) 0);
        Phone.choose(50);
        assertArrayEquals(new int[] { 200, 160, 120, 80 }, ((int[][]) Phone.get("Resources", "scores"))[0]);
        assertEquals("EON", ((String[][]) Phone.get("Resources", "names"))[0][0]);
        assertEquals(6, ((byte[]) Phone.get(Phone.canvas(), "activeMenu")).length);

        // Keeps the array in use before the switch, so entries 0 to 10 must each differ after it.
        String[] russian = (String[]) Phone.get("Resources", "texts");
        Phone.choose(29);
        Phone.choose(52);
        Phone.choose(57);
        String[] spanish = (String[]) Phone.get("Resources", "texts");
        assertEquals(5, Phone.num("Resources", "initLangID"));
        assertEquals("Jugar", spanish[5]);
        for (int i = 0; i <= 10; i++) {
            assertEquals(false, spanish[i].equals(russian[i]));
        }
        // Reopens the record store to show the language ID was written, not only held in memory.
        Phone.call("Resources", "openRecord");
        assertEquals(5, Phone.call("Resources", "getLanId"));
        Phone.call("Resources", "closeRecordStore");
    }
}
