// Stand-in host: the play runner. Starts MainActivity under Robolectric with fresh app data and plays the
// script named by -Dplay.script (see README.md) through Host, printing each command, the started intents,
// the last frame's draw log on `show` and the saved preferences at the end. Compiled and run as a test only:
//   mvn -q test -Dtest=PlayRunner -Dplay.script=FILE
package play;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayRunner {
	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script");
		if (script == null) throw new IllegalArgumentException("name the script: -Dplay.script=FILE");
		new Host().run(Files.readAllLines(Paths.get(script)).toArray(new String[0]));
		for (Map.Entry<String, Object> e : Host.prefs().entrySet()) System.out.println("[prefs] " + e.getKey() + "=" + e.getValue());
	}
}
