package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.JsbBridgeWrapper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The host: starts AppActivity and plays the script's calls from the file named by -Dscript, one
 * "NAME ARGUMENT" a line. Run with: mvn -q test -Dtest=ScriptConsole -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScriptConsole {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        // This device has no Google advertising-id service, so binding it fails as on such a phone.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Robolectric.buildActivity(AppActivity.class).setup();
        Set<String> called = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            String arg = space < 0 ? "" : line.substring(space + 1).trim();
            System.out.println("script -> " + name + " " + arg);
            called.add(name);
            JsbBridgeWrapper.getInstance().dispatchEventToNative(name, arg);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
        // A call that works on a thread named after it, such as uploadFile, answers through the
        // main looper: it runs on until those threads end, for five seconds at most.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            boolean working = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> called.contains(t.getName()));
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            if (!working) {
                break;
            }
        }
    }
}
