/*
 * Plain data holder: an Activity, points A and B, and a URL string.
 */
package Notice;

import android.app.Activity;

public class MainActivity {
	public Activity mycontent;
	public float fPointAX;
	public float fPointAY;
	public float fPointBX;
	public float fPointBY;
	public String strUrl;
}
