// Stand-in for the C++ game's start (not here): starts the SDK server stand-in, launches AppActivity
// under Robolectric, then calls the Java side by name as JNI would, one line of the commands file at a
// time. Run: mvn -q test -Dtest=GameHost -Dcommands=FILE
// A line is "Class.method arg ..." (a class of org.cocos2dx.cpp, com.zenranex.sdk or Zenranex; an
// instance method is called on getInstance()), or "press positive|negative" for the latest dialog.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
	private static final String[] PACKAGES = { "org.cocos2dx.cpp.", "com.zenranex.sdk.", "Zenranex." };

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		SdkServer server = SdkServer.start(null);
		try {
			Robolectric.buildActivity(AppActivity.class).setup();
			settle();
			for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")))) {
				if (line.trim().isEmpty() || line.trim().startsWith("#")) {
					continue;
				}
				System.out.println("> " + line.trim());
				String[] words = line.trim().split("\\s+");
				if (words[0].equals("press")) {
					press(words[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
				} else {
					Object result = call(words);
					if (result != null) {
						System.out.println("= " + result);
					}
				}
				settle();
			}
		} finally {
			server.stop();
		}
	}

	/** Runs what the main looper holds and waits for the HTTP threads, until nothing more happens. */
	public static void settle() throws InterruptedException {
		for (int round = 0; round < 100; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				busy |= thread.getName().equals("doGet");
			}
			if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			Thread.sleep(50);
		}
	}

	public static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	public static Object call(String... words) throws Exception {
		int dot = words[0].lastIndexOf('.');
		Class<?> type = null;
		for (String pkg : PACKAGES) {
			try {
				type = Class.forName(pkg + words[0].substring(0, dot));
				break;
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		if (type == null) {
			throw new ClassNotFoundException(words[0].substring(0, dot));
		}
		for (Method method : type.getMethods()) {
			if (method.getName().equals(words[0].substring(dot + 1)) && method.getParameterCount() == words.length - 1) {
				Object[] args = new Object[words.length - 1];
				for (int i = 0; i < args.length; i++) {
					args[i] = convert(method.getParameterTypes()[i], words[i + 1]);
				}
				Object target = Modifier.isStatic(method.getModifiers()) ? null : type.getMethod("getInstance").invoke(null);
				return method.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
	}

	private static Object convert(Class<?> type, String word) {
		if (type == int.class) {
			return Integer.parseInt(word);
		} else if (type == long.class) {
			return Long.parseLong(word);
		} else if (type == float.class) {
			return Float.parseFloat(word);
		} else if (type == boolean.class) {
			return Boolean.parseBoolean(word);
		}
		return word;
	}
}
