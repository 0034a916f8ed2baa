/*
 * Runs the app as an interactive session. The activity is launched and idled, then each stdin line
 * is echoed with "> " and either moves the app to the background or foreground or calls a public
 * static method found by reflection, whose result is printed with "< ". The main looper is idled
 * after every line, so posted callbacks run before the next command.
 */
package org.cocos2dx.lua;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start: MyApplication and AppActivity under Robolectric, then the engine's Lua side played
 * from stdin. Each line "Class method [arg ...]" calls the public static method of
 * org.cocos2dx.lua.Class, as luaj.callStaticMethod does; "background" and "foreground" move the
 * app as a player would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Launcher {

    @Test
    public void run() throws Exception {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            // A blank line splits to a single empty word and is skipped without an echo.
            if (words[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            String answer = null;
            if (words[0].equals("background")) {
                app.pause().stop();
            } else if (words[0].equals("foreground")) {
                app.restart().resume();
            } else if (words.length < 2) {
                answer = "usage: Class method [arg ...], background or foreground";
            } else {
                answer = call(words);
            }
            // Idled after every command, failed ones included, so callbacks the call posted have
            // run before its answer is printed.
            shadowOf(getMainLooper()).idle();
            if (answer != null) System.out.println(answer);
        }
    }

    /** What the call returned, or why it could not be made. */
    private static String call(String[] words) {
        // Words after the class and the method are the arguments: "ADManager ShowRewardVideo 7 2"
        // gives two arguments, the Integers 7 and 2.
        Object[] args = new Object[words.length - 2];
        for (int k = 0; k < args.length; k++) {
            String word = words[k + 2];
            if (word.matches("-?\\d+")) args[k] = Integer.valueOf(word);
            else if (word.equals("true") || word.equals("false")) args[k] = Boolean.valueOf(word);
            else args[k] = word;
        }
        try {
            Class<?> target = Class.forName("org.cocos2dx.lua." + words[0]);
            // getMethods lists only public methods, inherited ones included; the first static
            // method with that name and argument count is taken, and the order of overloads with
            // the same count is not specified.
            for (Method method : target.getMethods()) {
                if (method.getName().equals(words[1]) && method.getParameterCount() == args.length
                        && Modifier.isStatic(method.getModifiers())) {
                    // invoke unboxes Integer to an int parameter and Boolean to boolean; a String
                    // passed for an int throws IllegalArgumentException, which is reported below.
                    Object result = method.invoke(null, args);
                    // A void method's invoke returns null, so "(void)" is printed instead.
                    return "< " + (method.getReturnType() == void.class ? "(void)" : result);
                }
            }
            return "no public static method " + words[1] + " with " + args.length + " arguments in "
                    + target.getName();
        } catch (ClassNotFoundException e) {
            return "no class org.cocos2dx.lua." + words[0];
        } catch (IllegalArgumentException e) {
            return "arguments " + Arrays.toString(args) + " don't fit " + words[1];
        } catch (InvocationTargetException | IllegalAccessException e) {
            // InvocationTargetException wraps what the method itself threw, so its cause is
            // reported.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            return words[0] + "." + words[1] + " threw " + cause;
        }
    }
}
