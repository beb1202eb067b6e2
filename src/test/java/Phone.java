import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * Starts the game in MicroEmulator with no window, presses the phone's keys and reaches the
 * game's static state by reflection: the game's classes live in MicroEmulator's class loader.
 */
final class Phone
{
    static final int SOFT_LEFT = -6, SOFT_RIGHT = -7;
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    static Object midlet;

    static void start()
    {
        Headless.main(new String[] { "--rms", "memory", "--device", "org/microemu/device/large/device.xml", "Game" });
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != null);
        midlet = MIDletBridge.getCurrentMIDlet();
        waitFor(() -> get("Game", "gameCanvas") != null);
    }

    /** Starts the MIDlet again as the phone does after a stop: startApp on a first start. */
    static void restart()
    {
        Object old = canvas();
        set("Game", "instance", midlet);
        set(midlet, "firstTimeInit", true);
        call(midlet, "startApp");
        waitFor(() -> canvas() != old);
    }

    /** Starts the game and answers the first screens: the language, then sound off. */
    static void startToMenu()
    {
        start();
        press('5');
        waitFor(() -> mode() == 8);
        press(SOFT_LEFT);
        waitFor(() -> mode() == 2);
    }

    /** Moves down the active menu to the item with the given text id and selects it. */
    static void choose(int item)
    {
        Object canvas = canvas();
        while (((byte[]) get(canvas, "activeMenu"))[num(canvas, "menuState")] != item) {
            press(DOWN);
        }
        press('5');
    }

    /** From the main menu: a classic game with the given number of colours. */
    static void startClassic(int colours)
    {
        choose(20);
        while (num("GameCanvas", "trenutnoSteviloBarvVMeniju") != colours) {
            press(UP);
        }
        press('5');
        waitFor(() -> mode() == 0);
    }

    /** From the main menu: an extended game, with no colour bomb coming unasked. */
    static void startExtended()
    {
        choose(21);
        waitFor(() -> mode() == 0);
        holdOffColourBombs();
        waitFor(() -> num("GameCanvas", "bonusActive") == -1);
    }

    /** Keeps the colour bomb from coming unasked until the next level resets its timer. */
    static void holdOffColourBombs()
    {
        set("GameCanvas", "lastBombaTimer", Long.MAX_VALUE / 2);
    }

    /** Explodes a pair at the bottom left of an otherwise empty board but for the given lone quarks beside it. */
    static void explodeLastPair(int... lone)
    {
        setBoard(".");
        board()[0][16] = board()[1][16] = 0;
        for (int i = 0; i < lone.length; i++) {
            board()[2 + i][16] = (byte) lone[i];
        }
        at(0, 16);
        int score = num("GameCanvas", "gameScore");
        pressUntil('5', () -> num("GameCanvas", "gameScore") > score);
        waitFor(() -> num("GameCanvas", "pisiNadaljevanjeIgre") == 1 || num("GameCanvas", "gameOver") == 1);
    }

    static void at(int x, int y)
    {
        set("GameCanvas", "xPlayerPosLogicni", (byte) x);
        set("GameCanvas", "yPlayerPosLogicni", (byte) y);
    }

    /** Waits until the pincers stand where the game wants them. */
    static void settle()
    {
        waitFor(() -> num(canvas(), "xPosKlesc") == num("GameCanvas", "xPosGraficni")
                && num(canvas(), "yPosDrzala") == num("GameCanvas", "yPosGraficni"));
    }

    static Class<?> cls(String name)
    {
        try {
            return Class.forName(name, true, midlet.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> c, String name)
    {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }

    static Object canvas()
    {
        return get("Game", "gameCanvas");
    }

    /** A field of a class (static) or, when the owner is not a class name, of an object. */
    private static Field field(Object owner, String name)
    {
        return field(owner instanceof String ? cls((String) owner) : owner.getClass(), name);
    }

    private static Object target(Object owner)
    {
        return owner instanceof String ? null : owner;
    }

    static Object get(Object owner, String name)
    {
        try {
            return field(owner, name).get(target(owner));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static int num(Object owner, String name)
    {
        Object v = get(owner, name);
        return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue();
    }

    static void set(Object owner, String name, Object value)
    {
        try {
            Field f = field(owner, name);
            Object target = target(owner);
            Class<?> t = f.getType();
            if (t == byte.class) {
                f.setByte(target, ((Number) value).byteValue());
            } else if (t == short.class) {
                f.setShort(target, ((Number) value).shortValue());
            } else if (t == long.class) {
                f.setLong(target, ((Number) value).longValue());
            } else {
                f.set(target, value);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a method by name and argument count; the owner is a class name or an object. */
    static Object call(Object owner, String name, Object... args)
    {
        Class<?> c = owner instanceof String ? cls((String) owner) : owner.getClass();
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target(owner), args);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        throw new AssertionError("no method " + name);
    }

    static int mode()
    {
        return num("GameCanvas", "mode");
    }

    static byte[][] board()
    {
        return (byte[][]) get("GameCanvas", "prostorQuarkov");
    }

    /** Sets the board from rows of digits, top row first; '.' is an empty cell (9). */
    static void setBoard(String... rows)
    {
        int columns = num("GameCanvas", "MAX_STOLPCEV");
        byte[][] b = new byte[columns][num("GameCanvas", "MAX_VRSTIC")];
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < b[x].length; y++) {
                String row = rows[y % rows.length];
                char c = row.charAt(x % row.length());
                b[x][y] = (byte) (c == '.' ? 9 : c - '0');
            }
        }
        set("GameCanvas", "prostorQuarkov", b);
    }

    static int count(int value)
    {
        int n = 0;
        for (byte[] column : board()) {
            for (byte v : column) {
                n += v == value ? 1 : 0;
            }
        }
        return n;
    }

    private static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess((javax.microedition.midlet.MIDlet) midlet).getDisplayAccess();
    }

    /** Holds a key down until the game has read it. */
    static void press(int key)
    {
        hold(key, () -> num(canvas(), "keyBoardAction") == 0);
    }

    /** Holds a key down until the condition holds, then lets it go. */
    static void hold(int key, BooleanSupplier until)
    {
        long before = (Long) get(canvas(), "lastKeyPress");
        sleep(5);
        display().keyPressed(key);
        try {
            waitFor(() -> (Long) get(canvas(), "lastKeyPress") != before);
            waitFor(until);
        } finally {
            if (MIDletBridge.getMIDletContext((javax.microedition.midlet.MIDlet) midlet) != null) {
                display().keyReleased(key);
            }
        }
        sleep(150);
    }

    /** Presses a key again and again (the game drops some while the pincers move) until the condition holds. */
    static void pressUntil(int key, BooleanSupplier until)
    {
        for (int i = 0; !until.getAsBoolean(); i++) {
            if (i == 50) {
                fail("key " + key + " had no effect");
            }
            press(key);
            long end = System.currentTimeMillis() + 600;
            while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
                sleep(20);
            }
        }
    }

    /** Holds a direction until the pincers have moved one step. */
    static void step(int key)
    {
        int x = num("GameCanvas", "xPlayerPosLogicni"), y = num("GameCanvas", "yPlayerPosLogicni");
        hold(key, () -> num("GameCanvas", "xPlayerPosLogicni") != x || num("GameCanvas", "yPlayerPosLogicni") != y);
    }

    static void waitFor(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            sleep(20);
        }
    }

    static void sleep(long millis)
    {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
