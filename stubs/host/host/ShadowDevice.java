// Stand-in for the device where Robolectric answers nothing: the memory of a process (this JVM's used
// memory, in kB) and the running task (the app's own, with AppActivity on top).
package host;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Debug;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class ShadowDevice extends ShadowActivityManager {
	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
		Runtime runtime = Runtime.getRuntime();
		Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
		for (int i = 0; i < pids.length; i++) {
			infos[i] = new Debug.MemoryInfo();
			infos[i].dalvikPss = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024);
		}
		return infos;
	}

	@Override
	@Implementation
	protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), AppActivity.class);
		task.baseActivity = task.topActivity;
		task.numActivities = 1;
		return Collections.singletonList(task);
	}
}
